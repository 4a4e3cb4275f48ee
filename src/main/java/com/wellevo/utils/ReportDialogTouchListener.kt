/*
 * Touch handler that lets a focused message field keep its own gestures instead of the scrolling
 * parent taking them over.
 */
package com.wellevo.utils

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

internal class ReportDialogTouchListener(var messageTV: TextView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Keep the parent from intercepting touches while the message field has focus
        if (messageTV.hasFocus()) {
            v.parent
                .requestDisallowInterceptTouchEvent(true)

            // ACTION_SCROLL releases the parent again and consumes the event; every other path
            // returns false so the view still handles the touch itself.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

}
