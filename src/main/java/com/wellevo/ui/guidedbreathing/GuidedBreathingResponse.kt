/*
 * Fetches the guided-breathing exercise list with Retrofit and reports it through a
 * NetworkResponseCallback. doNetworkRequest saves the callback, chooses a client by the stored
 * access token, and enqueues the list call; both client paths hand replies to parseResponse. On a
 * 200 with success true, parseResponse turns each DATA entry into a BreathingExerciseBean and
 * returns a new instance carrying that list. Error replies go to onServerError, onUpdateAppVersion
 * or CommonUtils.errorResponseHandler, and network or parse failures go to onFailure with a fixed
 * message.
 */
package com.wellevo.ui.guidedbreathing

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean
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

class GuidedBreathingResponse : BaseModel<String, String>() {
    /**
     * Paging values; parseResponse assigns none of them, and as lateinit properties they must be
     * set before being read.
     */
    lateinit var currentPage: String
    lateinit var lastPage: String
    lateinit var total: String
    lateinit var prePageUrl: String
    lateinit var nextPageUrl: String
    lateinit var path: String
    lateinit var perPage: String
    lateinit var from: String
    lateinit var to: String

    /**
     * Entries are appended here, in a new list for each response, which the returned instance
     * then shares.
     */
    var breathingExerciseBeanArrayList: ArrayList<BreathingExerciseBean> = ArrayList()

    /**
     * Stored first in doNetworkRequest so either client's callback can reach it from
     * parseResponse.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /*
    * Hits actual guided exercise list api and fetches response and parsed it here
    * */
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback

        // When CommonUtils.isStringNullOrBlank holds for the stored access token, the request goes
        // out on the headerless client; otherwise it goes out on a client built with that token.
        // Both branches call the same endpoint and the same parser.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)))
            ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java).getBreathingListApi().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // The Throwable is dropped; callers get only the fixed SOME_ERROR_OCCURRED
                    // message.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)

                }
            })
        else {
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
                    .getBreathingListApi().enqueue(object : Callback<ResponseBody> {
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

    /*
    * Parse the guided breathing list API response
    * */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // A 2xx other than 200, such as 204, skips parsing and goes to
            // CommonUtils.errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val baseResponse = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // Compared ignoring case; a success value that is neither true nor false triggers
                // no callback.
                if (baseResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    //return the callback to calling activity

                    val guidedBreathingResponse = GuidedBreathingResponse()
                    // Replacing rather than clearing leaves a list already handed to a caller by
                    // an earlier response unchanged.
                    breathingExerciseBeanArrayList = ArrayList()

                    // With no DATA key the response still succeeds, carrying an empty list.
                    if (baseResponse.has(ServerParsingConstants.DATA)) {
                        val jsonArray = baseResponse.optJSONArray(ServerParsingConstants.DATA)
                        // If DATA holds something other than an array, optJSONArray yields null,
                        // length() throws, and the catch reports a failure.
                        for (i in 0 until jsonArray.length()) {
                            val exerciseObj = jsonArray.optJSONObject(i)
                            val exerciseId = CommonUtils.isStringDataNullOrBlank(exerciseObj.optString(ServerParsingConstants.ID))
                            val title = CommonUtils.isStringDataNullOrBlank(exerciseObj.optString(ServerParsingConstants.TITLE))
                            val media = CommonUtils.isStringDataNullOrBlank(exerciseObj.optString(ServerParsingConstants.MEDIA))
                            val mediaUrl = CommonUtils.isStringDataNullOrBlank(exerciseObj.optString(ServerParsingConstants.MEDIA_URL))
                            val createdAt = CommonUtils.isStringDataNullOrBlank(exerciseObj.optString(ServerParsingConstants.CREATED_AT))

                            // Beans are added in the same order as the entries of the DATA array.
                            val breathingExerciseBean = BreathingExerciseBean()
                            // A non-numeric id throws here, which drops the whole response and
                            // reports a failure.
                            breathingExerciseBean.id = exerciseId.toInt()
                            breathingExerciseBean.title = title
                            breathingExerciseBean.media = media
                            breathingExerciseBean.media_url = mediaUrl

                            breathingExerciseBeanArrayList.add(breathingExerciseBean)
                        }
                    }
                    guidedBreathingResponse.breathingExerciseBeanArrayList = breathingExerciseBeanArrayList
                    mNetworkResponseCallback!!.onResponse(guidedBreathingResponse)
                } else if (baseResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    //for failure
                    val errorArray = baseResponse.optJSONArray(AppConstants.ERROR)

                    // An error array contributes only its first object; otherwise the whole body
                    // is checked.
                    if (errorArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(baseResponse))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray.optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                // A 403 maps to onUpdateAppVersion with the message inside the error object; a
                // missing error object throws and is reported through the catch.
                val errorBodyJson = JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                mNetworkResponseCallback!!.onUpdateAppVersion(errorBodyJson.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (exception: Exception) {
            // Parse failures close the progress dialog and are reported as a failure.
            exception.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }
}
