/*
 * Sends a signup request through Retrofit and turns the reply into saved session preferences and a
 * callback to the caller. doNetworkRequest stores the listener, enqueues onRegister, and passes
 * every HTTP reply to parseResponse, which branches on the status code and on the body's success
 * flag. On success it writes profile, subscription, popup and sync values to AppPreference, then
 * gives the listener a new SignupResponse that carries only the server message. Both methods share
 * the listener field, so doNetworkRequest must run before any reply is parsed. Failures, server
 * errors and update notices each go to a different listener method.
 */
package com.wellevo.ui.signup.response

import android.util.Log

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Class Name: SignupResponse
 *    Purpose: Parsing data of SignUp
 */
class SignupResponse {

    /**
     * Set by doNetworkRequest and read later by the asynchronous Retrofit callbacks and
     * parseResponse; the !! uses there depend on it being assigned first, and a second request on
     * the same instance replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Holds only the server's message text; on the instance handed to the listener it is the sole
     * field filled in.
     */
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * The !! throws a NullPointerException if setMessage was never called, so only instances built
     * in parseResponse's success branch are safe to read.
     */
    fun getMessage(): String {
        return message!!
    }

    /**
     * do network request for sign up email
     */
    fun doNetworkRequest(
        requestParam: Map<String, RequestBody>,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // requestParam must contain the key "email", because getValue throws
        // NoSuchElementException for a missing key, and this happens before the request is sent
        // and outside any try.
        Log.e(
            "RequestParam:- ",
            "requestParamDate " + requestParam.toString() + "\n  " + requestParam.getValue("email")
        )
        mNetworkResponseCallback = networkResponseCallback
        // A new service is built for every request rather than being kept on the instance.
        val apiService = ApiFactory.getClientWithDeviceType().create(ApiInterface::class.java)

        // enqueue returns at once; exactly one of the two callbacks below runs later.
        apiService.onRegister(requestParam).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                // Retrofit also calls onResponse for non-2xx codes, so parseResponse is what
                // separates success, the 403 case and other errors.
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Reached when no HTTP reply is obtained; the exception message is passed on, or
                // its toString when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    /**
     * use for parse the string type of response
     */
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // isSuccessful covers 200 to 299, but the extra check lets only 200 in; a 201 reply,
            // for example, falls through to the final else and errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                // A null body makes the !! throw, and that exception goes to the outer catch, not
                // to onServerError.
                val jsonObject = JSONObject(responseBody!!)
                // The flag is compared without case, so "True" and "TRUE" both match; a body whose
                // flag matches neither TRUE nor FALSE triggers no callback at all.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // getJSONObject throws when "data" is absent; the outer catch then hides the
                    // progress dialog and reports the failure to the listener.
                    val dataObj = jsonObject.getJSONObject(ServerParsingConstants.DATA)

                    // optString returns an empty string for a missing key, so a reply without a
                    // token still writes an empty value instead of throwing; the token and user id
                    // are stored without the helper that the other fields go through.
                    AppPreference.addValue(
                        PreferenceKeys.ACCESS_TOKEN,
                        dataObj.optString(ServerParsingConstants.ACCESS_TOKEN)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.USER_ID,
                        dataObj.optString(ServerParsingConstants.ID)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.CURRENCY,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.CURRENCY))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.USER_NAME,
                        dataObj.optString(ServerParsingConstants.USER_NAME)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.FULL_NAME,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FULL_NAME))
                    )
                    // FULL_NAME was just written; this replaces it when the helper's result equals
                    // "". For example, with no full name, first name "ann" and last name "lee",
                    // the stored value becomes firstLetterCapital("ann") followed by a space and
                    // "lee".
                    if (CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FULL_NAME)) == "") {
                        AppPreference.addValue(
                            PreferenceKeys.FULL_NAME,
                            CommonUtils.firstLetterCapital(dataObj.optString(ServerParsingConstants.FIRST_NAME))
                                .toString() + " " + CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.LAST_NAME))
                        )
                    }
                    AppPreference.addValue(
                        PreferenceKeys.ROLE,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.ROLE))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.EMAIL,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.EMAIL))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.DOB,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.DOB))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.IMAGE_URL,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.IMAGE_URL))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.SYSTEM_ID,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.SYSTEM_ID))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.POD_TYPE,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.POD_TYPE))
                    )
                    // If the conversion returns null, the !! throws, and this catch swallows it
                    // along with any other error, so QUIT_DATE_TIME is not written and signup
                    // still succeeds.
                    try {
                        AppPreference.addValue(
                            PreferenceKeys.QUIT_DATE_TIME,
                            CommonUtils.convertUTCToLocal(
                                CommonUtils.isStringDataNullOrBlank(
                                    dataObj.optString(ServerParsingConstants.QUIT_DATE_TIME)
                                )
                            )!!
                        )
                    } catch (e: Exception) {
                    }
                    AppPreference.addValue(
                        PreferenceKeys.FACEBOOK_ID,
                        CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FACEBOOK_ID))
                    )
                    // These six writes share one try, so an exception in one skips every write
                    // after it in the group while the earlier ones stay stored, and parsing goes
                    // on below.
                    try {
                        AppPreference.addValue(
                            PreferenceKeys.PACKAGE_NAME,
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PACKAGE_NAME))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.REQUEST_BODY,
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.REQUEST_BODY))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.SUBSCRIPTION_ID,
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.SUBSCRIPTION_ID))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.PURCHASE_TOKEN,
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PURCHASE_TOKEN))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.SUBSCRIPTION_CREATED_BY,
                            CommonUtils.isStringDataNullOrBlank(
                                dataObj.optString(
                                    ServerParsingConstants.SUBSCRIPTION_CREATED_BY
                                )
                            )
                        )
                        AppPreference.addValue(
                            PreferenceKeys.PAYMENT_STATUS,
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PAYMENT_STATUS))
                        )
                    } catch (e: java.lang.Exception) {
                    }

                    // Flags that already read true are left alone; otherwise false is written, so
                    // the key ends up stored either way. The same pattern repeats for the next
                    // three popups.
                    if (!AppPreference.getBoolean(PreferenceKeys.RECORDED_CRAVINGS_POPUP)) {
                        AppPreference.addBoolean(PreferenceKeys.RECORDED_CRAVINGS_POPUP, false)
                    }
                    if (!AppPreference.getBoolean(PreferenceKeys.GUIDED_BREATHING_POPUP)) {
                        AppPreference.addBoolean(PreferenceKeys.GUIDED_BREATHING_POPUP, false)
                    }
                    if (!AppPreference.getBoolean(PreferenceKeys.ANNOUNCEMENT_POPUP)) {
                        AppPreference.addBoolean(PreferenceKeys.ANNOUNCEMENT_POPUP, false)
                    }
                    if (!AppPreference.getBoolean(PreferenceKeys.SAVING_GOALS_POPUP)) {
                        AppPreference.addBoolean(PreferenceKeys.SAVING_GOALS_POPUP, false)
                    }

                    //set sync boolean for sync server data
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS, true)
                    // These flags are set on every successful signup, whatever their earlier
                    // values.
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_GUIDED_BREATHING, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION, true)
                    // RESET_DATE_NOW and PAYMENT_FAILED are cleared on each successful signup.
                    AppPreference.addBoolean(PreferenceKeys.RESET_DATE_NOW, false)
                    AppPreference.addBoolean(PreferenceKeys.PAYMENT_FAILED, false)

                    // A separate instance is returned instead of this one; its listener field
                    // stays null, and the listener receives it typed as Any.
                    val signupResponse = SignupResponse()
                    signupResponse.setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))

                    // Called only after every preference write above, so the listener can read the
                    // stored values straight away.
                    mNetworkResponseCallback!!.onResponse(signupResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // optJSONArray gives null when the key is missing or is not an array, and then
                    // the whole body goes to checkJsonErrorBody; otherwise only the first element
                    // is used.
                    val errors = jsonObject.optJSONArray(AppConstants.ERROR)

                    if (errors == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    } else {
                        // If the array is empty or its first element is not an object,
                        // optJSONObject(0) passes null on to checkJsonErrorBody.
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errors.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is treated as a version-update notice, not as an error; isSuccessful is
                // false for it, so the first branch never sees it.
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // If the body has no error object, optJSONObject returns null, the optString call
                // throws, and the outer catch reports onFailure instead.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR).optString(
                        AppConstants.MESSAGE
                    )
                )
            } else {
                // Every other status, including non-200 2xx codes, 4xx codes except 403, and 5xx
                // codes, is delegated here with an empty first argument.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            // Any parsing exception ends here. The progress dialog is hidden, and the listener is
            // told of the failure.
            e.printStackTrace()
            // On this exception path the dialog is hidden here before the listener is told; the
            // other paths leave the dialog to other code.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
