package com.wellevo.ui.launch

import android.os.Bundle

import com.wellevo.R
import com.wellevo.databinding.ActivityLaunchBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.notification.LaunchNavigator
import com.wellevo.ui.notification.LaunchViewModel
import com.wellevo.utils.DialogUtils

/**
 * First screen of a new guest. SplashActivity opens it for a result with its logo as the shared
 * element "logo", and finishes once this screen returns. The layout's "let's go" button calls
 * LaunchViewModel.letsGo, which starts onboarding.
 */
class LaunchActivity : BaseActivityMvvm<ActivityLaunchBinding, LaunchViewModel>(), LaunchNavigator {
    var mLaunchViewModel = LaunchViewModel()

    override fun getBindingVariable(): Int = 17

    override fun getLayoutId(): Int = R.layout.activity_launch

    override fun getViewModel(): LaunchViewModel {
        return mLaunchViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLaunchViewModel.setNavigator(this)
    }

    override fun init() {
    }

    /**
     * Onboarding starts at device selection, the same screen the splash opens for a user who has
     * not chosen a device yet. From there the quit date and currency lead into the questionnaire,
     * which needs the chosen system. The new task replaces the splash and this screen.
     */
    override fun letsGo() {
        openDeviceSelectionFromLaunch()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.oops), error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
}
