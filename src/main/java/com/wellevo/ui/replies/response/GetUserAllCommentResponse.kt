/*
 * Fetches one page of the user's comments and parses it into RepliesDetailBean entries, which it
 * delivers through a NetworkResponseCallback. doNetworkRequest stores the callback, builds a
 * client that carries the token and enqueues the page request. parseResponse then handles the
 * reply by HTTP code and JSON success flag. On success, a new GetUserAllCommentResponse carries
 * the parsed list and the next page URL back to the caller. A 403 becomes an app-version prompt,
 * and other non-200 codes go to the shared error handler.
 */
package com.wellevo.ui.replies.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.replies.model.RepliesDetailBean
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

class GetUserAllCommentResponse() {

    /**
     * Set for each request before enqueueing, and read by both the Retrofit callbacks and
     * parseResponse.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetUserAllCommentResponse>? = null

    /**
     * Parsed comments are appended to this instance's list, so repeated requests on one instance
     * keep earlier pages in it.
     */
    var postCommentList: ArrayList<RepliesDetailBean> = ArrayList()
    /**
     * Parsing sets this on the response object handed to the callback; the requesting instance's
     * own value stays unchanged.
     */
    var next_page_url = ""


    fun doNetworkRequest(
        accessToken: String,
        networkResponseCallback: NetworkResponseCallback<GetUserAllCommentResponse>,
        pageCount: Int
    ) {
        mNetworkResponseCallback = networkResponseCallback

        val mApiService = ApiFactory.getClientWithToken(accessToken).create(
            ApiInterface::class.java
        )

        val call = mApiService.getUserAllCommentApi(pageCount.toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {


            // Only a successful 200 is parsed as comments. A 403 gives an app-version prompt from
            // error.message, and other codes go to CommonUtils.errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {


                val strResponse = ServerResponseHandler.getResponseBody(response)
                val responseJson = JSONObject(strResponse!!)
                if (responseJson.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // The comment array sits at data.data and the paging URL at
                    // data.next_page_url, both inside the same data object.
                    val jsonDataValue = responseJson.optJSONObject(ServerParsingConstants.DATA)
                    // A new object carries the result, but its list is later set to this
                    // instance's list rather than to a copy.
                    val resp = GetUserAllCommentResponse()
                    resp.next_page_url = CommonUtils.isStringDataNullOrBlank(jsonDataValue.optString(ServerParsingConstants.NEXT_PAGE_URL))

                    val jsonDataTopAllCommentArray = jsonDataValue.optJSONArray(ServerParsingConstants.DATA)

                    // Each array element becomes one bean; an empty array yields an empty list and
                    // still calls onResponse.
                    for (lIndex in 0 until jsonDataTopAllCommentArray.length()) {
                        val postDetail = RepliesDetailBean()


                        val jsonCommentObject = jsonDataTopAllCommentArray.optJSONObject(lIndex)
                        val id = CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.ID))
                        val postId = CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.POST_ID))
                        val userId = CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.USER_ID))
                        // The comment text and the post title pass through firstLetterCapital,
                        // while id, post id, user id, like flag and child count pass through
                        // isStringDataNullOrBlank.
                        val strPostTitle = CommonUtils.firstLetterCapital(jsonCommentObject.optString(ServerParsingConstants.COMMENT))
                        val isLike = CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.IS_LIKE))
                        // created_at is converted from UTC to local time, then formatted by
                        // getCurrentDate; a null conversion fails the !! and is handled by the
                        // catch.
                        val createdDate = CommonUtils.getCurrentDate(CommonUtils.convertUTCToLocal(jsonCommentObject.optString(ServerParsingConstants.CREATED_AT))!!)
                        val childComment = CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.CHILD_COMMENT))

                        CommonUtils.isStringDataNullOrBlank(jsonCommentObject.optString(ServerParsingConstants.UPDATED_AT))


                        val postDetailObj = jsonCommentObject.optJSONObject(ServerParsingConstants.POST_DETAIL)
                        val strTitle = CommonUtils.firstLetterCapital(postDetailObj.optString(ServerParsingConstants.TITLE))

                        postDetail.id = id
                        postDetail.postId = postId
                        postDetail.userId = userId
                        postDetail.comment = strPostTitle
                        postDetail.title = strTitle
                        postDetail.liked = isLike
                        postDetail.created_at = createdDate
                        postDetail.childCommentCount = childComment

                        postCommentList.add(postDetail)
                    }

                    resp.postCommentList = postCommentList
                    mNetworkResponseCallback!!.onResponse(resp)
                } else if (responseJson.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // A false success flag sends the first object of an error array to
                    // onServerError, or the whole JSON when error is not an array.
                    val jsonError = responseJson.optJSONArray(AppConstants.ERROR)
                    if (jsonError == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(responseJson))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonError.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val strResponse = ServerResponseHandler.getResponseBody(response)
                val responseJson = JSONObject(strResponse!!)

                mNetworkResponseCallback!!.onUpdateAppVersion(responseJson.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))

            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {

            // A parse failure, such as a missing "data" or post detail object, hides the
            // progress dialog and is reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            try {
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }

    }
}
