/*
 * Forwards screen actions to the navigator and sends a share-post request while a progress bar is
 * shown. callSharePostAPI wraps the given post fields in an items list and passes it to
 * SharePostResponse. Each result callback hides the progress bar and then makes one navigator
 * call. A navigator must be attached before any method runs, since every call dereferences it with
 * !!.
 */
package com.wellevo.ui.accountabilitypost.almostthere

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

class AlmstThereViewModel : BaseViewModel<AlmstThereNavigator>() {
    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true
    fun sharePost() {
        getNavigator()!!.sharePost()
    }

    fun cancel() {
        getNavigator()!!.cancel()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    fun callSharePostAPI(hashMap: HashMap<String, Any>) {
        getNavigator()!!.showProgressBar()
        val map = HashMap<String, Any>()
        val array = ArrayList<Any>()
        // The single post map becomes element 0 of the list, so a map m is sent as {items=[m]}.
        array.add(0, hashMap)
        map["items"] = array
        SharePostResponse().doNetworkRequest(
            map,
            AppPreference,
            object : NetworkResponseCallback<Any> {

                override fun onFailure(errorMsg: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(errorMsg)
                }

                override fun onServerError(errorMsg: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(errorMsg)
                }

                override fun onUpdateAppVersion(errorMsg: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(errorMsg)
                }

                // The server text is dropped here and the navigator shows its own session-expired
                // alert.
                override fun onSessionExpire(errorMsg: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }

                override fun onResponse(body: Any) {
                    getNavigator()!!.hideProgressBar()
                    // parseResponse delivers a new SharePostResponse that holds only the server
                    // message, so this cast matches what the request side sends.
                    val sharePostResponse = (body as SharePostResponse)
                    getNavigator()!!.sharePostSuccessfully(sharePostResponse)
                }
            })
    }
}
