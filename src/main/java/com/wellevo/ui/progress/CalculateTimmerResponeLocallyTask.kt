/*
 * A timer task that hops from the Timer thread onto the given Handler so the fragment's local
 * money calculation runs there, silently ignoring any exception.
 */
package com.wellevo.ui.progress

import android.os.Handler

import java.util.TimerTask

class CalculateTimmerResponeLocallyTask(
    private val fragment: ProgressFragment,
    private val handler: Handler
) : TimerTask() {

    override fun run() {

        // Post the local money calculation on the Handler
        handler.post(object : Runnable {
            override fun run() {
                try {
                    fragment.calculateMoneyLocally()
                } catch (ex: Exception) {
                }
            }
        })
    }
}
