/*
 * Sends a payment-verification request through a Retrofit client built with the stored access
 * token, and turns the asynchronous reply into calls on a saved NetworkResponseCallback.
 * doNetworkRequest stores the callback in a field before enqueueing, and parseResponse reads that
 * field later, so the request method must run first. A successful reply produces a fresh instance
 * with isPaymentDone set; other replies go to the server-error, app-update or generic error paths.
 */
package com.wellevo.ui.profeatures.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerResponseHandler

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyPaymentResponse : BaseModel<String, String>() {

    /**
     * Stays false on the instance that sends the request; only the new instance handed to
     * onResponse is set to true.
     */
    var isPaymentDone: Boolean = false

    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /*sends the verify payment request with the stored access token*/
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        // Must be set before enqueueing, because both Retrofit callbacks and parseResponse read
        // this field rather than the parameter.
        mNetworkResponseCallback = networkResponseCallback


        // An access token must already be saved; a null value throws here before any request is
        // sent.
        ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java)
            .getVerifyPayment(requestParam).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }


    /*parse Response code*/
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val jsonString = ServerResponseHandler.getResponseBody(response)!!
                val jsonTokener = JSONObject(jsonString)
                // The success field is compared ignoring case; if it matches neither the true nor
                // the false constant, no callback fires.
                if (jsonTokener.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) { //API call successful

                    //parse response and send back result
                    val data = VerifyPaymentResponse()
                    data.isPaymentDone = true

                    mNetworkResponseCallback!!.onResponse(data)
                } else if (jsonTokener.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) { //API call fail
                    val jsonArrayError = jsonTokener.optJSONArray(AppConstants.ERROR)
                    // The error field may be an array or not: without an array the whole reply is
                    // passed on, otherwise only its first element.
                    if (jsonArrayError == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonTokener))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArrayError.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val jsonString = ServerResponseHandler.getResponseBody(response)!!
                val jsonTokener = JSONObject(jsonString)

                mNetworkResponseCallback!!.onUpdateAppVersion(jsonTokener.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))

            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception here, including a null body or bad JSON, ends with no callback call;
            // only the progress dialog is hidden.
            DialogUtils.hideProgressDialog()
        }

    }
}
