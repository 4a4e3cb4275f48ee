/*
 * Forwards view actions to the navigator and runs the server-side delete. callDeleteGoalApi shows
 * progress and sends the goal id under the "id" key. Each callback hides progress before routing
 * the outcome: success goes to deleteGoalSuccessfully, failures and server errors go to
 * showNetworkError, session expiry goes to the session alert, and version errors go to the update
 * dialog. Every method dereferences the navigator with !!, so it must be set before any call.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.savinggoals.goaldetail.DeleteGoalResponse
import com.wellevo.utils.NetworkResponseCallback
import java.util.HashMap

class GoalDetailsViewModel : BaseViewModel<GoalDetailsNavigator>() {
    fun deleteGoal() {
        getNavigator()!!.deleteGoal()
    }

    fun adjustGoal() {
        getNavigator()!!.adjustGoal()
    }


    fun initView() {
        getNavigator()!!.init()
    }

    fun callDeleteGoalApi(id: String) {
        getNavigator()!!.showProgressBar()
        val params: HashMap<String, String> = HashMap()
        params["id"] = id
        DeleteGoalResponse().doNetworkRequest(
            params,
            AppPreference, object : NetworkResponseCallback<Any> {

                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: Any) {
                    getNavigator()!!.hideProgressBar()
                    // The response is cast to DeleteGoalResponse; a response of any other type
                    // throws ClassCastException here.
                    val deleteGoalResponse = response as DeleteGoalResponse
                    getNavigator()!!.deleteGoalSuccessfully(deleteGoalResponse)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }
            })
    }
}
