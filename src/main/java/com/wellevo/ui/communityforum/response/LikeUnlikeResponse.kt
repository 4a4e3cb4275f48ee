/*
 * Sends a like or unlike for one forum post and reports the server's message as a string.
 * doNetworkRequest stores the callback and enqueues the call with the post id and form parameters.
 * parseResponse then chooses success, server error, app update or failure by status code and the
 * success field.
 */
package com.wellevo.ui.communityforum.response

import android.util.Log
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LikeUnlikeResponse {

    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val strResponse = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(strResponse)
                // The full reply body is logged at error level on every 200 response.
                Log.e(AppConstants.LOG_CAT, "Response ${jsonObject.toString()}")

                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // The success message is pulled out with the same checkJsonErrorBody helper
                    // the error branches use, and it is delivered through onResponse.
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // An error array is reduced to its first object; otherwise the whole reply is
                    // read for the message.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                // A 403 becomes onUpdateAppVersion with the error object's message; a body without
                // that object throws into the catch below.
                val strResponse = ServerResponseHandler.getResponseBody(response)!!
                val mObj = JSONObject(strResponse)
                val mErrObj = mObj.optJSONObject(AppConstants.ERROR)
                mNetworkResponseCallback!!.onUpdateAppVersion(mErrObj.optString(AppConstants.MESSAGE))
            } else {
                // Other statuses, including non-200 successes, go to the shared handler with an
                // empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Failures here are printed and passed on to the caller as a failure.
            e.printStackTrace()
            // The inner try keeps an exception thrown by the caller's onFailure from escaping the
            // Retrofit callback, and that exception is dropped.
            try {
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * postId and requestParam are forwarded unchanged to addLikeUnike; the result comes back only
     * through the callback.
     */
    fun doNetworkRequest(accessToken: String, postId: Int, requestParam: Map<String, String>, networkResponseCallback: NetworkResponseCallback<String>) {
        mNetworkResponseCallback = networkResponseCallback

        ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java).addLikeUnike(postId, requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
