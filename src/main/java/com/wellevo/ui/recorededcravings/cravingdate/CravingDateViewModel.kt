/*
 * Forwards each UI action straight to the attached navigator. Because getNavigator() is
 * dereferenced with !!, every call throws unless setNavigator ran first.
 */
package com.wellevo.ui.recorededcravings.cravingdate

import com.miverio.ui.base.BaseViewModel

class CravingDateViewModel : BaseViewModel<CravingDateNavigator>() {
    var isLoadingCheck = false
    var currentPage = 1
    var isFirstTime = true

    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun initView() {
        getNavigator()!!.init()
    }

    fun showDatePicker() {
        getNavigator()!!.showDatePicker()
    }

    fun btnNext() {
        getNavigator()!!.btnNext()
    }

    fun btnCancel() {
        getNavigator()!!.btnCancel()
    }
}
