package com.wellevo.ui.login

import com.wellevo.ui.login.response.LoginResponse
import com.wellevo.ui.login.response.SocialLogInResponse
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.utils.CommonNavigator

/**
 * Actions LoginViewModel forwards to the login screen, on top of CommonNavigator.
 */
interface LoginNavigator : CommonNavigator {
    fun signupClick()
    fun facebookClick()
    fun forgetPasswordClick()
    fun onLoginClick()
    fun loginSucess(loginResponse: LoginResponse)
    fun fbloginSucess(socialLogInResponse: SocialLogInResponse)

    /**
     * Receives the user's questions with their saved answers after login.
     */
    fun getQuestionResponse(questionArrayList: ArrayList<QuestionAnswerBean>)

    /**
     * Called once the guest's stored answers have been posted for the new account.
     */
    fun submitQuestionsSuccessfully(data: String)
}
