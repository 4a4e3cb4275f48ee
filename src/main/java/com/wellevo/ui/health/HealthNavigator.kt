/*
 * Callbacks the health view model uses to deliver pages and paging progress.
 */
package com.wellevo.ui.health

import com.wellevo.utils.CommonNavigator

interface HealthNavigator : CommonNavigator {
    fun getHealthResponse(healthResponse: HealthResponse)
    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain();
}
