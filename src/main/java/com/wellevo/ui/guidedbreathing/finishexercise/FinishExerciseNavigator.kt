/*
 * Callbacks the finish-exercise view model drives: timer control, ending the exercise, and
 * delivery of the server's finish result.
 */
package com.wellevo.ui.guidedbreathing.finishexercise

import com.wellevo.utils.CommonNavigator

interface FinishExerciseNavigator : CommonNavigator {
    fun finishExerciseSuccesfully(finishExerciseResponse: FinishExerciseResponse)
    fun startTimer()
    fun pauseTimer()
    fun resetTimer()
    fun finishExercise()
}
