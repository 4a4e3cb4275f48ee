/*
 * Donate screen callbacks: the shared CommonNavigator ones plus the donate click.
 */
package com.wellevo.ui.donate

import com.wellevo.utils.CommonNavigator

interface DonateNavigator : CommonNavigator{
    fun onDonateClick()
}
