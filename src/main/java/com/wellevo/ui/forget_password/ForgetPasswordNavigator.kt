/*
 * Screen callbacks for the forgot-password view model: a success result and a submit trigger.
 */
package com.wellevo.ui.forget_password

import com.wellevo.ui.forget_password.response.ForgetPasswordResponse
import com.wellevo.utils.CommonNavigator

interface ForgetPasswordNavigator : CommonNavigator {
    fun forgetPwdSucess(forgetPasswordResponse: ForgetPasswordResponse)
    fun onclickForgotApi()
}
