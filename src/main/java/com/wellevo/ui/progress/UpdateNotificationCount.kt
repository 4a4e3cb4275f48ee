/*
 * Single-method contract asking an implementer to reset its notification count to zero.
 */
package com.wellevo.ui.progress

interface UpdateNotificationCount {
    fun updateCountToZero()
}
