/*
 * Asks the server whether the logged-in user's payment is done and reports the outcome through a
 * NetworkResponseCallback. doNetworkRequest stores the callback and enqueues a Retrofit call.
 * Retrofit's reply goes to parseResponse, which sorts it by status code and the body's success
 * field. A success hands over a fresh GetPaymentStatusResponse. Other outcomes become
 * server-error, app-update or generic error callbacks.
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

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPaymentStatusResponse : BaseModel<String, String>() {

    /**
     * Stays false on the instance that sends the request; only the new instance delivered on
     * success sets it true.
     */
    var isPaymentDone: Boolean = false

    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Requests the payment status of the logged-in user.
     */
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        // The !! throws if no access token is stored, so this request only works for a logged-in
        // user.
        val apiInterface = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
        val call = apiInterface.getPaymentStatus()

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures report one fixed message, and the Throwable is not passed on.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)

                // A reply whose success field matches neither constant falls through both branches
                // and reports nothing to the callback.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {

                    // A new instance is delivered rather than this one, so the receiver reads
                    // isPaymentDone from that object.
                    val getPaymentStatusResponse = GetPaymentStatusResponse()

                    getPaymentStatusResponse.isPaymentDone = true
                    mNetworkResponseCallback!!.onResponse(getPaymentStatusResponse)

                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {

                    // Errors may come as an array or as fields of the body; with an array only its
                    // first object is checked.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // optJSONObject returns null when error is absent, so the chained optString then
                // throws and the catch below takes over.
                val errorMsg = jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)

                mNetworkResponseCallback!!.onUpdateAppVersion(errorMsg)

            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (ex: Exception) {
            // Any parsing exception only hides the progress dialog; the callback is not called
            // from here.
            ex.printStackTrace()
            DialogUtils.hideProgressDialog()
        }
    }
}
