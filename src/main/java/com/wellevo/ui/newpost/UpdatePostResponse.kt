/*
 * Sends an update-post request with the stored access token and maps the reply onto one call of
 * the caller's NetworkResponseCallback. doNetworkRequest saves the callback, enqueues the Retrofit
 * call and passes each HTTP reply to parseResponse. parseResponse separates results, server
 * errors, app-version updates and generic failures. A successful reply produces a new
 * UpdatePostResponse holding only the server message, and that object is what the caller receives.
 */
package com.wellevo.ui.newpost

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

class UpdatePostResponse : BaseModel<String, String>() {

    /**
     * Overwritten by each doNetworkRequest and read from the asynchronous callbacks, so
     * overlapping requests on one instance would share it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Throws unless setMessage ran first; instances made by the success branch of parseResponse
     * always have it set.
     */
    fun getMessage(): String {
        return message!!
    }

    override fun doNetworkRequest(requestParam: HashMap<String, String>,
                                  appPreference: AppPreference,
                                  networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        // The token is taken at call time, and if none is stored this throws before the update
        // request is built.
        val accessToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        ApiFactory.getClientWithToken(accessToken).create<ApiInterface>(ApiInterface::class.java).updatePost(requestParam).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network-level failures report only the generic error text, and the Throwable is
                // discarded.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // HTTP codes other than exactly 200, including other 2xx codes, take the else branch.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // The success field is compared ignoring case, so its value decides the outcome
                // even when the HTTP status is 200.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    val updatePostResponse = UpdatePostResponse()
                    updatePostResponse.setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))
                    mNetworkResponseCallback!!.onResponse(updatePostResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // An error array contributes only its first object; without an array the full
                    // body object goes to the error parser.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null)
                    //Custom error handler
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    else
                    //Common error handler
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray.optJSONObject(0)))
                }
            } else {
                // A 403 is read as a request to update the app, with the message taken from the
                // body's error object.
                if (response.code() == 403) {
                    val responseBody = ServerResponseHandler.getResponseBody(response)
                    val jsonObject = JSONObject(responseBody!!)
                    // A 403 body without an error object throws here, and the catch turns that
                    // into the generic failure callback.
                    mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                } else {
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Malformed replies land here, where the progress dialog is hidden and the caller
            // still gets a failure callback.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }
}
