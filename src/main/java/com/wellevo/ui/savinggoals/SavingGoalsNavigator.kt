/*
 * Callbacks a saving-goals screen implements, beyond CommonNavigator, to receive goal results,
 * toggle bottom progress and retry.
 */
package com.wellevo.ui.savinggoals

import com.wellevo.ui.savinggoals.creategoal.CreateGoalResponse
import com.wellevo.utils.CommonNavigator

interface SavingGoalsNavigator : CommonNavigator {
    fun addGoals()
    fun getSavingGoalsResponse(savingGoalsResponse: SavingGoalsResponse)
    fun submitGoalsSuccessfully(createGoalResponse: CreateGoalResponse)
    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain()
}
