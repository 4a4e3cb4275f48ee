/*
 * View model whose only job is to hand initialization back to its navigator's init.
 */
package com.wellevo.ui.productdetailwebview

import com.miverio.ui.base.BaseViewModel

class ProductDetailWebViewViewModel : BaseViewModel<ProductDetailWebViewNavigator>(){
    fun initView() {
        getNavigator()!!.init()
    }
}
