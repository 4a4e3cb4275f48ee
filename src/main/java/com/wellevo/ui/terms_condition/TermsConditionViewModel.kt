/*
 * Starts the screen only by calling init on the attached navigator.
 */
package com.wellevo.ui.terms_condition

import com.miverio.ui.base.BaseViewModel

class TermsConditionViewModel : BaseViewModel<TermsConditionNavigator>() {
    fun initView(){
        getNavigator()!!.init()
    }
}
