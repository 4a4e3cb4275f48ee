/*
 * Posts a parameter map with an access token and reports the outcome to a NetworkResponseCallback
 * of String. doNetworkRequest saves the callback and enqueues postQuestionAns. parseResponse then
 * turns a 200 body into onResponse or onServerError, a 403 into onUpdateAppVersion, and leaves
 * other codes to CommonUtils.errorResponseHandler. Exceptions raised while parsing are reported
 * through onFailure.
 */
package com.wellevo.ui.modpodquestions.response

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

class PostQuestionAnsResponse {
    /**
     * Each doNetworkRequest call overwrites this, so responses for earlier requests on the same
     * instance go to the latest callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<String?>? = null

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            var responseData: String?
            when {
                // A successful code other than 200, such as 201, goes to the else branch. A null
                // body fails the !! and is reported from the catch block.
                response.isSuccessful && response.code() == 200 -> {
                    responseData = ServerResponseHandler.getResponseBody(response)!!
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.optString(AppConstants.SUCCESS)
                                    .equals(AppConstants.TRUE, ignoreCase = true)) {
                        // Even on success the body goes through checkJsonErrorBody, and the String
                        // it returns is what onResponse receives.
                        mNetworkResponseCallback!!.onResponse(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else if (jsonObject.optString(AppConstants.SUCCESS)
                                    .equals(AppConstants.FALSE, ignoreCase = true)) {
                        // Only the first entry of an ERROR array is used; with no array, the whole
                        // body is passed. A SUCCESS value that matches neither TRUE nor FALSE
                        // triggers no callback.
                        val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                        if (jsonArray == null)
                            mNetworkResponseCallback!!.onServerError(
                                    ServerResponseHandler.checkJsonErrorBody(jsonObject))
                        else
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
                // 403 means the app version has to be updated
                response.code()==403 ->{
                    val responseData = ServerResponseHandler.getResponseBody(response)!!
                    mNetworkResponseCallback!!.onUpdateAppVersion(JSONObject(responseData).optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }
                else -> CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {

            // Failures here hide the progress dialog and are reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // Any exception thrown by the callback's own onFailure is swallowed here, so it cannot
            // propagate out of the Retrofit callback.
            try {
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }

    }

    fun doNetworkRequest(accessToken: String,requestParam:Map<String,Any>, networkResponseCallback: NetworkResponseCallback<String?>) {
        this.mNetworkResponseCallback = networkResponseCallback
        val api = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val requestData = api.postQuestionAns(requestParam)

        requestData.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Reached only when no HTTP response arrived. The callback was stored before
                // enqueue, so the !! holds.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

}
