/*
 * Deletes a post by id through an authorized Retrofit call and reports the reply to a
 * NetworkResponseCallback. doNetworkRequest stores the callback in a field before enqueuing,
 * because parseResponse reads that field when the reply arrives. A second request on the same
 * instance replaces the callback for any reply still pending. Status 200 is split by its success
 * flag, 403 becomes an app-version prompt, and other codes go to a shared error handler.
 */
package com.wellevo.ui.post.response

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

class DeletePostResponse {

    private var mNetworkResponseCallback: NetworkResponseCallback<String>?=null

    fun doNetworkRequest(
        accessToken: String,
        id: Int,
        networkResponseCallback: NetworkResponseCallback<String>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val call = apiInterface.deletePostAPI(id)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network or conversion failures pass the throwable's message, or its toString
                // when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // A 2xx other than 200, such as 204, fails this test and falls to the generic else
            // branch.
            if (response.isSuccessful && response.code() == 200) {
                val jsonResp = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                // Compared case-insensitively; a success value that matches neither constant
                // triggers no callback at all.
                if (jsonResp.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {

                    mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonResp))

                } else if (jsonResp.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    // A missing or non-array error key gives null, so the whole body is reported;
                    // otherwise only the first error object is reported.
                    val error = jsonResp.optJSONArray(AppConstants.ERROR)
                    if (error == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonResp))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(error.optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                val json = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // If the body has no error object, optString is called on null, and the resulting
                // NullPointerException reaches the catch below and is reported through onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(json.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse failure is reported through onFailure, and the progress dialog is
            // hidden.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // The inner try swallows any exception thrown by the callback's own onFailure.
            try {
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }
    }
}
