/*
 * Fetches one page of chat messages with a token-authenticated Retrofit call and turns the JSON
 * reply into a MessageBean for the caller's NetworkResponseCallback. doNetworkRequest stores the
 * callback and enqueues the call, and the call's onResponse passes the raw Response to
 * parseResponse. parseResponse branches on the HTTP status and the success flag to reach
 * onResponse, onServerError, onUpdateAppVersion or errorResponseHandler. Any exception during
 * parsing is reported through onFailure. Parsing also writes the report flag into AppPreference.
 * Messages build up in an instance-level list that is never cleared.
 */
package com.wellevo.ui.chat.response

import android.util.Log
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.chat.model.MessageBean
import com.wellevo.ui.chat.model.MessageListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.CommonUtils.convertTimeAMPM
import com.wellevo.utils.CommonUtils.convertUTCToLocal
import com.wellevo.utils.CommonUtils.firstLetterCapital
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.DialogUtils.hideProgressDialog
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import com.wellevo.utils.ServerResponseHandler.getResponseBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetMessageResponse {
    /**
     * Replaced on every doNetworkRequest call and read later by parseResponse, so if a second
     * request starts before the first reply arrives, both replies go to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<MessageBean>? = null
    /**
     * Kept across calls, so repeated requests on one instance add to the same list. Each message
     * is inserted at index 0: a reply holding A, B, C after an earlier X gives C, B, A, X.
     */
    private val arrayList = ArrayList<MessageListBean>()

    fun doNetworkRequest(accessToken: String, networkResponseCallback: NetworkResponseCallback<MessageBean>, pageCount: Int) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        // The page number is sent as a string.
        val call = apiInterface.getMessageAPI(pageCount.toString())

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                try {
                    // If there is no callback, the !! throws into the empty catch and no
                    // callback fires.
                    mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
                } catch (e: Exception) {
                }

            }
        })
    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 counts as success here; other 2xx codes fall through to the final
            // else branch.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // The success flag is compared without case to TRUE and then to FALSE; a value
                // matching neither fires no callback at all.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {

                    // getJSONArray throws when the block list key is absent, which ends in the
                    // outer catch and reports a failure. Non-numeric entries become 0.
                    val jsonArray = jsonObject.getJSONArray(ServerParsingConstants.BLOCK_USER)
                    val tempArray = IntArray(jsonArray.length())
                    for (pos in 0 until jsonArray.length()) {
                        tempArray[pos] = jsonArray.optInt(pos)
                    }

                    // Boxes the IntArray into the ArrayList<Int> that MessageBean.blockIdList
                    // expects.
                    val blockList = tempArray.toCollection(ArrayList())

                    // optJSONObject gives null when DATA is absent, and the first optString call
                    // on it then throws into the outer catch.
                    val dataObject = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    val messageBean = MessageBean()
                    messageBean.setCurrent_page(
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.CURRENT_PAGE)))
                    messageBean.setFrom(isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.FROM)))
                    messageBean.setLast_page(
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.LAST_PAGE)))
                    messageBean.setNext_page_url(
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.NEXT_PAGE_URL)))
                    messageBean.setPath(isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PATH)))
                    messageBean.setPer_page(
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PER_PAGE)))
                    messageBean.setPrev_page_url(
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PRE_PAGE_URL)))
                    messageBean.setTo(isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TO)))
                    messageBean.setTotal(isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TOTAL)))
                    // The member total is read from the top-level object, not from DATA.
                    messageBean.setTotal_Member(
                        isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.TOTAL_MEMBER)))

                    // IS_REPORT is stored as true only when IS_REPORTED is exactly "0", and as
                    // false for any other value.
                    if (isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.IS_REPORTED)).equals(
                            "0", ignoreCase = false)) {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, true)
                    } else {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, false)
                    }
                    // The messages sit in a second DATA array nested inside the page object; if it
                    // is missing, length() throws into the outer catch.
                    val dataArray = dataObject.optJSONArray(ServerParsingConstants.DATA)

                    for (pos in 0 until dataArray.length()) {
                        var isProUser = false
                        val currentOBj = dataArray.optJSONObject(pos)
                        // A message without USER_DETAIL makes the lookups below throw, which sends
                        // the whole page to the catch, not just this message.
                        val userDetailObj = currentOBj.optJSONObject(ServerParsingConstants.USER_DETAIL)
                        val id = isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.ID))
                        val fromId = isStringDataNullOrBlank(currentOBj.optString(ServerParsingConstants.FROM_ID))
                        val message = isStringDataNullOrBlank(currentOBj.optString(ServerParsingConstants.MESSAGE))
                        var createdAt = currentOBj.optString(ServerParsingConstants.CREATED_AT)
                        // The !! makes a null result from convertUTCToLocal throw into the outer
                        // catch.
                        createdAt = convertUTCToLocal(createdAt)!!
                        // the local date-time is split into its date and time parts
                        val createdAtArray = createdAt.split(" ")
                        val updatedAt =
                            isStringDataNullOrBlank(currentOBj.optString(ServerParsingConstants.UPDATED_AT))
                        val imageUrl =
                            isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.IMAGE_URL))
                        val fullName =
                            isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.FULL_NAME))
                        val userName =
                            isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.USER_NAME))
                        val lastName =
                            isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.LAST_NAME))
                        val firstName =
                            isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.FIRST_NAME))

                        // Only a value that firstLetterCapital turns into exactly "Yes" marks a
                        // pro user; if an exception is thrown there, the flag stays false.
                        try {
                            val isPro =
                                firstLetterCapital(userDetailObj.optString(ServerParsingConstants.isProUSER))
                            isProUser = isPro == "Yes"

                        } catch (ex: Exception) {
                            isProUser = false
                        }


                        // Read again for every message and compared with fromId as strings, so
                        // ownership depends on both using the same text form.
                        val userid = AppPreference.getValue(PreferenceKeys.USER_ID)
                        val messageListBean = MessageListBean()
                        // The bean's id is the author's id from USER_DETAIL, not an id for the
                        // message.
                        messageListBean.setId(id)
                        if (fromId == userid) {
                            messageListBean.setIs_mine(true)
                        } else {
                            messageListBean.setIs_mine(false)
                        }
                        messageListBean.setFrom_id(fromId)
                        messageListBean.setMessage(message)
                        // Name precedence is FULL_NAME, then "first last" passed through
                        // firstLetterCapital, then USER_NAME. With an empty full name and first
                        // and last names of anna and lee, "anna lee" is capitalized.
                        if (fullName.isNotEmpty()) {
                            messageListBean.setUser_name(fullName)
                        } else if (firstName.isNotEmpty()) {
                            messageListBean.setUser_name(firstLetterCapital("$firstName $lastName"))
                        } else {
                            messageListBean.setUser_name(userName)
                        }
                        messageListBean.setIsProUSer(isProUser)

                        // Index 1 is the time part of the split local timestamp; a value without a
                        // space throws IndexOutOfBoundsException into the outer catch and fails
                        // the whole page.
                        messageListBean.setCreated_at(convertTimeAMPM(createdAtArray[1]))

                        messageListBean.setUpdated_at(updatedAt)
                        messageListBean.setImage_url(imageUrl)
                        arrayList.add(0, messageListBean)
                    }

                    messageBean.blockIdList = blockList
                    // The list setter copies arrayList into the bean's own list, so messages added
                    // by later requests do not appear in this bean.
                    messageBean.list = arrayList
                    // If the callback itself throws, the outer catch also reports onFailure.
                    mNetworkResponseCallback!!.onResponse(messageBean)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // When the ERROR array is missing, the whole object goes to checkJsonErrorBody
                    // and the return ends parsing; otherwise only the first error entry is used.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR) ?: run {
                        mNetworkResponseCallback!!
                            .onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                        return
                    }

                    mNetworkResponseCallback!!
                        .onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray.optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                // On a 403, the MESSAGE inside the ERROR object is passed to onUpdateAppVersion;
                // if ERROR is missing, the call throws into the catch.
                val responseBody = getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                // Every other status, including 2xx codes other than 200, goes to
                // errorResponseHandler with an empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse failure ends here: the progress dialog is hidden and a failure is
            // reported.
            e.printStackTrace()
            hideProgressDialog()
            try {
                // ?. skips the report when no callback was ever set, and the inner catch swallows
                // anything the callback throws.
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }

    }
}
