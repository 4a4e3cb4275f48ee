/*
 * Requests one page of health-improvement items over Retrofit and turns the JSON reply into a new
 * HealthResponse that holds pagination fields and a list of HealthListBean. doNetworkRequest
 * stores the NetworkResponseCallback and then picks a client: with no stored access token it calls
 * the guest endpoint without headers, otherwise a token client. Both asynchronous Retrofit
 * callbacks hand the response to parseResponse, which reports through that stored callback, so
 * doNetworkRequest must run first. A successful reply, a server error, a 403, other status codes
 * and thrown exceptions each lead to a different callback method.
 */
package com.wellevo.ui.health

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.health.model.HealthListBean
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
 * Acts both as the request runner and as the result type: parsed values are set on a fresh
 * instance, not on the one that ran the request.
 */
class HealthResponse : BaseModel<String, String>() {
    /**
     * These lateinit strings are assigned only in parseResponse on the result instance, so reading
     * them on the requesting instance throws UninitializedPropertyAccessException.
     */
    lateinit var currentPage: String
    lateinit var from: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var path: String
    lateinit var perPage: String
    lateinit var prePageUrl: String
    lateinit var to: String
    lateinit var total: String
    lateinit var healthCount: String
    /**
     * Replaced with a new list on each successful parse and then shared with the result instance.
     */
    var healthListBeanArrayList: ArrayList<HealthListBean> = ArrayList()

