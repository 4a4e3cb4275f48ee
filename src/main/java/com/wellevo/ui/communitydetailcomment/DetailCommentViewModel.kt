/*
 * Forwards view setup and retry requests straight to the attached navigator, which must be set
 * before either call.
 */
package com.wellevo.ui.communitydetailcomment

import com.miverio.ui.base.BaseViewModel

class DetailCommentViewModel : BaseViewModel<DetailCommentNavigator>(){


    fun initView() {
        navigator!!.init()
    }

    public fun tryAgain() {
        navigator!!.tryAgain()
    }


}
