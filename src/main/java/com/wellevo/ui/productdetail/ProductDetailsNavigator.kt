/*
 * Navigator contract for the product screen, adding nothing to CommonNavigator's callbacks.
 */
package com.wellevo.ui.productdetail

import com.wellevo.utils.CommonNavigator

interface ProductDetailsNavigator : CommonNavigator {


}
