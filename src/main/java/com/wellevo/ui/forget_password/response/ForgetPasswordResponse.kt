/*
 * Sends a forgot-password request with Retrofit and reports the reply through a
 * NetworkResponseCallback. doNetworkRequest saves the callback before enqueueing, so parseResponse
 * can reach it when the reply arrives. parseResponse routes the reply by outcome: a 200 with
 * success true goes to onResponse as a new instance holding the server message, and success false
 * goes to onServerError. A 403 goes to onUpdateAppVersion, other codes go to
 * CommonUtils.errorResponseHandler, and parse exceptions hide the progress dialog and go to
 * onFailure.
 */
package com.wellevo.ui.forget_password.response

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
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgetPasswordResponse {

    lateinit var message: String
    /**
     * Set on each doNetworkRequest call and read when the reply arrives, so one instance follows
     * only its most recent request.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /*
    * Hits actual forgot password API and fetches response and parsed it here
    * */
    fun doNetworkRequest(requestParam: Map<String, String>, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback

        ApiFactory.getClientWithDeviceType().create(ApiInterface::class.java).onForgotPassword(requestParam).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Falls back to the Throwable's description if it carries no message.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())

            }
        })
    }

    /*
    * Parse the forgot password API response
    * */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Both checks are required, so a 201 or 204 counts as successful to Retrofit yet falls
            // to the final branch and the shared error handler.
            if (response.isSuccessful && response.code() == 200) {
                val baseResponse = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // Compared ignoring case; a success value that is neither true nor false reaches
                // no callback at all.
                if (baseResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // A fresh instance carries the message back; the instance that sent the
                    // request is not the one returned.
                    val forgetPasswordResponse = ForgetPasswordResponse()
                    forgetPasswordResponse.message = baseResponse.optString(ServerParsingConstants.MESSAGE)

                    //return the callback to calling activity
                    mNetworkResponseCallback!!.onResponse(forgetPasswordResponse)

                } else if (baseResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    //for failure
                    val errorArray = baseResponse.optJSONArray(AppConstants.ERROR)

                    // Errors may come as an array, whose first object is used, or inline in the
                    // body, which is then passed whole.
                    if (errorArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(baseResponse))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray.optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                val errorBodyJson = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                // If the 403 body has no error object, the call on null throws and the catch
                // reports it through onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(errorBodyJson.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (exception: Exception) {
            // Parse failures close the progress dialog and are reported through onFailure.
            exception.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(exception.message ?: exception.toString())
        }

    }
}
