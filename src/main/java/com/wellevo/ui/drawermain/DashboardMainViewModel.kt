/*
 * View model whose initView only calls back into the navigator's init.
 */
package com.wellevo.ui.drawermain

import com.miverio.ui.base.BaseViewModel

class DashboardMainViewModel : BaseViewModel<DashboardMainNavigator>() {
    fun initView() {
        navigator!!.init()
    }
}
