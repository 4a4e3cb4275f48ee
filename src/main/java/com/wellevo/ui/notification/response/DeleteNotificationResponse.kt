/*
 * Sends the authenticated delete-notification request and turns the HTTP reply into a single
 * NetworkResponseCallback call. doNetworkRequest stores the caller's callback in a field, builds
 * the API with the given access token and enqueues the call. Retrofit's onResponse hands the reply
 * to parseResponse, which branches on the status code and the body's success flag, while a
 * transport failure goes straight to onFailure. The stored callback is the only shared state, and
 * doNetworkRequest assigns it before enqueuing, so it is set before any reply arrives.
 */
package com.wellevo.ui.notification.response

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

class DeleteNotificationResponse {

    /**
     * Replaced on every doNetworkRequest. Both response paths read this field rather than a
     * captured parameter, so if a second request starts before the first replies, both replies go
     * to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    /**
     * Only a 200 whose body has success true or false reaches onResponse or onServerError. Any
     * other success value produces no callback. On an exception the trace is printed, the
     * progress dialog hidden, and onFailure is called.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                // A null body makes the !! throw, and the catch turns that into onFailure.
                val jsonResponse = JSONObject(responseBody!!)

                if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonResponse))
                } else if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    val errorJsonArray = jsonResponse.optJSONArray(AppConstants.ERROR)
                    if (errorJsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonResponse))
                    } else {
                        val errorJsonObj = errorJsonArray.optJSONObject(0)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorJsonObj))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonResponse = JSONObject(responseBody!!)
                // If the 403 body has no error object, optString is called on null and throws, and
                // the catch then reports onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonResponse.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    fun doNetworkRequest(accessToken: String, networkResponseCallback: NetworkResponseCallback<String>) {
        mNetworkResponseCallback = networkResponseCallback
        val call: Call<ResponseBody> = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java).deleteNotificationAPI()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Uses the throwable's message, or its toString when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
