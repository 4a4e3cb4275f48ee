/*
 * Keeps pro feature categories in TABLE_PROCATEGORY, read in full, filled in bulk with REPLACE on
 * key clash, and cleared by nukeTableProcategory.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.profeatures.model.ProCategoryBean

@Dao
interface ProCategoryDao {
    @Query("SELECT * FROM TABLE_PROCATEGORY")
    fun getAll(): List<ProCategoryBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<ProCategoryBean>)

    @Query("DELETE FROM TABLE_PROCATEGORY")
    fun nukeTableProcategory()
}
