/*
 * One Runnable posted on the main-thread Handler drives the count and posts itself again each
 * second while the count is above zero. Nothing happens until start is called. setAnimation and
 * setCountDownListener take effect on the next step that reads them.
 */
package com.wellevo.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

/**
 * Counts down on a TextView, one number a second from the start count to 1, playing the given
 * animation on each number, then hides the view and tells the listener.
 */
class CountDownAnimation(private val textView: TextView, private var startCount: Int) {

    private var animation: Animation? = null
    private var listener: CountDownListener? = null
    private var currentCount = 0
    private val handler = Handler(Looper.getMainLooper())

    private val countDown: Runnable = object : Runnable {
        override fun run() {
            // With startCount 3, the view shows 3, 2 and 1 a second apart, and the fourth run
            // hides it. A start count of 0 or less hides it at once.
            if (currentCount > 0) {
                textView.text = currentCount.toString()
                animation?.let { textView.startAnimation(it) }
                currentCount--
                handler.postDelayed(this, 1000)
            } else {
                textView.visibility = View.GONE
                listener?.onCountDownEnd(this@CountDownAnimation)
            }
        }
    }

    fun start() {
        // Removing any pending run first makes a second start begin again at startCount instead of
        // running two countdowns.
        handler.removeCallbacks(countDown)
        currentCount = startCount
        textView.visibility = View.VISIBLE
        handler.post(countDown)
    }

    fun setAnimation(animation: Animation) {
        this.animation = animation
    }

    /**
     * Only the next start reads this value; a countdown already running keeps its own count.
     */
    fun setStartCount(startCount: Int) {
        this.startCount = startCount
    }

    fun setCountDownListener(listener: CountDownListener) {
        this.listener = listener
    }

    interface CountDownListener {
        fun onCountDownEnd(animation: CountDownAnimation)
    }
}
