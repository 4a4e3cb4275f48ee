/*
 * Shows a profile screen whose pager holds two tabs: a posts list (CommunityPostFragment) and a
 * replies list (RepliesFragment). onCreate hands off to init, which wires the back image, fills
 * the adapter, restyles the tab text and links the TabLayout to the pager. Leaving through
 * onBackPressed reports RESULT_OK with an empty Intent, and that is what the caller's
 * onActivityResult receives.
 */
package com.wellevo.ui.communitprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.wellevo.R
import com.wellevo.ui.base.BaseActivity
import com.wellevo.ui.communitprofile.adapter.ViewPagerAdapter
import com.wellevo.ui.post.CommunityPostFragment
import com.wellevo.ui.replies.RepliesFragment
import kotlinx.android.synthetic.main.activity_community_profile.*

class CommunityProfileActivity : BaseActivity() {

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> finishActivity()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_community_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init(){
        //init view
        imgBack.setOnClickListener(clickListener)
        // A view keeps only its latest click listener, so a tap on imgBack runs onBackPressed and
        // returns RESULT_OK.
        imgBack.setOnClickListener {
            onBackPressed()
        }
        txtHeader.text = resources.getString(R.string.profile_txt_only)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Fragments are added in tab order, with posts at position 0 and replies at position 1.
        adapter.addFragment(CommunityPostFragment(), resources.getString(R.string.posts))
        adapter.addFragment(RepliesFragment(), resources.getString(R.string.replies))
        changeTabsFont()
        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent())
        finishActivity()
    }

    private fun changeTabsFont() {
        // Child 0 of the TabLayout and each tab view under it are cast to ViewGroup, so a
        // different view hierarchy throws ClassCastException.
        val vg = tabs.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount

            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = ResourcesCompat.getFont(this, R.font.gilroy_regular)
                }
            }
        }
    }

}
