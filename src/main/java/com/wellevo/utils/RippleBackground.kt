package com.wellevo.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.wellevo.R

/**
 * A RelativeLayout behind whose children circles ripple out from the centre and fade, over and
 * over, one after another: the breathing-in shape. With inward set (ExhelingRippleBackground) the
 * circles instead close in from the edge and grow solid: the breathing-out shape.
 */
open class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    inward: Boolean = false
) : RelativeLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.orange_red)
    }
    private val animatorSet = AnimatorSet()
    private var restartOnAttach = false

    init {
        val animators = ArrayList<Animator>()
        for (i in 0 until RIPPLE_COUNT) {
            val ripple = RippleView(context)
            ripple.visibility = View.INVISIBLE
            // Added before any child from the layout, so the circles are drawn beneath them.
            addView(ripple, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val (from, to) = if (inward) RIPPLE_SCALE to 1f else 1f to RIPPLE_SCALE
            val (alphaFrom, alphaTo) = if (inward) 0f to 1f else 1f to 0f
            for (animator in listOf(
                ObjectAnimator.ofFloat(ripple, "scaleX", from, to),
                ObjectAnimator.ofFloat(ripple, "scaleY", from, to),
                ObjectAnimator.ofFloat(ripple, "alpha", alphaFrom, alphaTo)
            )) {
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.startDelay = i * DURATION / RIPPLE_COUNT
                animator.duration = DURATION
                animators.add(animator)
            }
        }
        animatorSet.playTogether(animators)
    }

    fun startRippleAnimation() {
        if (animatorSet.isStarted) return
        forEachRipple { it.visibility = View.VISIBLE }
        animatorSet.start()
    }

    fun pauseRippleAnimation() = animatorSet.pause()

    fun resumeRippleAnimation() = animatorSet.resume()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            startRippleAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        restartOnAttach = animatorSet.isStarted
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    private fun forEachRipple(action: (View) -> Unit) {
        for (i in 0 until childCount) getChildAt(i).let { if (it is RippleView) action(it) }
    }

    /** One circle, sized so that at full scale it just fills the layout. */
    private inner class RippleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            val radius = minOf(width, height) / 2f / RIPPLE_SCALE
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    private companion object {
        const val RIPPLE_COUNT = 4
        const val RIPPLE_SCALE = 3f
        const val DURATION = 4000L
    }
}
