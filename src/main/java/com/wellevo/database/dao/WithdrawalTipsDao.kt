/*
 * Keeps withdrawal tips in TABLE_WITHDRAWAL_TIPS, read in full, inserted singly or in bulk with
 * REPLACE, cleared whole, and with a read flag that can be set per row.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.withdrawaltips.model.WithdrawalBean

@Dao
interface WithdrawalTipsDao {
    @Query("SELECT * FROM TABLE_WITHDRAWAL_TIPS")
    fun getAll(): List<WithdrawalBean>

    /**
     * Sets read_tips for the row whose uid equals id, bound by Room as 1 or 0; an id with no row
     * updates nothing.
     */
    @Query("UPDATE TABLE_WITHDRAWAL_TIPS SET read_tips=:readTips WHERE uid = :id ")
    fun update(readTips: Boolean, id: Int)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<WithdrawalBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: WithdrawalBean)

    @Query("DELETE FROM TABLE_WITHDRAWAL_TIPS")
    fun nukeTableWithdrawalBean()
}
