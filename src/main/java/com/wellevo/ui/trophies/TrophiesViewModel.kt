/*
 * Loads trophy data for the trophies screen. Each load shows progress on the navigator, sends a
 * request through a new TrophiesResponse and passes each of the five callback outcomes back to a
 * navigator method after hiding progress. initView and tryAgain only forward to the navigator.
 * Every method dereferences getNavigator() with !!, so a navigator must be attached before any
 * call.
 */
package com.wellevo.ui.trophies

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.trophies.reponse.TrophiesResponse
import com.wellevo.utils.NetworkResponseCallback
import java.util.HashMap

class TrophiesViewModel : BaseViewModel<TrophiesNavigator>() {

    fun initView() {
        getNavigator()!!.init()
    }
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }
    /**
     * Sends the caller's map as the request parameters. callTrophiesMainList runs the same flow
     * but with an empty map.
     */
    fun callTrophiesListForGuestUser(stringStringHashMap: HashMap<String, String>){
        getNavigator()!!.showProgressBar()
        val model = TrophiesResponse()
        model.doNetworkRequest(stringStringHashMap, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                // Every branch hides progress before routing, so the dialog opened by
                // showProgressBar closes on each outcome.
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }
            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                // The cast throws ClassCastException if the callback delivers any other type.
                getNavigator()!!.getTrophiesResponse(data as TrophiesResponse)
            }
            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }
            // Server errors are shown the same way as failures, through showNetworkError.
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
    fun callTrophiesMainList(){
        getNavigator()!!.showProgressBar()
        // The map stays empty, so no parameters are added for the main list.
        val map = HashMap<String, String>()
        val model = TrophiesResponse()
        model.doNetworkRequest(map, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }
            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.getTrophiesResponse(data as TrophiesResponse)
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
