/*
 * Adds retry, bottom-progress and cancel and submit button callbacks for the notes screen to
 * CommonNavigator's.
 */
package com.wellevo.ui.recorededcravings.addnote

import com.wellevo.utils.CommonNavigator

interface NotesNavigator : CommonNavigator {
    
    fun tryAgain()
    fun showBottomProgress()
    fun hideBottomProgress()

    /**
     * Cancel click.
     */
    fun btnCancelClick()
    /**
     * submit click.
     */
    fun btnSubmitClick()
}
