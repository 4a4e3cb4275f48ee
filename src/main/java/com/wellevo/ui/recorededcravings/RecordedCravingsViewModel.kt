/*
 * Drives the recorded-cravings screen by loading a page of cravings and saving craving details
 * through network requests, then reporting each outcome to the navigator. Each request shows a
 * progress indicator first. Every callback hides that indicator before it passes on the data, an
 * error message or a session-expiry alert. The public fields are paging state that the screen
 * reads and sets between calls. A navigator must be set before any method runs, since each call
 * dereferences it with !!.
 */
package com.wellevo.ui.recorededcravings

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.recorededcravings.cravingdetail.SubmitCravingDetailsResponse
import com.wellevo.utils.NetworkResponseCallback

class RecordedCravingsViewModel : BaseViewModel<RecordedCravingsNavigator>() {

    /**
     * Chooses between the full-screen and the bottom progress indicator, and decides whether a
     * failed request rolls currentPage back; nothing in this class sets it to false.
     */
    var isFirstTime = true
    var currentPage = 1
    /**
     * Only ever set to true here, when a page comes back with items or a later page request
     * fails, and never reset in this class.
     */
    var isLoadingCheck = false

    /**
     * tryAgain, addCravings and initView only forward to the matching navigator methods.
     */
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun addCravings() {
        getNavigator()!!.addCravings()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    fun callRecordedCravings() {
        if (!isFirstTime) {
            getNavigator()!!.showBottomProgress()
        } else {
            getNavigator()!!.showProgressBar()
        }
        val map = HashMap<String, String>()
        // The page is sent as text, e.g. currentPage 3 becomes "3"; this class never advances
        // currentPage, and steps it back when a later page request fails.
        map["page"] = currentPage.toString()
        // Results arrive later in the callback below, so the navigator receives the parsed
        // response or an error rather than a return value from this method.
        RecordedCravingsResponse().doNetworkRequest(
            map,
            AppPreference, object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    // Both indicators are hidden in every callback, so whichever one was shown is
                    // dismissed whatever the outcome.
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // The callback is typed Any, so the result is cast; any other type throws
                    // ClassCastException.
                    val response: RecordedCravingsResponse = data as RecordedCravingsResponse
                    // An empty page leaves isLoadingCheck as it was, but the response still
                    // reaches the navigator.
                    if (response.recordedCravingsBeanArrayList.size > 0) {
                        isLoadingCheck = true
                    }
                    getNavigator()!!.getRecordedCravingsResponse(response)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // Only a later page rolls back: with isFirstTime false and currentPage 4, a
                    // failure leaves currentPage at 3, while a first load keeps its page.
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

                // Session expiry neither rolls back currentPage nor changes isLoadingCheck, and it
                // shows the alert instead of a message.
                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * api call to save the recorded craving details.
     *
     * @param requestParam parameter in body.
     */
    fun callSaveCravingDetails(requestParam: HashMap<String, Any>) {
        // Saving uses only the full-screen indicator and leaves the paging fields untouched.
        getNavigator()!!.showProgressBar()
        SubmitCravingDetailsResponse().doNetworkRequest(
            requestParam,
            AppPreference, object : NetworkResponseCallback<Any> {

                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    getNavigator()!!.hideProgressBar()
                    // Same cast as the page load; a response of another type throws
                    // ClassCastException.
                    val response = data as SubmitCravingDetailsResponse
                    getNavigator()!!.submitCravingsSuccessfully(response)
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
