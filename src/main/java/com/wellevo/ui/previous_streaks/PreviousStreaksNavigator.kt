/*
 * Callbacks the previous-streaks view model makes on its screen: delivering the loaded list and
 * retrying, plus those inherited from CommonNavigator.
 */
package com.wellevo.ui.previous_streaks

import com.wellevo.ui.previous_streaks.response.PreviousStreaksListResponse
import com.wellevo.utils.CommonNavigator

interface PreviousStreaksNavigator : CommonNavigator {

    fun getListResponse(customNotificationList: PreviousStreaksListResponse)

    fun tryAgain()
}
