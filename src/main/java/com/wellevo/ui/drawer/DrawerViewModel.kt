/*
 * Routes drawer menu events and three authenticated API calls to a DrawerNavigator that must be
 * set beforehand. Menu methods forward straight to the navigator method of the same name. The API
 * methods show a progress bar, send the stored access token, and turn each callback outcome into
 * one navigator call after hiding the progress bar. Failures and server errors both end in
 * showNetworkError, an outdated app ends in onUpdateAppVersion, and an expired session ends in
 * showSessionExpireAlert, whose message is dropped.
 */
package com.wellevo.ui.drawer

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.drawer.response.DeleteAccountResponse
import com.wellevo.ui.drawer.response.LogoutResponse
import com.wellevo.ui.drawer.response.ResetTimerResponse
import com.wellevo.utils.NetworkResponseCallback

class DrawerViewModel : BaseViewModel<DrawerNavigator>() {

    /**
     * Has the navigator run its own init(). Every method here dereferences navigator with !!, so
     * setNavigator must come first.
     */
    fun initView() {
        navigator!!.init()
    }

    fun signInView() {
        navigator!!.signInView()
    }

    fun rateApplication() {
        navigator!!.rateApplication()
    }

    fun contactUS() {
        navigator!!.contactUS()
    }

    fun news() {
        navigator!!.news()
    }

    fun recommendation() {
        navigator!!.recommendation()
    }

    fun faq() {
        navigator!!.faq()
    }

    fun privacyPolicy() {
        navigator!!.privacyPolicy()
    }

    fun notification() {
        navigator!!.notification()
    }

    fun termsConditions() {
        navigator!!.termsConditions()
    }

    fun editProfile() {
        navigator!!.editProfile()
    }

    fun logout() {
        navigator!!.logout()
    }

    fun manageQuestions() {
        navigator!!.manageQuestions()
    }

    fun userBlock() {
        navigator!!.userBlock()
    }

    /**
     * Only forwards to the navigator; the server request lives in callDeleteAccountApi.
     */
    fun deleteAccount() {
        navigator!!.deleteAccount()
    }

    /**
     * Logs the user out on the server and keeps no state here. The screen reacts only through
     * logoutSuccessfully, which receives the response string.
     */
    fun callToLogoutApi() {
        navigator!!.showProgressBar()
        val response = LogoutResponse()
        // The stored access token is asserted non-null, so calling this with no saved token throws
        // before any request is sent.
        response.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    // Each branch hides the progress bar before its own callback, so the dialog
                    // opened by showProgressBar is closed on every outcome.
                    navigator!!.hideProgressBar()
                    navigator!!.logoutSuccessfully(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                // The error text is not passed on, because showSessionExpireAlert takes no
                // argument.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Follows the same flow as the logout call, with success routed to deleteAccountSuccessfully.
     */
    fun callDeleteAccountApi() {
        navigator!!.showProgressBar()
        val response = DeleteAccountResponse()
        response.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.deleteAccountSuccessfully(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Sends the caller's map along with the access token; this method passes it to
     * ResetTimerResponse without changing it, and success reaches resetTimerSuccessfully.
     */
    fun callToResetTimerApi(hashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        val response = ResetTimerResponse()
        response.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!, hashMap,
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.resetTimerSuccessfully(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }
}
