/*
 * Sends one craving entry to the server through SubmitCravingDetailsResponse and reports the
 * outcome to the attached CravingDetailsNavigator. Every callback hides the progress bar that
 * callSaveCravingDetails shows before forwarding its result. A navigator must be attached before
 * any method runs, since each call uses a non-null assertion.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

class CravingDetailsViewModel : BaseViewModel<CravingDetailsNavigator>() {

    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true


    fun addCravings() {
        navigator!!.addCravings()
    }

    fun initView() {
        navigator!!.init()
    }

    fun callSaveCravingDetails(hashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        // The entry becomes the only element of an "items" list, so the request body looks like
        // {items: [hashMap]}.
        val map = HashMap<String, Any>()
        val list = ArrayList<Any>()
        list.add(0, hashMap)
        map["items"] = list


        val response = SubmitCravingDetailsResponse()
        response.doNetworkRequest(map, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                // The cast expects the request to return a SubmitCravingDetailsResponse; any other
                // type throws ClassCastException.
                val cravingsResponse = data as SubmitCravingDetailsResponse
                navigator!!.submitCravingsSuccessfully(cravingsResponse)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            // Server errors reach the user the same way as network failures.
            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }
        })
    }
}
