/*
 * Declares one callback per dialog action, with no default bodies, so any implementing screen must
 * define every method. Methods with parameters receive the value picked in the dialog, such as a
 * currency, a reason or a pod type.
 */
package com.wellevo.utils

/**
 * Receives what the user chose in one of DialogUtils' dialogs; each call stands for one dialog's
 * action.
 */
interface EvenListener {
    fun onsuccessEvent()
    fun onForceUpdate()
    fun onMoveToSignIn()
    fun onGuestYesOrNo(value: String)
    fun onPodtype(podType: String)
    fun onSelectCurrency(currency: String)
    fun onReport(reason: String)
    fun onReportUser()
    fun onBlockUser()
    fun onYes()
    fun ondeleteAccount()
    fun onSignout()
    fun onWithoutSyncLogout()
    fun onExitApplication()
    fun onPickImagefromcamera()
    fun onPickImagefromgallery()
    fun onShareCommunity()
    fun onShareFB()
    fun onShareTwitter()
    fun omManageQuestion()
    fun onResetStats()
    fun onResetDate()
    fun onCravingRegistance()
    fun onGuidedBreathingNext()
    fun onAccountabilityPostNext()
    fun onSavingGoalsNext()
    /**
     * Carries a whole filter selection in one call: a status flag, the chosen tags and the two
     * sort settings as strings.
     */
    fun onFilterApply(
        status: Boolean,
        tagStrArray: List<String>,
        sortByPostLike: String,
        sortByPostComment: String
    )
}
