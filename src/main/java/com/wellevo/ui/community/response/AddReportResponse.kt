/*
 * Sends an add-report request through a token-bearing Retrofit client and turns the server's reply
 * into calls on a NetworkResponseCallback. doNetworkRequest stores the callback in a field and
 * then enqueues the call. Retrofit's onResponse hands the raw reply to parseResponse, which sorts
 * it by HTTP status and by the JSON success flag. Both the response and failure paths read that
 * one stored callback, so each new request on the same instance replaces the callback of any
 * earlier one.
 */
package com.wellevo.ui.community.response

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

class AddReportResponse {
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // A 200 reply is read as JSON. A success flag matching TRUE (ignoring case) goes to
            // onResponse, and one matching FALSE goes to onServerError. Any other flag value
            // triggers no callback at all.
            if (response.isSuccessful && response.code() == 200) {

                var responseData =
                    ServerResponseHandler.getResponseBody(response)!!
                val jsonObj = JSONObject(responseData)
                Log.e(AppConstants.LOG_CAT, "Response of  Login " + jsonObj.toString())
                if (jsonObj.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    mNetworkResponseCallback!!.onResponse(
                        ServerResponseHandler.checkJsonErrorBody(
                            jsonObj
                        )
                    )
                } else if (jsonObj.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    val jsonArray = jsonObj.optJSONArray(AppConstants.ERROR)
                    // If the error field is not an array, the whole object is checked for the
                    // error text. Otherwise only the first array element is used.
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObj
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 carries a message inside the error object that is passed to
                // onUpdateAppVersion. If that object is absent, the chained call throws and the
                // catch below reports onFailure instead.
                val responseData =
                    ServerResponseHandler.getResponseBody(response)!!
                val jsonObj = JSONObject(responseData)

                val json = jsonObj.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    json
                )
            } else {
                // Every other status code is handed to the shared CommonUtils error handler.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parsing exceptions are printed and reported to the caller as a failure.
            e.printStackTrace()
            try {
                // The inner try keeps an exception thrown by the callback itself from escaping the
                // catch block.
                mNetworkResponseCallback?.onFailure(e.message ?: "")
            } catch (ignored: Exception) {
            }
        }

    }

    fun doNetworkRequest(
        accessToken: String,
        requestParam: Map<String, String>,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        // This is stored before enqueueing because parseResponse and onFailure run later on the
        // Retrofit callback and read this field.
        mNetworkResponseCallback = networkResponseCallback

        ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
            .addReport(requestParam)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)

                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Reached when no HTTP response arrives, for example on a network error. The
                    // throwable's message is passed on, or an empty string when it has none.
                    mNetworkResponseCallback!!.onFailure(t.message ?: "")

                }
            })
    }
}
