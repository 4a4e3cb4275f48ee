/*
 * Manages rows of TABLE_CUSTOM_NOTIFICATION: a caller can test whether a text already exists,
 * insert or replace rows, edit one row's text and schedule through its uid, delete a single row,
 * or clear the table.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.custom_notification.model.CustomNotificationListBean

@Dao
interface CustomNotificationDao {
    @Query("SELECT * FROM TABLE_CUSTOM_NOTIFICATION")
    fun getAll(): List<CustomNotificationListBean>

    /**
     * This yields a single 0/1 value: 1 if any row matches. An empty table
     * gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM TABLE_CUSTOM_NOTIFICATION WHERE noti_text LIKE :notiTextStr) AS Result")
    fun checkIfAlreadyAvailable(notiTextStr: String): Boolean

    /**
     * Rewrites noti_text, schedule_days and schedule_time in one statement for the row whose uid
     * equals selectPosition, so the argument must hold the stored uid, not a list index; a uid
     * with no row changes nothing and raises no error.
     */
    @Query("UPDATE TABLE_CUSTOM_NOTIFICATION SET noti_text=:noti_text_val,schedule_days = :schedule_days_val,schedule_time = :schedule_time_val WHERE uid = :selectPosition ")
    fun update(
        noti_text_val: String,
        schedule_days_val: String,
        schedule_time_val: String,
        selectPosition: Int
    )


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<CustomNotificationListBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carts: CustomNotificationListBean)

    @Delete
    fun delete(carts: CustomNotificationListBean)

    @Query("DELETE FROM TABLE_CUSTOM_NOTIFICATION")
    fun nukeTableCustomNotification()
}
