/*
 * Callbacks through which the goal detail view model drives the screen's delete and adjust
 * actions.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import com.wellevo.ui.savinggoals.goaldetail.DeleteGoalResponse
import com.wellevo.utils.CommonNavigator

interface GoalDetailsNavigator : CommonNavigator {
    fun deleteGoal()
    fun adjustGoal()
    fun deleteGoalSuccessfully(deleteGoalResponse: DeleteGoalResponse)}
