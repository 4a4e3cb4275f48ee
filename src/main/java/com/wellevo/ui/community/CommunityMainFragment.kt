/*
 * Hosts the community screen, a two-page pager with Forum at position 0 and Live Chat at position
 * 1, kept in step with a TabLayout in both directions. onViewCreated gives the view model this
 * fragment as its navigator and calls initView. init then wires the header buttons, builds the
 * pager, restyles the tab text and, on the first launch only, schedules the guidelines dialog.
 * Switching pages swaps the header title and the visible controls, and on Live Chat it asks the
 * shared interfaceRef to refresh. Results from the block-list and profile screens are passed on to
 * every child fragment.
 */
package com.wellevo.ui.community

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.FragmentCommunityTabBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.blockuserlist.BlockUserActivity
import com.wellevo.ui.chat.RefreshApiInterface
import com.wellevo.ui.communitprofile.CommunityProfileActivity
import com.wellevo.ui.community.adapter.CommunityTabPagerAdapter
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.DialogUtils

class CommunityMainFragment : BaseFragmentMvvm<FragmentCommunityTabBinding, CommunityMainViewModel>(), CommunityMainNavigator {

    var mCommunityMainViewModel = CommunityMainViewModel()
    /**
     * Index of the last page selected, written in onPageSelected.
     */
    var positionPage = 0
    /**
     * Posts the delayed guidelines dialog, and onDetach clears all of its pending callbacks.
     */
    var handler = Handler()
    /**
     * BlockUserActivity and CommunityProfileActivity are both started with this one code, so
     * requestCode cannot tell their results apart.
     */
    private val requestActivityCode = 0x01



    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_block -> {
                startActivityForResult(Intent(activity!!, BlockUserActivity::class.java), requestActivityCode)
                activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
            }

            R.id.iv_menu -> {
                openUserCommunityProfile()
            }
        }
    }

    /** Override Methods  **/
    override fun getViewModel(): CommunityMainViewModel {
      return mCommunityMainViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.CommunityMainVM
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_community_tab
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set first so that the view model already has it when initView runs.
        mCommunityMainViewModel.setNavigator(this)
        mCommunityMainViewModel.initView()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
       hideProgressDialog()
    }

    override fun getStringResource(resource: Int): String {
        return resources.getString(resource)
    }

   override fun showNetworkError(error: String?) {
       // error!! throws NullPointerException when the message is null.
       DialogUtils. showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
    }

    override fun showSessionExpireAlert() {
       DialogUtils.sessionExpireDialog(activity!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    /***  Custom Item Events ***/
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val updateAppPackage = activity!!.packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${updateAppPackage}")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${updateAppPackage}")
                    )
                )
            }
        }
        override fun onReport(reason: String) { }

    }

    override fun init() {
        setListener()
        setPager()
        // This call has to follow setPager, because changeTabsFont only walks the tab views that
        // exist when it runs, and before the two tabs are added there is nothing to restyle.
        changeTabsFont()

        comeUserFirstTime()
    }

    private fun comeUserFirstTime() {
        val prefs = activity!!.getSharedPreferences(AppConstants.PREFS_MESSAGE, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        // A missing FIRST_LAUNCH key counts as the first visit.
        val myWelcomeScreen: Boolean = prefs.getBoolean(AppConstants.FIRST_LAUNCH, true)
        if (myWelcomeScreen) { // Here is when you need to show your custom dialog.
            try {
                val welcome: SharedPreferences.Editor? =
                    editor.putBoolean(AppConstants.FIRST_LAUNCH, false)
                // The flag is cleared with a synchronous commit before the dialog is scheduled, so
                // the guidelines show at most once, even when the fragment detaches within the
                // delay and the dialog never appears.
                welcome?.commit()

                // Runs 2500 ms later. The activity!! calls inside would throw after detach, and
                // onDetach clears the handler to keep that from happening.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        com.wellevo.utils.DialogUtils.communityGuidelinesDialog(
                            activity!!,
                            activity!!.getString(R.string.guideline)
                        )
                    }
                }, 2500)
            } catch (e: Exception) {
                println("=========>>>Exception=====" + e.toString())

            }


        }
    }

    override fun onDetach() {
        super.onDetach()
        // Passing null removes every pending callback and message, including the delayed
        // guidelines dialog.
        handler.removeCallbacksAndMessages(null)
        hideProgressBar()
        hideProgressDialog()
    }

    private fun setListener() {
        requireView().findViewById<LinearLayout>(R.id.iv_menu).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.iv_block).setOnClickListener(clickListener)
    }

    /** Set Adapter **/
    private fun setPager() {
        requireView().findViewById<TabLayout>(R.id.tabs)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabs).newTab().setText(resources.getString(R.string.forum)))
        requireView().findViewById<TabLayout>(R.id.tabs)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabs).newTab().setText(resources.getString(R.string.live_chat)))

        // The tab count passed here is 2, from the two addTab calls above.
        val adapter = CommunityTabPagerAdapter(context!!,
            childFragmentManager,
            requireView().findViewById<TabLayout>(R.id.tabs).tabCount
        )
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Pager to tabs: swiping selects the matching tab.
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabs)))
        requireView().findViewById<TabLayout>(R.id.tabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs to pager: tapping a tab moves the pager to the same index.
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

        requireView().findViewById<ViewPager>(R.id.viewPager)
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    positionPage = position
                    // Page 0 (Forum) hides the member count and shows the block button, and page 1
                    // (Live Chat) does the reverse. Any other position changes nothing.
                    if (position == 0) {
                        requireView().findViewById<TextView>(R.id.txtHeader).text =
                            resources.getString(R.string.forum)
                        requireView().findViewById<TextView>(R.id.chat_members).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.iv_block).visibility = View.VISIBLE
                    } else if (position == 1) {
                        requireView().findViewById<TextView>(R.id.txtHeader).text =
                            resources.getString(R.string.live_chat)
                        requireView().findViewById<TextView>(R.id.chat_members).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.iv_block).visibility = View.GONE
                        // interfaceRef must be assigned before Live Chat is selected, since !!
                        // throws on null. Each selection of page 1 makes one refreshApi call.
                        interfaceRef!!.refreshApi()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

    }

    fun setChatMembersCount(memberCount: String) {
        // Compares strings, not numbers. "0" leaves the current text unchanged, "1" gets the
        // singular label, and anything else, such as "12", becomes "12 " followed by
        // chat_members_text.
        if (!memberCount.equals("0")) {
            if (memberCount.equals("1"))
                requireView().findViewById<TextView>(R.id.chat_members).text = memberCount + " " + activity!!.resources.getString(
                    R.string.chat_member_text
                )
            else
                requireView().findViewById<TextView>(R.id.chat_members).text = memberCount + " " + activity!!.resources.getString(
                    R.string.chat_members_text
                )
        }
    }

    private fun changeTabsFont() {
        val vg = requireView().findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount

            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface =
                        ResourcesCompat.getFont(activity!!, R.font.gilroy_regular)
                }
            }
        }
    }


    companion object {
        /**
         * Held in the companion, so one reference serves every instance of this fragment and
         * outlives any single one.
         */
        var interfaceRef: RefreshApiInterface? = null
    }

    private fun openUserCommunityProfile() {
        startActivityForResult(Intent(activity!!, CommunityProfileActivity::class.java), requestActivityCode)
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each result goes to every child fragment, whatever its requestCode or resultCode.
        val fragmentType = childFragmentManager.fragments
        if (fragmentType != null) {
            for (fragment in fragmentType) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
