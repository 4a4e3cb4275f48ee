/*
 * Sends the withdrawal read-tips request with the stored access token and turns the reply into
 * calls on the NetworkResponseCallback given to doNetworkRequest. The callback is kept in a field
 * so the asynchronous Retrofit handlers and parseResponse can reach it. A successful reply is
 * delivered as a new instance of this class carrying only the server message, read back through
 * getMessage.
 */
package com.wellevo.ui.withdrawaltips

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

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NicotinWithdrawalReadResponse : BaseModelAnyObject<String, String>() {
    override fun doNetworkRequest( requestParam: HashMap<String, Any>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        // The !! throws before any request is sent if no access token is stored.
        ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
            .getWithdrawalReadTipsAPI(requestParam).enqueue(object :
                Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // Transport failures report one fixed error rather than the Throwable.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }


    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    private var message: String? = null

    /**
     * Throws if called on an instance whose message was never set.
     */
    fun getMessage(): String = message!!

    fun setMessage(message: String) {
        this.message = message
    }

    private fun parseResponse( response: Response<ResponseBody?>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                    // The flag is compared case-insensitively; a value that is neither true nor
                    // false produces no callback at all.
                    if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                        val data = NicotinWithdrawalReadResponse()
                        data.setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))
                        mNetworkResponseCallback!!.onResponse(data)
                    } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                        val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                        if (errorArray == null) {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                        } else {
                            // When an error array is present, only its first element is reported.
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray.optJSONObject(0)))
                        }

                    }
            } else if (response.code() == 403) {
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                // Every other status, including successful codes other than 200, goes to the
                // shared error handler.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }


}
