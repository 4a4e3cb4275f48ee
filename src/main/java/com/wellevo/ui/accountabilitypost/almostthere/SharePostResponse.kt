/*
 * Sends the accountability post through an authenticated Retrofit client and turns the HTTP result
 * into one call on the stored NetworkResponseCallback. doNetworkRequest saves the callback and
 * enqueues the call. A transport failure reports a fixed error message, and any response that
 * arrives goes to parseResponse. That method tells apart a 200 with success true, a 200 with
 * success false, a 403 and any other status. On success it builds a fresh SharePostResponse that
 * carries only the server message.
 */
package com.wellevo.ui.accountabilitypost.almostthere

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
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class SharePostResponse : BaseModelAnyObject<String, Any>() {
    /**
     * Set by doNetworkRequest and read by both Retrofit callbacks, so the !! uses in parseResponse
     * assume a request was started first.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Throws if setMessage was never called. Of the instances shown, only the one built in the
     * success branch gets a message.
     */
    fun getMessage(): String {
        return message!!
    }

    override fun doNetworkRequest(
        requestParam: HashMap<String, Any>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiService =
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
                .create(ApiInterface::class.java)
        apiService.addAccountabilityPostAPI(requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only exactly 200 counts as success: a 201 is isSuccessful but fails the code check,
            // is not 403, and goes to the generic error handler.
            if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The success field is read as a string and compared ignoring case. If it matches
                // neither constant, no callback fires.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    val sharePostResponse = SharePostResponse()
                    val message: String = jsonObject.optString(ServerParsingConstants.MESSAGE)
                    sharePostResponse.setMessage(message)
                    mNetworkResponseCallback!!.onResponse(sharePostResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // With an error array, only its first object goes to checkJsonErrorBody.
                    // Without one, the whole response object is passed.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(jsonObject)
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else {
                if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    // A 403 is reported as a version-update prompt, and its message comes from the
                    // nested error object. If that object is absent, the null dereference is
                    // caught below and reported as a failure.
                    val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                    mNetworkResponseCallback!!.onUpdateAppVersion(
                        jsonObject.optJSONObject(AppConstants.ERROR)
                            .optString(AppConstants.MESSAGE)
                    )
                } else {
                    // Every other non-200 status goes to the shared handler along with the stored
                    // callback.
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The progress dialog is hidden and the caller gets the fixed failure message.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
