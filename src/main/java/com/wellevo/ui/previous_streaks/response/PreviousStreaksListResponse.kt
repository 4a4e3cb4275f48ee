/*
 * Fetches the user's previous streaks with the stored access token and turns the JSON reply into a
 * list of PreviousStreakstBean objects. doNetworkRequest saves the caller's callback and enqueues
 * the request. Retrofit's onResponse passes the reply to parseResponse, which builds the beans and
 * reports through the callback based on the HTTP status and the success flag. The page fields,
 * with their setters and getters, are plain holders that this file never fills.
 */
package com.wellevo.ui.previous_streaks.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean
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

/**
 * Serves as both the request runner and the result type: parseResponse passes a fresh instance
 * carrying the parsed list to onResponse.
 */
class PreviousStreaksListResponse: BaseModel<String, String>() {

    /**
     * Pagination values are kept as strings. None of them is set in this file, so they stay null
     * on the result built by parseResponse.
     */
    private var currentPage: String? = null
    private var from: String? = null
    private var lastPage: String? = null
    private var nextPageUrl: String? = null
    private var path: String? = null
    private var perPage: String? = null
    private var prePageUrl: String? = null
    private var to: String? = null
    private var total: String? = null
    /**
     * Holds the parsed beans. parseResponse appends to this instance's list, then hands the same
     * ArrayList object to the result instance, so both refer to it.
     */
    private var listNotificationBean = arrayListOf<PreviousStreakstBean?>()
    /**
     * Set by doNetworkRequest and read by the Retrofit callbacks and parseResponse. The !! uses
     * there require doNetworkRequest to have run first.
     */
    private var mNetworkResponseCallback:NetworkResponseCallback<Any?>? = null

    fun setList(listNotificationBean: ArrayList<PreviousStreakstBean?>) {
        this.listNotificationBean = listNotificationBean
    }

