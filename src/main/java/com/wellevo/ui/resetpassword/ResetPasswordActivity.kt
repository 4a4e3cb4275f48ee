/*
 * Screen where the user enters a code and a new password twice, then submits them to reset the
 * password. In onCreate the view model is made this screen's navigator, and it calls back into
 * init to attach the back and resend listeners. The view model's onclickResetPwdApi forwards to
 * this activity, which reads the fields, has the view model validate them and, if they are valid,
 * starts the network call. Results come back through the navigator methods as dialogs.
 * ItemEventListener turns a dialog's confirm into either the login screen or a store page.
 */
package com.wellevo.ui.resetpassword

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityResetPasswordBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.resetpassword.response.ResetPwdResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class ResetPasswordActivity : BaseActivityMvvm<ActivityResetPasswordBinding, ResetPasswordModel>(),
    ResetPasswordNavigator {
    private var otp = ""
    private var password = ""
    private var confPassword = ""
    override fun getViewModel(): ResetPasswordModel = mCustomViewModel

    override fun getBindingVariable(): Int = BR.resetVM

    override fun getLayoutId(): Int = R.layout.activity_reset_password

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // initView calls navigator!!.init(), so the navigator has to be set first or that call
        // fails on null.
        viewModel.setNavigator(this)
        viewModel.initView()
    }

    override fun init() {
        setListener()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    private val clickListener =
        View.OnClickListener { v ->
            when (v.id) {
                R.id.backTV -> {
                    finishActivity()
                }
                R.id.imgBack -> {
                    finishActivity()
                }
                // Back to the forgot password screen, which still holds the email, to send a new
                // code.
                R.id.resenCodeTV -> {
                    finishActivity()
                }
                else -> {
                }
            }
        }

    private fun setListener() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.backTV).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.resenCodeTV).setOnClickListener(clickListener)
    }

    /**
     * The server's message is shown with ItemEventListener, so confirming the dialog leads to the
     * login screen.
     */
    override fun resetPwdResponse(resetPwdResponse: ResetPwdResponse) {
        DialogUtils.dialogWithEvent(
            this, resources.getString(R.string.oops), resetPwdResponse.message,
            ItemEventListener()
        )
    }

    override fun onclickResetPwdApi() {
        if (CommonUtils.isInternetOn(applicationContext)) {
            otp = findViewById<EditText>(R.id.edtOtp).text.toString().trim()
            password =
                findViewById<EditText>(R.id.edtNewPwd).text.toString().trim()
            confPassword =
                findViewById<EditText>(R.id.edtCnfPwd).text.toString().trim()
            // validate shows its own alert and returns false on the first bad field, so no request
            // is sent then. Trimming drops leading or trailing spaces from the password before
            // both the check and the request.
            if (viewModel.validate(this, otp, password, confPassword)) viewModel.callResetApi()
        } else DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.error_type), resources.getString(R.string.no_internet)
        )
    }

    /**
     * Used by both the reset-result dialog and the force-update dialog.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            openLogin(this@ResetPasswordActivity)
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            // Tries the store app's market scheme first; if no app handles it, the
            // ActivityNotFoundException falls back to the store's web page.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (exp: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    /**
     * Created along with the activity and returned by getViewModel, so the same instance serves
     * every call.
     */
    var mCustomViewModel = ResetPasswordModel()
}
