/*
 * Drives the loading of previous streaks: it shows progress, then issues a network request through
 * a new PreviousStreaksListResponse with empty parameters and AppPreference. Each callback hides
 * progress and routes the outcome to the navigator. A navigator must be set before any method here
 * is called, because every method dereferences it with !!.
 */
package com.wellevo.ui.previous_streaks

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.previous_streaks.response.PreviousStreaksListResponse
import com.wellevo.utils.NetworkResponseCallback

class PreviousStreaksViewModel : BaseViewModel<PreviousStreaksNavigator>() {
    /**
     * Set to true once a response carries at least one streak; nothing here resets it.
     */
    var isLoadingCheck = false
    var isFirstTime = true
    var isFirstTimeToggle:Boolean?=false







    /**
     * Calls back into the screen's init, which performs the first load.
     */
    fun initView() {
        navigator!!.init()
    }
    fun tryAgain() {
        navigator!!.tryAgain()
    }



    fun callgetPreviousStreaks() {
        navigator!!.showProgressBar()
        val reset = PreviousStreaksListResponse()
        reset.doNetworkRequest(HashMap(), AppPreference,
                object : NetworkResponseCallback<Any> {
                    // All five callbacks hide the progress bar first, so the loading dialog is
                    // dismissed on success and on every error path alike.
                    override fun onResponse(data: Any) {
                        navigator!!.hideProgressBar()
                        // The callback is typed as Any, so the data is cast back to the response
                        // type before its list is read.
                        val reset = data as PreviousStreaksListResponse
                        if (reset.getList().size > 0) {

                            isLoadingCheck = true
                        }

                        // The response is forwarded even when its list is empty, so the screen can
                        // show its empty state.
                        navigator!!.getListResponse(reset)
                    }

                    override fun onUpdateAppVersion(error: String) {
                        navigator!!.hideProgressBar()
                        navigator!!.onUpdateAppVersion(error)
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
                        // A session expiry shows the dedicated alert instead of the error message.
                        navigator!!.showSessionExpireAlert()
                    }
                })
    }

}
