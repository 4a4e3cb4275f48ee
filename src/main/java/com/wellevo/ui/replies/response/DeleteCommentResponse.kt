/*
 * Sends a delete-comment request with an access token and turns the server's reply into calls on a
 * NetworkResponseCallback of String. doNetworkRequest stores the callback, builds an ApiInterface
 * client that carries the token and enqueues the call. Retrofit then calls back into
 * parseResponse, which splits on the HTTP code and the JSON success flag. The stored callback is
 * state shared by both paths, so it is set before the call is enqueued.
 */
package com.wellevo.ui.replies.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteCommentResponse {

    /**
     * Set by doNetworkRequest before enqueueing; a later request on the same instance replaces it
     * for any reply still pending.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null


    fun doNetworkRequest(
        accessToken: String,
        postId: Int,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        mNetworkResponseCallback = networkResponseCallback

        val mApiService = ApiFactory.getClientWithToken(accessToken).create(
            ApiInterface::class.java
        )

        val call = mApiService.deleteCommentAPI(postId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            // Transport failures report the throwable's message, or its toString when the message
            // is null.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {


            // Only a successful 200 reaches the JSON success check. A 403 is read as an
            // app-version prompt, and any other code goes to the shared error handler.
            if (response.isSuccessful && response.code() == 200) {


                val strResponse = ServerResponseHandler.getResponseBody(response)
                val responseJson = JSONObject(strResponse!!)
                // success is compared case-insensitively with the TRUE and FALSE constants, and on
                // TRUE the whole JSON object goes through checkJsonErrorBody before onResponse.
                if (responseJson.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    mNetworkResponseCallback!!.onResponse(
                        ServerResponseHandler.checkJsonErrorBody(
                            responseJson
                        )
                    )

                } else if (responseJson.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // When error is an array, only its first object is passed on; otherwise the
                    // top-level object is.
                    val jsonError = responseJson.optJSONArray(AppConstants.ERROR)
                    if (jsonError == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                responseJson
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonError.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                val strResponse = ServerResponseHandler.getResponseBody(response)
                val responseJson = JSONObject(strResponse!!)

                mNetworkResponseCallback!!.onUpdateAppVersion(
                    responseJson.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                )

            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {

            // A parse failure, such as an empty body or a missing error object, hides the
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
