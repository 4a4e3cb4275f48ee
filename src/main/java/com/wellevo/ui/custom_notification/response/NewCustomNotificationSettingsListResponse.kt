/*
 * Fetches the notification settings list over a token-authenticated Retrofit call and turns the
 * JSON reply into a fresh model whose list holds one bean per entry of the DATA array.
 * doNetworkRequest stores the callback and queues the call. When the reply arrives, parseResponse
 * sorts it by status code and success flag and reports through exactly one of onResponse,
 * onServerError, onUpdateAppVersion or onFailure. The stored callback is shared between the two
 * methods, so doNetworkRequest must run first, and a second request on the same instance replaces
 * the callback of the first.
 */
package com.wellevo.ui.custom_notification.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.custom_notification.model.ChangeNotificationSettingsListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewCustomNotificationSettingsListResponse : BaseModel<String, String>() {

    /**
     * These lateinit paging fields throw UninitializedPropertyAccessException if read before
     * something assigns them.
     */
    lateinit var currentPage: String
    lateinit var nextPageUrl: String
    lateinit var prePageUrl: String
    lateinit var path: String
    lateinit var lastPage: String
    lateinit var perPage: String
    lateinit var total: String
    lateinit var from: String
    lateinit var to: String
    /**
     * The JvmName annotations expose the accessors to Java as
     * getCustomNotificationSettingsArrayList and setCustomNotificationSettingsArrayList instead of
     * the names Kotlin would derive from the property.
     */
    @get:JvmName("getCustomNotificationSettingsArrayList")
    @set:JvmName("setCustomNotificationSettingsArrayList")
    var customNotificationSettingList = ArrayList<ChangeNotificationSettingsListBean>()

    /**
     * Holds the caller's callback between queuing the call and the asynchronous reply, because
     * parseResponse runs later and has no parameter for it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // The callback is stored before enqueue so that it is already set when onResponse or
        // onFailure fires.
        mNetworkResponseCallback = networkResponseCallback
        // The `!!` throws NullPointerException right here, before any call is queued, if no access
        // token is stored.
        ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
            .create(ApiInterface::class.java)
            .getChangeNotificationSettingsList()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.v(
                        "onResponse",
                        "Response Code :" + response.code().toString()
                    )
                    parseResponse(response)
                }

                // Transport-level failures such as a timeout or no connection collapse into the
                // same generic message, and the Throwable is not passed on.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })

    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 reaches body parsing. Another 2xx such as 204 fails the 403 test too
            // and ends in the shared handler.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The success flag is compared without regard to case, so "True" and "TRUE" both
                // match.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    val mResponseModel =
                        NewCustomNotificationSettingsListResponse()
                    // If DATA is absent, the loop is skipped and onResponse still fires with an
                    // empty list.
                    if (jsonObject.has(ServerParsingConstants.DATA)) {
                        val jsonArray =
                            jsonObject.optJSONArray(ServerParsingConstants.DATA)
                        // If DATA is present but not an array, `optJSONArray` returns null. The
                        // resulting exception is caught below and reported as a failure.
                        for (i in 0 until jsonArray.length()) {
                            // optJSONObject returns null for an entry that is not an object, so
                            // the next field read throws and the catch block reports a failure.
                            val jsonObject1 = jsonArray.optJSONObject(i)
                            // optString yields an empty string for a missing key, and each field
                            // then passes through the CommonUtils helper before it is stored on
                            // the bean.
                            val id = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.ID))
                            val user_id = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.USER_ID))
                            val noti_type = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.NOTIFICATION_TYPE))
                            val noti_key = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.NOTIFICATION_KEY))
                            val noti_value = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.NOTIFICATION_VALUE))

                            val created_at = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.CREATED_AT))
                            val updated_at = CommonUtils
                                .isStringDataNullOrBlank(jsonObject1.optString(ServerParsingConstants.UPDATED_AT))

                            val mChangeNotificationSettingsListBeans =
                                ChangeNotificationSettingsListBean()
                            mChangeNotificationSettingsListBeans.id = id
                            mChangeNotificationSettingsListBeans.user_id = user_id
                            mChangeNotificationSettingsListBeans.noti_type = noti_type
                            mChangeNotificationSettingsListBeans.noti_key = noti_key
                            mChangeNotificationSettingsListBeans.noti_value = noti_value
                            mChangeNotificationSettingsListBeans.created_at = created_at
                            mChangeNotificationSettingsListBeans.updated_at = updated_at

                            // Items are added to the new model's list.
                            mResponseModel.customNotificationSettingList.add(mChangeNotificationSettingsListBeans)
                        }
                    }
                    // This instance keeps its own copy of the new model's list.
                    customNotificationSettingList = ArrayList(mResponseModel.customNotificationSettingList)
                    // The callback receives the new model, not this instance. For example, a reply
                    // with three DATA entries gives the callback a three-item list, and this
                    // instance's own list also ends up with three items.
                    mNetworkResponseCallback!!.onResponse(mResponseModel)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // The error may be an array or a plain object. For an array, only the first
                    // element is reported, so a reply carrying two errors surfaces just the first.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is treated as a request to update the app. If error is not an object,
                // optJSONObject returns null, the chained call throws and the catch block reports
                // a failure.
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Every other status, for example 401, 500 or 204, goes to the shared error
                // handler.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parsing failure hides the progress dialog and is reported as a failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }


}
