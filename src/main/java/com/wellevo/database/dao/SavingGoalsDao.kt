/*
 * Persists saving goals in TABLE_SAVING_GOAL: a goal can be inserted, checked for by saving_for,
 * rewritten column by column through its uid, deleted, or the table cleared. checkIfAmountUpdated
 * is also true when no goal has that saving_for at all. For example, with one stored row
 * need_to_save "500" and saving_for "Bike", checkIfAmountUpdated("500", "bike") gives false, while
 * ("600", "Bike") gives true.
 */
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
     * 1 when any goal row's saving_for matches, else 0. An empty table gives
     * false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM TABLE_SAVING_GOAL WHERE saving_for LIKE :saving_for) AS Result")
    fun checkIfAlreadyAvailable(saving_for: String): Boolean

    /**
     * True when no row matches both need_to_save and saving_for. With LIKE, case
     * differences in ASCII letters still count as a match.
     */
    @Query("SELECT NOT EXISTS(SELECT 1 FROM TABLE_SAVING_GOAL WHERE need_to_save LIKE :needSaveStr AND saving_for LIKE :saving_for) AS Result")
    fun checkIfAmountUpdated(needSaveStr: String, saving_for: String): Boolean

    /**
     * Overwrites all ten listed columns of the row whose uid equals selectPosition in one
     * statement, so unchanged fields must be passed with their current values; Room binds
     * achievedTargetStr as integer 1 or 0, and an unknown uid updates nothing.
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
     * Deletes the row whose primary key equals the bean's; the other fields of the bean play no
     * part in the match.
     */
    @Delete
    fun delete(carts: SavingGoalsBean)

    @Query("DELETE FROM TABLE_SAVING_GOAL")
    fun nukeTableSavingGoal()
}
