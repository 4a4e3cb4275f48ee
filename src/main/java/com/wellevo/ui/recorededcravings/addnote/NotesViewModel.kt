/*
 * Passes the notes screen's init, retry, cancel and submit actions straight to its navigator. The
 * navigator must be set before any call, because each action dereferences it with !!.
 */
package com.wellevo.ui.recorededcravings.addnote

import com.miverio.ui.base.BaseViewModel

class NotesViewModel : BaseViewModel<NotesNavigator>() {

    var isFirstTime = true
    var currentPage = 1
    var isLoadingCheck = false

    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun initView() {
        getNavigator()!!.init()
    }


    /**
     * Cancel the view.
     *
     */
    fun btnCancelClick() {
        getNavigator()!!.btnCancelClick()
    }

    /**
     * submit click
     */
    fun btnSubmitClick() {
        getNavigator()!!.btnSubmitClick()
    }
}
