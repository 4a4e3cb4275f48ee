/*
 * Adds to the shared navigator the reset-password submit action and the handler for the server's
 * reply.
 */
package com.wellevo.ui.resetpassword

import com.wellevo.ui.resetpassword.response.ResetPwdResponse
import com.wellevo.utils.CommonNavigator

interface ResetPasswordNavigator : CommonNavigator {
    fun onclickResetPwdApi()
    fun resetPwdResponse(resetPwdResponse: ResetPwdResponse)
}
