/*
 * View model for the article-details screen; it only asks the navigator to set up the screen.
 */
package com.wellevo.ui.articaldetails

import com.miverio.ui.base.BaseViewModel

class ArticleDetailsViewModel : BaseViewModel<ArticleDetailsNavigator>() {

    fun initView() {
        getNavigator()!!.init()
    }
}
