package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.savinggoals.model.SavingGoalsBean

@Dao
interface SavingGoalsDao {
    @Query("SELECT * FROM TABLE_SAVING_GOAL")
    fun getAll(): List<SavingGoalsBean>

    /**
     * One 0/1 value per goal row. Only the first row decides the Boolean, and an empty table gives
     * false.
     */
    @Query("SELECT CASE WHEN saving_for LIKE :saving_for  THEN 1 ELSE 0 END AS Result FROM TABLE_SAVING_GOAL")
    fun checkIfAlreadyAvailable(saving_for: String): Boolean

    /**
     * True when the first row's need_to_save or saving_for fails to match. With LIKE, case
     * differences in ASCII letters still count as a match.
     */
    @Query("SELECT CASE WHEN need_to_save NOT LIKE :needSaveStr  OR saving_for NOT LIKE :saving_for THEN 1 ELSE 0 END AS Result FROM TABLE_SAVING_GOAL")
    fun checkIfAmountUpdated(needSaveStr: String, saving_for: String): Boolean

    /**
     * Every listed column on the uid row is overwritten, so each argument must carry the full new
     * value. achievedTargetStr is stored as 1 or 0.
     */
    @Query("UPDATE TABLE_SAVING_GOAL SET achieved_target=:achievedTargetStr,created_date = :createdDateStr,  saved_money = :saved_moneyStr, notification =:notificationStr, saving_for=:savingForStr, need_to_save=:needSaveStr, link=:linkStr, pod_num=:podNumStr, achieve_date=:achieveDate, saving_percentage=:savingPercentage WHERE uid = :selectPosition ")
    fun update(
        achievedTargetStr: Boolean,
        createdDateStr: String,
        saved_moneyStr: String,
        notificationStr: String,
        savingForStr: String,
        needSaveStr: String,
        linkStr: String,
        podNumStr: String,
        achieveDate: String,
        savingPercentage: String,
        selectPosition: Int
    )


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<SavingGoalsBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: SavingGoalsBean)

    /**
     * Deletes the row matching this bean's primary key.
     */
    @Delete
    fun delete(carts: SavingGoalsBean)

    @Query("DELETE FROM TABLE_SAVING_GOAL")
    fun nukeTableSavingGoal()
}
