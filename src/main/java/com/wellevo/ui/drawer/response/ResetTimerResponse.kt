/*
 * Sends an authenticated timer-reset request carrying caller-supplied parameters and reports the
 * result through a NetworkResponseCallback. doNetworkRequest saves the callback, creates the API
 * client with the access token and enqueues resetTimmer with the parameter map. The asynchronous
 * reply is handed to parseResponse, and a transport error goes straight to onFailure.
 * parseResponse sends a 200 reply to onResponse or onServerError according to the body's success
 * flag, 403 to onUpdateAppVersion, and every other code to the shared error handler.
 */
package com.wellevo.ui.drawer.response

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

class ResetTimerResponse {
    /**
     * Written before the request is enqueued, so it is in place when either Retrofit callback
     * runs.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // Matching ignores case. A flag equal to neither TRUE nor FALSE matches no branch,
                // and no callback method runs.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // Only the first entry of an error array is reported; a body without the array
                    // is reported whole.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    jsonArray?.let {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                it.optJSONObject(0)
                            )
                        )
                    } ?: let {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The message nested under the error object of a 403 body goes to
                // onUpdateAppVersion.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                )
            } else {
                // Replies that are neither 200 nor 403 land here.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parsing exceptions close the progress dialog and are reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    fun doNetworkRequest(
        accessToken: String,
        requestParam: Map<String, Any>,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface: ApiInterface =
            ApiFactory.getClientWithToken(accessToken).create(
                ApiInterface::class.java
            )
        // requestParam is passed to resetTimmer; this method returns before any reply arrives.
        apiInterface.resetTimmer(requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Uses toString when the throwable carries no message.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
