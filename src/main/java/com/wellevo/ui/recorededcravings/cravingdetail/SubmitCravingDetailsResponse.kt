/*
 * Submits a recorded craving to the server and turns the reply into calls on a
 * NetworkResponseCallback. doNetworkRequest stores the callback, builds a client with the saved
 * access token and queues the call. parseResponse then routes the reply: HTTP 200 with success
 * true passes a new instance carrying the message to onResponse, success false goes to
 * onServerError, 403 goes to onUpdateAppVersion, and other codes go to
 * CommonUtils.errorResponseHandler. The stored callback is shared between the request and the
 * later parse, so doNetworkRequest must run first.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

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

class SubmitCravingDetailsResponse : BaseModelAnyObject<String, String>() {


    lateinit var message: String
    /**
     * Kept in a field because parseResponse runs later, from the Retrofit callback; a second
     * request on the same instance replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null



    override fun doNetworkRequest(
        requestParam: HashMap<String, Any>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // The token is force-unwrapped, so a missing token throws here before any request is
        // queued.
        val apiInterface =
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
                .create(ApiInterface::class.java)


        val call = apiInterface.submitRecordCravingsAPI(requestParam)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Connection and conversion failures never reach parseResponse; they are reported
                // with the generic error constant.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }


    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // isSuccessful accepts any 2xx code, but only 200 is parsed here; 201 or 204 fall
            // through to the last branch.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                // A "success" value that is neither true nor false is reported as a failure.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // A fresh instance is handed back holding only the message; it has no callback
                    // of its own.
                    val submitCarvingResponse = SubmitCravingDetailsResponse()
                    submitCarvingResponse.message = jsonObject.optString(ServerParsingConstants.MESSAGE)
                    mNetworkResponseCallback!!.onResponse(submitCarvingResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // When "error" is an array, only its first object is checked; an empty array
                    // makes the unwrap below throw, which ends in the catch as a failure.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)

                    if (errorArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(jsonObject)
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errorArray.optJSONObject(0)!!
                            )
                        )
                    }
                } else {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            } else if (response.code() == 403) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The message comes from the nested error object; if that object is absent, the
                // call throws and the catch reports a failure.
                var message =
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(message)
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A parsing failure is reported to the callback as a failure, and the
            // progress dialog is dismissed.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }

}
