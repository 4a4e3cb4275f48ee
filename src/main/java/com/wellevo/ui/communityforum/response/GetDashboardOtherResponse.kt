/*
 * Sends one of two dashboard requests with Retrofit and turns the reply into a TimerBean delivered
 * through a NetworkResponseCallback. Both request methods store the callback in a shared field and
 * enqueue the call. Every HTTP reply is routed to parseResponse, while transport failures go
 * straight to onFailure. parseResponse branches on the status code and on the success field: a 200
 * with a true flag builds the bean and also sets two AppConstants globals; a false flag reports a
 * server error; 403 reports an app-version message; and other codes go to
 * CommonUtils.errorResponseHandler. Since the callback field is shared, a second request on the
 * same instance redirects any pending reply to the newer callback.
 */
package com.wellevo.ui.communityforum.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDashboardOtherResponse() {
    /**
     * Holds the callback of the most recent request. It is set before each call is enqueued, so it
     * is non-null when replies from these requests arrive.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<TimerBean>? = null
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // isSuccessful accepts any 2xx code, but only 200 is parsed here. A 201, for example,
            // falls through to the final else and goes to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val strResponse = ServerResponseHandler.getResponseBody(response)
                // A null body makes this throw, and the outer catch then reports it through
                // onFailure.
                val mainJsonObject = JSONObject(strResponse!!)
                val successString = mainJsonObject.optString(AppConstants.SUCCESS)
                if (successString.equals(AppConstants.TRUE, ignoreCase = true)) {
                    // A missing data object is null here. The next line then throws, and the outer
                    // catch reports it through onFailure.
                    val jsonObjectData =
                        mainJsonObject.optJSONObject(ServerParsingConstants.DATA)
                    // A missing key gives optString's default, and each value is passed through
                    // CommonUtils.isStringDataNullOrBlank before it is stored.
                    val strPodsNotVaped =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.PODS_NOT_VAPED))
                    val strMoneySaved =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.MONEY_SAVED))
                    val strNicotineNotInhaled =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.NICOTINE_NOT_CONSUMED))
                    val strEJuiceNotInhaled =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.EJUICE_NOT_INHALED))
                    val strQuiteDateTime =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.QUITE_DATE_TIME))
                    val strCurrencySymbol =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.CURRENCY_SYMBOL))
                    val strNotificationCount =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.NOTIFICATION_COUNT))
                    val strQuitReason =
                        CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.QUIT_REASON))
                    // A failure while setting these two process-wide values is swallowed, so the
                    // bean is still built and delivered. The values are written before onResponse
                    // runs, so code reacting to the callback already sees them.
                    try {
                        AppConstants.SUBSCRIPTION_AMOUNT =
                            CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.SUBSCRIPTION_AMOUNT))
                        AppConstants.PAYMENT_SUBSCRIPTION_ID =
                            CommonUtils.isStringDataNullOrBlank(jsonObjectData.optString(ServerParsingConstants.PAYMENT_SUBSCRIPTION_ID))
                    } catch (e: Exception) {
                    }
                    val bean = TimerBean()
                    bean.setTanksNotVaped(strPodsNotVaped)
                    bean.moneySaved = strMoneySaved
                    bean.nicotineNotInhaled = strNicotineNotInhaled
                    bean.ejuiceNotInhaled = strEJuiceNotInhaled
                    bean.quitDateTime = strQuiteDateTime
                    bean.currency = strCurrencySymbol
                    bean.notificationCount = strNotificationCount
                    bean.setQuitReason(strQuitReason)
                    // An exception thrown inside the caller's onResponse is caught by the outer
                    // catch and reported again through onFailure.
                    mNetworkResponseCallback!!.onResponse(bean)
                } else if (successString.equals(AppConstants.FALSE, ignoreCase = true)) {
                    // The error may arrive as an array or as an object on the main JSON. For an
                    // array, only its first element is passed on, and an empty array passes null.
                    val arrayError = mainJsonObject.optJSONArray(AppConstants.ERROR)
                    if (arrayError == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(mainJsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                arrayError.optJSONObject(
                                    0
                                )
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                val strResponse = ServerResponseHandler.getResponseBody(response)
                val mainJsonObject = JSONObject(strResponse!!)
                val errorjsonObj = mainJsonObject.optJSONObject(AppConstants.ERROR)
                val error = errorjsonObj.optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(error)
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parsing exception hides the progress dialog and is reported to the caller
            // through onFailure.
            DialogUtils.hideProgressDialog()
            // This guard keeps an exception raised by the caller's onFailure from escaping the
            // network callback.
            try {
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    /* call guest user question answer API */
    fun doNetworkRequestForGuestUser(
        requestParam: Map<String, Any>,
        networkResponseCallback: NetworkResponseCallback<TimerBean>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // The guest request uses a client without headers, so no access token is sent, unlike
        // doNetworkRequest.
        val apiService: ApiInterface = ApiFactory.getClientWithoutHeader().create(
            ApiInterface::class.java
        )
        apiService.postQuestionAnsWhenGuestUser(requestParam).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            // Transport failures bypass parseResponse and pass the throwable's message, or its
            // toString when the message is null.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    /* call get Dashboard API app API */
    fun doNetworkRequest(
        accessToken: String,
        user_id: Int,
        networkResponseCallback: NetworkResponseCallback<TimerBean>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // The client is built with the caller's access token, and the user id is the only argument
        // of the dashboard call.
        val apiService: ApiInterface = ApiFactory.getClientWithToken(accessToken)
            .create(ApiInterface::class.java)
        apiService.getDashBoardOtherAPI(user_id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
