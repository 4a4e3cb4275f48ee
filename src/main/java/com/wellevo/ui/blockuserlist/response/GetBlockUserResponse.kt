/*
 * Fetches one page of the blocked-user list and turns the JSON reply into a fresh
 * GetBlockUserResponse that holds the paging fields and a list of UserBlockListBean rows.
 * doNetworkRequest stores the caller's callback, enqueues the request and sends the reply to
 * parseResponse. parseResponse picks one branch: onResponse with the parsed object, onServerError
 * for a false success flag, onUpdateAppVersion for HTTP 403, the shared error handler for other
 * codes, or onFailure when parsing throws or the call itself fails. The instance that sends the
 * request is not the object handed to onResponse.
 */
package com.wellevo.ui.blockuserlist.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.blockuserlist.model.UserBlockListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBlockUserResponse {

    /**
     * These are set only on the object built inside parseResponse, so reading any of these
     * lateinit fields on the instance that made the request throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPage: String
    lateinit var from: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var path: String
    lateinit var perPage: String
    lateinit var prePageUrl: String
    lateinit var to: String
    lateinit var total: String

    /**
     * Parsed rows are appended to the requesting instance's list, and that same list is then given
     * to the returned object. A second request on the same instance therefore adds its rows after
     * the earlier ones.
     */
    var userBlockListBeanArrayList: ArrayList<UserBlockListBean> = ArrayList()
    /**
     * doNetworkRequest sets this before the call is enqueued, and the !! uses below rely on that
     * order. A later request on the same instance replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetBlockUserResponse>? = null

    /**
     * Only a 200 reply is parsed as data, and the body is read once into a JSONObject. Any
     * exception along the way, including the null checks below, lands in the catch block and
     * becomes onFailure.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val json = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The success flag is compared ignoring case. A value equal to neither TRUE nor
                // FALSE reaches no callback at all.
                if (json.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // This is declared non-null, so a reply with no data object throws here and is
                    // reported through onFailure.
                    val mJsonObject: JSONObject= json.optJSONObject(ServerParsingConstants.DATA)
                    val getBlockUserResponse = GetBlockUserResponse()
                    // Inside apply the paging fields are set on the new object, not on this one.
                    // data is the same object as mJsonObject.
                    getBlockUserResponse.apply {
                        val data = json.optJSONObject(ServerParsingConstants.DATA)
                        currentPage =CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.CURRENT_PAGE))
                        from = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.FROM))
                        lastPage = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.LAST_PAGE))
                        nextPageUrl = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.NEXT_PAGE_URL))
                        path = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PATH))
                        perPage = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PER_PAGE))
                        prePageUrl = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PRE_PAGE_URL))
                        to = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.TO))
                        total = CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.TOTAL))
                    }
                        // The rows sit under a second data key inside the outer data object. When
                        // that key is missing, no rows are added.
                        if (mJsonObject.has(ServerParsingConstants.DATA)) {
                            val notificationArray = mJsonObject.optJSONArray(ServerParsingConstants.DATA)
                            for (i in 0 until notificationArray.length()) {
                                val userBlockListBean = UserBlockListBean()
                                val mNotificationObject = notificationArray.optJSONObject(i)
                                val id = CommonUtils.isStringDataNullOrBlank(mNotificationObject.optString(ServerParsingConstants.ID))
                                val type = CommonUtils.isStringDataNullOrBlank(mNotificationObject.optString(ServerParsingConstants.TYPE).toString())
                                val to_id = CommonUtils.firstLetterCapital(mNotificationObject.optString(ServerParsingConstants.TO_ID))
                                val from_id = CommonUtils.firstLetterCapital(mNotificationObject.optString(ServerParsingConstants.FROM_ID))
                                // A null from convertUTCToLocal fails the !! and sends the whole
                                // page to onFailure.
                                val created_at = CommonUtils.convertUTCToLocal(mNotificationObject.optString(ServerParsingConstants.CREATED_AT))!!
                                val updated_at = CommonUtils.isStringDataNullOrBlank(mNotificationObject.optString(ServerParsingConstants.UPDATED_AT))
                                // A row without the user detail object makes the optString calls
                                // below throw, which also ends in onFailure.
                                val userObject = mNotificationObject.optJSONObject(ServerParsingConstants.USER_DETAIL)
                                val image_url = CommonUtils.isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.IMAGE_URL))
                                val first_nameCaps: String = CommonUtils.firstLetterCapital(userObject.optString(ServerParsingConstants.FULL_NAME))
                                val last_nameCaps: String = CommonUtils.firstLetterCapital(userObject.optString(ServerParsingConstants.USER_NAME))
                                val last_name = CommonUtils.isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.LAST_NAME))
                                val first_name = CommonUtils.isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.FIRST_NAME))
                                // This stays false unless the value, after firstLetterCapital,
                                // equals "Yes" exactly. An exception while reading it is swallowed
                                // and leaves it false.
                                var isProUser =false
                                try {
                                    isProUser = if (CommonUtils.firstLetterCapital(userObject.optString(ServerParsingConstants.isProUSER)).equals("Yes"))
                                        true
                                    else
                                        false
                                } catch (ex: java.lang.Exception) {
                                }
                                try {
                                    val allPostCount = CommonUtils.isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.ALL_POST_COUNT))

                                    userBlockListBean.id = id
                                    userBlockListBean.type = type
                                    userBlockListBean.to_id = to_id
                                    userBlockListBean.from_id = from_id
                                    userBlockListBean.created_at = created_at
                                    userBlockListBean.updated_at = updated_at
                                    userBlockListBean.userImage = image_url
                                    // Prefer the full name, then first and last name, then the user name
                                    if (first_nameCaps.length > 0) {
                                        userBlockListBean.userName = first_nameCaps
                                    } else if (first_name.length > 0) {
                                        // First and last name are joined with one space before
                                        // capitalising. For example, "anna" and "lee" give "anna
                                        // lee", while "anna" with an empty last name gives "anna "
                                        // with a trailing space.
                                        userBlockListBean.userName = CommonUtils.firstLetterCapital("$first_name $last_name")
                                    } else {
                                        userBlockListBean.userName = last_nameCaps
                                    }
                                    userBlockListBean.proUSer = isProUser
                                    userBlockListBean.allPostCount = allPostCount


                                } catch (ex: Exception) {
                                    // Rethrowing hands any failure in this block unchanged to the
                                    // outer catch, which aborts the whole page.
                                    throw ex
                                }
                                userBlockListBeanArrayList.add(userBlockListBean)
                            }
                        }
                        // The returned object gets this instance's list itself, not a copy.
                        getBlockUserResponse.userBlockListBeanArrayList = userBlockListBeanArrayList
                        mNetworkResponseCallback!!.onResponse(getBlockUserResponse)
                    } else if (json.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                        // When ERROR is a JSON array, only its first entry is passed on. Otherwise
                        // the whole reply goes to checkJsonErrorBody.
                        val errorsArray = json.optJSONArray(AppConstants.ERROR)
                        if (errorsArray == null) {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(json))
                        } else {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorsArray.optJSONObject(0)))
                        }
                    }
                }else if (response.code() == 403) {
                    // A 403 body must hold an ERROR object. Without it, optString is called on
                    // null, and the exception ends in onFailure.
                    val json = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                    mNetworkResponseCallback!!.onUpdateAppVersion(json.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }else{
                    // Every other status code, including success codes other than 200, goes to the
                    // shared handler with an empty first argument.
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)

                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only this branch hides the progress dialog itself. It then reports the exception
            // message, or its toString when the message is null.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }

    }

    /**
     * pageCount is sent as a string together with the search text. The call runs asynchronously,
     * so results arrive later through the stored callback.
     */
    fun doNetworkRequest(accessToken: String, search: String, networkResponseCallback: NetworkResponseCallback<GetBlockUserResponse>, pageCount: Int) {
        mNetworkResponseCallback = networkResponseCallback
        val client = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        client.getUserBlockAPI(search, pageCount.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure skips parseResponse and reports the throwable's message, or
                // its toString when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }

}
