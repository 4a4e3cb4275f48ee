/*
 * The class is abstract, so it is used only through a subclass or an object expression. Because it
 * gives every listed EvenListener call an empty body, a method added to EvenListener without a
 * body here must be implemented by every subclass.
 */
package com.wellevo.utils

/**
 * An EvenListener that ignores every dialog action; a screen overrides only the ones its dialogs
 * raise. The default leaves the dialog closed and does nothing more.
 */
abstract class ClickListener : EvenListener {
    override fun onsuccessEvent() {}
    override fun onForceUpdate() {}
    override fun onMoveToSignIn() {}
    override fun onGuestYesOrNo(value: String) {}
    override fun onPodtype(podType: String) {}
    override fun onSelectCurrency(currency: String) {}
    override fun onReport(reason: String) {}
    override fun onReportUser() {}
    override fun onBlockUser() {}
    override fun onYes() {}
    override fun ondeleteAccount() {}
    override fun onSignout() {}
    override fun onWithoutSyncLogout() {}
    override fun onExitApplication() {}
    override fun onPickImagefromcamera() {}
    override fun onPickImagefromgallery() {}
    override fun onShareCommunity() {}
    override fun onShareFB() {}
    override fun onShareTwitter() {}
    override fun omManageQuestion() {}
    override fun onResetStats() {}
    override fun onResetDate() {}
    override fun onCravingRegistance() {}
    override fun onGuidedBreathingNext() {}
    override fun onAccountabilityPostNext() {}
    override fun onSavingGoalsNext() {}
    /**
     * By default the filter choices are discarded; a screen with a filter dialog overrides this to
     * read the status, the tags and both sort values.
     */
    override fun onFilterApply(
        status: Boolean,
        tagStrArray: List<String>,
        sortByPostLike: String,
        sortByPostComment: String
    ) {}
}
