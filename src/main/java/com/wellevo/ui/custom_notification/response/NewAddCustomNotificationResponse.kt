/*
 * Sends an add-custom-notification request as an asynchronous call and turns the reply into calls
 * on the stored NetworkResponseCallback. doNetworkRequest saves the callback in a field, builds an
 * authorized client from the saved access token and enqueues the call, and the Retrofit callback
 * then passes the raw response to parseResponse. A 200 reply with success true yields a new
 * instance carrying only message, and success false yields onServerError. A 403 yields
 * onUpdateAppVersion, other codes go to CommonUtils.errorResponseHandler, and transport or parse
 * failures yield onFailure.
 */
package com.wellevo.ui.custom_notification.response

import com.miverio.data.model.base.BaseModelAnyObject
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewAddCustomNotificationResponse : BaseModelAnyObject<String, String>() {

    /**
     * Set only on the fresh instance built in parseResponse; the instance that runs the request
     * never assigns it, and reading a lateinit property before assignment throws.
     */
    lateinit var message: String

    /**
     * Must be assigned before the call is enqueued, because both Retrofit callbacks and
     * parseResponse dereference it later.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, Any>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {

        mNetworkResponseCallback = networkResponseCallback

        // A missing stored token throws here, before any request is built.
        val access_token = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        val apiInterface =
            ApiFactory.getClientWithToken(access_token).create(ApiInterface::class.java)

        val call = apiInterface.addCustNotification(requestParam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }

        })
    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseBody)
                val success = jsonObject.optString(AppConstants.SUCCESS)
                // Compared ignoring case, so "TRUE" and "true" both count; a value that is neither
                // true nor false reaches no callback.
                if (success.equals(AppConstants.TRUE, true)) {

                    val data = NewAddCustomNotificationResponse()

                    data.message = jsonObject.optString(ServerParsingConstants.MESSAGE)

                    mNetworkResponseCallback!!.onResponse(data)

                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // Errors may arrive as an array, in which case only its first object is
                    // checked, or directly on the top-level object.
                    val arrError = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (arrError == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                arrError.optJSONObject(0)
                            )
                        )
                    }
                }

            } else if (response.code() == 403) {
                // A 403 body is read as an error object whose message goes to onUpdateAppVersion;
                // if error is absent, the null dereference is caught below and reported as a
                // failure.
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseBody)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse errors hide the progress dialog and report a generic failure to the callback.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }
}
