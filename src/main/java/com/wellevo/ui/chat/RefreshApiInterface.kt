/*
 * Declares one method, refreshApi, that implementing classes must provide.
 */
package com.wellevo.ui.chat

interface RefreshApiInterface {
    fun refreshApi()
}
