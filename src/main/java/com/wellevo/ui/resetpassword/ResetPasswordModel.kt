/*
 * Holds the reset-password form state, checks it and sends the reset request, reporting back only
 * through the navigator. validate stores the three inputs and stops at the first failing rule with
 * an alert. callResetApi then builds its request from those stored fields, so it must follow a
 * successful validate. Every network outcome hides the progress bar before handing the result or
 * error to the navigator.
 */
package com.wellevo.ui.resetpassword

import android.content.Context
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.ui.resetpassword.response.ResetPwdResponse
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

class ResetPasswordModel : BaseViewModel<ResetPasswordNavigator?>() {
    /**
     * Filled by validate and read by prepareRequestHashMap; confPassword is used only for the
     * match check and is not sent.
     */
    var otp: String? = null
    var password: String? = null
    var confPassword: String? = null
    fun initView() {
        navigator!!.init()
    }

    fun onclickResetPwdApi() {
        navigator!!.onclickResetPwdApi()
    }

    fun validate(
        context: Context,
        otp: String,
        password: String,
        confPassword: String
    ): Boolean {
        // Stored before any check, so these fields hold the latest input even when validation
        // fails.
        this.otp = otp
        this.password = password
        this.confPassword = confPassword
        // Rules run in order: code, password, password strength, confirmation, match. For example,
        // code "123456", a password "Abc@1234" that passes the strength check and a confirmation
        // "Abc@1235" reach the last branch, which shows the mismatch alert and returns false.
        if (CommonUtils.isStringNullOrBlank(otp)) {
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.please_enter_information)
            )
        } else if (CommonUtils.isStringNullOrBlank(password)) {
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.please_enter_information)
            )
        } else if (!CommonUtils.validatePassword(password)) {
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.please_enter_a_stronger_password)
            )
        } else if (CommonUtils.isStringNullOrBlank(confPassword)) {
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.please_enter_information)
            )
        } else if (password == confPassword) {
            return true
        } else {
            DialogUtils.showAlertDialog(
                context,
                context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.pass_did_not_match)
            )
        }
        return false
    }

    fun callResetApi() {
        navigator!!.showProgressBar()
        val response = ResetPwdResponse()
        // Each callback hides the progress dialog first, so it does not stay on screen after a
        // reply.
        response.doNetworkRequest(
            prepareRequestHashMap(),
            object : NetworkResponseCallback<Any> {
                override fun onResponse(data: Any) {
                    navigator!!.hideProgressBar()
                    // The callback is typed Any, so this cast relies on the request delivering a
                    // ResetPwdResponse.
                    val response = data as ResetPwdResponse
                    navigator!!.resetPwdResponse(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                // The error text is dropped here because the session-expired alert takes no
                // message.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    private fun prepareRequestHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["code"] = this.otp!!
        hashMap["new_password"] = password!!
        return hashMap
    }
}
