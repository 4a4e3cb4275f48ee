/*
 * Loads a paged list of community posts and a tag list through their response classes and reports
 * results, errors and loader state to the navigator. currentPage, isLoadingCheck and isFirstTime
 * are public state shared with the screen. When a load after the first one fails, currentPage is
 * stepped back by one and isLoadingCheck is set, so that page can be requested again.
 */
package com.wellevo.ui.post

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.utils.NetworkResponseCallback
import java.util.HashMap

class CommunityPostViewModel : BaseViewModel<CommunityPostNavigator?>() {
    /**
     * Set to true after a non-empty page or a failed later load. Nothing in this class sets it
     * back to false.
     */
    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun crossSearch() {
       navigator!!.crossSearch()
    }

    fun addNewPost() {
        navigator!!.openAddPostActivity()
    }

    fun initView() {
        navigator!!.init()
    }

    /**
     * The arguments pass straight to GetPostResponse.doNetworkRequest together with the stored
     * access token. pageCount is not read from currentPage here.
     */
    fun callPostListAPI(searchValue: String,allPostTitle: String,pageCount: Int,tagString:String,sortByPostLikeStr: String,sortByPostCommentStr:String) {
        // Later loads use the bottom loader and the first load uses the full progress dialog.
        // Every callback hides both, so it does not matter which one was shown.
        if (!isFirstTime)
            navigator!!.showBottomProgress()
        else
            navigator!!.showProgressBar()

        val getPostResponse = GetPostResponse()
        // The access token is read with !!, so a missing token throws before any request is made.
        getPostResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,searchValue,allPostTitle,object : NetworkResponseCallback<GetPostResponse> {
            override fun onResponse(getPostResponse: GetPostResponse) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                // Set to true when the page has posts (or a later page fails) and never set back to
                // false here, so an empty page leaves the previous value.
                if (getPostResponse.postListBeanArrayList.size > 0) isLoadingCheck = true
                navigator!!.getPostsResponse(getPostResponse)
            }

            override fun onFailure(message: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                if (!isFirstTime) {
                    // For example, a failed request made when currentPage is 3 leaves currentPage
                    // at 2.
                    currentPage--
                    isLoadingCheck = true
                }
                navigator!!.showNetworkError(message)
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

            // Session expiry and version-update callbacks leave currentPage and isLoadingCheck
            // unchanged.
            override fun onSessionExpire(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }
        },pageCount,tagString,sortByPostLikeStr,sortByPostCommentStr)
    }

    fun callTagListApi() {
        navigator!!.showProgressBar()
        // The tag list request gets an empty parameter map and receives AppPreference alongside
        // it.
        val param = HashMap<String, String>()
        val getTagListResponse = TagListResponse()
        getTagListResponse.doNetworkRequest(param, AppPreference,object :  NetworkResponseCallback<Any> {
        override fun onResponse(data: Any) {
        navigator!!.hideProgressBar()

        // This cast throws ClassCastException if the callback delivers any type other than
        // TagListResponse.
        val tagListResponse: TagListResponse = data as TagListResponse
        navigator!!.getTagListResponse(tagListResponse)

        }

        override fun onFailure(message: String) {
        navigator!!.hideProgressBar()
        navigator!!.showNetworkError(message)
        }

        override fun onServerError(error: String) {
        navigator!!.hideProgressBar()
        navigator!!.showNetworkError(error)
        }

        override fun onSessionExpire(error: String) {
        navigator!!.hideProgressBar()
        navigator!!.showSessionExpireAlert()
        }

       override fun onUpdateAppVersion(error: String)
            {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error);
            }

        })
    }
}
