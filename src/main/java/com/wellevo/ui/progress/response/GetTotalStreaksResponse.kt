/*
 * Requests the user's totals across previous streaks with an access token and reports them as a
 * GetTotalStreaksResponse, so this class is both the request helper and the result type.
 * doNetworkRequest stores the callback, enqueues the Retrofit call and passes each HTTP response
 * to parseResponse. parseResponse picks the callback method from the status code and the SUCCESS
 * flag. On success a new instance is filled through its four setters and handed to onResponse. The
 * instance that made the request keeps its own totals unset.
 */
package com.wellevo.ui.progress.response

import android.util.Log
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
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

class GetTotalStreaksResponse {

    /**
     * This is shared between doNetworkRequest and the asynchronous reply. A later request on the
     * same instance replaces it before an earlier reply arrives.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetTotalStreaksResponse>? = null

    /**
     * These four totals are null until their setters run. They are only filled on the instance
     * built in parseResponse.
     */
    private var total_saved_money: String? = null
    private var total_pods_not_vaped: String? = null
    private var total_nicotine_not_consumed: String? = null
    private var total_ejuice_not_inhaled: String? = null

    fun setTotalSavedMoney(total_saved_money: String) {
        this.total_saved_money = total_saved_money
    }

    /**
     * Throws NullPointerException if read before setTotalSavedMoney. The other three getters
     * follow the same rule for their own setters.
     */
    fun getTotalSavedMoney(): String {
        return total_saved_money!!
    }

    fun setTotalPodsNotVaped(total_pods_not_vaped: String) {
        this.total_pods_not_vaped = total_pods_not_vaped
    }

    fun getTotalPodsNotVaped(): String {
        return total_pods_not_vaped!!
    }

    fun setTotalNicotineNotConsumed(total_nicotine_not_consumed: String) {
        this.total_nicotine_not_consumed = total_nicotine_not_consumed
    }

    fun getTotalNicotineNotConsumed(): String {
        return total_nicotine_not_consumed!!
    }

    fun setTotalEjuiceNotInhaled(total_ejuice_not_inhaled: String) {
        this.total_ejuice_not_inhaled = total_ejuice_not_inhaled
    }

    fun getTotalEjuiceNotInhaled(): String {
        return total_ejuice_not_inhaled!!
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Requires both isSuccessful and exactly 200. Any other 2xx, such as 204, is not 403
            // either, so it goes to CommonUtils.errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObject = JSONObject(responseBody)
                if (mJSONObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // A fresh instance holds the result. Reading totals from the requesting object
                    // would therefore hit the null checks in its getters.
                    val totalStreaksResponse = GetTotalStreaksResponse()
                    // If DATA is missing, detailObject is null and the setter calls throw. The
                    // outer catch then reports this through onFailure. Missing keys inside DATA
                    // come back from optString as empty strings.
                    val detailObject = mJSONObject.optJSONObject(ServerParsingConstants.DATA)

                    totalStreaksResponse.setTotalSavedMoney(
                        CommonUtils.isStringDataNullOrBlank(
                            detailObject.optString(
                                ServerParsingConstants.TOTAL_SAVED_MONEY
                            )
                        )
                    )
                    totalStreaksResponse.setTotalPodsNotVaped(
                        CommonUtils.isStringDataNullOrBlank(
                            detailObject.optString(
                                ServerParsingConstants.TOTAL_PODS_NOT_VAPED
                            )
                        )
                    )
                    totalStreaksResponse.setTotalNicotineNotConsumed(
                        CommonUtils.isStringDataNullOrBlank(
                            detailObject.optString(
                                ServerParsingConstants.TOTAL_NICOTINE_NOT_CONSUMED
                            )
                        )
                    )
                    totalStreaksResponse.setTotalEjuiceNotInhaled(
                        CommonUtils.isStringDataNullOrBlank(
                            detailObject.optString(
                                ServerParsingConstants.TOTAL_EJUICE_NOT_INHALED
                            )
                        )
                    )
                    // This is reached only after all four setters succeed. If SUCCESS, compared
                    // ignoring case, matches neither TRUE nor FALSE, no callback is invoked at
                    // all.
                    mNetworkResponseCallback!!.onResponse(totalStreaksResponse)
                } else if (mJSONObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // When ERROR is an array, only its first element is passed to
                    // checkJsonErrorBody. Without an array, the whole body is passed.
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
                // A 403 body must carry an ERROR object, whose MESSAGE text goes to
                // onUpdateAppVersion. A missing ERROR object makes the chained call throw into the
                // catch below.
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val mJSONObject = JSONObject(responseBody)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    mJSONObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parse failures hide the progress dialog and are reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            try {
                // The inner try stops an exception from the caller's onFailure from escaping this
                // handler.
                mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    fun doNetworkRequest(
            accessToken: String,
            networkResponseCallback: NetworkResponseCallback<GetTotalStreaksResponse>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiService = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        // The endpoint takes no parameters beyond the token-bearing client built by ApiFactory.
        val call = apiService.getTotalPreviousStreak()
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
                // Network-level failures come here, and the message falls back to toString when it
                // is null. The progress dialog is not hidden on this path.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
