/*
 * Splash screen callbacks, plus insertIntoDatabase, which SplashViewModel calls with the
 * downloaded questions.
 */
package com.wellevo.ui.splash

import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.utils.CommonNavigator

interface SplashNavigator : CommonNavigator {
    fun insertIntoDatabase(list: ArrayList<QuestionAnswerBean>)
}
