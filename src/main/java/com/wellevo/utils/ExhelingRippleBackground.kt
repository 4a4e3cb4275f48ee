package com.wellevo.utils

import android.content.Context
import android.util.AttributeSet

/**
 * The breathing-out shape: ripples that close in from the edge toward the centre.
 */
class ExhelingRippleBackground(context: Context, attrs: AttributeSet?) :
    RippleBackground(context, attrs, true)
