/*
 * Fetches one page of a post's comments together with the post's own details, and turns the JSON
 * reply into PostCommentBean and PostListBean objects. doNetworkRequest stores the callback and
 * queues the Retrofit call. The reply then reaches parseResponse, which builds a fresh
 * GetPostDetailResponse holding the parsed comment list, the post bean and the next page URL, and
 * hands it to onResponse. Server errors, the 403 case and transport or parse failures go to the
 * other NetworkResponseCallback methods instead. The comment list belongs to the instance that
 * made the request and is shared with every result it produces, so comments pile up across calls
 * on one instance.
 */
package com.wellevo.ui.communitydetail.response

import android.util.Log

import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.CommonUtils.convertTimeAMPM
import com.wellevo.utils.CommonUtils.convertUTCToLocal
import com.wellevo.utils.CommonUtils.firstLetterCapital
import com.wellevo.utils.CommonUtils.getCurrentDate
import com.wellevo.utils.CommonUtils.getDateInFormat
import com.wellevo.utils.CommonUtils.isStringDataNullOrBlank
import com.wellevo.utils.DialogUtils.hideProgressDialog
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPostDetailResponse {
    /**
     * Each parsed comment is appended here and the shown code never clears it, so a second page
     * requested through the same instance is added after the first. The setter replaces the list
     * reference outright.
     */
    private var postCommentList = ArrayList<PostCommentBean>()
    var postBean: PostListBean? = null
    /**
     * Set by doNetworkRequest and read with !! during parsing, so doNetworkRequest has to run
     * before any response is handled. A later request on the same instance overwrites it.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetPostDetailResponse>? = null
    /**
     * Filled only on the result object that parseResponse creates, from the data object's next
     * page field after isStringDataNullOrBlank.
     */
    var next_page_url: String? = null

    fun getPostListBean(): PostListBean? {
        return postBean
    }

    fun setPostListBean(postBean: PostListBean) {
        this.postBean = postBean
    }

    fun getPostCommentList(): ArrayList<PostCommentBean> {
        return postCommentList
    }

    fun setPostCommentList(postCommentList: ArrayList<PostCommentBean>) {
        this.postCommentList = postCommentList
    }

    /**
     * Queues a request for page pageCount of postId on a client built with accessToken. It returns
     * at once, and the outcome arrives later through networkResponseCallback. The page number is
     * sent as its decimal string, so page 2 goes out as "2".
     */
    fun doNetworkRequest(
        accessToken: String, postId: Int,
        networkResponseCallback: NetworkResponseCallback<GetPostDetailResponse>,
        pageCount: Int
    ) {
        mNetworkResponseCallback = networkResponseCallback
        val apiService =
            ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val call = apiService.getPostDetailApi(postId, pageCount.toString())
        // enqueue runs the call off the calling thread. On Android, Retrofit hands both callbacks
        // back on the main thread, which is where parseResponse and the dialog hiding then run.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Log.v("onResponse", "Response Code :" + response.code())
                // Every HTTP status, error codes included, goes to parseResponse, which picks the
                // callback by status.
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures report the throwable's message, or its toString when the
                // message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

    /**
     * Routes the reply by status. A 200 whose success flag matches true is parsed into a new
     * result, a success flag matching false becomes onServerError, 403 becomes onUpdateAppVersion,
     * and anything else goes to CommonUtils.errorResponseHandler. Any exception thrown while
     * parsing, including the !! and index failures noted below, is caught at the end and reported
     * through onFailure.
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Both checks must hold for this branch, so a 2xx status other than 200, such as 204,
            // falls through to the final else.
            if (response.isSuccessful && response.code() == 200) {
                val body =
                    ServerResponseHandler.getResponseBody(response)
                val jsonObj = JSONObject(body)
                // The flag is compared as text with AppConstants.TRUE and then AppConstants.FALSE,
                // ignoring case. A value matching neither leaves the request without any callback.
                if (jsonObj.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.TRUE, ignoreCase = true)
                ) {
                    val jsonDataObj =
                        jsonObj.optJSONObject(ServerParsingConstants.DATA)
                    val isReport =
                        isStringDataNullOrBlank(jsonObj.optString(ServerParsingConstants.IS_REPORTED))
                    // IS_REPORTED is read from the top-level object, not from the data object, and
                    // saved in preferences. The value "0" stores IS_REPORT as true, and any other
                    // value stores false.
                    if (isReport == "0") {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, true)
                    } else {
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT, false)
                    }
                    // The result is a new object, not this one, so callers read the parsed data
                    // from what onResponse receives.
                    val getPostDetailResponse =
                        GetPostDetailResponse()
                    val next_page_url =
                        isStringDataNullOrBlank(jsonDataObj.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    getPostDetailResponse.next_page_url = next_page_url
                    val postDataArr =
                        jsonDataObj.optJSONArray(ServerParsingConstants.DATA)
                    // postDataArr comes from optJSONArray and is used without a null check. A data
                    // object with no array therefore throws here, and the reply ends in onFailure.
                    for (i in 0 until postDataArr.length()) {
                        val postCommentBean =
                            PostCommentBean()
                        val jsonPostObj = postDataArr.optJSONObject(i)
                        val commentId =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.ID))
                        val postId =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.POST_ID))
                        val userId =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.USER_ID))
                        val comment =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.COMMENT))
                        val is_like =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.IS_LIKE))
                        // The UTC timestamp is converted to local time and then passed through
                        // getCurrentDate. The !! throws if convertUTCToLocal returns null, which
                        // fails the whole page rather than just this comment.
                        val created_at =
                            convertUTCToLocal(jsonPostObj.optString(ServerParsingConstants.CREATED_AT)).let {
                                getCurrentDate(
                                    it!!
                                )
                            }
                        val totalLikeCount =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.TOTAL_LIKE_COUNT))
                        val childCommentCount =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.CHILD_COMMENT))
                        val updated_at =
                            isStringDataNullOrBlank(jsonPostObj.optString(ServerParsingConstants.UPDATED_AT))
                        // getJSONObject, unlike the opt calls around it, throws when USER_DETAIL
                        // is missing or is not an object. One comment without user details
                        // therefore ends the parse in onFailure.
                        val commentSecondObj =
                            jsonPostObj.getJSONObject(ServerParsingConstants.USER_DETAIL)
                        val userImage =
                            isStringDataNullOrBlank(commentSecondObj.optString(ServerParsingConstants.IMAGE_URL))
                        val full_name =
                            firstLetterCapital(commentSecondObj.optString(ServerParsingConstants.FULL_NAME))
                        val user_name =
                            firstLetterCapital(commentSecondObj.optString(ServerParsingConstants.USER_NAME))
                        val lastName =
                            isStringDataNullOrBlank(commentSecondObj.optString(ServerParsingConstants.LAST_NAME))
                        val firstName =
                            isStringDataNullOrBlank(commentSecondObj.optString(ServerParsingConstants.FIRST_NAME))
                        var isProUser = false
                        // A comment author counts as pro only when firstLetterCapital of the value
                        // equals exactly "Yes". Any exception here is swallowed and leaves the
                        // flag false.
                        try {
                            val proUser =
                                commentSecondObj.optString(ServerParsingConstants.isProUSER)
                            if (firstLetterCapital(proUser) == "Yes") {
                                isProUser = true
                            }
                        } catch (e: Exception) {

                        }
                        val allPostCount =
                            isStringDataNullOrBlank(commentSecondObj.optString(ServerParsingConstants.ALL_POST_COUNT))
                        postCommentBean.id = commentId
                        postCommentBean.postId = postId
                        postCommentBean.userId = userId
                        postCommentBean.comment = comment
                        postCommentBean.liked = is_like
                        postCommentBean.created_at = created_at
                        postCommentBean.childCommentCount = childCommentCount
                        postCommentBean.userImage = userImage
                        // The display name falls back in order: the full name when it is
                        // non-empty; otherwise first and last name joined by a space and
                        // capitalised, when the first name is non-empty; otherwise the user name.
                        // The !! throws if firstLetterCapital returned null.
                        if (full_name?.isNotEmpty()!!) {
                            postCommentBean.userName = full_name
                        } else {
                            if (firstName.isNotEmpty()) {
                                postCommentBean.userName =
                                    firstLetterCapital("$firstName $lastName")
                            } else {
                                postCommentBean.userName = user_name
                            }
                        }
                        postCommentBean.isProUSer = isProUser
                        postCommentBean.allPostCount = allPostCount
                        postCommentBean.totalLikeCount = totalLikeCount
                        postCommentList.add(postCommentBean)
                    }
                    // This passes the instance's own list, so the result and this object share one
                    // list that keeps growing.
                    getPostDetailResponse.setPostCommentList(postCommentList)
                    val postListBean =
                        PostListBean()
                    // Without a post detail object, the bean only gets isPostValaible set to
                    // false, and every other field keeps the PostListBean default.
                    if (jsonObj.optJSONObject(ServerParsingConstants.POST_DETAIL) == null) {
                        postListBean.isPostValaible = false
                    } else {
                        val postDetailObj =
                            jsonObj.optJSONObject(ServerParsingConstants.POST_DETAIL)
                        val id =
                            isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.ID))
                        // optInt yields 0 when the field is missing or not numeric, so the string
                        // handed to isStringDataNullOrBlank is never empty.
                        val isLiked = postDetailObj.optInt(ServerParsingConstants.IS_LIKE)
                            .toString().let {
                                isStringDataNullOrBlank(
                                    it
                                )
                            }
                        val title =
                            firstLetterCapital(postDetailObj.optString(ServerParsingConstants.TITLE))
                        val description =
                            firstLetterCapital(postDetailObj.optString(ServerParsingConstants.DESCRIPTION))
                        val userId =
                            isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.USER_ID))
                        val created_at =
                            convertUTCToLocal(isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.CREATED_AT)))
                        val likeCount =
                            isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.TOTAL_LIKE_COUNT))
                        val commentCount =
                            isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.TOTAL_COMMENT_COUNT))
                        // created_at is expected as a date and a time separated by one space, and
                        // date[0] must match yyyy-MM-dd for getDateInFormat. A value without a
                        // space leaves no date[1], so the formatting below throws and the reply
                        // ends in onFailure.
                        val date = created_at!!.split(" ")

                        val updated_at =
                            isStringDataNullOrBlank(postDetailObj.optString(ServerParsingConstants.UPDATED_AT))

                        // Unlike the comment loop, this uses optJSONObject, but the result is
                        // dereferenced without a null check. A post without user details still
                        // ends in onFailure.
                        val postUserObj =
                            postDetailObj.optJSONObject(ServerParsingConstants.USER_DETAIL)

                        var postTroPhyObj: JSONObject? = null
                        if (postDetailObj.optJSONObject(ServerParsingConstants.TROPHY_IMAGE) != null) {
                            postTroPhyObj =
                                postDetailObj.optJSONObject(ServerParsingConstants.TROPHY_IMAGE)
                        }
                        val postUserImage =
                            isStringDataNullOrBlank(postUserObj.optString(ServerParsingConstants.IMAGE_URL))
                        val postFullName =
                            firstLetterCapital(postUserObj.optString(ServerParsingConstants.FULL_NAME))
                        val postUserName =
                            firstLetterCapital(postUserObj.optString(ServerParsingConstants.USER_NAME))
                        val lastName =
                            isStringDataNullOrBlank(postUserObj.optString(ServerParsingConstants.LAST_NAME))
                        val firstName =
                            isStringDataNullOrBlank(postUserObj.optString(ServerParsingConstants.FIRST_NAME))
                        var isProUser = false

                        try {
                            val proUser = postUserObj.optString(ServerParsingConstants.isProUSER)
                            if (firstLetterCapital(proUser) == "Yes") {
                                isProUser = true
                            }
                        } catch (e: Exception) {

                        }
                        val allPostCount =
                            isStringDataNullOrBlank(postUserObj.optString(ServerParsingConstants.ALL_POST_COUNT))
                        // Both trophy fields stay empty strings when the post has no trophy
                        // object.
                        var trophyImageurl = ""
                        var trophyTitle = ""
                        if (postTroPhyObj != null && postTroPhyObj.optString(ServerParsingConstants.TROPHY_IMAGE) != null) {
                            trophyImageurl =
                                isStringDataNullOrBlank(postTroPhyObj.optString(ServerParsingConstants.IMAGE_URL))
                            trophyTitle =
                                isStringDataNullOrBlank(postTroPhyObj.optString(ServerParsingConstants.TITLE))
                        }
                        postListBean.id = id
                        postListBean.title = title
                        postListBean.description = description
                        // Reformats the date part to day, short month and year, then appends the
                        // time after convertTimeAMPM, separated by a space.
                        postListBean.created_at = getDateInFormat(
                            "yyyy-MM-dd", "dd MMM, yyyy", date[0]
                        ) + " " + convertTimeAMPM(date[1])

                        postListBean.updated_at = updated_at
                        postListBean.userProfile = postUserImage
                        if (postFullName?.isNotEmpty()!!) {
                            postListBean.userName = postFullName
                        } else {
                            if (firstName.isNotEmpty()) {
                                postListBean.userName =
                                    firstLetterCapital("$firstName $lastName")
                            } else {
                                postListBean.userName = postUserName
                            }
                        }
                        postListBean.isProUSer = isProUser
                        postListBean.userId = userId
                        postListBean.likeCount = likeCount
                        postListBean.trophyTitle = trophyTitle
                        postListBean.isLike = isLiked
                        postListBean.trophyImage = trophyImageurl
                        postListBean.commentCount = commentCount
                        postListBean.totalPost = allPostCount
                        // Set only after every field above was read without an exception.
                        postListBean.isPostValaible = true

                    }
                    getPostDetailResponse.setPostListBean(postListBean)

                    // Reached only when the whole reply, every comment and the post detail, parsed
                    // without an exception.
                    mNetworkResponseCallback!!.onResponse(getPostDetailResponse)
                } else if (jsonObj.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, ignoreCase = true)
                ) {
                    // The error list may be an array, in which case only its first element is
                    // passed to checkJsonErrorBody. When it is absent, the whole reply object is
                    // passed instead.
                    val jsonErrArray = jsonObj.optJSONArray(AppConstants.ERROR)
                    if (jsonErrArray == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObj
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonErrArray.optJSONObject(0)
                            )
                        )
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is treated as an app version notice: the message inside the error object
                // goes to onUpdateAppVersion. A missing error object throws and ends in onFailure.
                val responseBody =
                    ServerResponseHandler.getResponseBody(response)
                val objJson = JSONObject(responseBody)
                mNetworkResponseCallback!!.onUpdateAppVersion(
                    objJson.optJSONObject(AppConstants.ERROR)
                        .optString(AppConstants.MESSAGE)
                )
            } else {
                // Other statuses, including non-200 2xx codes, are handed to the shared handler
                // with an empty first argument.
                CommonUtils.errorResponseHandler(
                    "",
                    response,
                    mNetworkResponseCallback!!
                )
            }
        } catch (e: java.lang.Exception) {
            // Any parse failure ends here. The progress dialog is hidden and the failure is
            // reported through onFailure.
            e.printStackTrace()
            hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }
}
