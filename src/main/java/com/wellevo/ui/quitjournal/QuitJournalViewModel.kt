/*
 * Drives the quit journal screen by forwarding UI actions to the navigator and running two network
 * calls: a paged fetch of journal entries and a post that adds one entry. Each callback hides the
 * progress indicators before it hands the result or error to the navigator. The paging state is
 * shared between the fetch and its callers. `isFirstTime` picks which progress indicator to show
 * and whether a failure steps `currentPage` back. `currentPage` supplies the requested page, and
 * `isLoadingCheck` is raised after data arrives or a later page fails. Every method calls
 * `getNavigator()!!`, so a navigator must be attached first or a NullPointerException is thrown.
 */
package com.wellevo.ui.quitjournal

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

class QuitJournalViewModel : BaseViewModel<QuitJournalNavigator>() {

    /**
     * This class sets it true when a page comes back non-empty or a later page request fails;
     * clearing it is left to callers.
     */
    @JvmField var isLoadingCheck = false
    /**
     * Sent as the "page" request value and never advanced here, so callers must change it before
     * fetching the next page. A failed later page request steps it back.
     */
    var currentPage = 1

    /**
     * Only forwards the retry action to the navigator; no request is started here.
     */
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun isLoadingCheck(): Boolean {
        return isLoadingCheck
    }

    fun setLoadingCheck(check: Boolean) {
        this.isLoadingCheck = check
    }


    /**
     * Never cleared in this class, so callers must set it false after the first page. Otherwise
     * every later load keeps showing the full-screen progress, and failures never step the page
     * back.
     */
    var isFirstTime: Boolean = true

    fun addJournal() {
        getNavigator()!!.addJournal()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    /**
     * Example: with `currentPage` = 3 and `isFirstTime` false, the bottom progress shows and page
     * "3" is sent. If that request fails, the page drops to 2, so the caller's next increment asks
     * for page 3 again.
     */
    fun callQuitJournalList() {
        // The first load shows the full-screen progress, later pages the bottom one
        if (!isFirstTime) {
            getNavigator()!!.showBottomProgress()
        } else {
            getNavigator()!!.showProgressBar()
        }
        val requestMap = HashMap<String, String>()
        requestMap["page"] = currentPage.toString()
        QuitJournalResponse().doNetworkRequest(
            requestMap,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                // Both indicators are hidden, because this callback does not track which one was
                // shown.
                override fun onResponse(data: Any) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // The cast assumes the request object delivers its own response type; any
                    // other type throws ClassCastException.
                    val response = data as QuitJournalResponse
                    // An empty page leaves the flag untouched, but the empty response is still
                    // passed to the navigator.
                    if (response.quitJournalBeanArrayList.size > 0) {
                        setLoadingCheck(true)
                    }
                    getNavigator()!!.getQuitJournalResponse(response)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // On the first load the page stays at its value and the flag is left as it
                    // was, so a retry asks for the same page.
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    getNavigator()!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    getNavigator()!!.showNetworkError(error)
                }

                // Only the expiry alert is shown; neither the page nor the flag is changed.
                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }

            })
    }

    /**
     * Sends the caller's map unchanged and uses only the full-screen progress, because adding an
     * entry is not paged.
     */
    fun callApiForAddJournal(requestParam: HashMap<String, Any>) {
        getNavigator()!!.showProgressBar()
        AddJournalResponse().doNetworkRequest(
            requestParam,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    getNavigator()!!.hideProgressBar()
                    val response = data as AddJournalResponse
                    getNavigator()!!.addJournalSuccessfully(response)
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
                    getNavigator()!!.showSessionExpireAlert()
                }

            })
    }
}
