/*
 * Fetches one page of news articles through a Retrofit call and turns the JSON reply into a
 * NewsArticleResponse that carries paging fields and a list of ArticlesListBean items.
 * doNetworkRequest stores the caller's callback, enqueues the request asynchronously, and hands
 * every HTTP reply to parseResponse, which routes it to onResponse, onServerError,
 * onUpdateAppVersion, the shared error handler or onFailure. The paging fields are filled only on
 * a freshly built instance, so callers must read them from the object passed to onResponse. The
 * article list is also assigned to the requesting instance, and both instances share it.
 */
package com.wellevo.ui.news

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.news.model.ArticlesListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one page of results as nullable strings; the paging getters force non-null, so each throws
 * when read before parseResponse has set that field on that instance.
 */
class NewsArticleResponse : BaseModel<String, String>() {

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
     * Set on each doNetworkRequest call and read by the asynchronous callbacks; a second request
     * on the same instance replaces it, so later replies reach the newest callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null
    /**
     * Replaced by a fresh list on each successful parse, so references taken earlier keep the old
     * page rather than growing.
     */
    var articlesListBeanArrayList: ArrayList<ArticlesListBean> = ArrayList()

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    /**
     * Like every getter in this class, forces the field non-null and throws NullPointerException
     * when it was never set on this instance.
     */
    fun getCurrentPage(): String {
        return currentPage!!
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun getFrom(): String {
        return from!!
    }

    fun setPath(path: String) {
        this.path = path
    }

    fun getPath(): String {
        return path!!
    }

    fun setLastPage(lastPage: String) {
        this.lastPage = lastPage
    }

    fun getLastPage(): String {
        return lastPage!!
    }

    fun setNextPageUrl(nextPageUrl: String) {
        this.nextPageUrl = nextPageUrl
    }

    fun getNextPageUrl(): String {
        return nextPageUrl!!
    }

    fun setPerPage(perPage: String) {
        this.perPage = perPage
    }

    fun getPerPage(): String {
        return perPage!!
    }

    fun setPrePageUrl(prePageUrl: String) {
        this.prePageUrl = prePageUrl
    }

    fun getPrePageUrl(): String {
        return prePageUrl!!
    }

    fun setTo(to: String) {
        this.to = to
    }

    fun getTo(): String {
        return to!!
    }

    fun setTotal(total: String) {
        this.total = total
    }

    fun getTotal(): String {
        return total!!
    }

    /**
     * Only the page entry of requestParam is sent and appPreference is not read here; a missing
     * page key reaches the API as the text null through toString.
     */
    override fun doNetworkRequest(
        requestParam: HashMap<String, String>,
        appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        // Stored before enqueueing because both callback paths dereference it.
        mNetworkResponseCallback = networkResponseCallback
        ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java).getArticlesAPI(requestParam["page"].toString())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Logger.v("onResponse", "Response Code :" + response.code())
                    // Every HTTP status, success or not, goes to parseResponse, which decides the
                    // route.
                    parseResponse(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures such as a lost connection or timeout report the generic
                    // message, not the throwable's own text.
                    mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                }
            })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only status 200 is parsed as a result; another 2xx code falls through to the final
            // else and the shared error handler.
            if (response.isSuccessful && response.code() == 200) {
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)

                // The success flag is compared without case; optString yields an empty string for
                // a missing key, so a reply with no flag matches neither branch and no callback
                // fires.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    // Results go into a new instance rather than this one, so the requesting
                    // object's paging fields stay unset.
                    val newsArticleResponse = NewsArticleResponse()
                    articlesListBeanArrayList = ArrayList()

                    val dataObj = jsonObject.optJSONObject(ServerParsingConstants.DATA)
                    // Each paging value passes through CommonUtils.isStringDataNullOrBlank and is
                    // stored as text; none is converted to a number here.
                    newsArticleResponse.currentPage =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.CURRENT_PAGE))
                    newsArticleResponse.from =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.FROM))
                    newsArticleResponse.lastPage =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.LAST_PAGE))
                    newsArticleResponse.nextPageUrl =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    newsArticleResponse.path =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PATH))
                    newsArticleResponse.perPage =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PER_PAGE))
                    newsArticleResponse.prePageUrl =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.PRE_PAGE_URL))
                    newsArticleResponse.to =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TO))
                    newsArticleResponse.total =
                            CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TOTAL))

                    // The nested data array holds the articles; without it the page is delivered
                    // with an empty list.
                    if (dataObj.has(ServerParsingConstants.DATA)) {
                        val arrayList: JSONArray = dataObj.optJSONArray(ServerParsingConstants.DATA)

                        val jsonArrayLength = arrayList.length()

                        // Items are copied in server order, so list index i matches array position
                        // i.
                        for (i in 0 until jsonArrayLength) {
                            val innerobject: JSONObject = arrayList.optJSONObject(i)

                            val id = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.ID))
                            val title = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.TITLE))
                            val description = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.DESCRIPTION))
                            val authorName = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.AUTHORE_NAME))
                            val url = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.URL))
                            val status = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.STATUS))
                            val image = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.IMAGE))
                            // created_at is converted from UTC to local time and split on spaces
                            // so that piece 0 holds the date part for the reformat below;
                            // updated_at is stored as received.
                            val created_at = CommonUtils.convertUTCToLocal(
                                CommonUtils.isStringDataNullOrBlank(
                                    innerobject.optString(
                                        ServerParsingConstants.CREATED_AT
                                    )
                                )
                            )!!
                                .split(" ")
                            val updated_at = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.UPDATED_AT))
                            val image_url = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.IMAGE_URL))
                            val user_detail = CommonUtils.isStringDataNullOrBlank(innerobject.optString(ServerParsingConstants.USER_DETAIL))

                            val articlesListModel = ArticlesListBean()

                            articlesListModel.id = id
                            articlesListModel.title = title
                            articlesListModel.description = description
                            articlesListModel.author_name = authorName
                            articlesListModel.url = url
                            articlesListModel.status = status
                            articlesListModel.image = image
                            // Reformats piece 0 from the yyyy-MM-dd pattern to MMM dd, yyyy;
                            // anything after the first space, such as a time, is dropped.
                            articlesListModel.created_at = CommonUtils.getDateInFormat(
                                "yyyy-MM-dd",
                                "MMM dd, yyyy",
                                created_at[0]
                            )
                            articlesListModel.updated_at = updated_at
                            articlesListModel.image_url = image_url
                            articlesListModel.user_detail = user_detail

                            articlesListBeanArrayList.add(articlesListModel)
                        }
                    }
                    // The same list object is now held by both this instance and the new one.
                    newsArticleResponse.articlesListBeanArrayList = articlesListBeanArrayList
                    mNetworkResponseCallback!!.onResponse(newsArticleResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {

                    // With an error array only its first element is reported; without one, the
                    // whole reply object is handed to checkJsonErrorBody.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 reply is treated as a version gate: the message inside its error object is
                // passed to onUpdateAppVersion.
                val jsonObject =
                    JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonObject.optJSONObject(AppConstants.ERROR)
                    .optString(AppConstants.MESSAGE))
            } else {
                // Every other status, including non-200 successes, goes to the shared handler with
                // an empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A parse exception hides the progress dialog and reports the generic failure message.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }

    }
}
