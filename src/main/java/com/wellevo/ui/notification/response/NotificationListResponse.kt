/*
 * Fetches one page of notifications for the stored access token and parses it into a
 * NotificationListResponse that carries page metadata and a list of NotificationBean items.
 * doNetworkRequest saves the callback, requests the page named by the page entry of requestParam
 * and enqueues the call; parseResponse then branches on the status code and the success flag. On
 * success it fills a new instance with the page fields, builds one bean per element of the nested
 * data array and passes that instance to onResponse. Server errors, a 403, other statuses and
 * parse failures go to onServerError, onUpdateAppVersion, the shared error handler or onFailure.
 */
package com.wellevo.ui.notification.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.notification.model.NotificationBean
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
import java.util.ArrayList
import java.util.HashMap

/**
 * One class plays two roles: the instance that sends the request, and the instance returned as its
 * result, which is built inside parseResponse.
 */
class NotificationListResponse : BaseModel<String, String>() {
    //from response
    private var currentPage: String? = null
    /**
     * parseResponse writes these page fields directly, and only on the result instance it creates.
     */
    private var from: String? = null
    private var nextPageUrl: String? = null
    private var path: String? = null
    private var perPage: String? = null
    private var prePageUrl: String? = null
    private var to: String? = null
    private var total: String? = null
    private var lastPage: String? = null


    /**
     * parseResponse assigns a fresh list here on each successful reply, so a list obtained from an
     * earlier reply keeps its old items and is not cleared.
     */
    var notificationArrayList = ArrayList<NotificationBean>()

