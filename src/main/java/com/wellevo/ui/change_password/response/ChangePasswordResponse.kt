/*
 * Sends a change-password request through an API client built with the given access token, then
 * turns the reply into calls on a NetworkResponseCallback. doNetworkRequest stores the callback in
 * a field and enqueues the call. When the reply arrives, parseResponse reads that field, so the
 * two steps share it. A 200 reply builds a fresh ChangePasswordResponse for onResponse, or reports
 * onServerError. A 403 reply goes to onUpdateAppVersion, and any other code goes to
 * CommonUtils.errorResponseHandler. Any exception thrown while parsing ends in onFailure.
 */
package com.wellevo.ui.change_password.response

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

class ChangePasswordResponse {

    lateinit var message: String
    lateinit var success: String
    /**
     * Set by doNetworkRequest and read only when the reply arrives, so a second request on the
     * same object replaces the callback of the first.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null


    fun doNetworkRequest(accessToken: String, requestParam: MutableMap<String, String>, networkResponseCallback: NetworkResponseCallback<Any>) {

        mNetworkResponseCallback = networkResponseCallback

        val mAPIInterface = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)

        val mCall = mAPIInterface.onChangePassword(requestParam)

        mCall.enqueue(object : Callback<ResponseBody> {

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

    private fun parseResponse(response: Response<ResponseBody>) {

        try {
            // isSuccessful alone would accept any 2xx, but only an exact 200 is parsed here, so
            // 201 or 204 go to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                // The result goes into a new instance, not this one, so this object's message and
                // success stay unset.
                val mResponse = ChangePasswordResponse()
                val mResponseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObj = JSONObject(mResponseBody)
                mResponse.success = mJSONObj.optString(AppConstants.SUCCESS)
                // The match ignores case, so "TRUE" counts as true; a success value that is
                // neither true nor false triggers no callback.
                if (mJSONObj.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    mResponse.message = mJSONObj.optString(ServerParsingConstants.MESSAGE)
                    mNetworkResponseCallback!!.onResponse(mResponse)
                } else if (mJSONObj.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {

                    val mJsonArray = mJSONObj.optJSONArray(AppConstants.ERROR)
                    // A non-blank message on a false reply is still delivered through onResponse,
                    // so the caller must check success itself.
                    if (!CommonUtils.isStringNullOrBlank(mJSONObj.optString(AppConstants.MESSAGE))) {
                        mResponse.message = mJSONObj.optString(AppConstants.MESSAGE)
                        mNetworkResponseCallback!!.onResponse(mResponse)
                    } else {
                        if (mJsonArray == null) {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(mJSONObj))
                        } else {
                            // Only the first entry of the error array is turned into error text.
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(mJsonArray.optJSONObject(0)))
                        }
                    }
                }
            } else if (response.code() == 403) {
                val mResponseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObj = JSONObject(mResponseBody)
                // If the 403 body has no error object, optJSONObject returns null, and the
                // exception that follows is reported through onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(mJSONObj.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // The safe call avoids a second exception when no callback was stored.
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
