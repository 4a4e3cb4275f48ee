/*
 * Posts health data with a client built from the caller's access token and turns the HTTP reply
 * into a NetworkResponseCallback call. doNetworkRequest stores the callback in a field and then
 * enqueues the request. Its Retrofit callback either reports a transport failure directly or hands
 * the reply to parseResponse. parseResponse branches first on the HTTP code and then on the body's
 * success flag. The stored callback is shared state, so it must be set before any reply can
 * arrive; doNetworkRequest ensures this by assigning it before enqueueing.
 */
package com.wellevo.ui.login.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.AppConstants.ERROR
import com.wellevo.utils.AppConstants.FALSE
import com.wellevo.utils.AppConstants.MESSAGE
import com.wellevo.utils.AppConstants.SUCCESS
import com.wellevo.utils.AppConstants.TRUE
import com.wellevo.utils.CommonUtils.errorResponseHandler
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerResponseHandler.checkJsonErrorBody
import com.wellevo.utils.ServerResponseHandler.getResponseBody

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the addHealth request with the caller's access token and routes the result to a
 * NetworkResponseCallback. Each outcome reaches at most one callback method, plus onFailure if
 * that call throws.
 */
class AddHealthResponse {


    /**
     * Both the Retrofit callback and parseResponse read this field instead of a per-call copy. A
     * second doNetworkRequest on the same instance before the first reply arrives therefore sends
     * that reply to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String>? = null

    private fun parseResponse(
        response: Response<ResponseBody>,
    ) {
        try {
            when {
                // Only a 200 enters the parsing path. Other successful codes, such as 201, are
                // neither 200 nor 403, so they go to errorResponseHandler.
                response.isSuccessful && response.code() == 200 -> {
                    val responseBody =
                        getResponseBody(response)!!
                    val jsonObject = JSONObject(responseBody)
                    // The success flag is compared ignoring case, so "True" or "TRUE" matches. If
                    // the flag is absent or matches neither TRUE nor FALSE, both branches are
                    // skipped and no callback runs.
                    when {
                        jsonObject.optString(SUCCESS)
                            .equals(TRUE, true) -> {
                            mNetworkResponseCallback!!.onResponse(
                                checkJsonErrorBody(
                                    jsonObject
                                )
                            )
                        }
                        jsonObject.optString(SUCCESS)
                            .equals(FALSE, true) -> {
                            val jsonErrorArray = jsonObject.optJSONArray(ERROR)
                            // When the error field is an array, only its first element is passed
                            // on. Otherwise the whole body goes to checkJsonErrorBody.
                            when {
                                jsonErrorArray == null -> {
                                    mNetworkResponseCallback!!.onServerError(
                                        checkJsonErrorBody(
                                            jsonObject
                                        )
                                    )
                                }
                                else -> {
                                    mNetworkResponseCallback!!.onServerError(
                                        checkJsonErrorBody(jsonErrorArray.optJSONObject(0))
                                    )
                                }
                            }
                        }
                    }
                }
                // A 403 is read as an app-version prompt, and the message inside the error object
                // goes to onUpdateAppVersion. If that object is absent, the chained call throws
                // and the catch reports a failure instead.
                response.code() == 403 -> {
                    val responseBody =
                        getResponseBody(response)!!

                    val jsonObject = JSONObject(responseBody)
                    mNetworkResponseCallback!!.onUpdateAppVersion(
                        jsonObject.optJSONObject(ERROR)
                            .optString(MESSAGE)
                    )
                }
                else -> errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            // Any parse failure ends here. The progress dialog is hidden and a failure is
            // reported.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)

        }
    }

    fun doNetworkRequest(
        accessToken: String,
        requestParam: Map<String, Any>,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        this.mNetworkResponseCallback = networkResponseCallback
        ApiFactory.getClientWithToken(accessToken)
            .create(ApiInterface::class.java)
            .addHealth(requestParam)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures land here and never reach parseResponse. The throwable's
                    // message is reported, or its string form when the message is null.
                    mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.v("onResponse", "Response Code :" + response.code())
                    parseResponse(
                        response
                    )
                }
            })
    }

}
