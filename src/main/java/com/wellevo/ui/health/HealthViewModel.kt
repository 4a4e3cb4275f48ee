/*
 * Drives the health list screen: it shows a progress indicator, builds the request parameters for
 * the current page and hands them to HealthResponse, then routes each callback outcome to the
 * navigator after hiding both indicators. isFirstTime picks the full-screen progress bar or the
 * bottom one. Nothing in this class changes isFirstTime or currentPage, so paging depends on other
 * code advancing them. isLoadingCheck is only ever set to true here, once a page returns at least
 * one item.
 */
package com.wellevo.ui.health

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.NetworkResponseCallback

class HealthViewModel : BaseViewModel<HealthNavigator>() {
    var isLoadingCheck: Boolean = false
    var currentPage = 1
    var isFirstTime = true

    fun initView() {
        navigator!!.init()
    }

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun callHealthListAPI() {
        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        } else {
            navigator!!.showProgressBar()
        }
        val hashMap = HashMap<String, String>()

        // With no stored access token, the request also carries the quit time, converted from
        // local time to UTC, and the system id. With a token, only the page number is sent.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            hashMap["page"] = currentPage.toString()
            hashMap["quit_date_time"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m",AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME).toString())
            hashMap["system_id"] = AppPreference.getValue(PreferenceKeys.SYSTEM_ID).toString()
        } else {
            hashMap["page"] = currentPage.toString()
        }

        HealthResponse().doNetworkRequest(hashMap, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                // The cast throws if the callback delivers anything other than a HealthResponse.
                data as HealthResponse
                // An empty page leaves isLoadingCheck as it was rather than resetting it to false.
                if (data.healthListBeanArrayList.size > 0)
                    isLoadingCheck = true
                navigator!!.getHealthResponse(data) }
            override fun onFailure(message: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message) }
            override fun onServerError(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error) }
            override fun onSessionExpire(error: String) {
                navigator!!.hideBottomProgress()
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert() }
        })
    }
}
