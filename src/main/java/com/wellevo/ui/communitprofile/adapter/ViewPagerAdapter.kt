package com.wellevo.ui.communitprofile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.wellevo.ui.payment.PaymentPagerAdapter

/**
 * The profile's titled tabs (posts, replies): PaymentPagerAdapter's fragment and title lists,
 * filled through addFragment.
 */
class ViewPagerAdapter(fm: FragmentManager) : PaymentPagerAdapter(fm) {

    fun addFragment(fragment: Fragment, title: String) {
        add(fragment, title)
    }
}
