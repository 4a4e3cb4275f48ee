/*
 * Loads one page of messages and passes the outcome to the navigator. callToGetMessageAPi shows
 * the full progress bar for the first page and a bottom indicator for later pages. It then asks
 * GetMessageResponse for that page using the stored access token. Each callback hides both
 * indicators before forwarding its result, so it never needs to know which one was shown.
 */
package com.wellevo.ui.chat

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.chat.model.MessageBean
import com.wellevo.ui.chat.response.GetMessageResponse
import com.wellevo.utils.NetworkResponseCallback

class MessageViewModel : BaseViewModel<MessageNavigator>() {

    fun initView() {
        getNavigator()!!.init()
    }


    fun callToGetMessageAPi(mPageCount: Int) {
        // Page 1 uses showProgressBar; page 3, for example, uses showBottomProgress.
        if (mPageCount == 1)
            getNavigator()!!.showProgressBar()
        else
            getNavigator()!!.showBottomProgress()
        val mResponse = GetMessageResponse()
        // A stored access token is required, because the !! throws here when none is saved.
        mResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
                object : NetworkResponseCallback<MessageBean> {
                    override fun onUpdateAppVersion(error: String) {
                        getNavigator()!!.hideBottomProgress()
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.onUpdateAppVersion(error)
                    }

                    override fun onResponse(data: MessageBean) {
                        getNavigator()!!.hideBottomProgress()
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.getMessageResponse(data)
                    }

                    override fun onFailure(message: String) {
                        getNavigator()!!.hideBottomProgress()
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showNetworkError(message)
                    }

                    // Server errors are shown the same way as network failures, through
                    // showNetworkError.
                    override fun onServerError(error: String) {
                        getNavigator()!!.hideBottomProgress()
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showNetworkError(error)
                    }

                    // The error text is dropped; the navigator only shows its session-expired
                    // alert.
                    override fun onSessionExpire(error: String) {
                        getNavigator()!!.hideBottomProgress()
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showSessionExpireAlert()
                    }
                }, mPageCount)
    }
}
