/*
 * Posts a comment on a community post through an authenticated Retrofit call and turns the
 * server's reply into one call on a NetworkResponseCallback. doNetworkRequest stores the callback
 * and enqueues the request. Retrofit's callback then passes the HTTP response to parseResponse,
 * which reads the body as JSON and picks the callback method. The stored callback is shared state,
 * so a second request on the same instance replaces the callback used for the first one's reply.
 */
package com.wellevo.ui.communitydetail.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPostCommentResponse {

    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    private fun parseResponse(response: Response<ResponseBody>?) {
        try {
            // Success needs both isSuccessful and exactly 200, so a 201 reply takes the error
            // branch.
            if (!response!!.isSuccessful || response.code() != 200) {
                // Server error
                if (response.code() == 403) {
                    val responseString = ServerResponseHandler.getResponseBody(response)!!
                    val jsonObject = JSONObject(responseString)
                    // If the body has no error object, this throws and the catch below reports
                    // it as a failure.
                    mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                } else {
                    // Every non-200 code other than 403 is handed to the shared error handler.
                    CommonUtils.errorResponseHandler("", response!!, mNetworkResponseCallback!!)
                }
            } else {
                val responseString = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseString)
                Log.e(AppConstants.LOG_CAT, "Response of  post comment " + jsonObject.toString())
                // The success flag is compared case-insensitively, so "True" also matches. If the
                // flag is neither true nor false, no callback fires.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))

                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    // The error field may be an array. In that case only its first element is
                    // reported.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during parsing becomes onFailure, including JSON errors and failed
            // null assertions. If the exception has no message, its toString text is used.
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }

    }

    fun doNetworkRequest(accessToken: String, postId: Int, requestParam: Map<String, String>, networkResponseCallback: NetworkResponseCallback<String>) {
        this.mNetworkResponseCallback = networkResponseCallback
        val client = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val call = client.addPostComment(postId, requestParam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // This runs when no HTTP response arrived at all, for example on a network error.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())

            }
        })
    }
}
