/*
 * Backs the pro features screen: most methods just forward a click to the same-named ProNavigator
 * method, and two methods make network requests. callCategoryListApi fetches the category list
 * with no parameters, and callToGetVerifyPayment builds a request from stored subscription data to
 * check a purchase. Both show a progress dialog first and hide it in every callback before routing
 * the outcome. The navigator must therefore be set before any method runs and must stay set until
 * the request answers, since each callback dereferences it with !!.
 */
package com.wellevo.ui.profeatures

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.profeatures.response.ProCategoryResponse
import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.NetworkResponseCallback

class ProViewModel : BaseViewModel<ProNavigator>() {
    fun infoClick() {
        getNavigator()!!.infoClick()
    }
    fun customNotifications() {
        getNavigator()!!.customNotifications()
    }
    fun badgesSelection() {
        getNavigator()!!.badgesSelection()
    }
    fun deviceProgressTracking() {
        getNavigator()!!.deviceProgressTracking()
    }
    fun showGuestUserDialog() {
        getNavigator()!!.showGuestUserDialog()
    }
    fun moreToCome() {
        getNavigator()!!.moreToCome()
    }
    fun noAds() {
        getNavigator()!!.noAds()
    }
    fun productRecommendations() {
        getNavigator()!!.productRecommendations()
    }
    fun accountabilityPost() {
        getNavigator()!!.accountabilityPost()
    }

    fun savingGoals() {
        getNavigator()!!.savingGoals()
    }

    fun quitJournal() {
        getNavigator()!!.quitJournal()
    }

    fun nicotinWithdrwal() {
        getNavigator()!!.nicotinWithdrwal()
    }

    fun guidedBreathing() {
        getNavigator()!!.guidedBreathing()
    }

    fun cravingsResistance() {
        getNavigator()!!.cravingsResistance()
    }

    fun subscribe() {
        getNavigator()!!.subscribe()
    }
    /**
     * Starts screen setup by calling the navigator's init, the same pattern the web view screen
     * uses.
     */
    fun initView() {
        getNavigator()!!.init()
    }
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }
    fun openTermsConditions() {
        getNavigator()!!.openTermsConditions()
    }

    /**
     * Sends an empty parameter map. On success the response object is handed to setupResponse,
     * while errors and session expiry go to the shared CommonNavigator dialogs.
     */
    fun callCategoryListApi() {
        getNavigator()!!.showProgressBar()
        val SERVER_PARAMS = hashMapOf<String, String>()
        val mProCategoryResponse = ProCategoryResponse()
        mProCategoryResponse.doNetworkRequest(SERVER_PARAMS, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                // The cast throws if the callback delivers anything other than a
                // ProCategoryResponse.
                val response: ProCategoryResponse = data as ProCategoryResponse
                getNavigator()!!.setupResponse(response)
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

    /**
     * Verifies the stored subscription with the server and reports the result through
     * getVerifyPayment, or through one of two failure hooks depending on how the request failed.
     */
    fun callToGetVerifyPayment() {
        getNavigator()!!.showProgressBar()
        val SERVER_PARAMS = hashMapOf<String, String>()
        // Subscriptions created on another platform are verified with their stored request body
        if (AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY) != "" && AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY) != "Android") {
            SERVER_PARAMS["subscription_created_by"] = AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY)!!
            SERVER_PARAMS["request_body"] = AppPreference.getValue(PreferenceKeys.REQUEST_BODY)!!
        } else {
            SERVER_PARAMS["subscription_created_by"] = "Android"
            SERVER_PARAMS["request_body"] = ""
            SERVER_PARAMS["packageName"] = AppConstants.PACKAGE_NAME
            SERVER_PARAMS["subscriptionId"] = AppConstants.PAYMENT_SUBSCRIPTION_ID
            // PURCHASE_TOKEN must be saved before this call, since a null value makes !! throw.
            SERVER_PARAMS["token"] = AppPreference.getValue(PreferenceKeys.PURCHASE_TOKEN)!!

        }

        val mProCategoryResponse = VerifyPaymentResponse()
        mProCategoryResponse.doNetworkRequest(SERVER_PARAMS, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                val response: VerifyPaymentResponse = data as VerifyPaymentResponse
                getNavigator()!!.getVerifyPayment(response)
            }

            // A transport failure shows the message and then calls verificationFailedDueToError,
            // while a server error below calls verifiationFailed, so the screen can tell the two
            // apart.
            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
                getNavigator()!!.verificationFailedDueToError()
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
                getNavigator()!!.verifiationFailed()
            }

            // Session expiry only shows the expiry alert; neither failure hook is called here.
            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }

        })
    }

}
