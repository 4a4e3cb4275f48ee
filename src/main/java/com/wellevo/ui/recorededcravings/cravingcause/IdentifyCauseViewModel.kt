/*
 * Passes view actions straight to the navigator. Each method dereferences `navigator` with `!!`,
 * so the activity assigns it in `onCreate` before calling `initView`.
 */
package com.wellevo.ui.recorededcravings.cravingcause

import com.miverio.ui.base.BaseViewModel

class IdentifyCauseViewModel : BaseViewModel<IdentifyCauseNavigator?>() {

    var isFirstTime: Boolean = true
    var isLoadingCheck: Boolean = false
    var currentPage: Int = 1
    fun tryAgain() {
        navigator!!.tryAgain()
    }

    fun initView() {
        navigator!!.init()
    }

    fun btnNext() {
        navigator!!.btnNext()
    }
    fun btnCancel() {
        navigator!!.btnCancel()
    }

}
