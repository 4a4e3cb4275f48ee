/*
 * Navigator contract for the product web view screen, adding nothing to CommonNavigator.
 */
package com.wellevo.ui.productdetailwebview

import com.wellevo.utils.CommonNavigator

interface ProductDetailWebViewNavigator: CommonNavigator {
}
