/*
 * Declares the screen callbacks that the edit-profile view model forwards clicks to, and through
 * which it delivers the save result.
 */
package com.wellevo.ui.edit_profile

import com.wellevo.ui.edit_profile.response.EditProfileResponse
import com.wellevo.utils.CommonNavigator

interface EditProfileNavigator : CommonNavigator {
    fun onclickUpdateProfile()
    fun editProfileApiResponse(editProfileResponse: EditProfileResponse)
    fun clickDeactive()
    fun changePasswordClick()
    fun onGetImage()

}
