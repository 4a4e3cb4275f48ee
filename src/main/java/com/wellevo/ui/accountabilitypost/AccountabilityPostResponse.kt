/*
 * Fetches one page of accountability posts and turns the JSON reply into a populated response
 * object. doNetworkRequest stores the caller's callback, builds a client from the stored access
 * token and enqueues the call for the requested page. Retrofit then calls parseResponse, which
 * branches on HTTP status and the body's success flag. A successful parse copies the pagination
 * fields into a fresh AccountabilityPostResponse and builds one AccountabilityPostBean per data
 * entry; server errors, a 403 and exceptions go to the other callback methods.
 */
package com.wellevo.ui.accountabilitypost

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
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

/**
 * The instance that runs doNetworkRequest only fetches and parses; results arrive in a separate
 * instance created in parseResponse, so the lateinit fields below stay unset on the requesting
 * instance and reading them there throws UninitializedPropertyAccessException.
 */
class AccountabilityPostResponse : BaseModel<String,String>() {

    /**
     * Parsed beans are appended to this list on the requesting instance, and the result object is
     * then given this same list, not a copy.
     */
    var accountabilityPostBeanArrayList: ArrayList<AccountabilityPostBean> = ArrayList()


    /**
     * Pagination values are kept as the strings isStringDataNullOrBlank returns; nothing here
     * converts them to numbers.
     */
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
     * Held so the asynchronous Retrofit callbacks and parseResponse can report back; it is set
     * before the call is enqueued, so the !! uses below find it non-null.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        this.mNetworkResponseCallback = networkResponseCallback
        // If no access token is stored, the !! throws here, outside any try, so the exception
        // reaches the caller and the callback is never invoked.
        val apiInterface = ApiFactory.getClientWithToken(
            AppPreference.getValue(
                PreferenceKeys.ACCESS_TOKEN)!!
        ).create(
            ApiInterface::class.java)
        // Only the page entry of requestParam is sent; any other keys in the map are ignored.
        val call = apiInterface.getAccountabilityPostList(requestParam.get("page").toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            // The Throwable is dropped; every transport failure is reported with the same generic
            // message.
            override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })

    }

    /**
     * Anything that throws inside the try, including the !! assertions, absent JSON objects and
     * the toInt call, lands in the catch.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {

            // Both checks are required, so another 2xx such as 201 skips this branch and, not
            // being 403, goes to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {

                val responseBody = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(responseBody)
                // The success flag is compared as text ignoring case; a value matching neither
                // TRUE nor FALSE reaches no callback.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    val accountabilityPostResponse = AccountabilityPostResponse()
                    val dataObj = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    // If the data object is absent, this call throws and the catch reports a
                    // failure.
                    accountabilityPostResponse.currentPage= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.CURRENT_PAGE))
                    accountabilityPostResponse.from= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FROM))
                    accountabilityPostResponse.lastPage= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.LAST_PAGE))
                    accountabilityPostResponse.nextPageUrl= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    accountabilityPostResponse.path= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PATH))
                    accountabilityPostResponse.perPage= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PER_PAGE))
                    accountabilityPostResponse.prePageUrl= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PRE_PAGE_URL))
                    accountabilityPostResponse.to= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TO))
                    accountabilityPostResponse.total= CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TOTAL))
                    // Without a nested data key no beans are added, and the page fields are still
                    // delivered.
                    if (dataObj!!.has(ServerParsingConstants.DATA)) {
                        val dataArrayJSONArray = dataObj.optJSONArray(ServerParsingConstants.DATA)
                        // If data is not an array, or an element is not an object, the opt calls
                        // return null and the next dereference throws into the catch.
                        for (i in 0 until dataArrayJSONArray.length()) {
                            val dataJsonObject = dataArrayJSONArray.optJSONObject(i)

                            val id = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.ID))
                            val user_id = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.USER_ID))
                            val quit_plan = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.QUIT_PLAN))
                            // The quit date is the only field passed through convertUTCToLocal;
                            // the others are stored as isStringDataNullOrBlank returns them.
                            val quit_date = CommonUtils.convertUTCToLocal(CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.QUITE_DATE)))
                            val quit_post = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.QUITE_POST))
                            val reason = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.REASON))
                            val progress = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.PROGRESS))
                            val post_status = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.STATUS))
                            val created_at = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.CREATED_AT))
                            val shareOn = CommonUtils.isStringDataNullOrBlank(dataJsonObject.optString(ServerParsingConstants.SHARE_ON))

                            val accountabilityPostBean = AccountabilityPostBean()

                            // A non-numeric id throws here. The catch below hides the dialog and
                            // reports a failure.
                            accountabilityPostBean.id=id.toInt()
                            accountabilityPostBean.user_id = user_id
                            accountabilityPostBean.quit_plan = quit_plan
                            accountabilityPostBean.quit_date = quit_date
                            accountabilityPostBean.quit_post = quit_post
                            accountabilityPostBean.reason = reason
                            accountabilityPostBean.progress = progress
                            accountabilityPostBean.status = post_status
                            accountabilityPostBean.created_at = created_at
                            accountabilityPostBean.shareOn = shareOn

                            accountabilityPostBeanArrayList.add(accountabilityPostBean)
                        }
                    }
                    accountabilityPostResponse.accountabilityPostBeanArrayList=accountabilityPostBeanArrayList

                    // Delivers the new response object, not this instance.
                    mNetworkResponseCallback!!.onResponse(accountabilityPostResponse)

                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // With an error array only its first object is read; without one, the whole
                    // body goes to checkJsonErrorBody.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        val errorJsonObject = jsonArray.optJSONObject(0)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorJsonObject))
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is reported through onUpdateAppVersion with the message read from the
                // error object; a body without that object throws into the catch.
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                // All other statuses, including non-200 successes, are left to
                // CommonUtils.errorResponseHandler with an empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parse failures here hide the progress dialog directly and are reported as a
            // failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }



}
