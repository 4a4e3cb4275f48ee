/*
 * Sends the edit-profile multipart request through a Retrofit client built with the access token
 * and turns the reply into one callback. doNetworkRequest keeps the caller's callback in a field
 * and enqueues the call. Retrofit's response hook hands off to parseResponse, and transport
 * failures go straight to onFailure. On HTTP 200 with success true, the returned user data is
 * written to AppPreference and a new instance holding only the server message is passed to
 * onResponse. Success false, HTTP 403 and other codes each map to an error callback, and any
 * exception while parsing is reported as a failure.
 */
package com.wellevo.ui.edit_profile.response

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

class EditProfileResponse {
    /**
     * Set by doNetworkRequest and read later by the asynchronous handlers; a second request on the
     * same instance replaces it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    //Global Variables
    lateinit var message: String


    //Do Network Call
    fun doNetworkRequest(
        acessToken: String,
        requestParam: Map<String, RequestBody>,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // Must be set before enqueue, because parseResponse and onFailure read it with !!.
        mNetworkResponseCallback = networkResponseCallback
        // The client is built per request with the given token; if ApiFactory gives null, !!
        // throws here.
        val apiInterface = ApiFactory.getClientWithToken(acessToken)!!.create(
            ApiInterface::class.java
        )
        val repos = apiInterface.editProfile(requestParam)
        repos.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // Every HTTP status, including error codes, arrives here, and parseResponse
                // decides what each one means.
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Uses the throwable's message, falling back to its toString when the message is
                // null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    //Parse Model
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // isSuccessful covers 200 to 299, but only exactly 200 is parsed as data. For example,
            // a 204 is neither 200 nor 403, so it falls through to the generic handler.
            if (response.isSuccessful && response.code() == 200) {
                val res = ServerResponseHandler.getResponseBody(response)
                // A null body makes !! throw, and malformed JSON makes the JSONObject constructor
                // throw; both end in the catch below as onFailure.
                val mainObject = JSONObject(res!!)
                // The success flag is read as text and compared with AppConstants.TRUE, ignoring
                // case.
                if (mainObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // getJSONObject throws if data is absent or not an object, which sends control
                    // to the catch before any preference is written.
                    val dataObject =
                        mainObject.getJSONObject(ServerParsingConstants.DATA)
                    // Overwrites the cached user values in AppPreference, so later reads of these
                    // keys return the edited profile.
                    AppPreference.addValue(
                        PreferenceKeys.USER_ID,
                        dataObject.optString(ServerParsingConstants.ID)
                    )
                    AppPreference.addValue(
                        PreferenceKeys.USER_NAME,
                        dataObject.optString(ServerParsingConstants.USER_NAME)
                    )
                    // The full name passes through CommonUtils.firstLetterCapital before saving,
                    // while role, email, date of birth and image URL pass through
                    // isStringDataNullOrBlank.
                    AppPreference.addValue(
                        PreferenceKeys.FULL_NAME,
                        CommonUtils.firstLetterCapital(dataObject.optString(ServerParsingConstants.FULL_NAME))
                    )
                    AppPreference.addValue(
                        PreferenceKeys.ROLE,
                        CommonUtils.isStringDataNullOrBlank(
                            dataObject.optString(
                                ServerParsingConstants.ROLE
                            )
                        )
                    )
                    AppPreference.addValue(
                        PreferenceKeys.EMAIL,
                        CommonUtils.isStringDataNullOrBlank(
                            dataObject.optString(
                                ServerParsingConstants.EMAIL
                            )
                        )
                    )
                    AppPreference.addValue(
                        PreferenceKeys.DOB,
                        CommonUtils.isStringDataNullOrBlank(
                            dataObject.optString(
                                ServerParsingConstants.DOB
                            )
                        )
                    )
                    AppPreference.addValue(
                        PreferenceKeys.IMAGE_URL,
                        CommonUtils.isStringDataNullOrBlank(
                            dataObject.optString(
                                ServerParsingConstants.IMAGE_URL
                            )
                        )
                    )
                    // Only message is set on this instance; reading message on any instance where
                    // it was never assigned throws, because it is lateinit.
                    val editProfileResponse = EditProfileResponse()
                    editProfileResponse.message =
                        mainObject.optString(ServerParsingConstants.MESSAGE)
                    mNetworkResponseCallback!!.onResponse(editProfileResponse)
                } else if (mainObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // When error is an array, only its first object is given to
                    // checkJsonErrorBody; otherwise the whole body is.
                    val errorJsonArray =
                        mainObject.optJSONArray(AppConstants.ERROR)
                    if (errorJsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                mainObject
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errorJsonArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // The 403 body is read as JSON, and the message inside its error object is passed
                // to onUpdateAppVersion.
                val res = ServerResponseHandler.getResponseBody(response)
                val mainObject = JSONObject(res!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    mainObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Every other status is delegated to CommonUtils.errorResponseHandler with an
                // empty first argument.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            // Also hides the progress dialog held by DialogUtils, then reports through onFailure
            // using ?., so a missing callback is skipped instead of throwing.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
