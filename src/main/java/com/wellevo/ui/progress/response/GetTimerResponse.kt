/*
 * Fetches the user's quit-progress timer from the server and turns the reply into a TimerBean. It
 * either sends an access token, or, for guest users, sends a request map through a client without
 * headers. Both request methods store the caller's NetworkResponseCallback in one shared field,
 * enqueue an asynchronous Retrofit call and pass every HTTP response to parseResponse.
 * parseResponse uses the status code and the SUCCESS flag in the JSON body to choose onResponse,
 * onServerError, onUpdateAppVersion or the shared error handler. As a side effect it also writes
 * two subscription values into AppConstants.
 */
package com.wellevo.ui.progress.response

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

class GetTimerResponse {

    /**
     * Each request method sets this before the call is enqueued, and it is read when the reply
     * arrives. Starting a second request on the same instance replaces it, so a reply still in
     * flight from the first request is reported to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<TimerBean>? = null

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 counts as success here. A 201 or 204 is isSuccessful but fails this
            // test, and since it is not 403 it goes to CommonUtils.errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObject = JSONObject(responseBody)
                // SUCCESS is compared case-insensitively against AppConstants.TRUE and then FALSE.
                // A body whose SUCCESS matches neither takes no branch, and no callback is
                // invoked.
                if (mJSONObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, true)
                ) {
                    // detailObject is not null-checked. If DATA is absent, the optString calls
                    // throw, and the outer catch hides the dialog and reports a failure.
                    // optString returns an empty string for a missing key.
                    val detailObject = mJSONObject.optJSONObject(ServerParsingConstants.DATA)
                    // Each value is read with optString and then passed through
                    // CommonUtils.isStringDataNullOrBlank. The bean therefore holds that helper's
                    // result rather than the raw JSON text.
                    val tanksNotVaped = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.PODS_NOT_VAPED
                        )
                    )
                    val savedMoney = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(ServerParsingConstants.MONEY_SAVED)
                    )
                    val nicotineNotConsumed = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.NICOTINE_NOT_CONSUMED
                        )
                    )
                    val ejuiceNotInhaled = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.EJUICE_NOT_INHALED
                        )
                    )
                    val quitDateTime = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.QUITE_DATE_TIME
                        )
                    )
                    val currency = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.CURRENCY_SYMBOL
                        )
                    )
                    val notificationCount = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.NOTIFICATION_COUNT
                        )
                    )
                    val quitReason = CommonUtils.isStringDataNullOrBlank(
                        detailObject.optString(
                            ServerParsingConstants.QUIT_REASON
                        )
                    )

                    // These two values go into shared AppConstants fields, not into the bean.
                    // Failures here are swallowed, so the timer result below is still delivered.
                    try {
                        AppConstants.SUBSCRIPTION_AMOUNT =  CommonUtils.isStringDataNullOrBlank(detailObject.optString(ServerParsingConstants.SUBSCRIPTION_AMOUNT))
                        AppConstants.PAYMENT_SUBSCRIPTION_ID = CommonUtils.isStringDataNullOrBlank(detailObject.optString(ServerParsingConstants.PAYMENT_SUBSCRIPTION_ID))
                    } catch (e : Exception) {}

                    // The bean is built only after all eight values have been read. A failure in
                    // any read therefore reaches the outer catch, and no partly filled bean is
                    // delivered.
                    val timerBean = TimerBean()
                    timerBean.setTanksNotVaped(tanksNotVaped)
                    timerBean.setMoneySaved(savedMoney)
                    timerBean.setNicotineNotInhaled(nicotineNotConsumed)
                    timerBean.setEjuiceNotInhaled(ejuiceNotInhaled)
                    timerBean.setQuitDateTime(quitDateTime)
                    timerBean.setCurrency(currency)
                    timerBean.setNotificationCount(notificationCount)
                    timerBean.setQuitReason(quitReason)
                    mNetworkResponseCallback!!.onResponse(timerBean)

                } else if (mJSONObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // When ERROR is an array, only its first object becomes the error body. When
                    // there is no array, the whole response object is passed to
                    // checkJsonErrorBody.
                    val errorArray = mJSONObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                mJSONObject
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errorArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is reported through onUpdateAppVersion with the MESSAGE text of the ERROR
                // object. A body without an ERROR object makes the chained call throw into the
                // catch below.
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObject = JSONObject(responseBody)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                        mJSONObject.optJSONObject(AppConstants.ERROR)
                                .optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse failure ends here. The progress dialog is hidden and the caller gets a
            // failure callback.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            try {
                // The inner try keeps an exception thrown by the caller's onFailure from escaping
                // the Retrofit callback.
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    fun doNetworkRequestForGuestUser(
            requestParam: Map<String, Any>,
            networkResponseCallback: NetworkResponseCallback<TimerBean>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // This uses the header-less client and a POST of requestParam. The reply still goes
        // through the same parseResponse as the token request.
        val apiService = ApiFactory.clientWithoutHeader.create(ApiInterface::class.java)
        val call = apiService.postQuestionAnsWhenGuestUser(requestParam)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                // Transport failures land here. The message falls back to toString when
                // Throwable.message is null. Unlike the parse path, this path does not call
                // DialogUtils.hideProgressDialog.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    fun doNetworkRequest(
            accessToken: String,
            networkResponseCallback: NetworkResponseCallback<TimerBean>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiService = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val call = apiService.getTimerAPI()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
