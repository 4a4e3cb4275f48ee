/*
 * Sends an authenticated request to delete one goal and reports the server's message through a
 * callback. doNetworkRequest stores the callback, builds a client from the access token saved in
 * preferences, parses the "id" entry as an integer and enqueues the call. parseResponse then
 * routes the reply: a true success flag goes to onResponse with a fresh DeleteGoalResponse, a
 * false flag to onServerError, a 403 to onUpdateAppVersion, and other codes to the shared error
 * handler. Parsing and transport failures both report the fixed SOME_ERROR_OCCURRED text rather
 * than the exception's own message.
 */
package com.wellevo.ui.savinggoals.goaldetail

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

class DeleteGoalResponse : BaseModel<String, String>() {
    /**
     * The callback is set only in doNetworkRequest, and each use in parseResponse and the failure
     * handler depends on that call having run first.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * This throws if setMessage was never called. Objects built by parseResponse always have the
     * message set.
     */
    fun getMessage(): String {
        return message!!
    }

    /**
     * Here we parse JSONResponse
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            when {
                response.isSuccessful && response.code() == 200 -> {
                    val responseBody = ServerResponseHandler.getResponseBody(response)!!
                    val jsonResponse = JSONObject(responseBody)
                    if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                        val deleteGoalResponse = DeleteGoalResponse()
                        // optString yields an empty string when the message key is missing, so the
                        // stored message is never null here.
                        deleteGoalResponse.setMessage(jsonResponse.optString(ServerParsingConstants.MESSAGE))

                        mNetworkResponseCallback!!.onResponse(deleteGoalResponse)
                    } else if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                        val jsonErrorArray = jsonResponse.optJSONArray(AppConstants.ERROR)
                        if (jsonErrorArray != null) {
                            // When errors come as an array, only the first entry is passed to the
                            // checker.
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonErrorArray.optJSONObject(0)))
                        } else {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonResponse))
                        }
                    }
                }
                response.code() == 403 -> {
                    val responseBody = ServerResponseHandler.getResponseBody(response)!!
                    val jsonResponse = JSONObject(responseBody)
                    // If the 403 body has no error object, this chained call throws, and the catch
                    // reports the fixed failure text.
                    mNetworkResponseCallback!!.onUpdateAppVersion(jsonResponse.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }
                else -> CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // JSON or null errors stop here; the dialog is hidden and the callback is told of
            // the failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }

    /**
     * Preconditions: an access token must be stored, and requestParam must hold "id" as a decimal
     * integer, for example "42" becomes 42. A missing token, a missing id or a value such as "abc"
     * throws here, before any call is queued and outside parseResponse's try.
     */
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        val retrofitApiClient = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java)
        retrofitApiClient.deleteGoals(Integer.parseInt(requestParam["id"]!!))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                // The throwable is discarded, and the caller always receives the same fixed
                // message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }


}
