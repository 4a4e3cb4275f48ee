/*
 * Forwards button actions to the navigator and runs three network calls: the paged post list, the
 * tag list and a user's dashboard data. Each call shows a progress indicator before the request
 * and hides it in every callback. Paging state lives in isFirstTime, currentPage and
 * isLoadingCheck, which callers can read and set. After a failed later page the view model rolls
 * currentPage back. The access token comes from AppPreference, and a navigator must be attached
 * before any method runs, since every use dereferences it with !!.
 */
package com.wellevo.ui.communityforum

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.communityforum.response.GetDashboardOtherResponse
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.NetworkResponseCallback

import java.util.HashMap

class CommunityForumViewModel : BaseViewModel<CommunityForumNavigator>() {

    /**
     * While true, callPostListAPI shows the full-screen progress bar instead of the bottom one,
     * and failures leave currentPage untouched; this class never sets it false.
     */
    var isFirstTime = true
    /**
     * Decremented by onFailure and onServerError after a failed later page; callPostListAPI itself
     * takes its page from pageCount, not from this field.
     */
    var currentPage = 1
    /**
     * Set true by callPostListAPI once a page arrives with at least one post, or when a later
     * page request fails.
     */
    var isLoadingCheck = false
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun crossSearch() {
        navigator!!.crossSearch()
    }

    fun applyFilter() {
        navigator!!.applyFilter()
    }

    fun addNewPost() {
        navigator!!.openAddPostActivity()
    }

    fun initView() {
        navigator!!.init()
    }

    /**
     * Chooses the progress style from isFirstTime, reads the stored access token (!! throws if
     * none is stored), then requests one page filtered and sorted by the given strings.
     */
    fun callPostListAPI(
        searchValue:String,
        allPostTitle: String,
        pageCount:Int,
        tagString: String,
        sortByPostLikeStr: String,
        sortByPostCommentStr: String
    ) {
        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        } else {
            navigator!!.showProgressBar()
        }
        val getPostResponse = GetPostResponse()
        val accessToken =
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        getPostResponse.doNetworkRequest(accessToken,searchValue,allPostTitle, object : NetworkResponseCallback<GetPostResponse> {
                override fun onResponse(data: GetPostResponse) {
                    // Both indicators are hidden because which one was shown depended on
                    // isFirstTime when the request started.
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // isLoadingCheck is set true on a non-empty page; a null list throws
                    // NullPointerException.
                    if (data.postListBeanArrayList?.size!! > 0) {
                        isLoadingCheck = true
                    }
                    navigator!!.getPostsResponse(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // Only later pages roll back: for example, a request for page 4 that fails
                    // takes currentPage from 4 to 3, and isLoadingCheck is set true as on a
                    // non-empty page.
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    navigator!!.showNetworkError(message)
                }

                // Session expiry and version-update outcomes leave currentPage and isLoadingCheck
                // unchanged, unlike the two failure paths.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }

                override fun onServerError(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    navigator!!.showNetworkError(error)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }
            }, pageCount,  tagString, sortByPostLikeStr, sortByPostCommentStr)
    }

    /**
     * Requests the tag list with an empty parameter map and passes AppPreference to the request.
     */
    fun callTagListApi() {
        navigator!!.showProgressBar()
        val params = HashMap<String, String>()
        val tagListResponse = TagListResponse()
        tagListResponse.doNetworkRequest(
            params,AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onResponse(data: Any) {
                    navigator!!.hideProgressBar()
                    // The callback is typed Any, so the result is cast here; a value of another
                    // type throws ClassCastException.
                    val response = data as TagListResponse
                    navigator!!.getTagListResponse(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onUpdateAppVersion(error: String) {
                   navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }
            })
    }

    /**
     * Fetches timer data for user_id; postListBean takes no part in the request and is carried
     * through unchanged so the navigator receives both together.
     */
    fun callDashBoardOtherApi(user_id:Int,postListBean: PostListBean) {
        navigator!!.showProgressBar()
        val dashboardOtherResponse = GetDashboardOtherResponse()
        val accessToken =
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        dashboardOtherResponse.doNetworkRequest(accessToken, user_id,
            object : NetworkResponseCallback<TimerBean> {
                override fun onResponse(data: TimerBean) {
                    navigator!!.hideProgressBar()
                    navigator!!.getDashboardOtherData(data,postListBean)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }
            })
    }

}
