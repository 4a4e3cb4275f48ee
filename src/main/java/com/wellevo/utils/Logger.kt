package com.wellevo.utils

import android.util.Log

/**
 * Log output for the API responses. A failure to log is itself logged and never reaches the caller.
 */
object Logger {
    fun v(tag: String, message: String) {
        try {
            Log.v(tag, message)
        } catch (e: Exception) {
            Log.e(AppConstants.LOG_CAT, AppConstants.EXCEPTION_MSG + e.message)
        }
    }
}
