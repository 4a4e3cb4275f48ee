/*
 * initView hands view setup to the navigator's init(), so setNavigator must come first.
 */
package com.wellevo.ui.productdetail

import com.miverio.ui.base.BaseViewModel

class ProductDetailsViewModel : BaseViewModel<ProductDetailsNavigator>(){

    fun initView() {
        getNavigator()!!.init()
    }
}
