/*
 * Performs the login request and, on success, copies the returned user profile into AppPreference
 * before telling the caller. doNetworkRequest saves the callback, sends the parameters through a
 * client that carries the device type but no access token, and passes each HTTP reply to
 * parseResponse. That method branches on the HTTP code and then on the body's success flag. On
 * success it writes identity, profile and subscription fields, seeds popup and sync flags, and
 * then hands a fresh LoginResponse holding only the server message to onResponse. Because every
 * write happens first, the callback can read the stored session at once.
 */
package com.wellevo.ui.login.response

import android.util.Log

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.AppConstants.ERROR
import com.wellevo.utils.AppConstants.FALSE
import com.wellevo.utils.AppConstants.MESSAGE
import com.wellevo.utils.AppConstants.SUCCESS
import com.wellevo.utils.AppConstants.TRUE
import com.wellevo.utils.CommonUtils.convertUTCToLocal
import com.wellevo.utils.CommonUtils.errorResponseHandler
import com.wellevo.utils.CommonUtils.firstLetterCapital
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler.checkJsonErrorBody
import com.wellevo.utils.ServerResponseHandler.getResponseBody

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class is both the request sender and the result model. The instance given to onResponse is a
 * new one with message set, while the sender's own message is never assigned.
 */
class LoginResponse {


    /**
     * doNetworkRequest sets this field, and the Retrofit callback and parseResponse read it later,
     * so one instance handles one login at a time. A second call made before the reply arrives
     * redirects the result to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. Only the instance built in parseResponse ever assigns
     * it.
     */
    lateinit var message: String


