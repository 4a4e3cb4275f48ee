/*
 * Single-method contract through which an implementer is asked to refresh its fragment.
 */
package com.wellevo.ui.progress

interface RefreshProgress {
    fun refreshFragment()
}
