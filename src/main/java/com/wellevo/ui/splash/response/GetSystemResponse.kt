/*
 * Fetches the list of systems from the server and builds a SystemBean for each one. Each bean
 * carries a currency label list, and the currency table is refilled along the way.
 * doNetworkRequest stores the callback and enqueues the Retrofit call, whose handler routes the
 * response to parseResponse. parseResponse branches on the status code and the success flag. The
 * result list is a field that is never cleared, so it is shared across every request made on one
 * instance.
 */
package com.wellevo.ui.splash.response

import android.util.Log

import com.facebook.FacebookSdk
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.CurrencyDao
import com.wellevo.ui.splash.model.CurrencyBean
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSystemResponse {
    /* Network callback object */
    private var mNetworkResponseCallback: NetworkResponseCallback<ArrayList<SystemBean>>? = null
    /**
     * Because this list is never emptied, a second successful request on the same instance appends
     * its systems after the first request's systems.
     */
    private val arrayList = ArrayList<SystemBean>()

    /**
     * @param response     Retrofit handler for getting response
     */
    private fun parseResponse(
        response: Response<ResponseBody>
    ) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val pJsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                if (pJsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // A missing data array gives null here, so the length call throws and the
                    // outer catch reports a failure.
                    val mJsonArray = pJsonObject.optJSONArray(ServerParsingConstants.DATA)
                    val length = mJsonArray.length()

                    for (i in 0 until length) {
                        val dataObj = mJsonArray.optJSONObject(i)
                        val id = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.ID))
                        val name = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.NAME))
                        // The currency array is read from the top-level object, not from dataObj.
                        // So every system gets the same labels, and the table is cleared and
                        // refilled once per system.
                        val mJsonArrays = pJsonObject.optJSONArray(ServerParsingConstants.CURRENCY)
                        // A missing currency array throws here, which aborts the whole parse
                        // through the outer catch.
                        val lengths = mJsonArrays.length()
                        val currencyList = arrayListOf<String>()
                        // A failure while clearing the table is swallowed; the labels are still
                        // collected.
                        try {
                            val currencyDao: CurrencyDao = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.currencyDao()!!
                            currencyDao.nukeTableCurrencyBean()
                        } catch (ex: java.lang.Exception) {

                        }
                        // The placeholder always sits at index 0, so real currencies start at
                        // index 1. For example, two currencies give a list of size three.
                        currencyList.add("Select Currency")
                        for (j in 0 until lengths) {
                            val dataCurrency = mJsonArrays.optJSONObject(j)
                            val currency =
                                CommonUtils.isStringDataNullOrBlank(dataCurrency.optString(ServerParsingConstants.CURRENCY))
                            // The label is added before the database insert, so it stays in the
                            // list even if the insert below fails.
                            currencyList.add(currency)
                            val currencyId =
                                CommonUtils.isStringDataNullOrBlank(dataCurrency.optString(ServerParsingConstants.ID))
                            val currencySymbola =
                                CommonUtils.isStringDataNullOrBlank(dataCurrency.optString(ServerParsingConstants.SYMBOL))

                            // Each insert is guarded on its own. A non-numeric currency id skips
                            // only that row in the table and does not stop the loop.
                            try {
                                val currencyBean = CurrencyBean()
                                currencyBean.currency = currency
                                currencyBean.symbola = currencySymbola
                                currencyBean.id = currencyId.toInt()
                                val currencyDao: CurrencyDao = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.currencyDao()!!
                                currencyDao.insert(currencyBean)
                            } catch (ex: java.lang.Exception) {

                            }
                        }

                        // Each bean gets its own label list, built fresh for this system.
                        val model = SystemBean(id, name, currencyList)
                        arrayList.add(model)
                    }
                    // The callback receives the field itself, not a copy, so later parses on this
                    // instance change the list it was given.
                    mNetworkResponseCallback!!.onResponse(arrayList)
                } else if (pJsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // Only the first error entry is reported. Without an error array, the whole
                    // body goes to the error checker.
                    val errorArray = pJsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(pJsonObject))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray
                            .optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                // For a 403, the body's error.message becomes the force-update message. A missing
                // error object throws and is caught below.
                val forceUpdateResponse = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(forceUpdateResponse.optJSONObject(AppConstants
                    .ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A parse failure logs, hides the progress dialog and reports the failure to the
            // callback.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // Unlike AllQuestionResponse, the exception's own message is reported here, or its
            // string form when the message is null.
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }

    /**
     * Start network request for getting systems
     *
     * @param networkResponseCallback network callback for getting status of request
     */
    fun doNetworkRequest(networkResponseCallback: NetworkResponseCallback<ArrayList<SystemBean>>) {
        // The callback must be stored before enqueueing because both asynchronous handlers read it
        // from the field.
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithoutHeader()!!.create(
            ApiInterface::class.java
        )
        val call = apiInterface.getSystems()
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure passes the throwable's message, or its string form, and
                // leaves the progress dialog as it was.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
