/*
 * Sends a change to the notification settings with the stored access token and reports the outcome
 * through one call on the caller's NetworkResponseCallback. doNetworkRequest saves the callback in
 * a field and enqueues the call; the Retrofit callbacks then route every HTTP response into
 * parseResponse, which depends on that saved field. Only a 200 body is parsed as JSON, and its
 * success flag selects between a new instance holding the message and a server error. A 403 reply
 * is turned into an app-update message, and all other statuses are passed to the shared error
 * handler.
 */
package com.wellevo.ui.custom_notification.response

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
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewUpdateToggleNotificationResponse : BaseModel<String, String>() {
    /**
     * Set only on the new instance that parseResponse hands to onResponse; the requesting instance
     * leaves it unassigned, so reading it there throws.
     */
    lateinit var message: String
    /**
     * Nullable and filled in by doNetworkRequest, so anything that reaches parseResponse without
     * going through doNetworkRequest finds it null.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {

        mNetworkResponseCallback = networkResponseCallback
        // A missing stored token makes the non-null assertion throw synchronously, before enqueue
        // runs, so the caller gets an exception rather than a callback.
        val mCall = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java).changeNotificationsSettings(requestParam)
        mCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Only the generic error constant reaches the caller; the Throwable describing the
                // network failure is dropped.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // Requires both a 2xx status and exactly 200, so another 2xx code such as 201 is
            // handled by errorResponseHandler below.
            if (response.isSuccessful && response.code() == 200) {
                val mNewUpdateToggleNotificationResponse: NewUpdateToggleNotificationResponse
                val responseString = ServerResponseHandler.getResponseBody(response)
                val jsonObj = JSONObject(responseString!!)
                // When the success field matches neither constant, neither branch runs and the
                // caller receives no callback at all.
                if (jsonObj.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    mNewUpdateToggleNotificationResponse =
                        NewUpdateToggleNotificationResponse()
                    mNewUpdateToggleNotificationResponse.message =
                        jsonObj.optString(ServerParsingConstants.MESSAGE)
                    mNetworkResponseCallback!!.onResponse(mNewUpdateToggleNotificationResponse)
                } else if (jsonObj.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // The error key may hold an array or something else. With no array,
                    // checkJsonErrorBody receives the full object; with an array, it gets the
                    // first element, which is null when the array is empty.
                    val jsonErrorArray = jsonObj.optJSONArray(AppConstants.ERROR)
                    if (jsonErrorArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObj
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonErrorArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // 403 carries the app update message
                val responseString = ServerResponseHandler.getResponseBody(response)
                val jsonObj = JSONObject(responseString!!)
                // If the error object is absent, this throws and the catch below reports a
                // generic failure.
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonObj.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                // Every status other than 200 and 403 ends up here, passing an empty string as the
                // first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse failures and null bodies land here, so the dialog is hidden and the callback
            // gets the generic error constant.
            DialogUtils.hideProgressDialog()
            // This inner try stops an exception thrown by the caller's onFailure from escaping
            // parseResponse; the safe call skips notification when no callback was stored.
            try {
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }
    }
}
