/*
 * Callbacks through which ProViewModel drives the pro features screen. There is one per feature
 * tile or button it forwards, plus hooks that receive the category list and payment verification
 * results and report the two kinds of verification failure.
 */
package com.wellevo.ui.profeatures

import com.wellevo.ui.profeatures.response.ProCategoryResponse
import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.utils.CommonNavigator

interface ProNavigator: CommonNavigator {
    fun infoClick()
    fun customNotifications()
    fun badgesSelection()
    fun deviceProgressTracking()
    fun showGuestUserDialog()
    fun moreToCome()
    fun noAds()
    fun productRecommendations()
    fun accountabilityPost()
    fun savingGoals()
    fun quitJournal()
    fun nicotinWithdrwal()
    fun guidedBreathing()
    fun cravingsResistance()
    fun subscribe()
    fun tryAgain()
    fun verifiationFailed()
    fun verificationFailedDueToError()
    fun getVerifyPayment(verifyPaymentResponse: VerifyPaymentResponse)
    fun openTermsConditions()
    fun setupResponse(mProCategoryResponse: ProCategoryResponse)
}
