/*
 * Fetches one page of child comments for a parent comment and turns the JSON reply into
 * ChildCommentDetailBean items. doNetworkRequest stores the callback and enqueues the call, and
 * Retrofit's onResponse hands the reply to parseResponse. That method reports through onResponse
 * with a new GetChildCommentResponse carrying the items and next page URL, or through
 * onServerError, onUpdateAppVersion for a 403, or onFailure when parsing throws. A network failure
 * goes straight to onFailure. The stored callback is shared state, so a later request on the same
 * instance also receives the replies of earlier ones.
 */
package com.wellevo.ui.communitydetailcomment.response

import android.util.Log

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.communitydetail.model.ChildCommentDetailBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.CommonUtils.firstLetterCapital
import com.wellevo.utils.CommonUtils.getCurrentDate
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetChildCommentResponse {
    /**
     * Parsed items are appended here, in a new list for each response, and handed to the result.
     */
    private var arrayList = ArrayList<ChildCommentDetailBean>()
    /**
     * Set only on the result object built in parseResponse; reading it on the instance that issued
     * the request throws, because lateinit is never assigned there.
     */
    lateinit var next_page_url: String
    /**
     * Reads and replaces the backing arrayList, so the result object built in parseResponse is
     * given the same list instance the requester just filled.
     */
    var postCommentList: ArrayList<ChildCommentDetailBean>
        get() = arrayList
        set(arrayList) {
            this.arrayList = arrayList
        }
    /**
     * Set by each doNetworkRequest and read only when a reply arrives, so it always belongs to the
     * latest request.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetChildCommentResponse>? =
        null

    /**
     * A 200 reply with a true success value is parsed into items, and a false one becomes a server
     * error. A 403 goes to onUpdateAppVersion, and any other status goes to errorResponseHandler.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // isSuccessful covers all 2xx codes, so the added check keeps, for example, 204 out of
            // this branch; since only 403 has its own branch, a 204 ends in the final else.
            if (response.isSuccessful && response.code() == 200) {
                val body = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(body)
                // A success value matching neither AppConstants.TRUE nor AppConstants.FALSE,
                // ignoring case, enters neither branch, and no callback method is called.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    val dataObject = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    // IS_REPORT is stored as true exactly when the top-level is-reported value
                    // comes back as "0", and as false for any other result.
                    if (isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.IS_REPORTED)) == "0") {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, true)
                    } else {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, false)
                    }
                    // The callback receives this new object, not the instance that issued the
                    // request.
                    val getChildCommentResponse = GetChildCommentResponse()
                    // A new list is made for each reply, so a list handed out by an earlier reply
                    // is not changed by this one.
                    arrayList = ArrayList()
                    getChildCommentResponse.next_page_url =
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    // A missing data object or array throws here. The catch below then hides the
                    // progress dialog and reports the failure.
                    val messageArray = dataObject.optJSONArray(ServerParsingConstants.DATA)
                    val numberOfObjects = messageArray.length()
                    // Items keep the server's order; for an empty array the callback still gets a
                    // result with an empty list.
                    for (i in 0 until numberOfObjects) {
                        val postComment = ChildCommentDetailBean()
                        // A non-object entry gives null here, and the calls on c below then throw,
                        // which ends parsing of the whole page.
                        val c = messageArray.optJSONObject(i)
                        val id = isStringDataNullOrBlank(c.optString(ServerParsingConstants.ID))
                        val post_id =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.POST_ID))
                        val user_id =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.USER_ID))
                        val comment =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.COMMENT))
                        val is_like =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.IS_LIKE))
                        // If convertUTCToLocal returns null, the !! throws and the whole page is
                        // reported through onFailure instead of one item being skipped.
                        val created_at = getCurrentDate(
                            CommonUtils.convertUTCToLocal(
                                c.optString(
                                    ServerParsingConstants.CREATED_AT
                                )
                            )!!
                        )
                        val total_like_count =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.TOTAL_LIKE_COUNT))
                        val maleCount =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.CHILD_COMMENT))
                        val updated_at =
                            isStringDataNullOrBlank(c.optString(ServerParsingConstants.UPDATED_AT))
                        // Unlike the opt calls, getJSONObject throws when the user detail object
                        // is missing, so one comment without it fails the whole page.
                        val userObject =
                            c.getJSONObject(ServerParsingConstants.USER_DETAIL)
                        val image_url =
                            isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.IMAGE_URL))
                        val full_name =
                            firstLetterCapital(userObject.optString(ServerParsingConstants.FULL_NAME))
                        val user_name =
                            firstLetterCapital(userObject.optString(ServerParsingConstants.USER_NAME))
                        // isPro stays false unless the value equals "Yes" after
                        // firstLetterCapital; an exception while reading it also leaves it false.
                        var isPro = false
                        try {
                            isPro =
                                firstLetterCapital(userObject.optString(ServerParsingConstants.isProUSER)) == "Yes"

                        } catch (e: Exception) {

                        }
                        val all_post_count =
                            isStringDataNullOrBlank(userObject.optString(ServerParsingConstants.ALL_POST_COUNT))
                        postComment.setId(id)
                        postComment.setPostId(post_id)
                        postComment.setUserId(user_id)
                        postComment.setComment(comment)
                        postComment.setLiked(is_like)
                        postComment.setCreated_at(created_at)
                        // The CHILD_COMMENT value read into maleCount is stored as the child
                        // comment count.
                        postComment.setChildCommentCount(maleCount)
                        postComment.setUserImage(image_url)
                        // The full name is used when it is non-empty; for example, an empty full
                        // name with user name "sam" stores firstLetterCapital of "sam" instead.
                        if (full_name.length > 0) {
                            postComment.setUserName(full_name)
                        } else {
                            postComment.setUserName(user_name)
                        }
                        postComment.setAllPostCount(all_post_count)
                        postComment.setTotalLikeCount(total_like_count)
                        postComment.setProUser(isPro)
                        arrayList.add(postComment)
                    }
                    getChildCommentResponse.postCommentList = arrayList
                    assert(mNetworkResponseCallback != null)
                    // onResponse runs inside the try, so an exception thrown by the callback
                    // itself is caught below and also reported through onFailure.
                    mNetworkResponseCallback!!.onResponse(getChildCommentResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // When the reply has an error array, only its first entry is passed to
                    // checkJsonErrorBody; without an array, the whole reply object is passed.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray != null) {
                        assert(mNetworkResponseCallback != null)
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errorArray.optJSONObject(0)
                            )
                        )
                    } else {
                        assert(mNetworkResponseCallback != null)
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    }

                }
            } else if (response.code() == 403) {
                // A 403 passes the message from the error object to onUpdateAppVersion; if the
                // body has no error object, the chained optString throws and the catch reports
                // onFailure.
                val body = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(body)
                assert(mNetworkResponseCallback != null)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // All remaining statuses are delegated here with an empty first argument, and the
                // !! throws inside the try if no callback was set.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            // Any parse failure is logged. The dialog is hidden and the callback gets onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    /**
     * pageCount is sent as a string, and the token is used only to build the client for this call.
     */
    fun doNetworkRequest(
        accessToken: String,
        parent_id: Int,
        networkResponseCallback: NetworkResponseCallback<GetChildCommentResponse>,
        pageCount: Int
    ) {
        // Stored before enqueueing, so the callback is in place before any reply can reach
        // parseResponse.
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface =
            ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)

        val call = apiInterface.getChildCommentApi(parent_id, pageCount.toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The status code of every reply is logged before it is parsed.
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // If the throwable has no message, its string form is reported instead.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
