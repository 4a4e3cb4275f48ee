/*
 * Holds breathing exercise rows in TABLE_BREATHING_EXE; rows are added one at a time, a clashing
 * key replaces the old row, and nukeTableBreathingExerciseBean removes them all.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean

@Dao
interface GuidedBreathingDao {
    @Query("SELECT * FROM TABLE_BREATHING_EXE")
    fun getAll(): List<BreathingExerciseBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(breathingExerciseBean: BreathingExerciseBean)

    @Query("DELETE FROM TABLE_BREATHING_EXE")
    fun nukeTableBreathingExerciseBean()
}
