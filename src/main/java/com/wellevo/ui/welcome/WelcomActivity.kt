/*
 * Welcome screen shown without a title bar; tapping the begin button calls openLogin, and the
 * layout id is supplied to the base class through getLayoutId.
 */
package com.wellevo.ui.welcome

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.wellevo.R
import com.wellevo.ui.base.BaseActivity

class WelcomActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setListener()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.btnBegin).setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.btnBegin -> openLogin(this)
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_welcome

}
