/*
 * Sends an authenticated logout request and reports the outcome through a NetworkResponseCallback
 * supplied to doNetworkRequest. The callback is kept in a field and the client is built from the
 * access token. When the enqueued call completes, its reply reaches parseResponse. parseResponse
 * chooses onResponse, onServerError, onUpdateAppVersion, the shared error handler or onFailure
 * from the status code and the body's success flag.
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

class LogoutResponse {
    /**
     * Null until doNetworkRequest assigns it; parseResponse and the failure callback read it after
     * the asynchronous reply.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 parses the body. Other 2xx codes skip this branch and, not being
            // 403, reach errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // A body whose success field matches neither TRUE nor FALSE in any casing falls
                // through both checks and triggers no callback.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // An error array supplies its first element; when the array is absent, the
                    // full body object is handed over.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    jsonArray?.let {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(it.optJSONObject(0)))
                    } ?: let {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    }
                }
            } else if (response.code() == 403) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                )
            } else {
                // All remaining status codes are delegated together with the callback.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Exceptions from parsing end here and are reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    fun doNetworkRequest(accessToken: String, networkResponseCallback: NetworkResponseCallback<String>) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface: ApiInterface = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        apiInterface.getLogout().enqueue(object : Callback<ResponseBody> {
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
