/*
 * Marker navigator for the terms screen that adds nothing to CommonNavigator.
 */
package com.wellevo.ui.terms_condition

import com.wellevo.utils.CommonNavigator

interface TermsConditionNavigator : CommonNavigator {
}
