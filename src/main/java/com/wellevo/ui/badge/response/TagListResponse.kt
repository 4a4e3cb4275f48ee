/*
 * Fetches the tag list through Retrofit with the stored access token and turns the JSON reply into
 * TagListBean entries. doNetworkRequest stores the caller's callback in a field and enqueues the
 * call. Retrofit's callbacks then hand the response to parseResponse, which branches on the HTTP
 * status and the success flag. Every result goes back through that stored field, so a second
 * request on the same instance replaces the callback a pending first one would use.
 */
package com.wellevo.ui.badge.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.communityforum.model.TagListBean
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

class TagListResponse : BaseModel<String, String>() {
    /**
     * Null until doNetworkRequest runs, then read by the Retrofit callbacks.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    var tagBeanArrayList = ArrayList<TagListBean>()
    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // Stored before enqueue because both callbacks dereference it with !!.
        mNetworkResponseCallback = networkResponseCallback
        // If no token is stored, the !! throws here to the caller, before any request is sent or
        // any callback fires.
        val apiInterface =
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
                .create(ApiInterface::class.java)
        // The requestParam and appPreference arguments go unused; the token comes straight from
        // the AppPreference object.
        val call = apiInterface.getTagsList()
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Any transport failure, such as no connection or a timeout, becomes one generic
                // message, and the Throwable is dropped.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    /**
     * Runs on the Retrofit callback thread. Each path calls at most one callback method, plus
     * onFailure if that call throws.
     */
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // Only status 200 is parsed. Other 2xx codes such as 204 are neither 200 nor 403, so
            // they go to the final else.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                // A null body makes the !! throw, and the catch turns that into onFailure.
                val jsonObject = JSONObject(responseBody!!)
                // The success value is compared as text without regard to case, so "TRUE" matches
                // too. A missing key gives an empty string and matches neither branch.
                if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // A fresh instance carries the result to the caller. It shares this instance's
                    // list, new for each response, rather than a copy.
                    val tagListResponse = TagListResponse()
                    tagBeanArrayList = ArrayList()
                    // With no data key the list stays empty and onResponse still fires. If data is
                    // not an array, optJSONArray returns null and length() throws, which ends in
                    // onFailure.
                    if (jsonObject.has(ServerParsingConstants.DATA)) {
                        val dataArray = jsonObject.optJSONArray(ServerParsingConstants.DATA)
                        val length = dataArray.length()
                        for (i in 0 until length) {
                            val dataObj = dataArray.optJSONObject(i)
                            // optString turns a missing key into an empty string before
                            // isStringDataNullOrBlank sees it. A non-object array element makes
                            // dataObj null and throws.
                            val id = CommonUtils.isStringDataNullOrBlank(
                                dataObj.optString(
                                    ServerParsingConstants.ID
                                )
                            )
                            val title = CommonUtils.isStringDataNullOrBlank(
                                dataObj.optString(
                                    ServerParsingConstants.TITLE
                                )
                            )

                            val tagListBean = TagListBean()
                            tagListBean.id = id
                            tagListBean.title = title
                            // Every parsed tag starts unselected.
                            tagListBean.selected = false
                            tagBeanArrayList.add(tagListBean)
                        }
                    }
                    tagListResponse.tagBeanArrayList = tagBeanArrayList
                    mNetworkResponseCallback!!.onResponse(tagListResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // The error value may be an array or something else. For example,
                    // {"success":"false","error":[{a},{b}]} reports only {a}.
                    val errorArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        // An empty array yields null here, and that null is what
                        // checkJsonErrorBody receives.
                        val errorObj = errorArray.optJSONObject(0)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorObj))
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is reported as an app-update prompt carrying the message from
                // error.message.
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // If error is not an object, optJSONObject returns null and optString throws, so
                // the catch sends onFailure instead.
                val error = jsonObject.optJSONObject(AppConstants.ERROR)
                    .optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(error)
            } else {
                // Every other status, such as 401 or 500, goes to the shared handler with an empty
                // first argument and the stored callback.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Hides the DialogUtils progress dialog, apart from whatever the callback itself
            // hides.
            DialogUtils.hideProgressDialog()
            // Guarded so that an exception thrown by onFailure itself is swallowed rather than
            // escaping onto Retrofit's callback thread.
            try {
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }
    }
}
