/*
 * Holds recorded cravings in TABLE_RECORDED_CRAVINGS; rows come in singly or in bulk, a clashing
 * primary key replaces the stored row, and the table is read or cleared whole.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean

@Dao
interface RecordedCravingsDao {
    @Query("SELECT * FROM TABLE_RECORDED_CRAVINGS")
    fun getAll(): List<RecordedCravingsBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<RecordedCravingsBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: RecordedCravingsBean)

    @Query("DELETE FROM TABLE_RECORDED_CRAVINGS")
    fun nukeTableRecordedCravingsBean()
}
