/*
 * Keeps badges in TABLE_BADGE: getAll reads every row, insertAll overwrites rows with clashing
 * keys, and nukeTableBadgeBean empties the table.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.badge.adapter.model.BadgeBean

@Dao
interface BadgeDao {
    @Query("SELECT * FROM TABLE_BADGE")
    fun getAll(): List<BadgeBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<BadgeBean>)

    @Query("DELETE FROM TABLE_BADGE")
    fun nukeTableBadgeBean()
}
