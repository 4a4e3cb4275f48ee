/*
 * Lets a focused message TextView scroll inside a scrolling parent by stopping the parent from
 * intercepting its touches, and restores interception when the gesture ends or a scroll event
 * arrives.
 */
package com.wellevo.utils

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

internal class CommunityGuidelinesTouchListener(private val messageTV: TextView) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Tell the parent view we want to handle the touch events
        // when the TextView has focus.
        if (messageTV.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking the action removes the pointer-index bits, so multi-touch events still match
            // the plain constants.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the TextView still scrolls its own text.
        return false
    }
}
