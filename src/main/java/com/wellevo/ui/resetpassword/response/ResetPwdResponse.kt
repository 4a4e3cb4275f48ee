/*
 * Sends a password-reset request through Retrofit and turns the reply into calls on a
 * NetworkResponseCallback. doNetworkRequest stores the callback in a field and then enqueues the
 * call. The Retrofit callback hands each HTTP response to parseResponse, which routes it to
 * onResponse, onServerError, onUpdateAppVersion, a shared error handler or onFailure. A successful
 * reply is returned as a fresh ResetPwdResponse that carries only its message.
 */
package com.wellevo.ui.resetpassword.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPwdResponse {
    /**
     * Set by doNetworkRequest before the call is enqueued, so both Retrofit callbacks and
     * parseResponse can read it without a null check; a second request on the same instance
     * replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    /**
     * Set only on the result object built in parseResponse; on the instance that made the request
     * it stays unset, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var message: String
    fun doNetworkRequest(requestParam: Map<String, String>, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        val apiService = ApiFactory.getClientWithDeviceType().create(ApiInterface::class.java)
        apiService.onResetPassword(requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code());
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures report the throwable's message, or its toString when the
                // message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }

    /*** Parse Api Response  */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // isSuccessful covers every 2xx code, so a 204, for example, fails the 200 test and
            // goes to the shared error handler below.
            if (response.isSuccessful && response.code() == 200) {
                val responseString: String? = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseString!!)
                // If success is neither true nor false, neither branch runs and no callback is
                // made.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    val mResetPwdResponse = ResetPwdResponse()
                    mResetPwdResponse.message = jsonObject.optString(ServerParsingConstants.MESSAGE)

                    mNetworkResponseCallback!!.onResponse(mResetPwdResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // When error is an array, only its first element is reported; otherwise the
                    // whole body is passed to the error parser.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                val message = jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(message)
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse or null failure hides the progress dialog and is reported through
            // onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
