/*
 * Fetches the trophy and badge list from the server and turns the JSON reply into a
 * TrophiesResponse for a NetworkResponseCallback. doNetworkRequest chooses the guest or the token
 * endpoint from the stored access token, keeps the callback in a field and enqueues the call. Both
 * Retrofit callbacks lead into parseResponse, which builds a fresh TrophiesResponse holding the
 * completion percentage and the BadgeBean list. Server errors, the 403 case and parse exceptions
 * each go to a different callback method.
 */
package com.wellevo.ui.trophies.reponse

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.AppConstants.SUCCESS
import com.wellevo.utils.CommonUtils.errorResponseHandler
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.CommonUtils.isStringNullOrBlank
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

class TrophiesResponse() : BaseModel<String, String>() {
    private var percentage: String? = null
    var badgeBeanArrayList: ArrayList<BadgeBean> = ArrayList()
    /**
     * Backed by the nullable percentage field; reading it before a value is assigned throws,
     * because the getter asserts non-null.
     */
    var completePercentage: String
        get() = percentage!!
        set(percentage) {
            this.percentage = percentage
        }

    /**
     * Set on every doNetworkRequest and read later from the asynchronous Retrofit callbacks, so a
     * second request made before the first one replies sends the earlier result to the newer
     * callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val isSignIn = AppPreference.getValue(ACCESS_TOKEN)

        // Without an access token the user is a guest, so the quit data goes to the guest endpoint
        if (isStringNullOrBlank(isSignIn)){

            // requestParam must hold quit_date_time, money_saved and nicotine_not_consumed; a
            // missing key throws here, synchronously, before any call is enqueued and outside
            // parseResponse's catch.
            val call = ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
                .getTrophiesGuestUserApi(
                    requestParam["quit_date_time"]!!,
                    requestParam["money_saved"]!!,
                    requestParam["nicotine_not_consumed"]!!
                )
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Failures with no response at all report the generic error message and drop
                    // the throwable's detail.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }
            })
        }else
        {
            // A signed-in user gets a client built with the stored token, and this endpoint takes
            // nothing from requestParam.
            val call =
                ApiFactory.getClientWithToken(AppPreference.getValue(ACCESS_TOKEN)!!)
                    .create(ApiInterface::class.java).getTrophiesMainApi()
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }
            })

        }


    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only exactly 200 counts as success; a 201, for example, is successful to Retrofit
            // but falls through to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val mResponseBodyString =
                    ServerResponseHandler.getResponseBody(response)
                val `object` = JSONObject(mResponseBodyString!!)
                // The success flag is read as a string and compared case-insensitively with
                // AppConstants.TRUE.
                val status = `object`.optString(SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)

                if (status) {
                    // A new instance carries the result to the callback; this instance's list
                    // field is reset as well and then shared with it, so both refer to the same
                    // list.
                    val trophiesResponse =
                        TrophiesResponse()
                    badgeBeanArrayList = ArrayList()
                    // The percentage comes from the top-level object but is only read when a DATA
                    // key is present; otherwise the returned instance's completePercentage stays
                    // unset.
                    if (`object`.has(ServerParsingConstants.DATA)) {
                        trophiesResponse.completePercentage =
                            isStringDataNullOrBlank(`object`.optString(ServerParsingConstants.COMPLETION_PERCENTAGE))
                    }

                    if (`object`.has(ServerParsingConstants.DATA)) {
                        val badgeData =
                            `object`.optJSONArray(ServerParsingConstants.DATA)
                        // Each DATA element becomes one BadgeBean in server order, and each string
                        // field passes through isStringDataNullOrBlank.
                        for (i in 0 until badgeData.length()) {
                            val data = badgeData.optJSONObject(i)

                            val id: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.ID))
                            val image: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.IMAGE))
                            val imageType: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.IMAGE_TYPE))
                            val title: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.TITLE))
                            val type: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.TYPE))
                            val progressType: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.PROGRESS_TYPE))
                            // When IS_TROPHY is absent the value stays "0"; when present it is
                            // stored as returned, without the blank check the other fields get.
                            var trophyValue = "0"
                            if (data.has(ServerParsingConstants.IS_TROPHY)) {
                                trophyValue =
                                    data.optString(ServerParsingConstants.IS_TROPHY)
                            }
                            val createdAt: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.CREATED_AT))

                            val imageurl: String =
                                isStringDataNullOrBlank(data.optString(ServerParsingConstants.IMAGE_URL))

                            val badgeBean = BadgeBean()
                            // A non-numeric id throws NumberFormatException, which the outer catch
                            // turns into a generic onFailure, so none of the badges are delivered.
                            badgeBean.id = id.toInt()
                            badgeBean.imageType = imageType
                            badgeBean.imageName = image
                            badgeBean.title = title
                            badgeBean.type = type
                            badgeBean.progresstype = progressType
                            badgeBean.trophyValue = trophyValue
                            badgeBean.imageUrl = imageurl
                            badgeBeanArrayList.add(badgeBean)

                        }
                    }

                    trophiesResponse.badgeBeanArrayList = badgeBeanArrayList
                    mNetworkResponseCallback!!.onResponse(trophiesResponse)
                } else {
                    // Only a flag equal to AppConstants.FALSE produces onServerError; any other
                    // value that is not true sends no callback.
                    if (`object`.optString(SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                        val jsonArray = `object`.optJSONArray(AppConstants.ERROR)
                        // With an ERROR array, its first entry describes the failure; without one,
                        // the whole reply object is passed to checkJsonErrorBody.
                        if (jsonArray == null) {
                            val mJsonObject = ServerResponseHandler.checkJsonErrorBody(`object`)
                            mNetworkResponseCallback!!.onServerError(mJsonObject)
                        } else {
                            val jsonObject = jsonArray.optJSONObject(0)
                            val mJsonObject =
                                ServerResponseHandler.checkJsonErrorBody(jsonObject)
                            mNetworkResponseCallback!!.onServerError(mJsonObject)
                        }
                    }
                }
            } else if (response.code() == 403) {
                val mResponseBodyString =
                    ServerResponseHandler.getResponseBody(response)
                val mJsonObject = JSONObject(mResponseBodyString!!)
                val string = mJsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    string
                )
            } else {
                // Every other status code is handed to errorResponseHandler together with the
                // stored callback.
                errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: java.lang.Exception) {
            // Parse failures hide the progress dialog and are reported as a generic
            // failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // Wrapped so that an exception thrown by the callback itself is swallowed instead of
            // escaping the Retrofit callback.
            try {
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }
    }
}
