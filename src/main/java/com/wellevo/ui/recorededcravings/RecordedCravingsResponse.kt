/*
 * Fetches one page of recorded cravings from the server and turns the JSON reply into a
 * RecordedCravingsResponse holding paging fields and a list of RecordedCravingsBean items. A
 * caller invokes doNetworkRequest with a page number and a callback. The request runs
 * asynchronously, and its reply flows through parseResponse, which reports to the stored callback
 * with a parsed result, a server error, an update-app message or a failure. The parsed result is a
 * new instance, but its item list is the requesting instance's own list, so items from repeated
 * requests on one instance accumulate. Every getter uses !! and throws if read before its value
 * was set.
 */
package com.wellevo.ui.recorededcravings

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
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

class RecordedCravingsResponse:BaseModel<String, String>() {

    /**
     * Set by each doNetworkRequest call and read by parseResponse when the reply arrives; a later
     * request on the same instance replaces it, so a reply still in flight reports to the newer
     * callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Paging metadata filled from the reply's data object; each field stays null until set, and
     * its getter throws until then.
     */
    private var currentPage: String? = null
    private var from: String? = null
    private var lastPage: String? = null
    private var nextPageUrl: String? = null
    private var path: String? = null
    private var perPage: String? = null
    private var prePageUrl: String? = null
    private var to: String? = null
    private var total: String? = null

    /**
     * parseResponse appends to this list on the requesting instance and hands the same list to the
     * result, so it grows across requests: two pages of 10 items on one instance give 20.
     */
    var recordedCravingsBeanArrayList = java.util.ArrayList<RecordedCravingsBean>()

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    fun getCurrentPage(): String = currentPage!!

    fun setFrom(from: String) {
        this.from = from
    }

    fun getFrom(): String = from!!

    fun setPath(path: String) {
        this.path = path
    }

    fun getPath(): String = path!!

    fun setLastPage(lastPage: String) {
        this.lastPage = lastPage
    }

    fun getLastPage(): String = lastPage!!

    fun setNextPageUrl(nextPageUrl: String) {
        this.nextPageUrl = nextPageUrl
    }

    fun getNextPageUrl(): String = nextPageUrl!!

    fun setPerPage(perPage: String) {
        this.perPage = perPage
    }

    fun getPerPage(): String = perPage!!

    fun setPrePageUrl(prePageUrl: String) {
        this.prePageUrl = prePageUrl
    }

    fun getPrePageUrl(): String = prePageUrl!!

    fun setTo(to: String) {
        this.to = to
    }

    fun getTo(): String = to!!

    fun setTotal(total: String) {
        this.total = total
    }

    fun getTotal(): String = total!!

    /**
     * Starts the asynchronous page fetch and returns before any reply. It needs an access token
     * stored under PreferenceKeys.ACCESS_TOKEN, because the !! throws before a request is built if
     * none is stored.
     */
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {

        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
        // The page number is taken from the "page" entry of requestParam and passed as text.
        val call = apiInterface.getRecordedCravingsListAPI(pageNo = requestParam["page"].toString())

        // Every HTTP reply, including error status codes, goes to parseResponse; only
        // transport-level problems reach onFailure.
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Transport errors are reported with the generic message, not the throwable's own
                // text.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    /**
     * Branches first on HTTP status, then on the JSON success flag; any exception along the way,
     * from a !! or a JSON call, lands in the catch block.
     */
    private fun parseResponse(response: Response<ResponseBody?>) {
        try {
            // Only code 200 takes the parsing path: a 201 is successful but falls to the else
            // branch, is not 403, and goes to errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val serverResponse = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(serverResponse!!)
                // The success flag is compared with AppConstants.TRUE ignoring case.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    val result = RecordedCravingsResponse()
                    // The top-level data object carries the paging fields and, under the same DATA
                    // key, the item array; if it is absent, the first read below throws and the
                    // catch reports a failure.
                    val dataObject=jsonObject.optJSONObject(ServerParsingConstants.DATA)

                    result.currentPage= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.CURRENT_PAGE))
                    result.from= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.FROM))
                    result.lastPage= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.LAST_PAGE))
                    result.nextPageUrl= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    result.path= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PATH))
                    result.perPage= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PER_PAGE))
                    result.prePageUrl= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PRE_PAGE_URL))
                    result.to= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TO))
                    result.total= CommonUtils.isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TOTAL))



                    // If the inner array is missing, the list is left as it was, so a page with no
                    // items still delivers a result with its paging fields.
                    if (dataObject.has(ServerParsingConstants.DATA)) {
                        val jsonArray = dataObject.optJSONArray(ServerParsingConstants.DATA)
                        // Example: an array of three objects runs i = 0, 1, 2 and appends three
                        // beans.
                        for (i in 0 until jsonArray.length()) {
                            val argumentDataObject = jsonArray.optJSONObject(i)
                            val id = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.ID))
                            val user_id = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.USER_ID))
                            val cause = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.CRAVINGS_CAUSE))
                            val cravingdate = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.CRAVINGS_DATE))
                            // Only the craving date and the creation date are converted from UTC
                            // to local time; quit_date and the other fields are stored as
                            // received.
                            val convertedcravingdate = CommonUtils.convertUTCToLocal(cravingdate)
                            val emotionaltrigger = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.EMOTIONAL_TRIGGER))
                            val difficulty = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.DIFFICULTY))
                            val vaped = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.VAPED))
                            val resettimerprogress = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.RESET_TIMER_PROGRESS))
                            val quitedate = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.QUITE_DATE))
                            val cravingnotes = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.CRAVINGS_NOTES))
                            val status = CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.STATUS))
                            val createdate =  CommonUtils.isStringDataNullOrBlank(argumentDataObject.optString(ServerParsingConstants.CREATED_AT))
                            val convertedCreateDate = CommonUtils.convertUTCToLocal(createdate)

                            val recordedCravingsBean = RecordedCravingsBean()
                            // A non-numeric id throws NumberFormatException. The catch below
                            // reports it through onFailure.
                            recordedCravingsBean.id = id.toInt()
                            recordedCravingsBean.user_id = user_id
                            recordedCravingsBean.craving_date = convertedcravingdate
                            recordedCravingsBean.craving_cause = cause
                            recordedCravingsBean.emotional_trigger = emotionaltrigger
                            recordedCravingsBean.difficulty = difficulty
                            recordedCravingsBean.vaped = vaped
                            recordedCravingsBean.reset_timer_progress = resettimerprogress
                            recordedCravingsBean.quit_date = quitedate
                            recordedCravingsBean.craving_notes = cravingnotes
                            recordedCravingsBean.status = status
                            recordedCravingsBean.created_at = convertedCreateDate
                            recordedCravingsBeanArrayList.add(recordedCravingsBean)
                        }
                    }
                    // Assigns the list reference, not a copy, so the result and this instance
                    // share the same items.
                    result.recordedCravingsBeanArrayList = recordedCravingsBeanArrayList
                    mNetworkResponseCallback!!.onResponse(result)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                }
            } else {
                // A 403 body must hold an error object with a message, which is passed to
                // onUpdateAppVersion; a body without that object throws and ends in the catch.
                if (response.code() == 403) {
                    val updateApp = ServerResponseHandler.getResponseBody(response)
                    val jsonObject = JSONObject(updateApp!!)
                    mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                } else
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parsing exception hides the progress dialog and is reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