    fun getList(): ArrayList<PreviousStreakstBean?> {
        return listNotificationBean
    }

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    /**
     * Like every getter below, the !! throws NullPointerException if the matching setter was never
     * called. For example, getCurrentPage() throws on the instance passed to onResponse.
     */
    fun getCurrentPage(): String {
        return currentPage!!
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun getFrom(): String {
        return from!!
    }

    fun setPath(path: String) {
        this.path = path
    }

    fun getPath(): String {
        return path!!
    }

    fun setLastPage(lastPage: String) {
        this.lastPage = lastPage
    }

    fun getLastPage(): String {
        return lastPage!!
    }

    fun setNextPageUrl(nextPageUrl: String) {
        this.nextPageUrl = nextPageUrl
    }

    fun getNextPageUrl(): String {
        return nextPageUrl!!
    }

    fun setPerPage(perPage: String) {
        this.perPage = perPage
    }

    fun getPerPage(): String {
        return perPage!!
    }

    fun setPrePageUrl(prePageUrl: String) {
        this.prePageUrl = prePageUrl
    }

    fun getPrePageUrl(): String {
        return prePageUrl!!
    }

    fun setTo(to: String) {
        this.to = to
    }

    fun getTo(): String {
        return to!!
    }

    fun setTotal(total: String) {
        this.total = total
    }

    fun getTotal(): String {
        return total!!
    }

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback

        // The access token must be stored, or the !! throws here before anything is enqueued.
        val serviceCall = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(
            ApiInterface::class.java).getPreviousStreaks()

        // enqueue runs the request asynchronously, so this method returns at once and the result
        // arrives later through one of the two overrides.
        serviceCall.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            // Reached when no HTTP reply is obtained. It reports the generic error text rather
            // than the throwable's message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    /**
     * Only status 200 counts as success. A 201 or 204 is isSuccessful but still falls through to
     * the last branch. Any exception thrown while parsing is caught at the bottom and reported as
     * a failure.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val result = ServerResponseHandler.getResponseBody(response)
                val myjson = JSONObject(result!!)

                // The flag is compared ignoring case, so "True" or "TRUE" also match.
                if (myjson.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {

                    // The result is a separate instance, and only its list is filled.
                    val nBean = PreviousStreaksListResponse()

                    // Without a data key, no beans are added, and onResponse still receives a
                    // result with the list as it stands.
                    if (myjson.has(ServerParsingConstants.DATA)) {
                        // optJSONArray returns null when data is not an array. Assigning that null
                        // to the non-null JSONArray type throws, which ends in onFailure.
                        val jsonArrayData: JSONArray = myjson.optJSONArray(ServerParsingConstants.DATA)
                        for (i in 0 until jsonArrayData.length()) {
                            // A non-object element also throws here, and the whole response is
                            // reported as a failure.
                            val jsonObject: JSONObject = jsonArrayData.optJSONObject(i)
                            // optString gives an empty string for a missing key. Each raw value
                            // passes through isStringDataNullOrBlank before use.
                            val id: String =
                            CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.ID))
                            val userId: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.USER_ID))
                            val updatedAt: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.UPDATED_AT))


                            val systemId: String =
                            CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.SYSTEM_ID))


                            val podType: String =
                            CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.POD_TYPE))

                            val createdAt: String =
                            CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.CREATED_AT))


                            val quite_date_time: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.QUITE_DATE_TIME))

                            val saved_money: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.SAVED_MONEY))
                            val pods_not_vaped: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.PODS_NOT_VAPED))
                            val nicotine_not_consumed: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.NICOTINE_NOT_CONSUMED))
                            val ejuice_not_inhaled: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.EJUICE_NOT_INHALED))
                            val days: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.DAYS))
                            val currency_symbol: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.CURRENCY_SYMBOL))


                            val bean = PreviousStreakstBean()
                            // parseInt throws NumberFormatException unless the cleaned id is a
                            // plain decimal integer such as "42". In that case the whole response
                            // is reported as a failure.
                            bean.id = Integer.parseInt(id)
                            bean.user_id = userId
                            // The three timestamps are stored after convertUTCToLocal, while every
                            // other field keeps the server's text.
                            bean.created_at = CommonUtils.convertUTCToLocal(createdAt)
                            bean.updated_at = CommonUtils.convertUTCToLocal(updatedAt)

                            bean.system_id = systemId
                            bean.pod_type = podType
                            bean.quit_date_time = CommonUtils.convertUTCToLocal(quite_date_time)


                            bean.saved_money = saved_money
                            bean.pods_not_vaped = pods_not_vaped
                            bean.nicotine_not_consumed = nicotine_not_consumed

                            bean.ejuice_not_inhaled = ejuice_not_inhaled
                            bean.days = days
                            bean.currency_symbol = currency_symbol

                            // Appends to this instance's list, not to nBean's.
                            listNotificationBean.add(bean)
                        }
                    }

                    // nBean receives this instance's list object itself, not a copy.
                    nBean.setList(listNotificationBean)
                    mNetworkResponseCallback!!.onResponse(nBean)

                } else if (myjson.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    // When error is an array, only its first entry is used. Otherwise the whole
                    // reply is passed to checkJsonErrorBody.
                    val arrayErrors = myjson.optJSONArray(AppConstants.ERROR)
                    if (arrayErrors == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(myjson))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                arrayErrors.optJSONObject(
                                    0
                                )
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 reply is reported through onUpdateAppVersion with the message read from
                // the body's error object. If error is missing or not an object, optJSONObject
                // returns null, and the optString call on it throws, which leads to onFailure.
                val result = ServerResponseHandler.getResponseBody(response)
                val myjson = JSONObject(result!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    myjson.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Every other status, including non-200 successes, is passed with the raw response
                // to CommonUtils.errorResponseHandler.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Closes the progress dialog through DialogUtils before the failure is reported.
            DialogUtils.hideProgressDialog()
            // Uses ?. so a callback that was never set does not throw again inside the catch
            // block.
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }
}
