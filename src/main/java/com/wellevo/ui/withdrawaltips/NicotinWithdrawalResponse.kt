/*
 * Requests one page of withdrawal tips from the server and turns the JSON reply into a new
 * response object holding paging fields and a list of WithdrawalBean items, which is handed back
 * through a NetworkResponseCallback. doNetworkRequest stores the callback, then picks a guest
 * endpoint when no access token is saved, or a token endpoint that takes a page number. Both
 * Retrofit callbacks send the reply to parseResponse, which branches on the HTTP code and the
 * "success" flag to call onResponse, onServerError, onUpdateAppVersion or onFailure. The callback
 * field is shared state, so doNetworkRequest must run before any parsing.
 */
package com.wellevo.ui.withdrawaltips

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean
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

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NicotinWithdrawalResponse : BaseModel<String, String>() {

    /**
     * The JVM getter and setter get different names, getWithdrawalArrayList and
     * setWithdrawalArraylist, so Java callers must use those spellings.
     */
    @get:JvmName("getWithdrawalArrayList")
    @set:JvmName("setWithdrawalArraylist")
    var withdrawalTipsArrayList: ArrayList<WithdrawalBean> = java.util.ArrayList()
    /**
     * These lateinit paging fields are set only by parseResponse, and only on the new instance it
     * builds; reading one on an instance that was not filled that way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPage : String
    lateinit var from : String
    lateinit var lastPage : String
    lateinit var nextPageUrl : String
    lateinit var path : String
    lateinit var perPage : String
    lateinit var prePageUrl : String
    lateinit var to : String
    lateinit var total : String
    /**
     * Kept as a field so the asynchronous Retrofit callbacks and parseResponse can reach it; it
     * stays null until doNetworkRequest runs.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // Assigned before enqueue because the response and failure paths read this field and not
        // the parameter.
        mNetworkResponseCallback = networkResponseCallback
        // A null or blank stored token sends the request down the guest path, which sends no auth
        // header.
        if (CommonUtils.isStringNullOrBlank(
                AppPreference.getValue(
                    PreferenceKeys.ACCESS_TOKEN
                )
            )
        ) {
            // The guest call takes no page argument, so requestParam is ignored on this path.
            ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
                .getWithdrawalTipsGuestAPI().enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Logger.v(
                        "onResponse",
                        "Response Code :" + response.code()
                    )
                    parseResponse(response)
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable
                ) {
                    // The Throwable is dropped and the caller only gets the generic error
                    // constant.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
        } else {
            // The page comes from requestParam["page"].toString(); if the key is missing, Kotlin
            // turns null into the text "null", so the request carries that text as the page.
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(
                ApiInterface::class.java
            )
                .getWithdrawalTipsAPI(requestParam["page"].toString()).enqueue(object :
                    Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        Logger.v(
                            "onResponse",
                            "Response Code :" + response.code()
                        )
                        parseResponse(response)
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable
                    ) {
                        mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                    }
                })
        }
    }

    private fun parseResponse(response: Response<ResponseBody?>) {
        // Any exception here, such as a null body, a missing "data" object, a null converted date
        // or a non-numeric id, hides the progress dialog and reports a generic failure.
        try {
            // isSuccessful covers every 2xx code, so a 201 fails this check and, not being 403,
            // goes to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val j = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The flag is compared without regard to case; a value that is neither the true
                // nor the false constant matches no branch, and no callback method is called.
                if (j.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // This new instance shadows the Retrofit response parameter; only it is passed
                    // to onResponse.
                    val response = NicotinWithdrawalResponse()
                    val withdrawalTips = j.optJSONObject(ServerParsingConstants.DATA)
                    response.currentPage = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.CURRENT_PAGE
                        )
                    )
                    response.from = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.FROM
                        )
                    )
                    response.lastPage = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.LAST_PAGE
                        )
                    )
                    response.nextPageUrl = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.NEXT_PAGE_URL
                        )
                    )
                    response.path = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.PATH
                        )
                    )
                    response.perPage = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.PER_PAGE
                        )
                    )
                    response.prePageUrl = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.PRE_PAGE_URL
                        )
                    )
                    response.to = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.TO
                        )
                    )
                    response.total = CommonUtils.isStringDataNullOrBlank(
                        withdrawalTips.optString(
                            ServerParsingConstants.TOTAL
                        )
                    )
                    // The tips array is a "data" array nested inside the outer "data" object; when
                    // it is absent, no items are added.
                    if (withdrawalTips.has(ServerParsingConstants.DATA)) {
                        val dataArray: JSONArray = withdrawalTips.optJSONArray(
                            ServerParsingConstants.DATA
                        )
                        for (i in 0 until dataArray.length()) {
                            // A non-object element gives null here, and the next optString throws,
                            // which the catch block turns into onFailure.
                            val data: JSONObject = dataArray.optJSONObject(i)
                            val id = CommonUtils.isStringDataNullOrBlank(
                                data.optString(ServerParsingConstants.ID)
                            )
                            val title = CommonUtils.isStringDataNullOrBlank(
                                data.optString(ServerParsingConstants.TITLE)
                            )
                            val description = CommonUtils.isStringDataNullOrBlank(
                                data.optString(ServerParsingConstants.DESCRIPTION)
                            )
                            val createdAt = CommonUtils.isStringDataNullOrBlank(
                                data.optString(ServerParsingConstants.CREATED_AT)
                            )
                            val createdArray: List<String> = CommonUtils.convertUTCToLocal(
                                createdAt
                            )!!.split(" ")
                            val updatedAt = CommonUtils.isStringDataNullOrBlank(
                                data.optString(ServerParsingConstants.UPDATED_AT)
                            )
                            // optBoolean returns false when the key is missing or cannot be read
                            // as a boolean, so such tips count as unread.
                            val readTips = data.optBoolean(ServerParsingConstants.IS_READ)
                            val withdrawalBean = WithdrawalBean()
                            withdrawalBean.id = id.toInt()
                            withdrawalBean.title = (title)
                            withdrawalBean.readTips = readTips
                            withdrawalBean.description = description
                            // Marks every parsed item as coming from the server.
                            withdrawalBean.offlineMode = false
                            // Items go into this instance's list, not the new one's, so a second
                            // request on the same instance adds to the items from the first.
                            withdrawalTipsArrayList.add(withdrawalBean)
                        }
                    }
                    // The new response gets the same list object, so changes through either
                    // instance show in both.
                    response.withdrawalTipsArrayList = withdrawalTipsArrayList
                    mNetworkResponseCallback!!.onResponse(response)
                } else if (j.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // The error may come as an array or not; with an array only its first entry is
                    // used, and an empty array passes null to checkJsonErrorBody.
                    val array = j.optJSONArray(AppConstants.ERROR)
                    if (array == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(j))
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                array.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 body is read for error.message, which goes to onUpdateAppVersion; a
                // missing error object throws and ends up in the catch block.
                val json =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    json.optJSONObject(AppConstants.ERROR).optString(
                        AppConstants.MESSAGE
                    )
                )
            } else {
                // Every other code, for example 401 or 500, is handed to the shared error handler
                // with an empty first argument.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The progress dialog is hidden here only in the exception path; the other branches
            // leave that to the callback.
            DialogUtils.hideProgressDialog()
            // A safe call is used here, unlike the other branches, so an exception thrown before
            // any callback was stored does not throw again.
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
