/*
 * Asks the attached navigator to initialise; a navigator must already be set.
 */
package com.wellevo.ui.community

import com.miverio.ui.base.BaseViewModel

class CommunityMainViewModel : BaseViewModel<CommunityMainNavigator>() {

    fun initView() {
        navigator!!.init()
    }


}
