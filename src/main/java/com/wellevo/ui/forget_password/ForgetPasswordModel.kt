/*
 * Runs the forgot-password screen's logic. It validates the typed email, then sends it with a
 * device-type field through ForgetPasswordResponse's network request, and reports each outcome
 * back through the navigator. The navigator must be set before any method runs, because every call
 * dereferences it with !!. validate stores the email that prepareRequestHashMap later reads, so
 * callResetApi depends on validate having run first.
 */
package com.wellevo.ui.forget_password

import android.content.Context
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.ui.forget_password.response.ForgetPasswordResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

class ForgetPasswordModel : BaseViewModel<ForgetPasswordNavigator>() {
    var email: String? = null

    fun initView() {
        getNavigator()!!.init()
    }

    fun onclickForgotApi() {
        getNavigator()!!.onclickForgotApi()
    }

    /**
     * Returns true only when the email is non-blank, well-formed and does not contain the
     * end_email_suffix text. Each failing case shows its own alert and returns false. The email is
     * stored before any check, even when it turns out invalid.
     */
    fun validate(context: Context, email: String): Boolean {
        this.email = email
        if (CommonUtils.isStringNullOrBlank(email)) {
            DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.enter_your_email))
        } else if (!CommonUtils.isEmailValid(email)) {
            DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type),context.resources.getString(R.string.enter_valid_email))
        } else if (email.contains(context.resources.getString(R.string.end_email_suffix))) {
            DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type),context.resources.getString(R.string.enter_valid_email))
        } else {
            return true
        }
        return false
    }

    fun callResetApi() {
        // Each of the five callbacks hides this progress bar, whichever way the request ends.
        navigator!!.showProgressBar()
        val forgetPasswordResponse = ForgetPasswordResponse()
        forgetPasswordResponse.doNetworkRequest(prepareRequestHashMap(), object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                // The cast assumes the request delivers a ForgetPasswordResponse; any other type
                // throws ClassCastException.
                val model = data as ForgetPasswordResponse
                navigator!!.forgetPwdSucess(model)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            // The error text is dropped here and a fixed session-expiry alert is shown instead.
            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        })
    }

    private fun prepareRequestHashMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // email is set in validate, so reaching this before validate throws NullPointerException.
        map["email"] = email!!
        map[AppConstants.DEVICE_TYPE] = AppConstants.ANDROID
        return map
    }
}
