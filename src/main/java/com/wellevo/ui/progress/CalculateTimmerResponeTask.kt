/*
 * On each timer tick, posts the fragment's money calculation to the Handler's thread instead of
 * running it on the Timer thread, and swallows any exception it throws.
 */
package com.wellevo.ui.progress

import android.os.Handler

import java.util.TimerTask

class CalculateTimmerResponeTask(
    private val fragment: ProgressFragment,
    private val handler: Handler
) : TimerTask() {

    override fun run() {

        // Post the money calculation on the Handler
        handler.post(object : Runnable {
            override fun run() {
                try {
                    fragment.calculateMoney()
                } catch (ex: Exception) {
                }
            }
        })
    }
}
