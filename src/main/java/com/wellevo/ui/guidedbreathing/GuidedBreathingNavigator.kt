/*
 * Callbacks a guided-breathing screen implements to receive the exercise list and finish result,
 * show or hide a bottom progress indicator, and retry.
 */
package com.wellevo.ui.guidedbreathing

import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseResponse
import com.wellevo.utils.CommonNavigator

interface GuidedBreathingNavigator : CommonNavigator {
    fun getBreathingExerciseResponse(guidedBreathingResponse: GuidedBreathingResponse)
    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain()
    fun finishExerciseSuccesfully(finishExerciseResponse: FinishExerciseResponse)
}
