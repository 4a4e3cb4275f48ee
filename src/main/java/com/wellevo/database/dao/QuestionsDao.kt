/*
 * Stores question and answer rows in TABLE_QUESTION_ANSWERS; besides full reads, bulk or single
 * upserts and a full wipe, rows can be filtered by system_id and pod_type together.
 */
package com.wellevo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean

@Dao
interface QuestionsDao {
    @Query("SELECT * FROM TABLE_QUESTION_ANSWERS")
    fun getAll(): List<QuestionAnswerBean>


    /**
     * Both arguments go through LIKE, so ASCII case is ignored and % or _ inside them act as
     * wildcards; a row must match both to be returned, and no match gives an empty list.
     */
    @Query("SELECT * FROM TABLE_QUESTION_ANSWERS WHERE system_id LIKE :systemID AND pod_type LIKE :podType")
    fun getQuestionList (systemID:String, podType:String): List<QuestionAnswerBean>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carts: List<QuestionAnswerBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cart: QuestionAnswerBean)


    @Query("DELETE FROM TABLE_QUESTION_ANSWERS")
    fun nukeTableQuestionAnswerBean()
}