    fun doNetworkRequest(
        requestParam: Map<String, String?>,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        this.mNetworkResponseCallback = networkResponseCallback
        ApiFactory.getClientWithDeviceType()
            .create(ApiInterface::class.java)
            .onLogin(
                requestParam
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network-level failures bypass parseResponse, so no preferences change. The
                    // throwable's message is reported, or its string form when the message is
                    // null.
                    mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The status code is logged before parsing, so it appears even when parsing
                    // later fails.
                    Log.v("onResponse", "Response Code :" + response.code())
                    parseResponse(
                        response
                    )
                }
            })
    }

    private fun parseResponse(
        response: Response<ResponseBody>
    ) {
        try {
            when {
                // Only a 200 enters the parsing path. Other successful codes, such as 201, are
                // neither 200 nor 403, so they fall to errorResponseHandler.
                response.isSuccessful && response.code() == 200 -> {
                    val responseBody =
                        getResponseBody(response)!!

                    val jsonObject = JSONObject(responseBody)
                    when {
                        // The flag is matched ignoring case. A missing or unrecognized flag
                        // matches neither branch, so nothing is stored and no callback runs.
                        jsonObject.optString(SUCCESS).equals(TRUE, true) -> {
                            // Unlike the optString reads below, getJSONObject throws when data is
                            // absent. Control then jumps to the outer catch: nothing is stored and
                            // a failure is reported.
                            val data = jsonObject.getJSONObject(ServerParsingConstants.DATA)
                            // The token and user id are stored straight from optString, which
                            // returns an empty string rather than null for a missing key. The
                            // later fields pass through isStringDataNullOrBlank first.
                            AppPreference.addValue(
                                PreferenceKeys.ACCESS_TOKEN,
                                data.optString(ServerParsingConstants.ACCESS_TOKEN)
                            )
                            AppPreference.addValue(
                                PreferenceKeys.USER_ID,
                                data.optString(ServerParsingConstants.ID)
                            )

                            // Each of these keys is written on every successful login, so it
                            // replaces any value left from an earlier session.
                            AppPreference.addValue(
                                PreferenceKeys.CURRENCY,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.CURRENCY))
                            )

                            AppPreference.addValue(
                                PreferenceKeys.USER_NAME,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.USER_NAME))
                            )
                            // FULL_NAME is written here first and may be replaced just below when
                            // the server's full name is blank.
                            AppPreference.addValue(
                                PreferenceKeys.FULL_NAME,
                                firstLetterCapital(
                                    isStringDataNullOrBlank(
                                        data.optString(
                                            ServerParsingConstants.FULL_NAME
                                        )
                                    )
                                )
                            )
                            val firstName =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.FULL_NAME))
                            // This is the fallback for when isStringDataNullOrBlank returned an
                            // empty full name. FULL_NAME is rebuilt as the first name passed
                            // through firstLetterCapital, a space, and then the last name passed
                            // through isStringDataNullOrBlank. The first name is not passed to
                            // isStringDataNullOrBlank, and the last name is not passed to
                            // firstLetterCapital.
                            if (firstName.equals("")) {
                                AppPreference.addValue(
                                    PreferenceKeys.FULL_NAME,
                                    firstLetterCapital(data.optString(ServerParsingConstants.FIRST_NAME)) + " " + isStringDataNullOrBlank(
                                        data.optString(
                                            ServerParsingConstants.LAST_NAME
                                        )
                                    )
                                )
                            }

                            AppPreference.addValue(
                                PreferenceKeys.ROLE,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.ROLE))
                            )

                            AppPreference.addValue(
                                PreferenceKeys.EMAIL,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.EMAIL))
                            )
                            AppPreference.addValue(
                                PreferenceKeys.DOB,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.DOB))
                            )

                            AppPreference.addValue(
                                PreferenceKeys.IMAGE_URL,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.IMAGE_URL))
                            )

                            AppPreference.addValue(
                                PreferenceKeys.SYSTEM_ID,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.SYSTEM_ID))
                            )
                            AppPreference.addValue(
                                PreferenceKeys.POD_TYPE,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.POD_TYPE))
                            )
                            // This write has its own try. If convertUTCToLocal throws or returns
                            // null, the !! throws and the exception is swallowed. QUIT_DATE_TIME
                            // then keeps whatever it held before, and the login carries on.
                            try {
                                AppPreference.addValue(
                                    PreferenceKeys.QUIT_DATE_TIME,
                                    convertUTCToLocal(
                                        isStringDataNullOrBlank(
                                            data.optString(
                                                ServerParsingConstants.QUIT_DATE_TIME
                                            )
                                        )
                                    )!!
                                )
                            } catch (e: Exception) {
                            }
                            AppPreference.addValue(
                                PreferenceKeys.FACEBOOK_ID,
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.FACEBOOK_ID))
                            )
                            // The subscription fields share one try. An exception in any write
                            // skips the writes after it but does not abort the login, and the
                            // fields written before it stay stored.
                            try {
                                AppPreference.addValue(
                                    PreferenceKeys.PACKAGE_NAME,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.PACKAGE_NAME))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.REQUEST_BODY,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.REQUEST_BODY))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.SUBSCRIPTION_ID,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.SUBSCRIPTION_ID))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.PURCHASE_TOKEN,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.PURCHASE_TOKEN))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.SUBSCRIPTION_CREATED_BY,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.SUBSCRIPTION_CREATED_BY))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.PAYMENT_STATUS,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.PAYMENT_STATUS))
                                )
                                AppPreference.addValue(
                                    PreferenceKeys.USER_STAT,
                                    isStringDataNullOrBlank(data.optString(ServerParsingConstants.USER_STAT))
                                )
                            } catch (e: Exception) {
                            }

                            // A popup flag is written only when it reads false, in which case
                            // false is written. A flag that is already true survives the login
                            // unchanged.
                            if (!AppPreference.getBoolean(PreferenceKeys.RECORDED_CRAVINGS_POPUP))
                                AppPreference.addBoolean(
                                    PreferenceKeys.RECORDED_CRAVINGS_POPUP,
                                    false
                                )
                            if (!AppPreference.getBoolean(PreferenceKeys.GUIDED_BREATHING_POPUP))
                                AppPreference.addBoolean(
                                    PreferenceKeys.GUIDED_BREATHING_POPUP,
                                    false
                                )
                            if (!AppPreference.getBoolean(PreferenceKeys.ANNOUNCEMENT_POPUP))
                                AppPreference.addBoolean(
                                    PreferenceKeys.ANNOUNCEMENT_POPUP,
                                    false
                                )
                            if (!AppPreference.getBoolean(PreferenceKeys.SAVING_GOALS_POPUP))
                                AppPreference.addBoolean(
                                    PreferenceKeys.SAVING_GOALS_POPUP,
                                    false
                                )

                            // Every successful login marks all of these data sets as needing sync,
                            // whatever their earlier values. It also clears the reset-date and
                            // payment-failed flags.
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_GUIDED_BREATHING,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_QUIT_JOURNAL,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_SAVING_GOALS,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION,
                                true
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.RESET_DATE_NOW,
                                false
                            )
                            AppPreference.addBoolean(
                                PreferenceKeys.PAYMENT_FAILED,
                                false
                            )

                            // The caller receives this new instance, not the sender, and it
                            // carries only the top-level message. The user data reaches the caller
                            // solely through AppPreference.
                            val responseModel = LoginResponse()
                            responseModel.message =
                                jsonObject.optString(ServerParsingConstants.MESSAGE)

                            mNetworkResponseCallback!!.onResponse(responseModel)

                        }
                        jsonObject.optString(SUCCESS).equals(FALSE, true) -> {
                            // When the flag is false, nothing is stored. If the error field is an
                            // array, its first element goes to checkJsonErrorBody and then
                            // onServerError; otherwise the whole body does.
                            val jsonErrorArray = jsonObject.optJSONArray(ERROR)
                            when {
                                jsonErrorArray == null -> {
                                    mNetworkResponseCallback!!.onServerError(
                                        checkJsonErrorBody(
                                            jsonObject
                                        )
                                    )
                                }
                                else -> {
                                    mNetworkResponseCallback!!.onServerError(
                                        checkJsonErrorBody(jsonErrorArray.optJSONObject(0))
                                    )
                                }
                            }
                        }
                    }
                }
                // A 403 carries an app-version message under the error object, which is delivered
                // through onUpdateAppVersion. If the error object is missing, the chained call
                // throws and the catch reports a failure.
                response.code() == 403 -> {
                    val responseBody =
                        getResponseBody(response)!!

                    val jsonObject = JSONObject(responseBody)
                    mNetworkResponseCallback!!.onUpdateAppVersion(
                        jsonObject.optJSONObject(ERROR)
                            .optString(MESSAGE)
                    )
                }
                else -> errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            // Parse failures, including a missing data object, end here: the progress dialog is
            // hidden and a failure is reported.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)

        }
    }

}
