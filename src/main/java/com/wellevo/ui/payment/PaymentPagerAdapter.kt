/*
 * Keeps fragments and their tab titles in two parallel lists, so page i shows the i-th added
 * fragment under the i-th title. Pages must be added before the pager reads the count.
 */
package com.wellevo.ui.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

open class PaymentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val tabNames: ArrayList<String> = ArrayList<String>()
    /**
     * Appending to both lists in one call keeps their indices matched, which getPageTitle relies
     * on.
     */
    fun add(fragment: Fragment, title: String) {
        tabNames.add(title)
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }
}
