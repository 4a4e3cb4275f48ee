package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.quitjournal.modal.QuitJournalBean

@Dao
interface QuitJournalDao {
    @Query("SELECT * FROM TABLE_QUIT_JOURNAL")
    fun getAll(): List<QuitJournalBean>

    /**
     * This yields one 0/1 value per journal row. The Boolean reads only the first row, and an
     * empty table gives false.
     */
    @Query("SELECT CASE WHEN title LIKE :titleStr  THEN 1 ELSE 0 END AS Result FROM TABLE_QUIT_JOURNAL")
    fun checkIfAlreadyAvailable(titleStr: String): Boolean


    /**
     * REPLACE deletes and reinserts any row sharing a primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<QuitJournalBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: QuitJournalBean)

    @Query("DELETE FROM TABLE_QUIT_JOURNAL")
    fun nukeTableQuitJournal()
}
