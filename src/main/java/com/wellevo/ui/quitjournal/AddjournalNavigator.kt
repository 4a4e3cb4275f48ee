/*
 * Declares the screen callbacks the add-journal view model calls, in addition to those of
 * CommonNavigator.
 */
package com.wellevo.ui.quitjournal

import com.wellevo.utils.CommonNavigator

interface AddjournalNavigator : CommonNavigator {
    fun addJournalSuccessfully(recordedCravingsResponse: AddJournalResponse)
    fun selectDateTime()
    fun addJournal()
}
