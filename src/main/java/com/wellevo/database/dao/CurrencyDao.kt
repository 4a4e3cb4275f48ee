/*
 * Stores currencies in TABLE_CURRENCY, with bulk or single upserts by REPLACE, a full read, a
 * lookup of one code by currency name, and a full wipe.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.splash.model.CurrencyBean

@Dao
interface CurrencyDao {
    @Query("SELECT * FROM TABLE_CURRENCY")
    fun getAll(): List<CurrencyBean>

    /**
     * LIKE matches ASCII letters regardless of case and treats % or _ in the argument as
     * wildcards; when several rows match, the first row's code is returned.
     */
    @Query("SELECT code FROM TABLE_CURRENCY Where currency LIKE :currency")
    fun findByCurrency(currency: String): String


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<CurrencyBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cart: CurrencyBean)

    @Query("DELETE FROM TABLE_CURRENCY")
    fun nukeTableCurrencyBean()
}
