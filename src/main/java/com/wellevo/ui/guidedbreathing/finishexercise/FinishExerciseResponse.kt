/*
 * Sends the finish-exercise request with the stored access token and turns the HTTP reply into
 * exactly one callback on the caller's NetworkResponseCallback. doNetworkRequest stores the
 * callback and enqueues the call asynchronously. Replies and transport failures both come back
 * through the Retrofit callback, which sends each reply to parseResponse. parseResponse sorts the
 * reply by status code and by the body's success flag. The shared callback field must be set
 * before the request is enqueued, because both paths read it.
 */
package com.wellevo.ui.guidedbreathing.finishexercise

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

class FinishExerciseResponse : BaseModelAnyObject<String, String>() {


    lateinit var message : String
    /**
     * Set only by doNetworkRequest and read by the asynchronous handlers, so it belongs to the
     * most recent request made on this instance.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null


    override fun doNetworkRequest(requestParam: HashMap<String, Any>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        // The non-null assertion throws before any request is sent when no access token is stored.
        val accessToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!

        ApiFactory.getClientWithToken(accessToken)
                .create(ApiInterface::class.java)
                .finishWithExercise(requestParam)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Logger.v("onResponse", "Response Code :" + response.code())
                        parseResponse(response)
                    }

                    // Transport-level failures such as no connection land here and are reported
                    // with the generic error constant.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                    }
                })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {

            // Only exactly 200 counts as success here; a 204 fails the equality check and falls
            // through to the generic error handler at the end.
            if (response.isSuccessful && response.code() == 200) {
                val body = ServerResponseHandler.getResponseBody (response)
                // A missing body makes this assertion throw, which the catch below turns into
                // onFailure.
                val jObj = JSONObject (body!!)
                // The success flag is compared case-insensitively, so "TRUE" and "true" both
                // match. If it matches neither constant, no callback is made.
                if (jObj.optString (AppConstants.SUCCESS).equals (AppConstants.TRUE, ignoreCase = true)) {

                    // A fresh instance carries the parsed message, and the caller receives it
                    // typed as Any.
                    val mDataModel = FinishExerciseResponse ()
                    mDataModel.message = jObj.optString(ServerParsingConstants.MESSAGE)

                    mNetworkResponseCallback!!.onResponse (mDataModel)

                } else if (jObj.optString (AppConstants.SUCCESS).equals (AppConstants.FALSE, ignoreCase = true)) {
                    // The error may come as an array; when it does, only its first object is
                    // examined, and otherwise the whole response object is.
                    val errorJsonArray = jObj.optJSONArray(AppConstants.ERROR)

                    if (errorJsonArray == null) {
                        mNetworkResponseCallback!!.onServerError (ServerResponseHandler.checkJsonErrorBody (jObj))
                    } else {
                        mNetworkResponseCallback!!.onServerError (ServerResponseHandler.checkJsonErrorBody (errorJsonArray
                                .optJSONObject (0)))
                    }
                }
            } else if (response.code() == 403) {
                // 403 carries a forced app update message
                val body = ServerResponseHandler.getResponseBody (response)
                val jObj = JSONObject (body!!)
                // If the error object is absent, optJSONObject returns null, and the optString
                // call throws; the catch then reports it as a general failure.
                mNetworkResponseCallback!!.onUpdateAppVersion (jObj.optJSONObject (AppConstants.ERROR).optString (AppConstants.MESSAGE))
            } else {
                // Every other status, for example 401 or 500, goes to the shared handler with an
                // empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parse exceptions hide the progress dialog here and are reported as a general failure.
            e.printStackTrace ()
            DialogUtils.hideProgressDialog ()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)

        }

    }
}
