/*
 * Fetches one page of the user's saving goals with a token-authenticated Retrofit call and parses
 * the JSON into a SavingGoalsResponse that holds paging fields and a list of SavingGoalsBean.
 * doNetworkRequest stores the callback, sends the saved-money total from preferences in the body
 * and the page number separately, and the Retrofit callback passes the reply to parseResponse.
 * parseResponse builds a new SavingGoalsResponse for the result but appends beans to the list of
 * the instance that made the request, then hands that list over. Error replies go to
 * onServerError, a 403 to onUpdateAppVersion, and exceptions to onFailure with a generic message.
 */
package com.wellevo.ui.savinggoals

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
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

class SavingGoalsResponse : BaseModel<String, String>() {
    /**
     * Set before the request is enqueued; read by both Retrofit callbacks and by parseResponse,
     * and replaced by any later request on the same instance.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    /**
     * The paging fields are set only on the result object built by parseResponse; on the
     * requesting instance they stay unset, and reading one throws
     * UninitializedPropertyAccessException.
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
    /**
     * On the requesting instance this list collects the goals of every successful parse, since
     * nothing here clears it; the result object gets a reference to this same list.
     */
    var savingGoalsBeanBeanArrayList: ArrayList<SavingGoalsBean> = ArrayList()

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // The token is force-unwrapped, so a missing token throws NullPointerException here,
        // outside parseResponse's try block, and reaches the caller of doNetworkRequest.
        val apiService =
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
                .create(ApiInterface::class.java)
        val mapRequest = HashMap<String, Any>()
        // If the preference is absent, the body carries the text "null", because toString on a
        // null reference returns that string instead of throwing.
        mapRequest["money_saved"] = AppPreference.getValue(PreferenceKeys.TOTAL_MONEY_SAVED).toString()
        // A missing page key likewise becomes the text "null" in the request rather than an error.
        apiService.getSavingGoalsList(mapRequest, requestParam["page"].toString())
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // Unlike the failure path in parseResponse's catch, the throwable is dropped
                    // here and only the generic error text reaches the caller.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }

    /*** Parse Api Response  */
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // isSuccessful spans 200 to 299, so a 201 or 204 skips parsing and goes to the shared
            // error handler at the end.
            if (response.isSuccessful && response.code() == 200) {
                val responseString: String? = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseString!!)
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // This local shadows the Retrofit response parameter; from here on, response
                    // is the new result object.
                    val response = SavingGoalsResponse()

                    // If data is absent, dataJson is null and the next line throws; the catch below
                    // reports a failure.
                    val dataJson = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    response.currentPage =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.CURRENT_PAGE))
                    response.from =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.FROM))
                    response.lastPage =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.LAST_PAGE))
                    response.nextPageUrl =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    response.path =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.PATH))
                    response.perPage =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.PER_PAGE))
                    response.prePageUrl =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.PRE_PAGE_URL))
                    response.to =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.TO))
                    response.total =
                        CommonUtils.isStringDataNullOrBlank(dataJson.optString(ServerParsingConstants.TOTAL))
                    // Without a nested data key the loop is skipped, and the result receives this
                    // instance's list as it stands, which is empty only on its first parse.
                    if (dataJson.has(ServerParsingConstants.DATA)) {
                        val jsonArrayData: JSONArray? = dataJson.optJSONArray(ServerParsingConstants.DATA)
                        // If data is present but is not an array, !! throws and the page is
                        // reported as a failure.
                        for (i in 0 until jsonArrayData!!.length()) {
                            // Each element must be an object; a non-object entry makes
                            // optJSONObject return null, the !! below throws, and the whole page
                            // is reported as a failure.
                            val jsonObjectMsg: JSONObject? = jsonArrayData.optJSONObject(i)
                            val id: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg!!.optString(ServerParsingConstants.ID))
                            val userId: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.USER_ID))
                            val savingFor: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.SAVING_FOR))
                            val needSave: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.NEED_SAVE))
                            val link: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.LINK))
                            val notification: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.NOTIFICATION))
                            val status: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.STATUS))
                            val created_at: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.CREATED_AT))
                            val achieved_by: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.ACHIEVED_BY))
                            val is_achieved: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.IS_ACHIEVED))
                            val total_minute: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.TOTAL_MINUTES))
                            val saved_money: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.SAVED_MONEY))
                            val saved_money_percentage: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.SAVED_MONEY_PERCENTAGE))
                            val pods: String =
                                CommonUtils.isStringDataNullOrBlank(jsonObjectMsg.optString(ServerParsingConstants.PODS))

                            val bean = SavingGoalsBean()
                            // Non-numeric id text, such as "12a", makes toInt throw
                            // NumberFormatException, so the whole page is reported as a failure
                            // instead of skipping one goal.
                            bean.id = id.toInt()
                            bean.user_id = userId
                            bean.saving_for = savingFor
                            bean.need_save = needSave
                            bean.link = link
                            bean.pods = pods
                            bean.notification = notification
                            bean.achieved_by = achieved_by
                            bean.status = status
                            bean.total_minutes = total_minute
                            bean.saved_money = saved_money
                            bean.saved_money_percentage = saved_money_percentage
                            bean.created_at = created_at
                            // Appends to this instance's list rather than to the result's; if the
                            // same instance parses two pages of 10 goals, the list holds 20 after
                            // the second call.
                            savingGoalsBeanBeanArrayList.add(bean)
                        }
                    }
                    // Assigns the shared list, so the result and this instance now hold the same
                    // ArrayList object, and later appends show up in both.
                    response.savingGoalsBeanBeanArrayList = savingGoalsBeanBeanArrayList
                    mNetworkResponseCallback!!.onResponse(response)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // An error array reports only its first element; without an array the whole
                    // body is passed to the error parser.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                val message = jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(message)
            } else {
                // Every other status, including non-200 success codes, is left to the shared error
                // handler with the stored callback.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Exceptions are logged, the dialog hidden, and the caller gets the generic failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
