/*
 * Keeps pager fragments and their tab titles in two parallel lists, so the
 * FragmentStatePagerAdapter base can look up page content and labels by position; pages must be
 * added through addFrag before the adapter is attached.
 */
package com.wellevo.ui.trophies.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.wellevo.ui.badge.TrophiesBadgeFragment

class  PagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
    /**
     * Casts the page at key, so it only works for pages that were added as a
     * TrophiesBadgeFragment.
     */
    fun getFragment(key:Int):TrophiesBadgeFragment{
        return mFragmentList[key] as TrophiesBadgeFragment
    }
    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
