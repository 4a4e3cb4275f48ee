/*
 * Declares callbacks, on top of CommonNavigator, for adding cravings, receiving a loaded
 * RecordedCravingsResponse or a submit result, showing or hiding bottom progress, and retrying.
 */
package com.wellevo.ui.recorededcravings

import com.wellevo.ui.recorededcravings.cravingdetail.SubmitCravingDetailsResponse
import com.wellevo.utils.CommonNavigator

interface RecordedCravingsNavigator:CommonNavigator {
    fun addCravings()
    fun getRecordedCravingsResponse(recordedCravingsResponse: RecordedCravingsResponse)
    fun submitCravingsSuccessfully(submitCravingDetailsResponse: SubmitCravingDetailsResponse)

    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain()
}
