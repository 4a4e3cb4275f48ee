/*
 * Fetches one page of community forum posts with Retrofit and turns the JSON reply into a
 * GetPostResponse that carries paging fields and a list of PostListBean rows. doNetworkRequest
 * stores the caller's callback, builds a token-bearing client and enqueues the call, and
 * parseResponse then routes the result by HTTP code and by the body's success flag. A parsed page
 * goes to onResponse, a success flag of false goes to onServerError, a 403 goes to
 * onUpdateAppVersion, and other HTTP codes go to CommonUtils.errorResponseHandler. Any exception
 * during parsing hides the progress dialog and ends in onFailure.
 */
package com.wellevo.ui.communityforum.response

import android.util.Log
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Get All Post API.
 */
class GetPostResponse {

    /**
     * The paging fields are lateinit and are filled only on the fresh instance that parseResponse
     * builds, so reading them on the instance that made the request throws
     * UninitializedPropertyAccessException.
     */
    lateinit var perPage: String
    lateinit var from: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var path: String
    lateinit var total: String
    lateinit var currentPage: String
    lateinit var prePageUrl: String
    lateinit var to: String
    /**
     * The callback is read when the reply arrives, not when the call is made, so a second request
     * on the same instance sends the reply to the first request to the newer callback as well.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetPostResponse>? = null
    var postListBeanArrayList = arrayListOf<PostListBean>()

    /**
     * Requests a page of community posts.
     * @param accessToken  Token used to authorise the request.
     * @param networkResponseCallback  Interface to send response callback to requested class.
     */
    fun doNetworkRequest(
        accessToken: String,
        search: String,
        type: String,
        networkResponseCallback: NetworkResponseCallback<GetPostResponse>,
        pageCount: Int,
        tagStrArray: String,
        postLikeArray: String,
        postPostArray: String,
        ) {
        // This must be set before enqueue, because both Retrofit callbacks and parseResponse
        // dereference it with !!.
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithToken(accessToken)
            .create(ApiInterface::class.java)
        // Only pageCount is converted here; search, type and the three array strings are passed to
        // getPostAPI exactly as the caller built them.
        val callRemainingCredit = apiInterface.getPostAPI(search, type, pageCount.toString(), tagStrArray, postLikeArray, postPostArray)
        // enqueue returns at once; the reply or failure arrives later through this object on
        // Retrofit's callback executor, which on Android is the main thread by default.
        callRemainingCredit.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Throwables without a message, for example some timeouts, fall back to toString
                // so the callback always receives a non-null text.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })

    }

