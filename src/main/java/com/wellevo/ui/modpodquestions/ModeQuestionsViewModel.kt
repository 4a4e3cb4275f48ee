/*
 * Before any method runs, the screen must set itself as navigator, because every call goes through
 * navigator!!. The logged-in and guest question loads share one callback shape from
 * questionsCallback, so both end in the same navigator calls. Posting answers has its own
 * callback, which hands the server's text to submitQuestionsSuccessfully. The requests for a
 * logged-in user read the access token from AppPreference, so a token must be stored first.
 */
package com.wellevo.ui.modpodquestions

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.ui.modpodquestions.response.GetQuestionResponse
import com.wellevo.ui.modpodquestions.response.GetQuestionResponseForGuestUser
import com.wellevo.ui.modpodquestions.response.PostQuestionAnsResponse
import com.wellevo.utils.NetworkResponseCallback

/**
 * Forwards the questionnaire's clicks to ModeQuestionsNavigator and runs its question and answer
 * requests. Every outcome hides the progress bar before the navigator is told.
 */
class ModeQuestionsViewModel : BaseViewModel<ModeQuestionsNavigator>() {

    /**
     * Hands setup to the screen's own init; this throws if no navigator is attached yet.
     */
    fun initViews() {
        navigator!!.init()
    }

    fun next() {
        navigator!!.next()
    }

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    /**
     * Questions of a logged-in user, with the answers already saved on the server.
     */
    fun callToGetQuestionsAPi(systemId: Int, podType: String) {
        navigator!!.showProgressBar()
        // The stored access token must be present, or the !! throws before any request is sent.
        GetQuestionResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            systemId, podType, questionsCallback())
    }

    /**
     * Questions for a guest, asked without an access token.
     */
    fun callToGetQuestionsAPIForGuestUser(systemId: Int, podType: String) {
        navigator!!.showProgressBar()
        // Only the request differs from the logged-in case: no token is sent.
        GetQuestionResponseForGuestUser().doNetworkRequestGuestUser(systemId, podType, questionsCallback())
    }

    /**
     * A new callback object is made for each request, so two loads in flight never share state.
     */
    private fun questionsCallback() = object : NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?> {

        override fun onUpdateAppVersion(error: String) {
            navigator!!.hideProgressBar()
            navigator!!.onUpdateAppVersion(error)
        }

        override fun onResponse(response: ArrayList<QuestionAnswerBean?>?) {
            navigator!!.hideProgressBar()
            // Null entries are dropped and a fresh ArrayList is built, because the navigator takes
            // non-null beans; for example, [q1, null, q2] arrives as [q1, q2]. A null list itself
            // throws.
            navigator!!.getQuestionResponse(ArrayList(response!!.filterNotNull()))
        }

        override fun onFailure(error: String) {
            navigator!!.hideProgressBar()
            navigator!!.showNetworkError(error)
        }

        // Server errors and request failures reach the user the same way, through
        // showNetworkError.
        override fun onServerError(error: String) {
            navigator!!.hideProgressBar()
            navigator!!.showNetworkError(error)
        }

        override fun onSessionExpire(error: String) {
            navigator!!.hideProgressBar()
            // The server's text is dropped; the screen shows its own session-expired dialog.
            navigator!!.showSessionExpireAlert()
        }
    }

    /**
     * The map is sent as given; its keys must be the ones the answer endpoint expects.
     */
    fun callToPostModeQuestionAPI(paramHashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        PostQuestionAnsResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            paramHashMap, object : NetworkResponseCallback<String?> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(response: String?) {
                navigator!!.hideProgressBar()
                // toString turns a null response into the text "null" instead of failing.
                navigator!!.submitQuestionsSuccessfully(response.toString())
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        })
    }
}
