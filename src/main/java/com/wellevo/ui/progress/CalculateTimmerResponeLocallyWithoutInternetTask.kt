/*
 * A timer task that posts the fragment's offline money calculation to the Handler's thread on each
 * tick, so it does not run on the Timer thread; exceptions are dropped.
 */
package com.wellevo.ui.progress

import android.os.Handler

import java.util.TimerTask

class CalculateTimmerResponeLocallyWithoutInternetTask(
    private val fragment: ProgressFragment,
    private val handler: Handler
) : TimerTask() {

    override fun run() {

        // Post the offline money calculation on the Handler
        handler.post(object : Runnable {
            override fun run() {
                try {
                    fragment.calculateMoneyLocallyWithoutInternet()
                } catch (ex: Exception) {
                }
            }
        })
    }
}
