/*
 * Drives paged loading of the news article list and turns each network outcome into navigator
 * calls. callNewsArticleList sends currentPage through NewsArticleResponse.doNetworkRequest, and
 * every callback hides both progress indicators before acting, so whichever one was shown is
 * cleared. Paging state lives in currentPage, isLoadingCheck and isFirstTime, which the caller
 * reads and updates between requests.
 */
package com.wellevo.ui.news

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

class NewsArticleViewModel : BaseViewModel<NewsArticleNavigator?>() {
    /**
     * Set true when a returned page has at least one article or a later page request fails.
     * Nothing here sets it back to false.
     */
    @JvmField var isLoadingCheck = false
    /**
     * Pages start at 1. The caller advances this before the next request; a failed later page
     * request steps it back.
     */
    @JvmField var currentPage = 1
    /**
     * Picks the full-screen progress bar on the first load and the bottom spinner afterwards, and
     * decides whether a failure rolls the page back; nothing here sets it to false.
     */
    @JvmField var isFirstTime = true

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun isLoadingCheck(): Boolean {
        return isLoadingCheck
    }

    fun setLoadingCheck(isLoadingCheck: Boolean) {
        this.isLoadingCheck = isLoadingCheck
    }

    fun isFirstTime(): Boolean {
        return isFirstTime
    }

    fun setFirstTime(isFirstTime: Boolean) {
        this.isFirstTime = isFirstTime
    }

    /**
     * Reads currentPage at call time, so the caller must advance it before asking for the next
     * page.
     */
    fun callNewsArticleList() {
        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        }
        else{
            navigator!!.showProgressBar()
        }
        val requestParam = HashMap<String, String>()

        requestParam["page"] = currentPage.toString()
        NewsArticleResponse().doNetworkRequest(
            requestParam,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // Only a non-empty page sets isLoadingCheck; an empty page leaves it
                    // unchanged, and the response is passed on either way.
                    if ((data as NewsArticleResponse).articlesListBeanArrayList.size > 0) {
                        setLoadingCheck(true)
                    }
                    navigator!!.getNewArticleListResponse(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // Rolls back the page the caller advanced so that a retry asks for the same
                    // page: a failed request for page 3 leaves currentPage at 2, while the first
                    // load keeps page 1.
                    if (!isFirstTime) {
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

                // Session expiry, like a version update, leaves currentPage and isLoadingCheck
                // untouched.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }
}
