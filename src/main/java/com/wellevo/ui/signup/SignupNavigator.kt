/*
 * Declares the screen callbacks that the signup view model drives: forwarded user actions, signup
 * and image-list results, and the guest answers reply.
 */
package com.wellevo.ui.signup

import com.wellevo.ui.signup.response.SignupImageListResponse
import com.wellevo.ui.signup.response.SignupResponse
import com.wellevo.utils.CommonNavigator

interface SignupNavigator : CommonNavigator {

    fun onGetImage()

    fun showDatePicker()

    fun callLoginPage()

    fun termsConditions()

    fun onClickOnSignup()

    fun signupResponse(signupResponse: SignupResponse)

    fun getImageResponse(signupImgListResponse: SignupImageListResponse)

    fun tryAgain()

    fun submitAnswersForGuestUser(data: String)
}
