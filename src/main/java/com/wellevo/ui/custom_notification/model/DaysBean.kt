package com.wellevo.ui.custom_notification.model

/**
 * One weekday chip: title is its label, day the value stored in a reminder's schedule_days.
 */
class DaysBean {
    var title: String? = null
    var day: String? = null
    var selected: Boolean? = false
}
