/*
 * Sends the caller's parameter map to the addBlock endpoint and reports the outcome through a
 * String callback. doNetworkRequest stores the callback and enqueues the call, and parseResponse
 * chooses the branch: a 200 reply with a true or false success flag, 403 with an app-version
 * message, or any other code to the shared error handler. A parse exception or transport failure
 * ends in onFailure.
 */
package com.wellevo.ui.blockuserlist.response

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

class UnBlockUserResponse {
    /**
     * doNetworkRequest sets this before enqueueing, and the !! calls below rely on it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val json = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                Log.e(AppConstants.LOG_CAT, "Response of  Login $json")
                if (json.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                        // On success the caller receives the string that checkJsonErrorBody
                        // derives from the whole reply. No data is parsed.
                        mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(json))
                    }else if (json.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    val errorsArray = json.optJSONArray(AppConstants.ERROR)
                    if (errorsArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(json))
                    } else {
                        // Only the first entry of an ERROR array is used.
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorsArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val json = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // An ERROR object is required here. If it is missing, the call throws and falls to
                // onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(json.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Exceptions thrown by the callback's own onFailure are swallowed so they cannot
            // escape this handler.
            try {
                mNetworkResponseCallback?.onFailure(ex.message ?: ex.toString())
            } catch (ignored: Exception) {
            }
        }

    }

    fun doNetworkRequest(accessToken: String, requestParam: Map<String, String>, networkResponseCallback: NetworkResponseCallback<String>) {
        mNetworkResponseCallback = networkResponseCallback
        val client = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        // requestParam is passed to addBlock as it is. The reply arrives asynchronously.
        client.addBlock(requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure bypasses parseResponse and reports the message, or toString
                // when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }

}
