/*
 * Screen callbacks for continuing and for choosing mod or pod.
 */
package com.wellevo.ui.deviceselection

import com.wellevo.utils.CommonNavigator

interface DeviceSelectionNavigator: CommonNavigator {
    fun next()
    fun modSystem()
    fun podSystem()
}
