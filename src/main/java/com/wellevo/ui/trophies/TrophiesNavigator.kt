/*
 * Adds delivery of trophy results and a retry hook to the shared CommonNavigator calls.
 */
package com.wellevo.ui.trophies

import com.wellevo.ui.trophies.reponse.TrophiesResponse
import com.wellevo.utils.CommonNavigator

interface TrophiesNavigator : CommonNavigator {
    fun getTrophiesResponse(responseModel: TrophiesResponse)
    fun tryAgain()
}
