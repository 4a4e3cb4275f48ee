/*
 * Converts each animation frame's animated value to a string and discards the result.
 */
package com.wellevo.ui.communityforum

import android.animation.ValueAnimator

object CountAnimationListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        animation!!.animatedValue.toString()
    }
}
