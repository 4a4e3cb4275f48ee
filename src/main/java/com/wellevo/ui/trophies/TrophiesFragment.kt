/*
 * Shows the user's trophy badges in a four-tab pager, loading them from the network through
 * TrophiesViewModel when online, or from the local badge table when offline. onViewCreated
 * registers the fragment as the view model's navigator, so the TrophiesNavigator overrides here
 * are how loaded data, progress and errors come back to the screen. When a response arrives, the
 * badge table is emptied and refilled on a background AsyncTask, and the completion percentage is
 * saved to AppPreference so a later offline init can show it again. Both paths build the same four
 * tabs, each a TrophiesBadgeFragment given a category id, the whole badge list and its tab index.
 */
package com.wellevo.ui.trophies

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.facebook.FacebookSdk
import com.google.android.material.tabs.TabLayout
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.BadgeDao
import com.wellevo.databinding.FragmentThrophyBinding
import com.wellevo.ui.badge.TrophiesBadgeFragment
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.trophies.adapter.PagerAdapter
import com.wellevo.ui.trophies.reponse.TrophiesResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class TrophiesFragment : BaseFragmentMvvm<FragmentThrophyBinding, TrophiesViewModel>(),
        TrophiesNavigator {


    /**
     * Created by the fragment itself and handed to the base class through getViewModel, so the
     * base class and this fragment work with the same instance.
     */
    var mTrophiesViewModel: TrophiesViewModel = TrophiesViewModel()
    private var adapter: PagerAdapter? = null
    /**
     * title and id are scratch fields, overwritten on every pass of the tab-building loops; they
     * carry no meaning outside those loops.
     */
    private var title: String? = null
    private var id: String? = null
    /**
     * Holds the badges last read from the database in init or received in getTrophiesResponse;
     * each of those methods replaces the whole list.
     */
    private var list: ArrayList<BadgeBean> = ArrayList()
    override fun getBindingVariable(): Int {
        // data-binding variable id
        return BR.fragmentTrophiesVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_throphy
    }

    override fun getViewModel(): TrophiesViewModel {
        return mTrophiesViewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set before initView so that any callback the view model makes reaches
        // this fragment rather than a missing navigator.
        mTrophiesViewModel!!.setNavigator(this)
        mTrophiesViewModel!!.initView()

    }

    override fun showNetworkError(error: String?) {
        // The !! operators throw if the fragment is detached or the error text is null.
        DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
    }


    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), error!!, ItemEventListener())
    }
    /**
     * Handles the force-update dialog: onForceUpdate sends the user to this app's store listing.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = activity!!.packageName // getPackageName() from Context or Activity object
            // The store app link is tried first; if no activity can handle it,
            // ActivityNotFoundException is thrown, and the catch opens the web store page instead.
            try {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")
                        )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                )
            }
        }

        override fun onReport(reason: String) {
        }


    }
    /**
     * Builds the guest request body from values saved on the device. Each !! throws
     * NullPointerException if that preference was never stored. The quit time is converted from
     * local time to UTC using the pattern shown. Note that the nicotine_not_consumed entry is
     * filled from the NICOTINE_INHALED preference.
     */
    private fun prepareRequestHashMapLocally(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["quit_date_time"] = CommonUtils.localToUTC(
                "yyyy-MM-dd HH:m",
                (AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME))!!
        )
        map["money_saved"] = (AppPreference.getValue(PreferenceKeys.MONEY_SAVED))!!
        map["nicotine_not_consumed"] =
                (AppPreference.getValue(PreferenceKeys.NICOTINE_INHALED))!!
        return map
    }

    /**
     * When online, the layouts are reset and a guest or account request is chosen. When offline,
     * the screen is rebuilt from the cached badge table and the stored percentage.
     */
    override fun init() {
        if (CommonUtils.isInternetOn(activity)) {
            requireView().findViewById<LinearLayout>(R.id.mainlayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                    View.GONE
            // A missing or blank access token means a guest. The guest call sends the locally
            // stored progress, while the account call sends no arguments.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                mTrophiesViewModel.callTrophiesListForGuestUser(prepareRequestHashMapLocally())
            } else {
                mTrophiesViewModel.callTrophiesMainList()
            }
        } else {
            // The percentage read here is the one stored by getTrophiesResponse. If it was never
            // stored, the completion text is not shown.
            if (!(AppPreference.getValue(PreferenceKeys.BADGE_PERCENTAGE_COMPLETE)).isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvCompletion).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCompletion).text =
                        activity!!.resources.getString(R.string.total_completion) + " " + AppPreference.getValue(
                                PreferenceKeys.BADGE_PERCENTAGE_COMPLETE
                        ) + "%"
            }

            list.clear()
            val db: BadgeDao =
                    AppDatabase.getInstance(activity!!)!!.badgeDao()!!
            // The cast only succeeds if getAll returns an ArrayList instance; the list must be
            // Serializable for putSerializable below.
            list = db.getAll() as ArrayList<BadgeBean>
            // An empty table means nothing was ever cached, so the else branch shows the
            // no-internet layout and dialog.
            if (list.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.mainlayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                        View.GONE
                // ViewPager treats limits below 1 as 1, so the neighbouring pages are still kept
                // alive.
                requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 0
                // setupWithViewPager is called before the adapter is set. TabLayout listens for
                // adapter changes and fills its tabs when setAdapter runs below.
                requireView().findViewById<TabLayout>(R.id.tabs)
                        .setupWithViewPager(requireView().findViewById(R.id.viewPager))
                adapter = PagerAdapter(childFragmentManager)
                // One pass per tab, four in all. The index picks the title and cat_id; for
                // example, index 1 gives the money_saved title and id. Every tab receives the same
                // full list, so only cat_id and position tell the tabs apart.
                for (index in 0..3) {
                    if (index == 0) {
                        title = resources.getString(R.string.time_vape_free)
                        id = "time_vape_free"
                        val tabFragment = TrophiesBadgeFragment()
                        val bundle = Bundle()
                        bundle.putString("cat_id", id)
                        bundle.putSerializable("list", list)
                        bundle.putInt("position", index)
                        tabFragment.arguments = bundle
                        adapter!!.addFrag(tabFragment, title!!)
                    } else if (index == 1) {
                        title = resources.getString(R.string.money_saved)
                        id = "money_saved"
                        val tabFragment = TrophiesBadgeFragment()
                        val bundle = Bundle()
                        bundle.putString("cat_id", id)
                        bundle.putSerializable("list", list)
                        bundle.putInt("position", index)
                        tabFragment.arguments = bundle
                        adapter!!.addFrag(tabFragment, title!!)
                    } else if (index == 2) {
                        title = resources.getString(R.string.nicotine_avoided)
                        id = "nicotine_avoided"
                        val tabFragment = TrophiesBadgeFragment()
                        val bundle = Bundle()
                        bundle.putString("cat_id", id)
                        bundle.putSerializable("list", list)
                        bundle.putInt("position", index)
                        tabFragment.arguments = bundle
                        adapter!!.addFrag(tabFragment, title!!)
                    } else if (index == 3) {
                        title = resources.getString(R.string.community_engagement)
                        id = "community_engagement"
                        val tabFragment = TrophiesBadgeFragment()
                        val bundle = Bundle()
                        bundle.putString("cat_id", id)
                        bundle.putSerializable("list", list)
                        bundle.putInt("position", index)
                        tabFragment.arguments = bundle
                        adapter!!.addFrag(tabFragment, title!!)
                    }
                }
                // A new PagerAdapter replaces any earlier one, so calling init again (for example
                // through refereshApi) rebuilds the tabs instead of adding more.
                requireView().findViewById<ViewPager>(R.id.viewPager)
                        .setAdapter(adapter as PagerAdapter)
                requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
                // This must run after the adapter is set, because it styles the tab views that
                // TabLayout has just created.
                changeTabsFont()
            } else {
                requireView().findViewById<LinearLayout>(R.id.mainlayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                        View.VISIBLE
                DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.error_type),
                        resources.getString(R.string.no_internet)
                )
            }
        }
    }

    /**
     * Repeats the online branch of init. Offline, it does not read the cache; it only shows the
     * no-internet layout and dialog.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(activity)) {
            requireView().findViewById<LinearLayout>(R.id.mainlayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                    View.GONE
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                mTrophiesViewModel.callTrophiesListForGuestUser(prepareRequestHashMapLocally())
            } else {
                mTrophiesViewModel.callTrophiesMainList()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.mainlayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                    View.VISIBLE
            DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
            )
        }
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!!)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    /**
     * Simply reruns init, so callers get the same online or offline choice.
     */
    fun refereshApi() {
        init()
    }


    /**
     * Walks TabLayout's own view tree. The first child is the strip that holds one view per tab,
     * and each TextView inside a tab view gets the gilroy_regular font. The casts to ViewGroup
     * depend on that structure.
     */
    private fun changeTabsFont() {
        val vg = requireView().findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface =
                            ResourcesCompat.getFont(activity!!, R.font.gilroy_regular)
                }
            }
        }
    }

    /**
     * Replaces the cached badges with the response and rebuilds the tabs from it. The clear runs
     * on the calling thread and is issued before the insert task starts, so the new rows are not
     * wiped by it. Any exception from the database steps is swallowed, so the percentage and tabs
     * are still shown.
     */
    override fun getTrophiesResponse(trophiesResponse: TrophiesResponse) {
        try {
            val db: BadgeDao =
                    AppDatabase.getInstance(activity!!)!!.badgeDao()!!
            // Reading the table first means the delete only runs when there are rows to remove.
            val tempList = db.getAll() as ArrayList<BadgeBean>
            if (tempList.isNotEmpty()) {
                val db: BadgeDao =
                        AppDatabase.getInstance(activity!!)!!.badgeDao()!!
                db.nukeTableBadgeBean()
            }
            list = trophiesResponse.badgeBeanArrayList
            // A copy is passed so the background insert works on its own snapshot, even if init
            // later replaces the list field.
            InsertTrophiesTask().execute(ArrayList(list))
        } catch (e: Exception) {
        }
        // Stored even when empty. init's offline check then treats an empty value the same as a
        // missing one and leaves the completion text hidden.
        AppPreference.addValue(
                PreferenceKeys.BADGE_PERCENTAGE_COMPLETE, trophiesResponse.completePercentage
        )
        // For example, a percentage of "45" shows as the total_completion string, then a space,
        // then "45%".
        if (trophiesResponse.completePercentage.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvCompletion).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCompletion).text =
                    activity!!.resources.getString(R.string.total_completion) + " " + trophiesResponse.completePercentage + "%"
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 0
        requireView().findViewById<TabLayout>(R.id.tabs)
                .setupWithViewPager(requireView().findViewById(R.id.viewPager))
        adapter = PagerAdapter(childFragmentManager)
        for (index in 0..3) {
            if (index == 0) {
                title = resources.getString(R.string.time_vape_free)
                id = "time_vape_free"
                val tabFragment = TrophiesBadgeFragment()
                val bundle = Bundle()
                bundle.putString("cat_id", id)
                // The tabs here are given the response's list directly. It is the same object that
                // list was set to above, unless the database block threw before that assignment.
                bundle.putSerializable("list", trophiesResponse.badgeBeanArrayList)
                bundle.putInt("position", index)
                tabFragment!!.arguments = bundle
                adapter!!.addFrag(tabFragment, title!!)
            } else if (index == 1) {
                title = resources.getString(R.string.money_saved)
                id = "money_saved"
                val tabFragment = TrophiesBadgeFragment()
                val bundle = Bundle()
                bundle.putString("cat_id", id)
                bundle.putSerializable("list", trophiesResponse.badgeBeanArrayList)
                bundle.putInt("position", index)
                tabFragment!!.arguments = bundle
                adapter!!.addFrag(tabFragment, title!!)
            } else if (index == 2) {
                title = resources.getString(R.string.nicotine_avoided)
                id = "nicotine_avoided"
                val tabFragment = TrophiesBadgeFragment()
                val bundle = Bundle()
                bundle.putString("cat_id", id)
                bundle.putSerializable("list", trophiesResponse.badgeBeanArrayList)
                bundle.putInt("position", index)
                tabFragment!!.arguments = bundle
                adapter!!.addFrag(tabFragment, title!!)
            } else if (index == 3) {
                title = resources.getString(R.string.community_engagement)
                id = "community_engagement"
                val tabFragment = TrophiesBadgeFragment()
                val bundle = Bundle()
                bundle.putString("cat_id", id)
                bundle.putSerializable("list", trophiesResponse.badgeBeanArrayList)
                bundle.putInt("position", index)
                tabFragment!!.arguments = bundle
                adapter!!.addFrag(tabFragment, title!!)
            }
        }
        requireView().findViewById<ViewPager>(R.id.viewPager)
                .setAdapter(adapter as PagerAdapter)
        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
        changeTabsFont()
    }

    /**
     * Declared as a nested class, not an inner one, so it holds no reference to the fragment; it
     * reaches the database through the application context from FacebookSdk.
     */
    private class InsertTrophiesTask :
            AsyncTask<ArrayList<BadgeBean>?, Void?, Void?>() {


        override fun onPreExecute() {}
        /**
         * Only the first vararg is used; the !! throws if it is null. The rows are inserted off
         * the main thread.
         */
        override fun doInBackground(vararg ts: ArrayList<BadgeBean>?): Void? {
            val db: BadgeDao = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.badgeDao()!!
            db.insertAll(ts[0]!!)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {}
    }

}
