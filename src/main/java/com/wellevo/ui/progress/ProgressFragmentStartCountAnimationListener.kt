/*
 * Animation listener that writes each animated value, converted with toString, into the given
 * TextView on every frame.
 */
package com.wellevo.ui.progress

import android.animation.ValueAnimator
import android.widget.TextView

class StartCountAnimationListener(private val textView: TextView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.text = animation.animatedValue.toString()
    }

}
