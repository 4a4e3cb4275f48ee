/*
 * Declares nothing of its own; the dashboard fragment implements the CommonNavigator callbacks.
 */
package com.wellevo.ui.drawermain

import com.wellevo.utils.CommonNavigator

interface DashboardMainNavigator: CommonNavigator {
}
