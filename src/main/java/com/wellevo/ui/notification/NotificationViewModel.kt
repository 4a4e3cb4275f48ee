/*
 * Loads pages of notifications and drives a NotificationNavigator around each request.
 * getAllNotification shows a loader, sends the page number through
 * NotificationListResponse.doNetworkRequest, and reports the result through one of five callbacks.
 * Every callback hides both loaders first and then passes the outcome on. The navigator must be
 * attached before any method runs, because each call uses navigator!!.
 */
package com.wellevo.ui.notification

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.notification.response.NotificationListResponse
import com.wellevo.utils.NetworkResponseCallback

class NotificationViewModel : BaseViewModel<NotificationNavigator>() {
    /**
     * Becomes true once any page comes back with at least one notification; nothing in this class
     * sets it back to false.
     */
    var isLoadingCheck = false
    var currentPage = 1
    /**
     * Chooses the full-screen spinner over the bottom loader, and only a successful response sets
     * it to false, so after a failed first load a retry still uses the full-screen spinner.
     */
    var isFirstTime = true


    fun initView() {

        navigator!!.init()

    }

    fun tryAgain() {

        navigator!!.tryAgain()

    }

    /**
     * Sends pageCount as the "page" entry, so page 2 is sent as "2"; the callbacks do not track
     * which loader was shown, so each one hides both.
     */
    fun getAllNotification(pageCount: Int) {
        if (isFirstTime) {
            navigator!!.showProgressBar()
        } else {
            navigator!!.showBottomProgress()
        }
        val map = HashMap<String, String>()
        map["page"] = pageCount.toString()
        val call = object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                isFirstTime = false
                // The result is cast without a check, so data of any other type throws
                // ClassCastException here.
                val response = data as NotificationListResponse
                if (response.notificationArrayList.size > 0) {
                    isLoadingCheck = true
                }
                navigator!!.getNotificationListResponse(response)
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
        }
        val networkRequest: NotificationListResponse = NotificationListResponse()
        networkRequest.doNetworkRequest(map, AppPreference, call)
    }

}
