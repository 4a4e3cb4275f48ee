/*
 * Supplies the community screen's tab pages: position 0 builds a forum fragment and position 1 a
 * message fragment, while the page count is whatever totalTabs holds.
 */
package com.wellevo.ui.community.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.wellevo.ui.chat.MessageFragment
import com.wellevo.ui.communityforum.CommunityForumFragment

class CommunityTabPagerAdapter(
    private val myContext: Context,
    fm: FragmentManager,
    internal var totalTabs: Int
) :
    FragmentPagerAdapter(fm) {

    // this is for fragment tabs
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return CommunityForumFragment()
            }
            1 -> {
                return MessageFragment()
            }
            else -> {
                // Any other position also gets a forum page, so a totalTabs above 2 repeats the
                // forum tab.
                return CommunityForumFragment()
            }
        }
    }

    // this counts total number of tabs
    override fun getCount(): Int {
        return totalTabs
    }
}
