/*
 * View-side operations for the goal screen, adding to CommonNavigator hooks that receive the
 * results of the create and adjust goal requests.
 */
package com.wellevo.ui.savinggoals.creategoal

import com.wellevo.utils.CommonNavigator

interface CreateGoalNavigator : CommonNavigator {
    fun addGoal()
    fun getSavingGoalDataLocally(adjustGoal: Boolean)
    fun submitGoalsSuccessfully(createGoalResponse: CreateGoalResponse)
    fun adjustGoalsSuccessfully(createGoalResponse: AdjustGoalResponse)
    fun switchToggle()
    fun backToPrevious()
}
