/*
 * Declares what the quit journal screen must handle: a loaded list, a saved entry, starting an
 * add, a bottom progress indicator and a retry.
 */
package com.wellevo.ui.quitjournal

import com.wellevo.utils.CommonNavigator

interface QuitJournalNavigator : CommonNavigator {
    fun getQuitJournalResponse(recordedCravingsResponse: QuitJournalResponse)
    fun addJournalSuccessfully(addJournalResponse: AddJournalResponse)
    fun addJournal()
    fun showBottomProgress()
    fun hideBottomProgress()
    fun tryAgain()
}
