/*
 * Sends a social login request through Retrofit and turns the reply into stored session data.
 * doNetworkRequest saves the caller's callback in a field, enqueues onFbLogin and passes every
 * HTTP response to parseResponse. On a 200 reply whose success flag is true, parseResponse writes
 * token, profile, image and subscription values to AppPreference, sets the sync flags, and then
 * reports a new SocialLogInResponse holding the server message. A false success flag, a 403, any
 * other code and any parse exception are each sent to one of the callback's error methods.
 * parseResponse relies on doNetworkRequest having set the callback field first.
 */
package com.wellevo.ui.login.response

import android.util.Log

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils.convertUTCToLocal
import com.wellevo.utils.CommonUtils.errorResponseHandler
import com.wellevo.utils.CommonUtils.firstLetterCapital
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlankSystemID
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
 * Plays two roles: the instance that runs the request, and the fresh instance handed to
 * onResponse, which only carries the server message.
 */
class SocialLogInResponse {
    private var message: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    /**
     * Throws a NullPointerException if setMessage was never called, because of the non-null
     * assertion.
     */
    fun getMessage(): String {
        return message!!
    }

    /**
     * Stays null until doNetworkRequest runs; every branch of parseResponse uses it with a
     * non-null assertion except the final catch.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only an exact 200 reaches the parsing branch; a 201 is successful but not 200, and
            // not 403, so it goes to errorResponseHandler in the last branch.
            if (response.isSuccessful && response.code() == 200) {
                // A null body makes the assertion throw, and the outer catch then reports
                // SOME_ERROR_OCCURRED.
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The flag is compared without regard to case; if it is neither TRUE nor FALSE
                // (optString gives "" when the key is missing), no callback method is called at
                // all.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // getJSONObject throws when data is missing or is not an object, which sends
                    // control to the outer catch and no preference is written.
                    val dataObject = jsonObject.getJSONObject(ServerParsingConstants.DATA)
                    // optString returns "" for a missing key, so the token and id are stored as
                    // empty strings rather than skipped.
                    AppPreference.addValue(
                        PreferenceKeys.ACCESS_TOKEN,
                        dataObject.optString(ServerParsingConstants.ACCESS_TOKEN)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.USER_ID,
                        dataObject.optString(ServerParsingConstants.ID)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.CURRENCY,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.CURRENCY))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.USER_NAME,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.USER_NAME))
                    )
                    // FULL_NAME is written here first and then overwritten below when the server
                    // value turns out blank.
                    AppPreference.addValue(
                        PreferenceKeys.FULL_NAME,
                        firstLetterCapital(
                            isStringDataNullOrBlank(
                                dataObject.optString(
                                    ServerParsingConstants.FULL_NAME
                                )
                            )
                        )
                    )
                    // No full name from the server: build it from first and last name
                    if (isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.FULL_NAME)).equals(
                            ""
                        )
                    ) {
                        // The replacement is firstLetterCapital applied to the first name, then a
                        // space, then the last name passed through isStringDataNullOrBlank; only
                        // the first name goes through firstLetterCapital.
                        AppPreference.addValue(
                            PreferenceKeys.FULL_NAME,
                            firstLetterCapital(dataObject.optString(ServerParsingConstants.FIRST_NAME)) + " " + isStringDataNullOrBlank(
                                dataObject.optString(ServerParsingConstants.LAST_NAME)
                            )
                        )
                    }
                    AppPreference.addValue(
                        PreferenceKeys.ROLE,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.ROLE))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.EMAIL,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.EMAIL))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.DOB,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.DOB))
                    )
                    // Order of choice: if PROFILE_IMAGE is non-empty the IMAGE_URL value is
                    // stored; otherwise a non-empty FACEBOOK_IMAGE_URL is stored; otherwise
                    // IMAGE_URL is stored whatever it holds.
                    if (!dataObject.optString(ServerParsingConstants.PROFILE_IMAGE).equals("")) {
                        AppPreference.addValue(
                            PreferenceKeys.IMAGE_URL,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.IMAGE_URL))
                        )
                    } else if (!dataObject.optString(ServerParsingConstants.FACEBOOK_IMAGE_URL)
                            .equals("")
                    ) {
                        AppPreference.addValue(
                            PreferenceKeys.IMAGE_URL,
                            isStringDataNullOrBlank(
                                dataObject.optString(
                                    ServerParsingConstants.FACEBOOK_IMAGE_URL
                                )
                            )
                        )
                    } else {
                        AppPreference.addValue(
                            PreferenceKeys.IMAGE_URL,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.IMAGE_URL))
                        )
                    }
                    // Uses the separate isStringDataNullOrBlankSystemID helper, unlike the other
                    // fields.
                    AppPreference.addValue(
                        PreferenceKeys.SYSTEM_ID,
                        isStringDataNullOrBlankSystemID(
                            dataObject.optString(
                                ServerParsingConstants.SYSTEM_ID
                            )
                        )
                    )
                    AppPreference.addValue(
                        PreferenceKeys.POD_TYPE,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.POD_TYPE))
                    )
                    // Has its own try so that a conversion error, or a null from convertUTCToLocal
                    // tripping the assertion, leaves QUIT_DATE_TIME as it was and parsing carries
                    // on.
                    try {
                        AppPreference.addValue(
                            PreferenceKeys.QUIT_DATE_TIME, convertUTCToLocal(
                                isStringDataNullOrBlank(
                                    dataObject.optString(
                                        ServerParsingConstants.QUIT_DATE_TIME
                                    )
                                )
                            )!!
                        )
                    } catch (e: Exception) {
                    }

                    AppPreference.addValue(
                        PreferenceKeys.FACEBOOK_ID,
                        isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.FACEBOOK_ID))
                    )

                    // One try covers all seven subscription writes: if one throws, the writes
                    // after it are skipped, the earlier ones stay, and the flags below still run.
                    try {
                        AppPreference.addValue(
                            PreferenceKeys.PACKAGE_NAME,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PACKAGE_NAME))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.REQUEST_BODY,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.REQUEST_BODY))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.SUBSCRIPTION_ID,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.SUBSCRIPTION_ID))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.PURCHASE_TOKEN,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PURCHASE_TOKEN))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.SUBSCRIPTION_CREATED_BY,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.SUBSCRIPTION_CREATED_BY))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.PAYMENT_STATUS,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PAYMENT_STATUS))
                        )
                        AppPreference.addValue(
                            PreferenceKeys.USER_STAT,
                            isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.USER_STAT))
                        )
                    } catch (e: Exception) {
                    }

                    // False is written only when getBoolean already reports false, so a stored
                    // true survives login; the effect is to write the key explicitly when it is
                    // unset.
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

                    // Each successful login marks all seven listed features for sync and clears
                    // RESET_DATE_NOW and PAYMENT_FAILED.
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_GUIDED_BREATHING, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS, true)
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION, true)
                    AppPreference.addBoolean(PreferenceKeys.RESET_DATE_NOW, false)
                    AppPreference.addBoolean(PreferenceKeys.PAYMENT_FAILED, false)

                    // The result is built only after all preference writes, so code run from
                    // onResponse can read the new session values.
                    val welleVoResponse = SocialLogInResponse()
                    welleVoResponse.setMessage(jsonObject.optString(ServerParsingConstants.MESSAGE))
                    mNetworkResponseCallback!!.onResponse(welleVoResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // When ERROR is a JSON array only its first element is checked; when it is
                    // absent or not an array, the whole reply object is passed instead.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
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
                // 403 asks the user to update the app
                val jsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // optJSONObject returns null when ERROR is not an object; the optString call on
                // that null then throws and ends in the outer catch as onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    jsonObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Every other status, including non-200 2xx codes and 5xx, is passed on with an
                // empty first argument.
                errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This is the only place in the file that hides the progress dialog.
            DialogUtils.hideProgressDialog()
            // Uses a safe call, so when the callback field is still null the exception is only
            // printed and nothing is reported.
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }

    /**
     * Calling this again on the same instance replaces the callback field, so a reply still
     * pending from the earlier call is reported to the newer callback.
     */
    fun doNetworkRequest(
        requestParam: Map<String, RequestBody>,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // The map of request parts goes unchanged to onFbLogin on a service built from
        // ApiFactory's client.
        val call =
            ApiFactory.getClientWithDeviceType().create(ApiInterface::class.java).onFbLogin(requestParam)
        // enqueue returns at once; the result arrives later in exactly one of the two overrides.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                // Every HTTP reply arrives here, error statuses included; only transport-level
                // failures reach onFailure below.
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Falls back to the throwable's toString when it has no message, so the callback
                // always gets a non-null string.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
