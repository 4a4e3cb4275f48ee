/*
 * Stores previous streaks; the read is filtered through the quit journal table, while insertAll
 * and the delete act on TABLE_PREVIOUS_STREAKS alone.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean

@Dao
interface PreviousStreaksDao {
    /**
     * Only streaks whose post_id equals some journal title are returned; a streak matching two
     * journal rows with the same title comes back twice, and streaks with no matching title are
     * left out.
     */
    @Query("SELECT PS.* FROM TABLE_PREVIOUS_STREAKS PS INNER JOIN TABLE_QUIT_JOURNAL QU ON PS.post_id = QU.title")
    fun getAll(): List<PreviousStreakstBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<PreviousStreakstBean>)

    @Query("DELETE FROM TABLE_PREVIOUS_STREAKS")
    fun nukeTablePreviousStreakstBean()
}
