/*
 * Keeps health entries in TABLE_USER_HEALTH: a full read, a bulk insert that replaces rows on key
 * clash, and a delete of every row.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.health.model.HealthListBean

@Dao
interface HealthDao {
    @Query("SELECT * FROM TABLE_USER_HEALTH")
    fun getAll(): List<HealthListBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<HealthListBean>)

    @Query("DELETE FROM TABLE_USER_HEALTH")
    fun nukeTableUserHealth()
}
