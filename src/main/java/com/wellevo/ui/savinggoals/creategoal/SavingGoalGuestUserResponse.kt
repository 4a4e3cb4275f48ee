/*
 * Sends a guest user's saving-goal inputs to the server and turns the reply into a new
 * SavingGoalGuestUserResponse holding the pods count, saving percentage, achieve date and money
 * saved. doNetworkRequestForGuestUser must run first, because it stores the callback that every
 * later path relies on before it enqueues the call on a client built without headers. Retrofit
 * hands each HTTP reply to parseResponse. A 200 with a true success flag goes to onResponse, a
 * false flag to onServerError, a 403 to onUpdateAppVersion, and any other code to
 * CommonUtils.errorResponseHandler. The instance that sends the request only carries the callback,
 * and results arrive in a fresh object.
 */
package com.wellevo.ui.savinggoals.creategoal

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

class SavingGoalGuestUserResponse {

    /**
     * Only doNetworkRequestForGuestUser sets this callback, and parseResponse and the failure
     * handler dereference it with !!, so they throw if they run before a request has started.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<SavingGoalGuestUserResponse>? = null
    private var podsNumber: String? = null
    private var savingMoneyPercenatage: String? = null
    private var achieveDate: String? = null
    private var money_saved: String? = null

    fun setMoneySaved(money_saved: String) {
        this.money_saved = money_saved
    }

    /**
     * Each getter uses !!, so reading a field before its setter has run throws
     * NullPointerException. parseResponse sets all four fields before it hands the object on.
     */
    fun getMoneySaved(): String {
        return money_saved!!
    }

    fun setPodsNumber(podsNumber: String) {
        this.podsNumber = podsNumber
    }

    fun getPodsNumber(): String {
        return podsNumber!!
    }

    fun setSavingMoneyPercenatage(savingMoneyPercenatage: String) {
        this.savingMoneyPercenatage = savingMoneyPercenatage
    }

    fun getSavingMoneyPercenatage(): String {
        return savingMoneyPercenatage!!
    }

    fun setAchieveDate(achieveDate: String) {
        this.achieveDate = achieveDate
    }

    fun getAchieveDate(): String {
        return achieveDate!!
    }

    /**
     * Here we parse JSONResponse
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            when {
                response.isSuccessful && response.code() == 200 -> {
                    val responseBody = ServerResponseHandler.getResponseBody(response)!!
                    val jsonResponse = JSONObject(responseBody)
                    // The success flag is compared against TRUE and FALSE ignoring case. If it
                    // matches neither, for example when it is missing or has another value, no
                    // callback fires at all.
                    if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                        val savingGoalGuestUserResponse = SavingGoalGuestUserResponse()
                        // optJSONObject returns null when the data object is absent, and the
                        // optString calls below then throw, so the catch block reports a failure.
                        val jsonData = jsonResponse.optJSONObject(ServerParsingConstants.DATA)
                        val podsNo = CommonUtils.isStringDataNullOrBlank(jsonData.optString(ServerParsingConstants.PODS_SAVING_GOALS))
                        val savingMoneyPAC = CommonUtils.isStringDataNullOrBlank(jsonData.optString(ServerParsingConstants.SAVING_MONEY_PERCENCTAGE))
                        val acchieveDate = CommonUtils.isStringDataNullOrBlank(jsonData.optString(ServerParsingConstants.ACHIEVED_DATE))
                        val moneySaved = CommonUtils.isStringDataNullOrBlank(jsonData.optString(ServerParsingConstants.MONEY_SAVED))
                        // If the helper returned null for any field, !! throws here and the catch
                        // reports a failure instead of passing on a partly filled result.
                        savingGoalGuestUserResponse.setPodsNumber(podsNo!!)
                        savingGoalGuestUserResponse.setSavingMoneyPercenatage(savingMoneyPAC!!)
                        savingGoalGuestUserResponse.setAchieveDate(acchieveDate!!)
                        savingGoalGuestUserResponse.setMoneySaved(moneySaved!!)

                        mNetworkResponseCallback!!.onResponse(savingGoalGuestUserResponse)
                    } else if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                        // Errors may arrive as an array, in which case only its first element is
                        // reported, or inline, in which case the whole body is checked.
                        val jsonErrorArray = jsonResponse.optJSONArray(AppConstants.ERROR)
                        if (jsonErrorArray != null) {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonErrorArray.optJSONObject(0)))
                        } else {
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonResponse))
                        }
                    }
                }
                // A 403 is checked apart from the success case and is read as an app-version
                // update prompt carrying the error object's message. A body without that object
                // makes the chained call throw into the catch.
                response.code() == 403 -> {
                    val responseBody = ServerResponseHandler.getResponseBody(response)!!
                    val jsonResponse = JSONObject(responseBody)
                    mNetworkResponseCallback!!.onUpdateAppVersion(jsonResponse.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }
                else -> CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parse and null failures end here. The progress dialog is hidden and the caller's
            // failure callback is invoked.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    /**
     * Here we call webservice and get the response in JSON
     */
    fun doNetworkRequestForGuestUser(requestParam: Map<String, Any>, networkResponseCallback: NetworkResponseCallback<SavingGoalGuestUserResponse>) {
        mNetworkResponseCallback = networkResponseCallback
        (ApiFactory.clientWithoutHeader.create(ApiInterface::class.java)
            .postSavingGoalCalculation(requestParam))
            .enqueue(object : Callback<ResponseBody> {
                // Every HTTP reply comes here, error status codes included, and only transport
                // failures reach onFailure below.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Log.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Falls back to the throwable's text if it carries no message.
                    mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
                }
            })
    }
}
