/*
 * Sends an add-goal request through a client built with the stored access token and maps the reply
 * onto a NetworkResponseCallback. doNetworkRequest stores the listener and enqueues the call.
 * Retrofit's onResponse hands the raw reply to parseResponse, which branches on the HTTP code and
 * then on the body's success flag, while onFailure reports a generic error. A successful reply
 * reaches the listener as a fresh CreateGoalResponse that carries only the server message.
 */
package com.wellevo.ui.savinggoals.creategoal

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

class CreateGoalResponse : BaseModelAnyObject<String, String>() {

    private var message: String? = null

    /**
     * Written before enqueueing and read later on the callback path; reusing one instance for two
     * requests points both replies at the last listener passed in.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Throws if no message was set; parseResponse always sets one, falling back to an empty string
     * when the message field is missing.
     */
    fun getMessage(): String = message!!

    fun setMessage(message: String) {
        this.message = message
    }

    override fun doNetworkRequest(
        requestParam: HashMap<String, Any>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java)
        apiInterface.addGoalsApi(requestParam).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        }
        )
    }

    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // A non-200 success code such as 204 skips this branch and goes to the shared error
            // handler below.
            if (response.isSuccessful && response.code() == 200) {
                val serverResponse = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(serverResponse!!)
                // The comparison ignores case; when success is neither TRUE nor FALSE, nothing is
                // reported to the listener.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    val createGoalData = CreateGoalResponse().apply {
                        setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))
                    }
                    mNetworkResponseCallback!!.onResponse(createGoalData)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    val errorString: String
                    // With an error array only index 0 is used, so three errors show just the
                    // first; without one the whole body is passed in.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        errorString = ServerResponseHandler.checkJsonErrorBody(jsonObject)
                        mNetworkResponseCallback!!.onServerError(errorString)
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0))
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 goes to onUpdateAppVersion with the nested error message; a body without
                // that error object throws here and ends in the catch block's failure report.
                val serverResponse = ServerResponseHandler.getResponseBody(response)
                val errorJsonObj = JSONObject(serverResponse!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    errorJsonObj.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                )
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Unparseable or missing bodies land here; the progress dialog is hidden directly and
            // the listener is told the request failed.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