    /**
     * Null until doNetworkRequest sets it; the non-null assertions in the callbacks and parser
     * depend on that order.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        this.mNetworkResponseCallback = networkResponseCallback

        // A missing or blank token selects the guest path. If the map has no "page" key, toString
        // on the null lookup sends the text "null" as the page.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            this.mNetworkResponseCallback = networkResponseCallback
            // The guest call receives the whole parameter map plus the page, while the token call
            // below receives only the page.
            ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
                    .getHealthImprovementForGuestUSer(requestParam, requestParam["page"].toString())
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            Logger.v("onResponse", "Response Code :" + response.code())
                            parseResponse(response)
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // The Throwable is dropped, so every transport failure reports the
                            // same generic message.
                            mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                        }
                    })
        } else {
            // The stored token is passed as-is to build an authorised client.
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
                    .getHealthImprovement(requestParam["page"].toString())
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            Logger.v("onResponse", "Response Code :" + response.code())
                            parseResponse(response)
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                        }
                    })
        }

    }

    /**
     * Chooses the callback method from the HTTP status and the body's success flag, and builds the
     * result when the body reports success.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // isSuccessful accepts any 2xx code, but the equality test narrows it to 200: a 204,
            // for example, fails here, is not 403, and goes to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject: JSONObject
                jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The flag is compared ignoring case, so "True" and "TRUE" also count as success.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // The result instance is separate from this one, which only keeps the list.
                    val healthResponse = HealthResponse()
                    healthListBeanArrayList = ArrayList()
                    val dataObj = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    // org.json optString yields an empty string for a missing key; each value then
                    // passes through isStringDataNullOrBlank before assignment.
                    healthResponse.currentPage = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.CURRENT_PAGE))
                    healthResponse.from = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FROM))
                    healthResponse.lastPage = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.LAST_PAGE))
                    healthResponse.nextPageUrl = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    healthResponse.path = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PATH))
                    healthResponse.perPage = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PER_PAGE))
                    healthResponse.prePageUrl = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PRE_PAGE_URL))
                    healthResponse.to = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TO))
                    healthResponse.total = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TOTAL))
                    healthResponse.healthCount = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.HEALTH_COUNT))


                    // The item array is read from a key named by the same DATA constant, nested
                    // inside the outer data object.
                    if (dataObj.has(ServerParsingConstants.DATA)) {
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PODS))
                        val healthArray: JSONArray = dataObj.optJSONArray(ServerParsingConstants.DATA)
                        // optJSONArray returns null for a value that is not an array, so the
                        // length call would throw and the whole page would end in onFailure.
                        for (i in 0 until healthArray.length()) {
                            val jsonObject = healthArray.optJSONObject(i)
                            val id = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.ID))
                            val title = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.TITLE))
                            val description = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.DESCRIPTION))
                            val type = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.TYPE))
                            val number = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.NUMBER))
                            val status = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.STATUS))
                            var created_at = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.CREATED_AT))
                            val updated_at = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.UPDATED_AT))
                            // Unlike the other fields, this is kept raw so the check below can
                            // test it against the literal "null" that optString returns for a JSON
                            // null, and against the empty string.
                            var achievedDate = jsonObject.optString(ServerParsingConstants.ACHIEVED_ON)
                            val userHealthID = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.USER_HEALTH_ID))
                            val healthID = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.HEALTH_ID))
                            val systemId = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.SYSTEM_ID))

                            // Expects "date time" separated by a single space. Without a space,
                            // index 1 throws, the catch at 167 takes over, and the callback gets
                            // onFailure.
                            val subCreatedArray = created_at!!.split(" ")
                            // The date part is reformatted from yyyy-MM-dd to "dd MMM, yyyy", then
                            // a space and the time from convertTimeAMPM are appended.
                            val creationDate = CommonUtils.getDateInFormat("yyyy-MM-dd", "dd MMM, yyyy", subCreatedArray[0])
                                    .plus(" ")
                                    .plus(CommonUtils.convertTimeAMPM(subCreatedArray[1]))

                            val healthListBean = HealthListBean()
                            // A non-numeric id throws NumberFormatException, and the catch below
                            // turns that into onFailure for the whole page, not just this item.
                            healthListBean.id = id.toInt()
                            healthListBean.title = title
                            healthListBean.description = description
                            healthListBean.type = type
                            healthListBean.number = number
                            healthListBean.status = status
                            healthListBean.created_at = creationDate
                            healthListBean.updated_at = updated_at

                            if (!achievedDate.equals("null") && !achievedDate.equals("")) {
                                // The value is converted from UTC to local time before splitting,
                                // so it needs the same "date time" layout with one space as
                                // created_at.
                                achievedDate = CommonUtils.convertUTCToLocal(achievedDate)
                                val achievedDateArray = achievedDate!!.split(" ")


                                // The pattern has no comma, so achieved dates display differently
                                // from creation dates.
                                val date = CommonUtils.getDateInFormat("yyyy-MM-dd", "dd MMM yyyy", achievedDateArray[0])
                                        .plus(" ")
                                        .plus(CommonUtils.convertTimeAMPM(achievedDateArray[1]))

                                healthListBean.achieved_on = date
                            } else {
                                // The literal "Null" is stored as a marker when nothing was
                                // achieved, so readers of achieved_on must compare against that
                                // text.
                                healthListBean.achieved_on = "Null"
                            }

                            healthListBean.user_health_id = userHealthID
                            healthListBean.health_id = healthID
                            healthListBean.system_id = systemId
                            // Appends to this instance's list, new for each response, which is
                            // then passed on as healthResponse's.
                            healthListBeanArrayList.add(healthListBean)
                        }
                    }

                    healthResponse.healthListBeanArrayList = healthListBeanArrayList
                    // This is the only path that delivers a HealthResponse, and it is sent only
                    // after every item has parsed.
                    mNetworkResponseCallback!!.onResponse(healthResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // When an error array exists, only its first element is passed to
                    // checkJsonErrorBody; otherwise the whole body is checked.
                    val jsonErrorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonErrorArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    else //send error response to call back interface
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonErrorArray.optJSONObject(0)))
                }
            } else {
                // A 403 is reported as an app-version update, using the message inside the body's
                // error object.
                if (response.code() == 403) {
                    val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                    val jsonError = jsonObject.optJSONObject(AppConstants.ERROR)
                    val errMessage = jsonError.optString(AppConstants.MESSAGE)
                    mNetworkResponseCallback!!.onUpdateAppVersion(errMessage)
                } else {
                    // Every other status, including 2xx codes other than 200, goes to the shared
                    // error handler.
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
                }
            }

        } catch (e: Exception) {
            // JSON, number format, index and date errors from any branch all arrive here.
            e.printStackTrace()
            // Any parse or format exception ends here. The progress dialog is hidden, and the
            // callback gets onFailure.
            DialogUtils.hideProgressDialog()
            // Uses a safe call and its own try so that an exception thrown by the callback itself
            // is swallowed rather than escaping the Retrofit callback.
            try {
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }
    }

}
