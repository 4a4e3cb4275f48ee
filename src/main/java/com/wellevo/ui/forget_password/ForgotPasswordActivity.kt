/*
 * Hosts the forgot-password screen and serves as its view model's navigator. onCreate registers
 * the activity with the view model before calling initView, which calls back into init to attach
 * the back-button listener. onclickForgotApi checks connectivity, lets the view model validate the
 * trimmed email and then starts the request. Results and errors come back as dialogs.
 * ItemEventListener handles their buttons: the success event opens the reset-password screen, and
 * the force-update event opens the app's store listing.
 */
package com.wellevo.ui.forget_password

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityForgotPasswordBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.forget_password.response.ForgetPasswordResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : BaseActivityMvvm<ActivityForgotPasswordBinding, ForgetPasswordModel>(), ForgetPasswordNavigator {
    // getViewModel returns this same instance, so the base class and this activity share one view
    // model.
    var mCustomViewModel: ForgetPasswordModel = ForgetPasswordModel()
    var emailStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // setNavigator must come before initView, because initView reaches init through the
        // navigator.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getBindingVariable(): Int {
        return BR.forgetPwdVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getViewModel(): ForgetPasswordModel {
        return mCustomViewModel
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    override fun onclickForgotApi() {
        if (CommonUtils.isInternetOn(applicationContext)) {
            // Leading and trailing spaces are removed before the value is validated and later
            // sent.
            emailStr = edtEmailForgot.getText().toString().trim()
            if (mCustomViewModel.validate(this, emailStr)) {
                mCustomViewModel.callResetApi()
            }
        } else {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    override fun forgetPwdSucess(forgetPasswordResponse: ForgetPasswordResponse) {
        // The success dialog gets ItemEventListener, whose onsuccessEvent opens the reset-password
        // screen.
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), forgetPasswordResponse.message, ItemEventListener())
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        // error!! throws if a null message arrives.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // The force-update dialog uses ItemEventListener, whose onForceUpdate sends the user to
        // the store listing.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    // Only the back image is registered with this listener, and it closes the screen.
    private val clickListener = View.OnClickListener { view ->
        if (view.id == imgBack.id) {
            finishActivity()
        }
    }

    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            openResetPassword(this@ForgotPasswordActivity)
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName // getPackageName() from Context or Activity object
            try {
                // The market: scheme targets the store app. If no activity handles it,
                // ActivityNotFoundException triggers the web listing with the same package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }
}
