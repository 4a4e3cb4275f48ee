/*
 * Hosts the dashboard's bottom navigation bar and swaps each tab's content fragment into the
 * activity's R.id.frame container. After the view is created, the fragment registers itself as
 * navigator on its view model and calls initView, which calls back into init. init reads the
 * fragment name, index or notification type from the arguments, opens the matching tab, and only
 * then installs the tab listeners. Each tab handler builds a new fragment and replaces the
 * container with it, so tab fragments are never reused. The inner ItemEventListener turns dialog
 * buttons into sign-in or store navigation.
 */
package com.wellevo.ui.drawermain

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.facebook.CallbackManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityDashboardBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.community.CommunityMainFragment
import com.wellevo.ui.custom_notification.CustomNotificationsActivity
import com.wellevo.ui.donate.DonateFragment
import com.wellevo.ui.health.HealthFragment
import com.wellevo.ui.progress.ProgressFragment
import com.wellevo.ui.savinggoals.SavingGoalsActivity
import com.wellevo.ui.signup.SignupActivity
import com.wellevo.ui.trophies.TrophiesFragment
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class DashboardMainFragment : BaseFragmentMvvm<ActivityDashboardBinding, DashboardMainViewModel>(),
    DashboardMainNavigator {

    /**
     * Created here and returned by getViewModel, so setNavigator and initView in onViewCreated act
     * on this same instance.
     */
    var mDashboardMainViewModel = DashboardMainViewModel()


    private var callbackManager: CallbackManager? = null
    /**
     * Holds the latest ProgressFragment built by clickTimmer; each timer selection overwrites it
     * with a new instance.
     */
    var timmerFragment: ProgressFragment? = null
    var sharedPreferences: SharedPreferences? = null
    val sharedPrefFile = AppConstants.DATE_TIME_PREF

    /**
     * Read from the arguments in init and reused by the health tab listener, so later health
     * selections open with the same index.
     */
    var index: String? = null
    var show_fragment: String? = null


    private val requestActivityCode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingVariable(): Int {
        return BR.DashboardMainVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard
    }

    override fun getViewModel(): DashboardMainViewModel {
        return mDashboardMainViewModel
    }


    /**
     * Keep this order: initView ends in navigator!!.init(), which would throw if setNavigator had
     * not run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.initView()
    }


    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type),error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // Passing an ItemEventListener lets the dialog's update action reach onForceUpdate, which
        // opens the store listing.
        DialogUtils.dialogForceUpdate(activity!!,resources.getString(R.string.oops),error!!,ItemEventListener())
    }

    override fun init() {


        // With no arguments, show_fragment and index stay null and the notification branch below
        // is skipped.
        if (arguments != null) {

            show_fragment = arguments!!.getString("fragment_name")
            index = arguments!!.getString("index")

        }
        if (show_fragment == AppConstants.FRAGMENT_NAME) {

            clickHealth(index)
            // The item is selected before the selection listener is installed further down, so
            // this only highlights the tab and does not replace the content a second time.
            view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.health

        } else
            if (arguments != null && arguments!!.containsKey(AppConstants.NOTIFICATION_INTENT)) {
                //data from arguments
                val value = arguments!!.getString(AppConstants.NOTIFICATION_INTENT)


                // Each notification type opens one tab; types not matched here fall through to the
                // timer tab.
                if (value == AppConstants.TROTIES_NOTIFICATION) {
                    clickThirophies()
                    view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.throphies
                } else if (value == AppConstants.CUSTOM_NOTIFICATION) {
                    try {
                        clickTimmer()
                        view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.timmer
                        // Waits 3000 ms after showing the timer tab before sliding the
                        // notifications screen over it; the isAdded check skips the launch if the
                        // fragment was detached meanwhile, since activity!! would then throw.
                        Handler().postDelayed({
                            if (!isAdded) return@postDelayed
                            // Request code 401 comes back through onActivityResult, which only
                            // forwards results to callbackManager.
                            startActivityForResult(Intent(activity!!, CustomNotificationsActivity::class.java), 401)
                            activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
                        }, 3000)
                    } catch (e: Exception) {
                    }
                } else if (value == AppConstants.ACHIEVE_GOAL_NOTIFICATION) {
                    try {
                        clickTimmer()
                        view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.timmer
                        Handler().postDelayed({
                            if (!isAdded) return@postDelayed
                            startActivity(Intent(activity!!, SavingGoalsActivity::class.java))
                            activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
                        }, 3000)
                    } catch (e: Exception) {
                    }
                } else {
                    clickTimmer()
                    view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.timmer
                }


            } else {
                clickTimmer()
                view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.timmer
            }


        // Reselecting the current tab does nothing
        view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).setOnNavigationItemReselectedListener {
        }


        // Returning true marks the tapped item as selected; returning false keeps the previous
        // item highlighted.
        view!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.communityTab -> {

                    // A blank or missing access token means a guest: the join-community dialog is
                    // shown, and returning false keeps the bar on the current tab; the dialog's
                    // sign-in action reaches moveToSignIn through ItemEventListener.
                    if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)))
                    {

                        DialogUtils.onJoinCommunityProfileDialog(activity!!,resources.getString(R.string.community_guest_user_text),resources.getString(R.string.ok)
                            ,resources.getString(R.string.not_now),ItemEventListener())
                        return@OnNavigationItemSelectedListener false

                    }else
                    {
                        clickCommunityTab()
                    }
                    return@OnNavigationItemSelectedListener true
                }
                R.id.health -> {
                    clickHealth(index)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.pro_features -> {
                    clickProFeature()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.timmer -> {
                    clickTimmer()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.throphies -> {
                    clickThirophies()
                    return@OnNavigationItemSelectedListener true
                }
            }
            // Any item id not handled above is left unselected.
            false
        })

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


    fun moveToSignIn() {
        startActivity(Intent(activity!!, SignupActivity::class.java))
        activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * Routes ClickListener callbacks from DialogUtils dialogs back into this fragment; it is inner
     * so it can use the fragment's activity and startActivity.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onMoveToSignIn() {
            super.onMoveToSignIn()
            moveToSignIn()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = activity!!.packageName // getPackageName() from Context or Activity object
            // Tries the store app's market scheme first and, if no activity can handle it, opens
            // the same package's store page in a browser.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        override fun onReport(reason: String) {
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded only when a callbackManager has been set; otherwise handling ends
        // with the base class.
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The parameter shadows the index field; only this value, not the rest of the arguments, is
     * passed to HealthFragment.
     */
    private fun clickHealth(index: String?) {

        val next = HealthFragment()
        val bundle = Bundle()
        bundle.putString("index", index)
        next.arguments = bundle;

        val fragmentManager = activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.frame, next)
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // at the cost that the change may be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }


    private fun clickCommunityTab() {

        val next = CommunityMainFragment()

        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.frame, next)
        fragmentTransaction.commitAllowingStateLoss()

    }

    /**
     * Unlike the health, community and trophies tabs, this and clickTimmer hand the dashboard's
     * own arguments Bundle to the new fragment, so it sees the same fragment name, index and
     * notification keys.
     */
    fun clickProFeature() {

        val next = DonateFragment()

        if (arguments != null)
            next.arguments = arguments
        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.frame, next)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Also called from init for the default and most notification cases, so the timer tab is the
     * usual landing screen.
     */
    fun clickTimmer() {

        timmerFragment = ProgressFragment()
        if (arguments != null)
            timmerFragment!!.arguments = arguments

        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.frame, timmerFragment!!)
        fragmentTransaction.commitAllowingStateLoss()

    }

    private fun clickThirophies() {

        val next = TrophiesFragment()


        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.frame, next)
        fragmentTransaction.commitAllowingStateLoss()

    }


}
