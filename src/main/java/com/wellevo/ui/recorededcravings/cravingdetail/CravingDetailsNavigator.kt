/*
 * Declares the screen callbacks for adding cravings and for receiving a successful craving
 * submission result.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import com.wellevo.utils.CommonNavigator

interface CravingDetailsNavigator : CommonNavigator {

    fun addCravings()
    fun submitCravingsSuccessfully(recordedCravingsResponse: SubmitCravingDetailsResponse)
}
