/*
 * Passes screen events to the navigator; each method force-unwraps navigator, so it must be set
 * first, as DifficultyActivity does in onCreate.
 */
package com.wellevo.ui.recorededcravings.difficulty

import com.miverio.ui.base.BaseViewModel

class DifficultyViewModel : BaseViewModel<DifficultyNavigator>()  {
    var currentPage = 1
    var isFirstTime= true
    var isLoadingCheck = false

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