    /**
     * Parse Response
     * @param response Data received from Api
     */
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Both checks are needed because isSuccessful accepts any 2xx code; a 201 or 204 fails
            // the second check and, not being 403, falls through to errorResponseHandler at the
            // end.
            if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_OK) {
                val apiResponse = ServerResponseHandler.getResponseBody(response)
                // A body that is not valid JSON throws here; the catch at the end hides the
                // progress dialog and reports a failure.
                val jsonResponse = JSONObject(apiResponse!!)
                // The flag is compared case-insensitively, so "TRUE" and "true" both count.
                if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    // optJSONObject gives null when data is missing or not an object, and
                    // assigning that null to this non-null type throws, which ends in onFailure
                    // through the outer catch.
                    val userDetailData: JSONObject =
                        jsonResponse.optJSONObject(ServerParsingConstants.DATA)

                    val isReported = CommonUtils.isStringDataNullOrBlank(
                        jsonResponse.optString(ServerParsingConstants.IS_REPORTED)
                    )

                    // IS_REPORT is stored as true only when the normalised value is exactly "0";
                    // any other value, including an empty one, stores false.
                    if(isReported.equals("0")){
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT,true)
                    }else{
                        AppPreference.addBoolean(PreferenceKeys.IS_REPORT,false)
                    }

                    // Results go into a new GetPostResponse, not into this instance, so only the
                    // object passed to onResponse has its paging fields set.
                    val getAllPostResponse = GetPostResponse()
                    // Resetting the list here keeps posts from an earlier reply handled by this
                    // same instance out of the new page.
                    postListBeanArrayList = arrayListOf()
                    getAllPostResponse.currentPage = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.CURRENT_PAGE))
                    getAllPostResponse.from = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.FROM))
                    getAllPostResponse.lastPage = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.LAST_PAGE))
                    getAllPostResponse.nextPageUrl = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.NEXT_PAGE_URL))
                    getAllPostResponse.path = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.PATH))
                    getAllPostResponse.perPage = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.PER_PAGE))
                    getAllPostResponse.prePageUrl = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.PRE_PAGE_URL))
                    getAllPostResponse.to = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.TO))
                    getAllPostResponse.total = CommonUtils.isStringDataNullOrBlank(userDetailData.optString(ServerParsingConstants.TOTAL))

                    // When the inner data key is absent or its array is empty, the loop is skipped
                    // and onResponse still fires with an empty post list.
                    if (userDetailData.has(ServerParsingConstants.DATA)) {
                        val allPostData = userDetailData.optJSONArray(ServerParsingConstants.DATA)
                        val allPostArray = allPostData.length()
                        if (allPostArray > 0) {
                            for (index in 0 until allPostArray) {
                                val postListBeanObj = PostListBean()
                                val jsonObjectPost = allPostData.optJSONObject(index)
                                val id = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.ID))
                                // optInt yields 0 for a missing or non-numeric is_like, so such a
                                // post reaches setIsLike as "0".
                                val is_like = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optInt(ServerParsingConstants.IS_LIKE).toString())
                                val title = CommonUtils.firstLetterCapital(jsonObjectPost.optString(ServerParsingConstants.TITLE))
                                val description = CommonUtils.firstLetterCapital(jsonObjectPost.optString(ServerParsingConstants.DESCRIPTION))
                                val userId = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.USER_ID))
                                val createdOnUTC = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.CREATED_AT))
                                val createdAt = CommonUtils.convertUTCToLocal(createdOnUTC)
                                val totalLikeCount = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.TOTAL_LIKE_COUNT))
                                val totalCommentCount = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.TOTAL_COMMENT_COUNT))
                                // The local timestamp is split on spaces and must hold a date part
                                // and a time part; a null value here, or a result with no space,
                                // which makes dateAr[1] fail at the created_at line, throws and
                                // fails the whole page, not just this post.
                                val dateAr = createdAt!!.split(" ")
                                val updated_at = CommonUtils.isStringDataNullOrBlank(jsonObjectPost.optString(ServerParsingConstants.UPDATED_AT))
                                val postTageJsonArray = jsonObjectPost.optJSONArray(ServerParsingConstants.POST_TAG)
                                // A post without a user detail object makes the next reads throw,
                                // which also ends in onFailure for the entire page.
                                val jsonObjectUserDetail = jsonObjectPost.optJSONObject(ServerParsingConstants.USER_DETAIL)
                                var jsonObjectTrophy: JSONObject? = null
                                // Trophy data is read only when trophy_image holds a JSON object;
                                // otherwise trophyId, trophyImage and trophyTitle stay empty
                                // strings.
                                if (jsonObjectPost.optJSONObject(ServerParsingConstants.TROPHY_IMAGE) != null) {
                                    jsonObjectTrophy = jsonObjectPost.optJSONObject(ServerParsingConstants.TROPHY_IMAGE)
                                }

                                val imageUrl = CommonUtils.isStringDataNullOrBlank(jsonObjectUserDetail.optString(ServerParsingConstants.IMAGE_URL))
                                val userStat = CommonUtils.isStringDataNullOrBlank(jsonObjectUserDetail.optString(ServerParsingConstants.USER_STAT))
                                val fullName = CommonUtils.firstLetterCapital(jsonObjectUserDetail.optString(ServerParsingConstants.FULL_NAME))
                                val userName = CommonUtils.firstLetterCapital(jsonObjectUserDetail.optString(ServerParsingConstants.USER_NAME))
                                val lastName = CommonUtils.isStringDataNullOrBlank(jsonObjectUserDetail.optString(ServerParsingConstants.LAST_NAME))
                                val firstName = CommonUtils.isStringDataNullOrBlank(jsonObjectUserDetail.optString(ServerParsingConstants.FIRST_NAME))
                                var isProUSer = false
                                try {
                                     // The flag is compared case-sensitively with "Yes" after
                                     // firstLetterCapital, so only a value that becomes exactly
                                     // "Yes" marks a pro user.
                                     isProUSer = (CommonUtils.firstLetterCapital(jsonObjectUserDetail.optString(ServerParsingConstants.isProUSER)))
                                        .equals("Yes")
                                }catch (e: Exception) {
                                   // An unreadable flag counts as a non-pro user.
                                }
                                val allPostCount = CommonUtils.isStringDataNullOrBlank(jsonObjectUserDetail.optString(ServerParsingConstants.ALL_POST_COUNT))
                                var trophyTitle = ""
                                var trophyImage = ""
                                var trophyId = ""
                                if (jsonObjectTrophy != null) {
                                    if (jsonObjectTrophy.optString(ServerParsingConstants.TROPHY_IMAGE) != null) {
                                        trophyId = CommonUtils.isStringDataNullOrBlank(jsonObjectTrophy.optString(ServerParsingConstants.ID))
                                        trophyImage = CommonUtils.isStringDataNullOrBlank(jsonObjectTrophy.optString(ServerParsingConstants.IMAGE_URL))
                                        trophyTitle = CommonUtils.isStringDataNullOrBlank(jsonObjectTrophy.optString(ServerParsingConstants.TITLE))
                                    }
                                }
                                postListBeanObj.id = id
                                postListBeanObj.title = title
                                postListBeanObj.description = description
                                // The date part is reformatted from yyyy-MM-dd to dd MMM, yyyy and
                                // joined by one space to the time from convertTimeAMPM.
                                postListBeanObj.created_at = CommonUtils.getDateInFormat("yyyy-MM-dd", "dd MMM, yyyy", dateAr[0]) + " " + CommonUtils.convertTimeAMPM(dateAr[1])
                                postListBeanObj.updated_at = updated_at
                                postListBeanObj.userProfile = imageUrl
                                postListBeanObj.setUserStat(userStat)
                                // The display name falls back in order: the full name if it is not
                                // empty, then first and last names joined with a space (for
                                // example "ann" and "lee" become firstLetterCapital("ann lee")),
                                // then the user name.
                                if (fullName.isNotEmpty()) {
                                    postListBeanObj.userName = fullName
                                } else {
                                    if (firstName.isNotEmpty()) {
                                        postListBeanObj.userName = CommonUtils.firstLetterCapital("$firstName $lastName")
                                    } else {
                                        postListBeanObj.userName = userName
                                    }
                                }
                                postListBeanObj.userId = userId
                                postListBeanObj.likeCount = totalLikeCount
                                postListBeanObj.trophyTitle = trophyTitle
                                postListBeanObj.trophyId = trophyId
                                postListBeanObj.setIsLike(is_like)
                                postListBeanObj.trophyImage = trophyImage
                                postListBeanObj.commentCount = totalCommentCount
                                postListBeanObj.totalPost = allPostCount
                                // Tags are handed over as the raw JSON text of the array, not as
                                // parsed items.
                                postListBeanObj.setSelectedTagArrayList(postTageJsonArray.toString())
                                postListBeanObj.setIsProUSer(isProUSer)
                                postListBeanArrayList.add(postListBeanObj)

                            }

                        }
                    }
                    // The returned object shares this instance's list, new for each response,
                    // rather than a copy.
                    getAllPostResponse.postListBeanArrayList = postListBeanArrayList
                    // The callback receives the new object built above, whose list is the one
                    // filled by the loop.
                    mNetworkResponseCallback!!.onResponse(getAllPostResponse)
                } else if (jsonResponse.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, true)) {
                    val errorArray = jsonResponse.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null) {
                        val jsonErrorBody = jsonResponse
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonErrorBody))
                    } else {
                        // Only the first entry of the error array is passed on; later entries are
                        // ignored.
                        val jsonErrorBody = errorArray.optJSONObject(0)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonErrorBody))
                    }
                }
            } else if (response.code() == 403) {
                val apiResponse = ServerResponseHandler.getResponseBody(response)
                val jsonResponse = JSONObject(apiResponse!!)
                val jsonObject = jsonResponse.optJSONObject(AppConstants.ERROR)
                val message = (jsonObject ?: jsonResponse).optString(AppConstants.MESSAGE)
                mNetworkResponseCallback!!.onUpdateAppVersion(message)
            } else {
                // All other HTTP codes, including non-200 success codes, are handed to the shared
                // handler with an empty first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The progress dialog is hidden only in this path; the success and error branches
            // above leave it to the callback.
            DialogUtils.hideProgressDialog()
            // The inner try swallows exceptions thrown by the callback itself, so a failing
            // onFailure cannot escape from the Retrofit callback.
            try {
                mNetworkResponseCallback?.onFailure(exception.message ?: exception.toString())
            } catch (ignored: Exception) {
            }
        }
    }

}
