/*
 * Relays screen actions to the navigator and runs the add-journal upload. callApiForAddJournal
 * shows progress, wraps the single entry in a list under items and hands it to AddJournalResponse.
 * Each callback outcome first hides progress, then passes the result or error to the navigator.
 * Every method dereferences the navigator, so setNavigator must be called first.
 */
package com.wellevo.ui.quitjournal

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback
import java.util.ArrayList
import java.util.HashMap

class AddJournalViewModel: BaseViewModel<AddjournalNavigator>() {
    fun addJournal() {
        // Forwards to the navigator; AddJournalActivity's addJournal then validates and picks a
        // local or a server save.
        navigator!!.addJournal()
    }

    fun selectDateTime() {
        navigator!!.selectDateTime()
    }

    fun initView() {
        navigator!!.init()
    }

    fun callApiForAddJournal(hashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        val hashMapAddSessionRequest = HashMap<String, Any>()
        val addCreateListedOrderRq = ArrayList<Any>()
        // Example: a map with title, description and journal_date becomes {items: [that map]}, a
        // list of one.
        addCreateListedOrderRq.add(0, hashMap)
        hashMapAddSessionRequest["items"] = addCreateListedOrderRq
        val response = AddJournalResponse()
        response.doNetworkRequest(
            hashMapAddSessionRequest,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(errorMsg: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(errorMsg)
                }

                override fun onResponse(responseBody: Any) {
                    navigator!!.hideProgressBar()
                    // The cast relies on AddJournalResponse passing an AddJournalResponse to
                    // onResponse.
                    val addJournalResponse = responseBody as AddJournalResponse
                    navigator!!.addJournalSuccessfully(addJournalResponse)
                }

                override fun onFailure(errorMessage: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(errorMessage)
                }

                override fun onServerError(errorMessage: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(errorMessage)
                }

                override fun onSessionExpire(errorMessage: String) {
                    navigator!!.hideProgressBar()
                    // Session expiry shows the alert without the server's message.
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

}
