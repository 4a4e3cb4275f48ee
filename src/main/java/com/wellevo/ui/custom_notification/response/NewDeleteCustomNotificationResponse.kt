/*
 * Deletes one custom notification by its numeric id over a token-authenticated Retrofit call and
 * hands the caller a fresh model carrying the server's message. doNetworkRequest stores the
 * callback and queues the call, and parseResponse later sorts the reply by status code and success
 * flag. The same stored callback receives exactly one of onResponse, onServerError,
 * onUpdateAppVersion or onFailure.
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

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewDeleteCustomNotificationResponse : BaseModel<String, String>() {
    /**
     * Only the new instance built on success gets this assigned. Reading it on an instance where
     * it was never set throws UninitializedPropertyAccessException.
     */
    lateinit var message: String

    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // The callback is stored first because the reply arrives asynchronously and parseResponse
        // reads it from this field.
        mNetworkResponseCallback = networkResponseCallback

        ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java)
            .deleteCustomNotification(requestParam["postID"]!!.toInt())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.v(
                        "onResponse",
                        "Response Code :" + response.code().toString()
                    )
                    parseResponse(response)
                }

                // Network failures carry no server detail and reach the caller as the generic
                // message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 is parsed here. Other successful codes fall to the shared handler
            // below.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // A separate instance carries the message to the caller, so this instance's
                    // message stays as it was.
                    val mResponseModel = NewDeleteCustomNotificationResponse()
                    mResponseModel.message =
                        jsonObject.optString(ServerParsingConstants.MESSAGE)
                    mNetworkResponseCallback!!.onResponse(mResponseModel)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)
                ) {
                    // When the error arrives as an array, only its first object is turned into the
                    // reported error.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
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
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // A 403 prompts an app update with error.message. If error is not an object, the
                // chained call throws and the failure is reported from the catch block.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Any remaining status, for example 404 or 500, is delegated to the common error
                // handler.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parsing failure hides the progress dialog and is reported as a generic failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }



}
