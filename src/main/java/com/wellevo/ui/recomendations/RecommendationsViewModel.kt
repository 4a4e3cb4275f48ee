/*
 * Fetches one page of recommendations and reports the outcome to the navigator.
 * getAllRecommendation shows the full-screen progress dialog on the first load and the bottom
 * indicator after it, then sends the page number as the "page" parameter. Every callback hides
 * both indicators before it forwards the page, error or session expiry, so either indicator is
 * cleared whichever was shown. The first successful response clears isFirstTime, so later page
 * requests use the bottom indicator.
 */
package com.wellevo.ui.recomendations

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.recomendations.response.RecommendationsListResponse
import com.wellevo.utils.NetworkResponseCallback

class RecommendationsViewModel : BaseViewModel<RecommendationNavigator>() {

    /**
     * Set true once a response holds at least one item. This class never sets it back to false.
     */
    private var isLoadingCheck:Boolean = false
    fun isLoadingCheck() : Boolean{
        return isLoadingCheck
    }

    fun setLoadingCheck(loadingCheck:Boolean){
        isLoadingCheck=loadingCheck
    }

    private var isFirstTime:Boolean = true
    fun isFirstTime() : Boolean{
        return isFirstTime
    }

    fun setFirstTime(firstTime:Boolean){
        isFirstTime=firstTime
    }

    var currentPage: Int = 1
    fun initView() {
        navigator!!.init()
    }

    fun callApi() {
        navigator!!.callApi()
    }

    fun getAllRecommendation(pageCount:Int) {
        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        } else {
            navigator!!.showProgressBar()
        }
        val requestMap = HashMap<String, String>()
        requestMap["page"] = pageCount.toString()
        // The callback is typed Any, so onResponse must cast the result back to
        // RecommendationsListResponse.
        RecommendationsListResponse().doNetworkRequest(requestMap, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                // Cleared only on success, so after a failed first load the retry still shows the
                // full-screen dialog.
                setFirstTime(false)

               var recommendationsListResponse = data as RecommendationsListResponse
                // The response's recommendationList must be non-null; an empty page leaves
                // isLoadingCheck unchanged.
                if (recommendationsListResponse!!.recommendationList!!.size > 0) {
                    setLoadingCheck(true)
                }
                navigator!!.getRecommendationsListResponse(recommendationsListResponse)
            }

            override fun onFailure(message: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        })
    }

}
