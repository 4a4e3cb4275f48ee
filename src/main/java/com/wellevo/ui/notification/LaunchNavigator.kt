/*
 * Contract a launch screen implements so LaunchViewModel can hand control to it.
 */
package com.wellevo.ui.notification

import com.wellevo.utils.CommonNavigator

interface LaunchNavigator: CommonNavigator {

    fun letsGo()

}
