/*
 * Holds one recorded craving as nullable, mutable fields that all start null, with id an Int and
 * every other field text. Implementing Serializable lets a whole instance be put into an Intent or
 * Bundle extra.
 */
package com.wellevo.ui.recorededcravings.modal

import java.io.Serializable

public class RecordedCravingsBean : Serializable {
    var id:Int?=null
    var user_id:String?=null
    var craving_date:String?=null
    var craving_cause:String?=null
    var emotional_trigger:String?=null
    var difficulty:String?=null
    var vaped:String?=null
    var reset_timer_progress:String?=null
    var quit_date:String?=null
    var craving_notes:String?=null
    var status:String?=null
    var created_at:String?=null
    /**
     * String concatenation turns each null field into the text null, so the output never fails on
     * an unset field; the header is followed by a newline, and the fields then appear as
     * name=value pairs on one line.
     */
    override fun toString(): String {
        return "RecordedCravingsBean{\n" +
                "(id=" + id +
                ", user_id=" + user_id +
                ", craving_date=" + craving_date +
                ", craving_cause=" + craving_cause +
                ", emotional_trigger=" + emotional_trigger +
                ", difficulty=" + difficulty +
                ", vaped=" + vaped +
                ", reset_timer_progress=" + reset_timer_progress +
                ", quit_date=" + quit_date +
                ", craving_notes=" + craving_notes +
                ", status=" + status +
                ", created_at=" + created_at +
                ")"
    }
}
