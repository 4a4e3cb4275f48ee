/*
 * Callbacks the change-password view model makes on its screen, beyond the shared ones in
 * CommonNavigator.
 */
package com.wellevo.ui.change_password

import com.wellevo.ui.change_password.response.ChangePasswordResponse
import com.wellevo.utils.CommonNavigator

interface ChangePasswordNavigator :CommonNavigator {

    fun onclickResetPwdApi()
    fun onCancelClick()

    fun changePasswordApiResponse(changePasswordResponse: ChangePasswordResponse)

}
