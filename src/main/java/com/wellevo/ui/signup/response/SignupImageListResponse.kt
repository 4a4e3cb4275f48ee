/*
 * Requests one page of the user list, parses the JSON reply into page metadata and
 * SignupImageListBean entries, and reports the outcome through a NetworkResponseCallback.
 * doNetworkRequest stores the callback in a field and enqueues the call. parseResponse runs later
 * from the Retrofit callback and reads that field, so doNetworkRequest must run first. A
 * successful reply is handed on as a new SignupImageListResponse whose list is this instance's
 * imageArrayList.
 */
package com.wellevo.ui.signup.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.signup.model.SignupImageListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignupImageListResponse {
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
     * Entries are appended here on every successful parse and the list is never cleared, so
     * reusing one instance across pages keeps the earlier pages' entries.
     */
    var imageArrayList = ArrayList<SignupImageListBean>()

    // This var is used for network request
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    // This method is used for network request
    fun doNetworkRequest(
        pageCount: Int,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // Kept in a field because parseResponse runs later from the asynchronous callback and has
        // no other route to the caller.
        mNetworkResponseCallback = networkResponseCallback

        val requestCall = ApiFactory.getClientWithToken("").create(ApiInterface::class.java)

        // The page number is sent as text; for example, page 3 is sent as "3".
        val call = requestCall.getUsersList(pageCount.toString())

        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Log.v("MySignup:- ", "successfull " + response.isSuccessful)
                Log.v("onResponse", "Response Code Recommendation: " + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // A transport failure such as no network is reported as a message, or as the
                // throwable's text when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    // It parse response from server
    private fun parseResponse(response: Response<ResponseBody?>) {

        try {
            // Only HTTP 200 counts as success here. Any other 2xx code, such as 201, falls through
            // to the general error handler at the end.
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val myjson = JSONObject(responseBody!!)
                if (myjson.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {

                    // The new object carries the page metadata back to the caller, while the
                    // parsed items are still collected in this instance's list.
                    val response = SignupImageListResponse()

                    val dataObject = myjson.optJSONObject(ServerParsingConstants.DATA)

                    response.currentPage = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.CURRENT_PAGE))
                    response.from = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.FROM))
                    response.lastPage = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.LAST_PAGE))
                    response.nextPageUrl = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.NEXT_PAGE_URL))
                    response.path = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.PATH))
                    response.perPage = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.PER_PAGE))
                    response.prePageUrl = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.PRE_PAGE_URL))
                    response.to = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.TO))
                    response.total = CommonUtils.isStringDataNullOrBlank(dataObject.optString(
                        ServerParsingConstants.TOTAL))

                    // The item array sits under a second DATA key inside the outer data object. If
                    // that key is absent, no items are added, but the callback still fires.
                    if (dataObject.has(ServerParsingConstants.DATA)) {
                        val dataArray = dataObject.optJSONArray(ServerParsingConstants.DATA)
                        for (j in 0 until dataArray.length()) {
                            val innerData = dataArray.optJSONObject(j)
                            val id = CommonUtils.isStringDataNullOrBlank(innerData.optString(
                                ServerParsingConstants.ID))
                            val imageUrl: String =
                            if (!(innerData.optString("facebook_profile_image")).equals("null")) {
                                CommonUtils.isStringDataNullOrBlank(innerData.optString(ServerParsingConstants.FACEBOOK_PROFILE_IMAGE))
                            } else {
                                CommonUtils.isStringDataNullOrBlank(innerData.optString(ServerParsingConstants.IMAGE_URL))
                            }
                            val allPostLikecount = CommonUtils.isStringDataNullOrBlank(innerData.optString(
                                ServerParsingConstants.ALL_POST_LIKE_COUNT))



                            val imageData = SignupImageListBean()

                            imageData.id = id
                            imageData.imageUrl = imageUrl
                            // The like count is stored in the bean's commentCount field.
                            imageData.commentCount = allPostLikecount

                            imageArrayList.add(imageData)
                        }
                    }
                    response.imageArrayList = imageArrayList
                    mNetworkResponseCallback!!.onResponse(response)
                } else if (myjson.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE,
                        true)
                ) {
                    val errorArray = myjson.optJSONArray(AppConstants.ERROR)
                    // If the reply has no ERROR array, the whole JSON object is passed to the
                    // error parser. Otherwise only the first element of the array is used.
                    if (null == errorArray) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(
                            myjson))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(
                            errorArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {

                val responseBody = ServerResponseHandler.getResponseBody(response)
                val myjson = JSONObject(responseBody!!)
                // A 403 reply is reported as an app-update request, carrying the message from its
                // ERROR object.
                mNetworkResponseCallback!!.onUpdateAppVersion(myjson.optJSONObject(
                    AppConstants.ERROR).optString(
                    AppConstants.MESSAGE))
            } else {
                // Every other status code goes to the shared error handler with the same callback.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A bad JSON body, a null body hit by the !! operator, or a missing data object ends
            // up here. The progress dialog is hidden and the error is reported as a failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
