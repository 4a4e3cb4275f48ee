/*
 * Reads, upserts and clears rows of TABLE_ACCOUNTABILITY_POST; both inserts use REPLACE, so a post
 * sharing an existing primary key overwrites that row instead of failing.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean

@Dao
interface AccountabilityPostDao {
    @Query("SELECT * FROM TABLE_ACCOUNTABILITY_POST")
    fun getAll(): List<AccountabilityPostBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<AccountabilityPostBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: AccountabilityPostBean)

    /**
     * Removes every post row, with no filter.
     */
    @Query("DELETE FROM TABLE_ACCOUNTABILITY_POST")
    fun nukeAccountabilityPostGoal()
}
