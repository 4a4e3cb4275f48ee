/*
 * Fetches one page of the user's quit journal from the server and turns the JSON reply into a new
 * QuitJournalResponse holding paging fields and a list of QuitJournalBean rows. doNetworkRequest
 * stores the callback, sends the page request with the stored access token and passes the reply to
 * parseResponse. parseResponse picks one of the callback's outcomes by status code and by the
 * reply's success flag. Any exception raised while parsing ends in onFailure.
 */
package com.wellevo.ui.quitjournal

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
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

class QuitJournalResponse : BaseModel<String?, String?>() {
    /**
     * These paging fields stay uninitialised on the instance that sends the request. They are set
     * only on the new instance passed to onResponse, so reading them anywhere else throws.
     */
    lateinit var currentPage: String
    lateinit var path: String
    lateinit var from: String
    lateinit var to: String
    lateinit var total: String
    lateinit var perPage: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var prePageUrl: String
    /**
     * Parsed rows are appended here on the requesting instance, in a new list for each response,
     * and the same list is handed to the result.
     */
    var quitJournalBeanArrayList: ArrayList<QuitJournalBean> = ArrayList()

    /**
     * Held between doNetworkRequest and the asynchronous reply. A second request on the same
     * instance replaces it, so an earlier reply still in flight reports to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // A stored access token is required: the !! below throws before any call is queued if none
        // is saved, and nothing here catches that throw.
        val token = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)
        val apiInterface = ApiFactory.getClientWithToken(token!!).create(
            ApiInterface::class.java
        )

        // Only the page entry of requestParam is sent. If the key is absent, calling toString on
        // the null value sends the text null.
        apiInterface.getQuitJournalListAPI(requestParam["page"].toString())
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    parseResponse(response)
                }

                // Transport failures such as no connection or a timeout carry no server detail, so
                // they map to the generic error text.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }

    // Parsing json
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // isSuccessful alone would also accept 201 or 204. Requiring 200 sends those codes to
            // errorResponseHandler in the last branch instead.
            if (response.isSuccessful && response.code() == 200) {
                val res = ServerResponseHandler.getResponseBody(response)

                val responseObject = JSONObject(res!!)

                // The flag is compared ignoring case, so "True" also counts. A value that is
                // neither true nor false reaches no callback at all.
                if (responseObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    // Response Model OBJ
                    val quitJournalResponse = QuitJournalResponse()
                    quitJournalBeanArrayList = ArrayList()

                    // Global Response Params
                    val data = responseObject.optJSONObject(ServerParsingConstants.DATA)

                    // If the reply has no data object, data is null and this first optString call
                    // throws, which the catch turns into onFailure.
                    quitJournalResponse.currentPage =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.CURRENT_PAGE))
                    quitJournalResponse.from =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.FROM))
                    quitJournalResponse.lastPage =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.LAST_PAGE))
                    quitJournalResponse.nextPageUrl =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    quitJournalResponse.path =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PATH))
                    quitJournalResponse.perPage =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PER_PAGE))
                    quitJournalResponse.prePageUrl =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.PRE_PAGE_URL))
                    quitJournalResponse.to =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.TO))
                    quitJournalResponse.total =
                        CommonUtils.isStringDataNullOrBlank(data.optString(ServerParsingConstants.TOTAL))


                    // Without an inner data key the list stays empty and an empty page is still
                    // returned. A key whose value is not an array yields null and throws in the
                    // loop.
                    if (data.has(ServerParsingConstants.DATA)) {
                        val jsonArray = data.optJSONArray(ServerParsingConstants.DATA)

                        for (i in 0 until jsonArray.length()) {
                            // A non-object element gives null here, and the next call on it
                            // throws, failing the whole page rather than skipping that row.
                            val jsonObject = jsonArray.optJSONObject(i)

                            val id = CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.ID))
                            val user_id =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.USER_ID))
                            val journal_date =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.JOURNAL_DATE))
                            val title =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.TITLE))
                            val description =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.DESCRIPTION))
                            val status =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.STATUS))
                            val created_at =
                                CommonUtils.isStringDataNullOrBlank(jsonObject.optString(ServerParsingConstants.CREATED_AT))


                            val quitJournalBean = QuitJournalBean()

                            // The id must parse as an integer: a value such as "12a" throws
                            // NumberFormatException, so one bad row discards the whole page
                            // through the catch block.
                            quitJournalBean.id = id.toInt()
                            quitJournalBean.user_id = user_id
                            quitJournalBean.journal_date = journal_date
                            quitJournalBean.title = title
                            quitJournalBean.description = description
                            quitJournalBean.status = status
                            quitJournalBean.created_at = created_at



                            quitJournalBeanArrayList.add(quitJournalBean)
                        }
                    }

                    quitJournalResponse.quitJournalBeanArrayList = quitJournalBeanArrayList


                    // Return response
                    mNetworkResponseCallback!!.onResponse(quitJournalResponse)
                } else if (responseObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // When error is absent or not an array, the whole reply object goes to
                    // checkJsonErrorBody. Otherwise only its first element does, and an empty
                    // array passes null.
                    if (responseObject.optJSONArray(AppConstants.ERROR) == null) {
                        mNetworkResponseCallback!!
                            .onServerError(
                                ServerResponseHandler.checkJsonErrorBody(
                                    responseObject
                                )
                            )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                responseObject.optJSONArray(
                                    AppConstants.ERROR
                                ).optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is handled as a request to update the app: the message inside the error
                // object is forwarded to onUpdateAppVersion.
                val res = ServerResponseHandler.getResponseBody(response)
                val responseObject = JSONObject(res!!)

                mNetworkResponseCallback!!.onUpdateAppVersion(
                    responseObject.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Every other status, including 2xx codes other than 200, is delegated with an
                // empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (ex: Exception) {
            // The progress dialog is hidden only on this exception path, and then the generic
            // error is reported.
            ex.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
