/*
 * Fetches the user's custom notification list and delivers it through a NetworkResponseCallback.
 * doNetworkRequest stores the callback, creates a client from the saved access token and enqueues
 * the list call. parseResponse then maps each element of the data array into a
 * CustomNotificationListBean and passes a new instance holding that list to onResponse. Server
 * errors, a 403 and other status codes are routed to onServerError, onUpdateAppVersion and
 * CommonUtils.errorResponseHandler, while transport failures and any exception during parsing end
 * in onFailure.
 */
package com.wellevo.ui.custom_notification.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewCustomNotificationListResponse : BaseModel<String, String>() {

    /**
     * parseResponse never assigns the paging fields, so reading any of them on the delivered
     * instance throws because the lateinit value is unset.
     */
    lateinit var currentPage: String
    lateinit var from: String
    lateinit var path: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var perPage: String
    lateinit var prePageUrl: String
    lateinit var to: String
    lateinit var total: String
    /**
     * Parsed beans are appended to this list on the requesting instance, not on the result, and
     * the result then shares the list by reference.
     */
    var customNotificationArrayList: ArrayList<CustomNotificationListBean> = arrayListOf()
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {

        // Kept so the asynchronous callbacks and parseResponse can report back; it must be set
        // before the enqueue below.
        mNetworkResponseCallback = networkResponseCallback

        // A missing stored token throws here, before any network call.
        val access_token = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        val apiInterface =
            ApiFactory.getClientWithToken(access_token).create(ApiInterface::class.java)

        val call = apiInterface.getCustomNotificationList()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }

        })
    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseBody)
                val success = jsonObject.optString(AppConstants.SUCCESS)
                // Matched ignoring case; a success value that is neither true nor false reaches no
                // callback.
                if (success.equals(AppConstants.TRUE, true)) {

                    val data = NewCustomNotificationListResponse()
                    // Without a data key, the result carries whatever the list already holds,
                    // which is empty on a first call.
                    if (jsonObject.has(ServerParsingConstants.DATA)) {
                        // If data is present but is not an array, jsonList is null and length()
                        // throws, which the catch turns into onFailure.
                        val jsonList = jsonObject.optJSONArray(ServerParsingConstants.DATA)

                        for (i in 0 until jsonList.length()) {

                            // An element that is not an object gives null, which fails the
                            // non-null declared type and aborts the whole parse.
                            val notificationObj: JSONObject = jsonList.optJSONObject(i)

                            // Each field is read with optString, which yields an empty string for
                            // a missing key before the CommonUtils check.
                            val id = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.ID)
                            )
                            val user_id = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.USER_ID)
                            )
                            val schedule_time = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.SCHEDULED_TIME)
                            )
                            val noti_text = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.NOTIFICATION_TEXT)
                            )
                            val status = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.STATUS)
                            )
                            val created_at = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.CREATED_AT)
                            )
                            val updated_at = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.UPDATED_AT)
                            )
                            val schedule_days = CommonUtils.isStringDataNullOrBlank(
                                notificationObj.optString(ServerParsingConstants.SCHEDULED_DAYS)
                            )

                            val customNotificationListBean = CustomNotificationListBean()
                            // A non-numeric id throws NumberFormatException, so the whole list is
                            // dropped and the callback receives a failure.
                            customNotificationListBean.id = id.toInt()
                            customNotificationListBean.user_id = user_id
                            customNotificationListBean.schedule_time = schedule_time
                            customNotificationListBean.schedule_days = schedule_days
                            customNotificationListBean.noti_text = noti_text
                            customNotificationListBean.status = status
                            customNotificationListBean.created_at = created_at
                            customNotificationListBean.updated_at = updated_at
                            // Because the list lives on this instance, reusing it for a second
                            // request appends: two replies of 3 items each deliver 6 beans the
                            // second time.
                            customNotificationArrayList.add(customNotificationListBean)

                        }

                    }

                    // The result and this instance now share one list object, so later changes
                    // made through either one show up in both.
                    data.customNotificationArrayList = customNotificationArrayList
                    mNetworkResponseCallback!!.onResponse(data)

                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // When errors come as an array, only its first object is checked; otherwise
                    // the top-level object is passed as the error body.
                    val arrError = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (arrError == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                arrError.optJSONObject(0)
                            )
                        )
                    }
                }

            } else if (response.code() == 403) {
                // The 403 body must hold an error object; its message goes to onUpdateAppVersion,
                // and a missing one ends in the catch block.
                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseBody)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // All other status codes go to the shared handler with an empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse errors hide the progress dialog and report a failure to the callback.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }

}
