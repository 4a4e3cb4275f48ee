/*
 * Gates both touch entry points of the pager on one private flag; while it is false, neither touch
 * handling nor interception reaches ViewPager, so no drag can start.
 */
package com.wellevo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores touch and swipe gestures while swiping is disabled.
 */
class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var swipeEnabled = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Returning false here also means the pager never takes gestures away from its child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }
}
