/*
 * Bridges the finish-exercise screen to its navigator and to the finish request. The timer and
 * finish methods forward straight to the navigator. callFinishExerciseApi shows a progress bar,
 * sends the exercise id, and hides the bar again in every callback outcome. It then routes the
 * result to the matching navigator action. The navigator must be attached before any method is
 * called, or the assertions throw.
 */
package com.wellevo.ui.guidedbreathing.finishexercise

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

class FinishExerciseViewModel : BaseViewModel<FinishExerciseNavigator>() {
    fun initView() {
        navigator!!.init()
    }

    fun startTimer() {
        navigator!!.startTimer()
    }

    fun pauseTimer() {
        navigator!!.pauseTimer()
    }

    fun resetTimer() {
        navigator!!.resetTimer()
    }

    fun finishExercise() {
        navigator!!.finishExercise()
    }

    /**
     * Builds the body {"items":[{"id":id}]}; for id "42" the list holds one map with id "42".
     */
    fun callFinishExerciseApi(id: String) {
        navigator!!.showProgressBar()
        val requestParam = HashMap<String, Any>()
        val items: ArrayList<Any> = ArrayList()
        val innerItem = HashMap<String, String>()
        innerItem["id"] = id
        items.add(0, innerItem)
        requestParam["items"] = items
        val finishExerciseResponse = FinishExerciseResponse()
        finishExerciseResponse.doNetworkRequest(requestParam, AppPreference, object : NetworkResponseCallback<Any> {
            // The cast relies on FinishExerciseResponse always passing an instance of itself on
            // success.
            override fun onResponse(t: Any) {
                navigator!!.hideProgressBar()
                val response = t as FinishExerciseResponse
                navigator!!.finishExerciseSuccesfully(response)
            }

            override fun onUpdateAppVersion(forceUpdateMessage: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(forceUpdateMessage)
            }

            // The server's message is dropped, and the navigator shows its own session-expiry
            // alert.
            override fun onSessionExpire(sessionExpireMessage: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }

            override fun onFailure(appErrorMessage: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(appErrorMessage)
            }

            // Server-side errors reuse the same display path as network failures.
            override fun onServerError(errorMsg: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(errorMsg)
            }
        })
    }
}