    /**
     * Set by doNetworkRequest and read by both response paths. A second request made before the
     * first replies sends both results to the newer callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    fun setCurrentPage(currentPage: String) {
        this.currentPage = currentPage
    }

    /**
     * Each getter asserts non-null with !!, so reading a field that was never set or parsed throws
     * NullPointerException.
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

    override fun doNetworkRequest(requestParam: HashMap<String, String>,appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback
        // The token is read through AppPreference.getValue. A missing token makes the !! throw
        // here, in the caller, before anything is enqueued, because this is outside
        // parseResponse's try. A missing page key gives null, whose toString is the text "null",
        // and that text is sent as the page.
        val call = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
                .getNotificationAPI(requestParam["page"].toString())
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure reports the fixed SOME_ERROR_OCCURRED message, not the
                // throwable's text.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonResponse = JSONObject(responseBody!!)

                // A success value other than true or false, compared ignoring case, produces no
                // callback at all.
                if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // Page metadata goes on this fresh instance, but items are added to the
                    // requester's notificationArrayList, new for each response, which the result
                    // then shares.
                    val notificationListResponse = NotificationListResponse()
                    notificationArrayList = ArrayList()
                    // optJSONObject returns null when data is missing or not an object. The next
                    // dereference then throws, and the catch below reports a failure.
                    val dataJsonObj = jsonResponse.optJSONObject(ServerParsingConstants.DATA)

                    // optString turns a number into text, so a numeric page value of 2 is stored
                    // as "2". A missing key gives an empty string before the helper sees it.
                    notificationListResponse.currentPage = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.CURRENT_PAGE))
                    notificationListResponse.from = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.FROM))
                    notificationListResponse.lastPage = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.LAST_PAGE))
                    notificationListResponse.nextPageUrl = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    notificationListResponse.path = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.PATH))
                    notificationListResponse.perPage = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.PER_PAGE))
                    notificationListResponse.prePageUrl = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.PRE_PAGE_URL))
                    notificationListResponse.to = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.TO))
                    notificationListResponse.total = CommonUtils.isStringDataNullOrBlank(dataJsonObj.optString(ServerParsingConstants.TOTAL))

                    // Without a nested data key, no items are added. If the key holds something
                    // other than an array, optJSONArray returns null, the length call throws, and
                    // a failure is reported.
                    if (dataJsonObj.has(ServerParsingConstants.DATA)) {
                        // Items are read by index from 0 to length minus 1, so the list keeps the
                        // server's order.
                        val postsJsonArray = dataJsonObj.optJSONArray(ServerParsingConstants.DATA)
                        var i = 0
                        val l = postsJsonArray.length()
                        while (i < l) {
                            val notificationBean = NotificationBean()
                            // If an element is not an object, this is null and the next line
                            // throws. That ends the whole parse in onFailure, and no items are
                            // delivered.
                            val postsJsonObj = postsJsonArray.optJSONObject(i)
                            val id = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.ID))
                            val type = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.TYPE).toString())
                            // The two id fields go through firstLetterCapital only, not the blank
                            // check applied to the other fields.
                            val toId = CommonUtils.firstLetterCapital(postsJsonObj.optString(ServerParsingConstants.TO_ID))
                            val fromId = CommonUtils.firstLetterCapital(postsJsonObj.optString(ServerParsingConstants.FROM_ID))
                            val message = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.MESSAGE))
                            // created_at is converted to display form here, while updated_at is
                            // kept as the server sent it after the blank check.
                            val createdAt = CommonUtils.getDateInFormat("yyyy-MM-dd", "dd MMM, yyyy", postsJsonObj.optString(ServerParsingConstants.CREATED_AT))
                            val notificationData = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.NOTIFICATION_DATA))
                            val status = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.STATUS))
                            val updatedAt = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.UPDATED_AT))

                            var userImage: String
                            var fullName: String
                            var allPostCount: String
                            var userName: String
                            var lastName: String
                            var firstName: String

                            // Without a user detail object, every user field becomes an empty
                            // string. fullName below then falls through to userName, which is also
                            // empty.
                            if (postsJsonObj.optJSONObject(ServerParsingConstants.USER_DETAIL) != null) {
                                val userDetailObj = postsJsonObj.optJSONObject(ServerParsingConstants.USER_DETAIL)
                                userImage = CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.IMAGE_URL))
                                userName = CommonUtils.firstLetterCapital(CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.USER_NAME)))
                                fullName = CommonUtils.firstLetterCapital(CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.FULL_NAME)))
                                lastName = CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.LAST_NAME))
                                firstName = CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.FIRST_NAME))
                                allPostCount = CommonUtils.isStringDataNullOrBlank(userDetailObj.optString(ServerParsingConstants.ALL_POST_COUNT))
                            } else {
                                userImage = ""
                                fullName = ""
                                allPostCount = ""
                                userName = ""
                                lastName = ""
                                firstName = ""
                            }

                            // The trophy image URL is read from the notification itself, not from
                            // the user detail object.
                            val defaultTrophyImageUrl = CommonUtils.isStringDataNullOrBlank(postsJsonObj.optString(ServerParsingConstants.DEFAULT_TROPHY_IMAGE_URL))

                            notificationBean.id = id
                            notificationBean.type = type
                            notificationBean.message = message
                            notificationBean.to_id = toId
                            notificationBean.from_id = fromId
                            notificationBean.created_at = createdAt
                            notificationBean.status = status
                            notificationBean.notification_data = notificationData
                            notificationBean.updated_at = updatedAt
                            notificationBean.userImage = userImage
                            // The display name falls back in order: the full name, then first and
                            // last name joined by a space, then the user name. With the full name
                            // empty, a first name "a" and a last name "b" give "a b". An empty
                            // last name leaves a trailing space, "a ", before capitalizing.
                            if (fullName.isNotEmpty()) {
                                notificationBean.fullName = fullName
                            } else if (firstName.isNotEmpty()) {
                                notificationBean.fullName = CommonUtils.firstLetterCapital("$firstName $lastName")
                            } else {
                                notificationBean.fullName = userName
                            }
                            notificationBean.allPostCount = allPostCount
                            notificationBean.defaultTrophyImageUrl = defaultTrophyImageUrl

                            notificationArrayList.add(notificationBean)
                            i++
                        }
                    }
                    notificationListResponse.notificationArrayList = notificationArrayList
                    // The result is delivered as Any, so the receiver has to cast it back to
                    // NotificationListResponse.
                    mNetworkResponseCallback!!.onResponse(notificationListResponse)
                } else if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    val errorJsonArray = jsonResponse.optJSONArray(AppConstants.ERROR)
                    if (errorJsonArray == null) {
                        // With success false and no error array, the whole body is passed to
                        // checkJsonErrorBody.
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonResponse))
                    } else {
                        // Only the first object of an error array is reported; any further errors
                        // are dropped.
                        val errorJsonObj = errorJsonArray.optJSONObject(0)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorJsonObj))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonResponse = JSONObject(responseBody!!)
                // For a 403, the message inside the error object goes to onUpdateAppVersion. A
                // missing error object makes optString run on null, and the catch reports
                // onFailure.
                mNetworkResponseCallback!!.onUpdateAppVersion(jsonResponse.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
            } else {
                // Every other status is handed to CommonUtils.errorResponseHandler with an empty
                // first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A parse failure hides the progress dialog and is reported as a failure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
