/*
 * Fetches guided-breathing exercises and submits a finished exercise through two network calls,
 * and reports every outcome to the screen through its navigator. Each call first shows the
 * progress dialog. Each callback then hides progress before it hands the result, the error, the
 * version notice or the session expiry to the navigator. The navigator must be set before any
 * method here runs and must still be set when a callback fires, since every access uses !!.
 */
package com.wellevo.ui.guidedbreathing

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseResponse
import com.wellevo.utils.NetworkResponseCallback

class GuidedBreathingViewModel : BaseViewModel<GuidedBreathingNavigator>() {
    var currentPage: Int = 1
    var isFirstTime: Boolean = true
    var isLoadingCheck: Boolean = false

    fun tryAgain() = getNavigator()!!.tryAgain()

    fun initView() =getNavigator()!!.init()

    fun callGuidedBreathingApi() {
        getNavigator()!!.showProgressBar()
        // The list request sends no parameters, so this map stays empty.
        val requestParam: HashMap<String, String> = HashMap()

        GuidedBreathingResponse().doNetworkRequest(requestParam, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onResponse(data: Any) {
                getNavigator()!!.hideBottomProgress()
                getNavigator()!!.hideProgressBar()
                // The callback is typed Any, so this cast assumes the same response type the
                // request was made on; any other object throws ClassCastException.
                val response = data as GuidedBreathingResponse
                // isLoadingCheck only ever turns true here, once a response holds at least one
                // exercise. An empty list leaves it as it was, and nothing in this class sets it
                // back to false.
                if (response.breathingExerciseBeanArrayList.size > 0) {
                    isLoadingCheck =  true
                }
                getNavigator()!!.getBreathingExerciseResponse(response)
            }

            override fun onFailure(message: String) {
                getNavigator()!!.hideBottomProgress()
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideBottomProgress()
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideBottomProgress()
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }
            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideBottomProgress()
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }
        })
    }

    /**
     * The caller builds the request map. Unlike the list call, every outcome here hides only the
     * main progress dialog and never the bottom one.
     */
    fun callFinishExerciseApi(requestParam: HashMap<String, Any>) {
        getNavigator()!!.showProgressBar()
        FinishExerciseResponse().doNetworkRequest(requestParam, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                val response = data as FinishExerciseResponse
                getNavigator()!!.finishExerciseSuccesfully(response)
            }

            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }
        })
    }

}
