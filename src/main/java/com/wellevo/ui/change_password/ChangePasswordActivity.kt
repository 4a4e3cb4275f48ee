/*
 * Runs the change-password screen and acts as the navigator its view model calls back. onCreate
 * styles the window, attaches itself to the view model and calls initView, which calls back into
 * init. A reset tap reaches onclickResetPwdApi, which checks connectivity, has the view model
 * validate the three fields and then sends the request. The outcome returns through the navigator
 * callbacks, and ItemEventListener handles the follow-up actions from the dialogs.
 */
package com.wellevo.ui.change_password

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.wellevo.R
import com.wellevo.databinding.ActivityChangePasswordBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.change_password.response.ChangePasswordResponse
import com.wellevo.utils.AppConstants.FALSE
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils.isInternetOn
import com.wellevo.utils.CommonUtils.isStringNullOrBlank
import com.wellevo.utils.CommonUtils.validatePassword
import com.wellevo.utils.DialogUtils.dialogForceUpdate
import com.wellevo.utils.DialogUtils.dialogWithEvent
import com.wellevo.utils.DialogUtils.sessionExpireDialog
import com.wellevo.utils.DialogUtils.showAlertDialog
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivityMvvm<ActivityChangePasswordBinding, ChangePasswordViewModel>(), ChangePasswordNavigator {

    // Trimmed text of the three inputs, overwritten on each reset tap before being handed to the
    // view model.
    private var currentPassword: String = ""
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    // getViewModel returns this same instance, and onCreate sets its navigator.
    var mCustomViewModel = ChangePasswordViewModel()
    override fun getBindingVariable(): Int = 34
    override fun getLayoutId(): Int = R.layout.activity_change_password
    override fun getViewModel(): ChangePasswordViewModel = mCustomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // All window setup runs before super.onCreate, because requestWindowFeature must be called
        // before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.apply {
            // Letting the window draw the system bar backgrounds while clearing translucency makes
            // the window responsible for painting an opaque status bar.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        // The navigator must be attached before initView, which calls navigator!!.init() and would
        // throw if the navigator were still null.
        mCustomViewModel.navigator = this
        mCustomViewModel.initView()
    }
    override fun init() {
        setListener()
    }

    private fun setListener() {
    }

    private fun validate(): Boolean {
        currentPassword =  edtCurrentPassword.text.toString().trim()
        newPassword = edtNewPassword.text.toString().trim()
        confirmPassword =  edtConfirmPassword.text.toString().trim()

        if (isStringNullOrBlank(currentPassword)) {
            edtCurrentPassword.error = resources.getString(R.string.please_enter_current_password)

            return false
        } else if (isStringNullOrBlank(newPassword)) {
            edtNewPassword.error = resources.getString(R.string.please_enter_new_password)
            return false
        }else if (!validatePassword(newPassword)) {
            edtNewPassword.error = resources.getString(R.string.please_enter_a_stronger_password)
            return false
        }  else if (!validatePassword(confirmPassword)) {
            edtConfirmPassword.error = resources.getString(R.string.please_enter_confirm_password)
            return false
        } else if (newPassword != confirmPassword) {
            edtConfirmPassword.error = resources.getString(R.string.pass_did_not_match)

            return false
        } else {
            return true
        }
    }

    // The success flag is matched against FALSE ignoring case, so any other value, not only a true
    // one, takes the second branch. That branch shows the message in an event dialog whose
    // listener opens the login screen on its success event.
    override fun changePasswordApiResponse(changePasswordResponse: ChangePasswordResponse) {
        if (changePasswordResponse.success.equals(FALSE, ignoreCase = true)) {
            showAlertDialog(this, context!!.resources.getString(R.string.msg_type), changePasswordResponse.message)
        } else {
            dialogWithEvent(this, resources.getString(R.string.oops), changePasswordResponse.message, ItemEventListener())
        }
    }

    // While offline, nothing is sent and only the no-internet alert appears. Trimming means '
    // pass1 ' is checked and sent as 'pass1'. The view model's validate both shows the first
    // failing message and stores the values the request map reads, so it has to run before
    // callChangePwdApi.
    override fun onclickResetPwdApi() {
        if (isInternetOn(applicationContext)) {
           currentPassword = edtCurrentPassword.text.toString().trim()
            newPassword = edtNewPassword.text.toString().trim()
            confirmPassword = edtConfirmPassword.text.toString().trim()
            if(mCustomViewModel.validate(this,currentPassword,newPassword,confirmPassword)) {
                mCustomViewModel.callChangePwdApi()
            }
        } else {
            showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }

    }

    override fun onCancelClick() {
        finish()
        overridePendingTransition(R.anim.slide_up_animation, R.anim.slide_down_animation)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }


    override fun showNetworkError(error: String?) {
        showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // The listener's onForceUpdate sends the user to the app's store listing.
        dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            openLogin(this@ChangePasswordActivity)
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                // The market: URI needs an installed store app. Without one, startActivity throws
                // ActivityNotFoundException, and the catch opens the same listing over https in a
                // browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName}")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appPackageName}")))
            }

        }
    }
}
