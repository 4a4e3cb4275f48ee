/*
 * Holds the add-journal API call and its parsed result. doNetworkRequest posts the request with
 * the saved access token and routes the outcome to a NetworkResponseCallback. The callback is kept
 * in a field so that the asynchronous Retrofit handlers and parseResponse can reach it, so
 * doNetworkRequest must run before any parsing. A success reply yields a new AddJournalResponse
 * that carries only the server message, which getMessage returns. Other replies go to
 * onServerError, onUpdateAppVersion, the shared error handler or onFailure.
 */
package com.wellevo.ui.quitjournal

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
import java.util.HashMap

class AddJournalResponse: BaseModelAnyObject<String, String?>() {
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Filled by setMessage; getMessage throws a NullPointerException while it is still null.
     */
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun getMessage(): String {
        return message!!
    }

    override fun doNetworkRequest(
        requestParam: HashMap<String, Any>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // A null saved token makes the !! throw before any request is sent; enqueue runs the call
        // asynchronously and reports back through the callback object.
        ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
            .submitAddJournalAPI(requestParam).enqueue(object :
                Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable
                ) {
                    // Transport failures such as no connection or a timeout report a generic
                    // error, not the Throwable's message.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // HTTP 200 reads the success flag, 403 is treated as a forced-update notice, and any
            // other code goes to CommonUtils.errorResponseHandler; a 201 is successful but not
            // 200, so it takes that last branch.
            if (response.isSuccessful && response.code() == 200) {
                val body = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(body!!)
                // The success field is read as a string and compared with AppConstants.TRUE,
                // ignoring case.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // A fresh instance carries the message to the caller, while this object stays
                    // the request holder.
                    val addJournalResponse = AddJournalResponse()
                    addJournalResponse.setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))

                    mNetworkResponseCallback!!.onResponse(addJournalResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // Errors may come as an array or inline: with an array, only its first object
                    // is passed to checkJsonErrorBody; otherwise the whole reply is.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)

                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonArray.optJSONObject(
                                    0
                                )
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                val body = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(body!!)
                // Expects an error object with a message field; if that object is missing,
                // optJSONObject returns null and the call throws, landing in the catch below.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A null body or malformed JSON ends here: the progress dialog is hidden and the
            // failure callback fires.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
