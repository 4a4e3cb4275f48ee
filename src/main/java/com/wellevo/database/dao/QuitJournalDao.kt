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
     * This yields a single 0/1 value: 1 if any journal row's title matches, and an
     * empty table gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM TABLE_QUIT_JOURNAL WHERE title LIKE :titleStr) AS Result")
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
