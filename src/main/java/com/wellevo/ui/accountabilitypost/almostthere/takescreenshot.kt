/*
 * A one-method callback taking a boolean flag, used for screenshot sharing.
 */
package com.wellevo.ui.accountabilitypost.almostthere

interface takescreenshot {
    fun takeScreenhotAndShare(selectSocial: Boolean)
}
