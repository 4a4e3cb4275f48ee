/*
 * Extends CommonNavigator with the callbacks a progress screen implements: handlers for timer data
 * fetched remotely, locally or offline, for payment verification and answer sync, plus user
 * actions such as share, reset and edit, and a verification-failure hook.
 */
package com.wellevo.ui.progress

import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.CommonNavigator

interface ProgressNavigator : CommonNavigator {

    fun getProgressData(data: TimerBean)
    fun getProgressDataLocally(data: TimerBean)
    fun getProgressDataLocallyWithoutInternet()
    fun getVerifyPayment(verifyPaymentResponse: VerifyPaymentResponse)
    fun syncAnswerSuccessfully(data: String)

    fun showPreviousStreaks()
    fun shareProgress()
    fun resetProgress()
    fun editProgress()
    fun showTotalMoneySaved()
    fun showTotalNicotineSaved()
    fun showTotalPods()
    fun showTotalEjuice()

    fun calculateMoneyLocallyWithoutInternet()
    fun verifiationFailed()
}
