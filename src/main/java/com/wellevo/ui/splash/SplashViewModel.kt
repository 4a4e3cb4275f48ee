/*
 * Holds the version text shown on screen and starts the question download. Both actions go through
 * the navigator, which must be set before initView or callToGetAllQuestionFromAPI is called. Only
 * a successful response reaches the activity, and every other outcome is ignored.
 */
package com.wellevo.ui.splash

import com.miverio.ui.base.BaseViewModel
import com.wellevo.ui.splash.response.AllQuestionResponse
import com.wellevo.utils.NetworkResponseCallback

class SplashViewModel : BaseViewModel<SplashNavigator>() {
    var versionName = "2.0.2"
    fun initView() {
        navigator!!.init()
    }
    fun callToGetAllQuestionFromAPI(){
        val globalApi = AllQuestionResponse()
        globalApi.doNetworkRequest(object : NetworkResponseCallback<AllQuestionResponse> {
            override fun onResponse(allQuestionResponse: AllQuestionResponse) {
                // This passes the list to the activity, which writes it to the local database on a
                // background task.
                navigator!!.insertIntoDatabase(allQuestionResponse.questionAnswerBeanArrayList)
            }

            override fun onFailure(message: String) {
            }

            override fun onSessionExpire(error: String) {
            }

            override fun onUpdateAppVersion(error: String) {
            }

            override fun onServerError(error: String) {
            }
        })
    }

}
