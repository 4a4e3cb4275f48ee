/*
 * Forwards each device selection action to the attached navigator; setNavigator must be called
 * first, or the !! calls throw.
 */
package com.wellevo.ui.deviceselection

import com.miverio.ui.base.BaseViewModel

class DeviceSelectionViewModel : BaseViewModel<DeviceSelectionNavigator>() {

    fun initViews() {
        getNavigator()!!.init()
    }
    fun next() {
        getNavigator()!!.next()
    }

    fun modSystem() {
        getNavigator()!!.modSystem()
    }
    fun podSystem() {
        getNavigator()!!.podSystem()
    }


}
