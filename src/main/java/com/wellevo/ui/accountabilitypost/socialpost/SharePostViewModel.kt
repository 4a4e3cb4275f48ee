/*
 * Backs the share-post screen: the button handlers forward straight to the navigator, and
 * callSharePostAPI wraps the post data, sends it through SharePostResponse and reports the outcome
 * back. The navigator must be set before any method runs, because every call dereferences it with
 * !!. Each network callback first hides the progress bar that callSharePostAPI showed, then routes
 * to its own navigator method.
 */
package com.wellevo.ui.accountabilitypost.socialpost

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.utils.NetworkResponseCallback

class SharePostViewModel : BaseViewModel<SharePostNavigator?>() {

    var isFirstTime: Boolean = true
    var currentPage = 1
    var isLoadingCheck = false

    fun initView() {
        getNavigator()!!.init()
    }

    fun facebookCV() {
        getNavigator()!!.facebookCV()
    }

    fun twitterCV() {
        getNavigator()!!.twitterCV()
    }

    fun bothCV() {
        getNavigator()!!.bothCV()
    }

    fun btnCancel() {
        getNavigator()!!.btnCancel()
    }

    fun btnDone() {
        getNavigator()!!.btnDone()
    }

    fun callSharePostAPI(hashMap: HashMap<String, Any>) {
        // Shows the progress bar first. Every callback below hides it again, so the bar is
        // dismissed whichever way the request ends.
        getNavigator()!!.showProgressBar()

        // The API expects the post wrapped in an "items" list
        val rootHashMap = HashMap<String, Any>()
        val arrayListData = ArrayList<Any>()
        // Inserting at index 0 into the empty list is the same as appending. For example,
        // {text=hi} becomes {items=[{text=hi}]}.
        arrayListData.add(0, hashMap)
        rootHashMap["items"] = arrayListData

        SharePostResponse().doNetworkRequest(rootHashMap,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onResponse(data: Any) {
                    getNavigator()!!.hideProgressBar()
                    // This cast holds only when doNetworkRequest delivers a SharePostResponse. Any
                    // other type throws a ClassCastException here.
                    val responseData = data as SharePostResponse
                    getNavigator()!!.sharePostSuccessfully(responseData)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideProgressBar()
                    // The error text is ignored on session expiry, and a fixed alert is shown
                    // instead.
                    getNavigator()!!.showSessionExpireAlert()
                }

                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }
            })
    }
}
