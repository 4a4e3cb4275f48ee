/*
 * Each timer tick posts a runnable to the handler's thread that calls the fragment's
 * calculateMoney, silently swallowing any exception it throws.
 */
package com.wellevo.ui.communityforum

import android.os.Handler

import java.util.TimerTask

class CalculateTimerTask(
   private val fragment: CommunityForumFragment,
    private val handler: Handler
) :  TimerTask() {
    override fun run() {
        handler.post(CalculateRunnable())
    }

    internal inner class CalculateRunnable : Runnable {
        override fun run() {
            try {
                fragment.calculateMoney()
            } catch (e: Exception) {
            }
        }
    }
}
