/*
 * Sends an authenticated account-deletion request and routes the reply to a method of a
 * NetworkResponseCallback. doNetworkRequest stores the callback, builds the API client from the
 * access token and enqueues the call. Retrofit then passes the reply to parseResponse, or a
 * transport error to onFailure. parseResponse picks the callback method from the status code and
 * the body's success flag.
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

class DeleteAccountResponse {
    /**
     * Set by doNetworkRequest before the call is enqueued, so parseResponse can dereference it; a
     * later request replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // isSuccessful accepts any 2xx code, but only 200 reads the body here. A 204, for
            // example, fails this test, is not 403, and falls to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The flag is compared as a string, ignoring case. If it matches neither TRUE nor
                // FALSE, no callback method is called.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // The first object of the error array goes to onServerError; without an array,
                    // the whole body is passed.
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
                // A 403 reply's error message is routed to onUpdateAppVersion instead of
                // onServerError.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                )
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse failure ends here; the progress dialog is dismissed and the callback
            // receives a failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    fun doNetworkRequest(
        accessToken: String,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface: ApiInterface =
            ApiFactory.getClientWithToken(accessToken).create(
                ApiInterface::class.java
            )
        apiInterface.deleteAccountAPI()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Falls back to toString when the throwable has no message.
                    mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
                }
            })
    }
}
