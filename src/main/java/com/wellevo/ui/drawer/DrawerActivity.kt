/*
 * Hosts the signed-in main screen: a dashboard fragment in a drawer layout with bottom navigation,
 * driven by DrawerViewModel through the DrawerNavigator callbacks overridden here. Drawer menu
 * clicks arrive as navigator calls and open screens or dialogs. Each dialog reports the user's
 * choice back through the inner ItemEventListener, which starts logout, account deletion, a forced
 * update or a reset of the quit date. Resetting the quit date runs a date picker, then a time
 * picker, then either stores the result locally or calls the reset API, whose success comes back
 * in resetTimerSuccessfully. The fields bundle, cal, dateStr and selectDateTime carry state
 * between these steps, so the pickers must run in that order.
 */
package com.wellevo.ui.drawer

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellevo.MyApplication
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityDrawerBinding
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.ui.deviceselection.DeviceSelectionActivity
import com.wellevo.ui.drawermain.DashboardMainFragment
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean
import com.wellevo.ui.login.LoginActivity
import com.wellevo.ui.progress.ProgressFragment
import com.wellevo.ui.progress.RefreshProgress
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Besides the view model's navigator, the activity serves as the tab listener for
 * BaseActivityQuitJ and the refresh target for ProgressFragment. Both are registered through
 * static fields, in init and onCreate, so the latest created instance is the one that receives
 * those calls.
 */
class DrawerActivity : BaseActivityMvvm<ActivityDrawerBinding, DrawerViewModel>(), DrawerNavigator,
    BaseActivityQuitJ.MyTabSelectedListener,
    RefreshProgress {

    /**
     * Created directly instead of by a factory; getViewModel returns this same instance, so the
     * base class and the navigator calls share it.
     */
    var mDrawerViewModel: DrawerViewModel = DrawerViewModel()
    /**
     * Becomes true when either permission callback reports the read/write permissions as granted;
     * a denial leaves it unchanged.
     */
    var isPermission = false
    /**
     * Extras from the launching intent, a newer intent or an activity result. changeFragment gives
     * them as arguments to every fragment it shows until onsuccessEvent sets this back to null.
     */
    private var bundle: Bundle? = null
    /**
     * Holds the date picked in the date picker and starts at the current moment. It outlives each
     * dialog, so the next date picker opens on the last chosen day.
     */
    var cal = Calendar.getInstance()
    /**
     * Date part of the new quit date, formatted as yyyy-MM-dd by updateDateInView before the time
     * picker opens.
     */
    private var dateStr = ""
    /**
     * dateStr plus a space and hour:minute with no zero padding, so 2:07 PM gives "14:7".
     * prepareRequestHashMap and the stored QUIT_DATE_TIME both read it in this form.
     */
    private var selectDateTime = ""
    /**
     * Last time chosen in the time picker, in 24-hour form.
     */
    private var selectedHour = 0
    private var selectedMinute = 0

    /**
     * These flags are recomputed on every onclickLogout call. Each one is true only when its local
     * table has rows and the matching sync-need preference is set. Guided breathing uses a local
     * value in onclickLogout instead of a field.
     */
    var savingGoalSyncNeedLogout = false
    var customNotificationSyncNeedLogout = false
    var quitAnnouncementsSyncNeedLogout = false
    var quitJournalSyncNeedLogout = false
    var withdrawalTipsSyncNeedLogout = false
    var recordedCravingsSyncNeedLogout = false

    override fun getLayoutId(): Int { return R.layout.activity_drawer }

    override fun getViewModel(): DrawerViewModel {
        return mDrawerViewModel
    }

    /**
     * Data binding variable that the base class binds the view model to in the layout.
     */
    override fun getBindingVariable(): Int {
        return BR.drawerVM
    }

    /**
     * A window feature must be requested before any content is added to the window, so
     * requestWindowFeature precedes super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The navigator is set before initView so that any callback raised during initialisation
        // already reaches this activity.
        mDrawerViewModel.setNavigator(this)
        mDrawerViewModel.initView()
        // ProgressFragment calls back through refreshFragment, which reloads the dashboard.
        ProgressFragment.refreshProgress = this
    }

    override fun init() {
        // The launch extras are kept so that the first dashboard receives them as arguments
        // through changeFragment.
        if (intent != null) {
            bundle = intent.extras
        }
        // Other screens switch the bottom tab through tabSelected on this static listener.
        BaseActivityQuitJ.myTabSelectedListener = this
        // The label is HTML, so Html.fromHtml renders the coloured app name before the build
        // version text.
        val build = "<font color=#FF4619>" + resources.getString(R.string.quit_vaping) + "</font> (" + resources.getString(R.string.build_version) +" 2.0.2)"
        findViewById<TextView>(R.id.bottomTXT).text = Html.fromHtml(build)
        changeFragment(DashboardMainFragment())

        // A missing or blank access token means a guest. A guest sees only the sign-in prompt,
        // without header or bottom navigation; a signed-in user sees the reverse.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.headerRl).visibility = View.GONE
            findViewById<LinearLayout>(R.id.sign_in_view).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.headerRl).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.sign_in_view).visibility = View.GONE
        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        // Callers must pass a non-null message; the !! throws on null.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // The update button of this dialog leads to ItemEventListener.onForceUpdate, which opens
        // the store listing.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    /**
     * Selects the pro features tab
     */
    fun proSelected() {
        Log.e("Dashboard:- ", " Dashboard called")
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottom_navigation_view)
        // Setting selectedItemId runs the bottom navigation's selection listener as if the user
        // had tapped the pro features item.
        bottomNavigationView.selectedItemId = R.id.pro_features
    }

    override fun tabSelected(tab: Int) {
        Log.e("Dashboard:- ", "tabSelected")
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottom_navigation_view)
        // tab is a menu item id of the bottom navigation, not a position index.
        bottomNavigationView.selectedItemId = tab
    }


    /**
     * The running activity receives a new intent, for example from a notification; its extras
     * replace bundle and a fresh dashboard is shown.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            intent.getStringExtra(AppConstants.NOTIFICATION_INTENT)
            bundle = intent.extras
        }
        var fragment: DashboardMainFragment = DashboardMainFragment()
        // The !! requires a non-null intent here, even though the null check above tolerates one.
        val extras = intent!!.extras
        if (extras != null) {
            val fragmentName = extras.getString("fragment_name")
            val index = extras.getString("index")
            // Only the two keys fragment_name and index are copied. Because bundle already holds
            // these same extras, changeFragment then sets the full extras as the arguments, and
            // that bundle contains the same keys.
            if (fragmentName.equals(AppConstants.FRAGMENT_NAME, ignoreCase = false)) {
                val args = Bundle()
                args.putString("fragment_name", fragmentName)
                args.putString("index", index)
                fragment.arguments = args
            }

        }
        changeFragment(fragment)
    }


    /**
     * Second step of the reset chain: it runs after onDateSet has written the chosen day into cal,
     * and it opens the time picker itself.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        clickTimePicker()
    }

    /**
     * The picker opens at the current time in 12-hour display (the false argument), but onTimeSet
     * still receives hourOfDay in the range 0 to 23.
     */
    fun clickTimePicker() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]
        val timePickerDialog: TimePickerDialog?


        timePickerDialog = TimePickerDialog(this, R.style.datepicker, object : TimePickerDialog.OnTimeSetListener {

            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                selectedHour = hourOfDay
                selectedMinute = minute
                selectDateTime = dateStr + " " + hourOfDay + ":" + minute
                // There are three branches. A guest stores the date locally. A signed-in user who
                // is online calls the reset API and leaves the local write to
                // resetTimerSuccessfully. A signed-in user who is offline stores it locally and
                // also marks SYNC_NEED.
                if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                    AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, selectDateTime)
                    AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)
                    // The saved questionnaire answers are a JSON object. Its quit_date_time entry
                    // is overwritten so the stored answers agree with the new quit date; an empty
                    // string skips the rewrite.
                    val json: String? = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!

                    if (json != null && json.length > 0) {
                        val gson = Gson()

                        // A TypeToken subclass keeps the generic map type at runtime, which Gson
                        // needs to parse into HashMap<String, Any>.
                        val type = object : TypeToken<HashMap<String, Any>>() {}.type

                        val map = gson.fromJson<HashMap<String, Any>>(json, type)

                        map.remove("quit_date_time")
                        map["quit_date_time"] = selectDateTime

                        val jsonMap = gson.toJson(map)

                        AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, jsonMap)

                    }


                    // The dialog's success callback is onsuccessEvent, which reloads the dashboard
                    // with no extras.
                    DialogUtils.dialogWithEvent(
                        this@DrawerActivity,
                        resources.getString(R.string.new_quit_data_set),
                        resources.getString(R.string.you_will_succed),
                        ItemEventListener()
                    )

                } else if (CommonUtils.isInternetOn(this@DrawerActivity)) {
                    // Only the UTC date-time is sent; success arrives in resetTimerSuccessfully
                    // and failures through the navigator's error callbacks.
                    mDrawerViewModel.callToResetTimerApi(prepareRequestHashMap())
                } else {

                    AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, selectDateTime)
                    AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)


                    val json: String? = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!

                    if (json != null && json.length > 0) {
                        val gson = Gson()

                        val type = object : TypeToken<HashMap<String, Any>>() {}.type

                        val map = gson.fromJson<HashMap<String, Any>>(json, type)

                        map.remove("quit_date_time")
                        map["quit_date_time"] = selectDateTime

                        val jsonMap = gson.toJson(map)

                        AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, jsonMap)
                        // Here SYNC_NEED is set only when answers JSON existed and was rewritten.
                        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED, true)
                    }

                    DialogUtils.dialogWithEvent(
                        this@DrawerActivity,
                        resources.getString(R.string.new_quit_data_set),
                        resources.getString(R.string.you_will_succed),
                        ItemEventListener()
                    )

                }


            }
        }, hour, minute, false)
        val window = timePickerDialog.window
        val wlp = window!!.attributes
        // The animation is set on the window attributes before show, so it applies when the dialog
        // first appears.
        wlp.windowAnimations = R.style.ZoomDialogAnimation
        timePickerDialog.show()
    }

    /**
     * replace leaves only one fragment in frameLayout. When bundle is non-null it overrides any
     * arguments the caller put on the fragment. commit is asynchronous, so the swap happens after
     * this returns.
     */
    private fun changeFragment(fragment: Fragment) {
        if (bundle != null)
            fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment)
            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
    }

    fun runTimePermission() {
        // The outcome comes back through invokedWhenNoOrAllreadyPermissionGranted,
        // invokedWhenPermissionGranted or invokedWhenDeniedWithResult.
        checkRequiredPermission(AppConstants.READ_WRITE_PERMISSION)
    }

    override fun invokedWhenNoOrAllreadyPermissionGranted() {
        super.invokedWhenNoOrAllreadyPermissionGranted()
        isPermission = true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so profile edits made on other screens show up in the drawer
        // header. The full name, first letter capitalised, is preferred; otherwise the user name
        // is shown.
        if (AppPreference.getValue(PreferenceKeys.FULL_NAME).toString().trim().isNotEmpty()) {
            findViewById<TextView>(R.id.userNameTV).text = CommonUtils.firstLetterCapital(
                AppPreference.getValue(PreferenceKeys.FULL_NAME).toString().trim()
            )
            findViewById<TextView>(R.id.communityAppearance).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.userNameTV).text =
                AppPreference.getValue(PreferenceKeys.USER_NAME)
            findViewById<TextView>(R.id.communityAppearance).visibility = View.VISIBLE
        }
        // The avatar is loaded only when the stored URL passes checkString. The placeholder shows
        // while it loads, and the circle crop makes it round.
        if (CommonUtils.checkString(AppPreference.getValue(PreferenceKeys.IMAGE_URL))) {
            Glide.with(this)
                .load(AppPreference.getValue(PreferenceKeys.IMAGE_URL)).placeholder(R.mipmap.ic_user)
                .apply(RequestOptions.circleCropTransform())
                .into(findViewById<ImageView>(R.id.userIV))
        }
    }

    override fun logoutSuccessfully(message: String) {
        // Mode 0 is MODE_PRIVATE; the separate date-time preference file is emptied first.
        val sharedPreferences = getSharedPreferences(AppConstants.DATE_TIME_PREF, 0)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

        DialogUtils.hideProgressDialog()
        // The device ID is read before the preferences are cleared and written back afterwards, so
        // it is the only preference value kept across logout. The !! requires that one is stored.
        val deviceID = AppPreference.getValue(PreferenceKeys.DEVICE_ID)
        AppPreference.clearSharedPreference()
        clearAllDb()
        MyApplication.getInstance()!!.socketDisconnect()
        AppPreference.addValue(PreferenceKeys.DEVICE_ID, deviceID!!)
        CommonUtils.clearAllActivity(this, LoginActivity::class.java)
    }

    /**
     * Empties each local table through its DAO, in the order listed. An exception from any call
     * skips the calls after it and is swallowed, so the logout or delete flow always goes on to
     * the login screen.
     */
    private fun clearAllDb() {
        try {
            AppDatabase.getInstance(this)!!.accountabilityPostDao()!!
                .nukeAccountabilityPostGoal()
            AppDatabase.getInstance(this)!!.badgeDao()!!.nukeTableBadgeBean()
            AppDatabase.getInstance(this)!!.currencyDao()!!.nukeTableCurrencyBean()
            AppDatabase.getInstance(this)!!.customNotificationDao()!!
                .nukeTableCustomNotification()
            AppDatabase.getInstance(this)!!.guidedBreathingDao()!!.nukeTableBreathingExerciseBean()
            AppDatabase.getInstance(this)!!.healthDao()!!.nukeTableUserHealth()
            AppDatabase.getInstance(this)!!.previousStreaksDao()!!.nukeTablePreviousStreakstBean()
            AppDatabase.getInstance(this)!!.proCategoryDao()!!.nukeTableProcategory()
            AppDatabase.getInstance(this)!!.questionsDao()!!.nukeTableQuestionAnswerBean()
            AppDatabase.getInstance(this)!!.quitJournalDao()!!.nukeTableQuitJournal()
            AppDatabase.getInstance(this)!!.recordedCravingsDao()!!
                .nukeTableRecordedCravingsBean()
            AppDatabase.getInstance(this)!!.savingGoalsDao()!!.nukeTableSavingGoal()
            AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.nukeTableWithdrawalBean()
        } catch (e: Exception) {
        }
    }

    override fun deleteAccountSuccessfully(message: String) {
        DialogUtils.hideProgressDialog()
        // Unlike logout, this keeps no device ID, but it also clears the remember-me preferences.
        AppPreference.clearSharedPreference()
        clearAllDb()
        MyApplication.getInstance()!!.socketDisconnect()
        cleaRememberPreference()

        CommonUtils.clearAllActivity(this, LoginActivity::class.java)
    }

    /**
     * commit writes synchronously, so the remember-me file is already empty before
     * clearAllActivity leaves for the login screen.
     */
    private fun cleaRememberPreference() {
        val settings = getSharedPreferences(AppConstants.PREFS_REMEMBER_ME, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.clear()
        editor.commit()
    }

    /**
     * The data argument is not stored; the selectDateTime chosen in the picker becomes
     * QUIT_DATE_TIME, so the local value changes only after the server has accepted the reset.
     */
    override fun resetTimerSuccessfully(data: String) {
        AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, selectDateTime)
        AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)
        DialogUtils.dialogWithEvent(
            this@DrawerActivity,
            resources.getString(R.string.new_quit_data_set),
            resources.getString(R.string.you_will_succed),
            ItemEventListener()
        )
        AppPreference.addBoolean(PreferenceKeys.RESET_DATE_NOW, true)
    }

    /**
     * Called after the user denies the read/write request made by runTimePermission.
     */
    override fun invokedWhenDeniedWithResult(grantResults: IntArray) {
        super.invokedWhenDeniedWithResult(grantResults)
        for (i in AppConstants.READ_WRITE_PERMISSION.indices) {
            // After a denial, a false rationale result means the user chose not to be asked again,
            // so only the instruction popup can help; otherwise the permissions are requested
            // again, once.
            if (!shouldShowRequestPermissionRationale(AppConstants.READ_WRITE_PERMISSION[i])) {
                CommonUtils.showInstructionPopup(this)
                return
            }
        }
        checkRequiredPermission(AppConstants.READ_WRITE_PERMISSION)
    }

    override fun invokedWhenPermissionGranted() {
        super.invokedWhenPermissionGranted()
        isPermission = true
    }

    /**
     * super is never called, so back does not close the activity directly. Only the Yes button,
     * through onExitApplication, finishes it.
     */
    override fun onBackPressed() {
        DialogUtils.onLogoutDialog(
            this,
            resources.getString(R.string.exit_alert),
            resources.getString(R.string.want_to_exit),
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            ItemEventListener()
        )
    }


    /**
     * Builds the body of the reset timer request. The pattern's single m matches the unpadded
     * minute of selectDateTime; for example "… 14:7" is converted from local time to UTC.
     */
    private fun prepareRequestHashMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["date_time"] =
            CommonUtils.localToUTC("yyyy-MM-dd HH:m", selectDateTime)

        return map
    }

    /**
     * The overrides from here on receive drawer menu clicks from DrawerViewModel. Most open a
     * screen through inherited helpers and close the drawer behind it.
     */
    override fun signInView() {
        moveToSignIn()
    }

    override fun editProfile() {
        openEditProfile()
        onCloseDrawer()
    }

    /**
     * Logout does not call the API at once; onclickLogout first checks for unsynced data and asks
     * for confirmation.
     */
    override fun logout() {
        onclickLogout()
    }

    override fun manageQuestions() {
        // The manage-questions dialog answers through omManageQuestion or onResetStats.
        showManageQuestion()
    }

    override fun userBlock() {
        openUserBlockList()
        onCloseDrawer()
    }

    override fun deleteAccount() {
        onclickDeleteAccount()
    }

    override fun notification() {
        // A guest gets a prompt to create a community profile instead of notifications; accepting
        // it leads to onMoveToSignIn.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            DialogUtils.onJoinCommunityProfileDialog(
                this,
                resources.getString(R.string.want_to_create_community_profile),
                resources.getString(R.string.ok),
                resources.getString(R.string.not_right_now),
                ItemEventListener()
            )
        } else {
            openNotification()
            onCloseDrawer()
        }
    }

    override fun termsConditions() {
        // Opens the external website in whatever app handles the URL, unlike privacy policy, FAQ
        // and contact, which use openTermCondition.
        openOurSite()
    }

    override fun privacyPolicy() {
        openTermCondition(AppConstants.PRIVACY_POLICY)
        onCloseDrawer()
    }

    override fun faq() {
        openTermCondition(AppConstants.FAQ)
        onCloseDrawer()
    }

    override fun contactUS() {
        openTermCondition(AppConstants.CONTACT_US)
        onCloseDrawer()
    }

    override fun news() {
        openNews()
        onCloseDrawer()
    }

    override fun recommendation() {
        openRecommendations()
        onCloseDrawer()
    }

    override fun rateApplication() {
        moveToStoreForRating()
    }


    /**
     * Opens the Play Store page of the app for rating
     */
    private fun moveToStoreForRating() {
        // The market scheme targets an installed store app. The flags keep the store out of this
        // task's back stack and open it as a separate task.
        onCloseDrawer()
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        goToMarket.flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        try {
            // Without an app for the market scheme the call throws ActivityNotFoundException, and
            // the web page of the same listing is opened instead.
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + packageName
                    )
                )
            )
        }
    }

    private fun onclickDeleteAccount() {
        // Choosing yes reaches ItemEventListener.ondeleteAccount, which checks connectivity before
        // calling the delete API.
        DialogUtils.onDeleteDialog(
            this,
            resources.getString(R.string.oops),
            resources.getString(R.string.want_to_delete),
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            ItemEventListener()
        )
        onCloseDrawer()

    }


    fun onDrawerIconClick() {
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        // START is the leading edge, so the drawer slides in from the left in left-to-right
        // layouts.
        drawer.openDrawer(GravityCompat.START)
    }

    fun onCloseDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.closeDrawer(GravityCompat.START)

    }

    // handles the callbacks of the dialogs
    inner class ItemEventListener : ClickListener() {
        override fun onMoveToSignIn() {
            super.onMoveToSignIn()
            moveToSignIn()
        }

        /**
         * Reached from the unsynced-data warning when the user chooses to log out anyway; it still
         * shows the ordinary logout confirmation.
         */
        override fun onWithoutSyncLogout() {
            withoutSyncLogoutMethod()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            // The market scheme is tried first; the https store page is used when no app can
            // handle it.
            val appPackageName = packageName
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

        override fun ondeleteAccount() {
            // The delete API runs only when online; success comes back in
            // deleteAccountSuccessfully.
            if (CommonUtils.isInternetOn(this@DrawerActivity)) {
                mDrawerViewModel.callDeleteAccountApi()
            } else DialogUtils.showAlertDialog(
                this@DrawerActivity,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }

        override fun onSignout() {
            // The logout API runs only when online; success comes back in logoutSuccessfully,
            // which clears local data.
            if (CommonUtils.isInternetOn(this@DrawerActivity)) {
                mDrawerViewModel.callToLogoutApi()
            } else DialogUtils.showAlertDialog(
                this@DrawerActivity,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )

        }

        override fun onsuccessEvent() {
            super.onsuccessEvent()
            // bundle is cleared first so the new dashboard does not receive old intent or result
            // extras.
            bundle = null
            changeFragment(DashboardMainFragment())
            onCloseDrawer()
        }

        override fun onExitApplication() {
            super.onExitApplication()
            finishActivity()
        }

        /**
         * This starts the reset chain: the reset dialog, then onResetDate, the date picker,
         * dateSetListener, updateDateInView, the time picker, and finally onTimeSet.
         */
        override fun onResetStats() {
            super.onResetStats()
            showDialog()
        }

        override fun omManageQuestion() {
            super.omManageQuestion()
            // The settings entry for editing opens DeviceSelectionActivity through welleVo.
            welleVo()
            onCloseDrawer()


        }

        override fun onResetDate() {
            super.onResetDate()
            showDatePicker()
        }
    }

    private fun showDialog() {
        DialogUtils.dialogResetDate(
            this,
            resources.getString(R.string.enter_new),
            resources.getString(R.string.slip_ups),
            ItemEventListener()
        )
    }

    fun showManageQuestion() {
        DialogUtils.dialogManageQuestion(this, ItemEventListener())

    }

    /**
     * Public entry points for fragments. Each one reuses a callback of ItemEventListener so its
     * behaviour matches the dialog path.
     */
    fun showManageProgressReset() {
        ItemEventListener().onResetStats()

    }

    fun showManageProgressEditState() {
        ItemEventListener().omManageQuestion()
    }

    override fun refreshFragment() {
        ItemEventListener().onsuccessEvent()
    }

    fun openNotificationFromProgress() {
        openNotification()
    }

    /**
     * The flags are reset first so the results of an earlier check cannot carry over into this
     * one.
     */
    private fun onclickLogout() {
        savingGoalSyncNeedLogout = false
        customNotificationSyncNeedLogout = false
        quitAnnouncementsSyncNeedLogout = false
        withdrawalTipsSyncNeedLogout = false
        recordedCravingsSyncNeedLogout = false
        quitJournalSyncNeedLogout = false

        // A category counts as unsynced only when its table is non-empty and its sync-need
        // preference is true; an empty table with the flag set passes.
        val list: List<SavingGoalsBean> =
            AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll() as ArrayList<SavingGoalsBean>
        val syncNeedSavingGoals =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS)
        if (list.size > 0 && syncNeedSavingGoals) {
            savingGoalSyncNeedLogout = true
        }


        val syncNeedCustomNotification =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION)

        val customNotificationList: List<CustomNotificationListBean> =
            AppDatabase.getInstance(this)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
        if (customNotificationList.size > 0 && syncNeedCustomNotification) {
            customNotificationSyncNeedLogout = true
        }

        val qaList = AppDatabase.getInstance(this)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>
        val syncNeedAccountabilityGoal =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT)
        if (qaList.size > 0 && syncNeedAccountabilityGoal) {
            quitAnnouncementsSyncNeedLogout = true
        }

        val quitJournaList = AppDatabase.getInstance(this)!!.quitJournalDao()!!.getAll() as ArrayList<QuitJournalBean>
        val syncNeedQuitJournal =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL)
        if (quitJournaList.size > 0 && syncNeedQuitJournal) {
            quitJournalSyncNeedLogout = true
        }

        val withdrawalList: List<WithdrawalBean> =
            AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.getAll() as ArrayList<WithdrawalBean>
        val syncNeedWithdrawal =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL)
        if (withdrawalList.size > 0 && syncNeedWithdrawal) {
            withdrawalTipsSyncNeedLogout = true
        }

        val breathingExerciseList: List<BreathingExerciseBean> =
            AppDatabase.getInstance(this)!!.guidedBreathingDao()!!.getAll() as ArrayList<BreathingExerciseBean>
        val syncNeedGuidedBreathing =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_GUIDED_BREATHING)
        val guidedBreathingSyncNeedLogout = breathingExerciseList.size > 0 && syncNeedGuidedBreathing

        val recordedCravingsList: List<RecordedCravingsBean> =
            AppDatabase.getInstance(this)!!.recordedCravingsDao()!!.getAll() as ArrayList<RecordedCravingsBean>
        val syncRecordedCravings =
            AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS)
        if (recordedCravingsList.size > 0 && syncRecordedCravings) {
            recordedCravingsSyncNeedLogout = true
        }


        if (recordedCravingsSyncNeedLogout || savingGoalSyncNeedLogout
            || quitAnnouncementsSyncNeedLogout || quitJournalSyncNeedLogout ||
            customNotificationSyncNeedLogout || withdrawalTipsSyncNeedLogout ||
            guidedBreathingSyncNeedLogout
        ) {

            // Pending categories are joined in a fixed order: cravings, withdrawal, journals,
            // announcements, saving goal, custom notifications and guided breathing. With only
            // journals and saving goal pending, data becomes " Quit Journals , Saving goal ",
            // which the outer spaces fit into the message around it.
            var data = if (recordedCravingsSyncNeedLogout) " Recorded Cravings " else ""

            if (withdrawalTipsSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Withdrawal Tips "
                } else {
                    data += ", Withdrawal Tips "
                }
            }

            if (quitJournalSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Quit Journals "
                } else {
                    data += ", Quit Journals "
                }
            }

            if (quitAnnouncementsSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Quit Announcements "
                } else {
                    data += ", Quit Announcements "
                }
            }

            if (savingGoalSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Saving goal "
                } else {
                    data += ", Saving goal "
                }
            }

            if (customNotificationSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Custom Notifications "
                } else {
                    data += ", Custom Notifications "
                }
            }

            if (guidedBreathingSyncNeedLogout) {
                if (data.isEmpty()) {
                    data += " Guided Breathing "
                } else {
                    data += ", Guided Breathing "
                }
            }
            // Choosing logout in this warning calls onWithoutSyncLogout, which still asks for the
            // normal confirmation.
            DialogUtils.syncNeedWhileLogoutAlertDialog(
                this,
                resources.getString(R.string.logged_in_alert),
                "Please open" + data + "to sync the data. if logged out, data for Pro Categories will be lost",
                resources.getString(R.string.logout),
                resources.getString(R.string.cancel),
                ItemEventListener()
            )

        } else {
            // With nothing pending, confirming leads to onSignout and the logout API.
            DialogUtils.onLogoutDialog(
                this,
                resources.getString(R.string.logged_in_alert),
                resources.getString(R.string.want_to_logout),
                resources.getString(R.string.yes),
                resources.getString(R.string.stay_logged_in),
                ItemEventListener()
            )
        }
    }

    private fun showDatePicker() {
        // The Calendar named maxDate ends up five years before now and is used as the picker's
        // minimum date. No maximum is set, so later dates can be picked.
        val maxDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        maxDate.time = currentDate.time
        maxDate.add(Calendar.YEAR, -5)
        val value = maxDate.time


        // The picker opens on cal, which is either the last chosen date or the moment the activity
        // was created.
        val datePickerDialog = DatePickerDialog(
            this, R.style.datepicker,
            dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.minDate = value.time
        val window = datePickerDialog.window
        val wlp = window!!.attributes
        wlp.windowAnimations = R.style.ZoomDialogAnimation
        datePickerDialog.show()


    }


    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged. cal keeps its
        // old time of day, but only its date part is formatted later.
        override fun onDateSet(
            view: DatePicker, year: Int, monthOfYear: Int,
            dayOfMonth: Int
        ) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }

    fun welleVo() {
        val intent = Intent(this, DeviceSelectionActivity::class.java)
        // The FROM extra tells DeviceSelectionActivity that it was opened from the settings path.
        intent.putExtra(AppConstants.FROM, AppConstants.SETTING)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun moveToSignIn() {
        // This activity is not finished, so pressing back on the login screen returns to the
        // drawer.
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun withoutSyncLogoutMethod() {
        DialogUtils.onLogoutDialog(
            this,
            resources.getString(R.string.logged_in_alert),
            resources.getString(R.string.want_to_logout),
            resources.getString(R.string.yes),
            resources.getString(R.string.stay_logged_in),
            ItemEventListener()
        )
    }

    fun changeColor(resourseColor: Int) {
        // The status bar colour needs API 21 or later. The action bar colour is set on every
        // version, and the !! requires an action bar to be present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = this.window
            window.statusBarColor =
                ContextCompat.getColor(applicationContext, resourseColor)
        }
        supportActionBar!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    resourseColor
                )
            )
        )
    }

    // Reloads the dashboard with the returned extras
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestActivityCode is inherited. The returned extras, if any, become the arguments of
        // the reloaded dashboard; other results are ignored.
        if (requestCode == requestActivityCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                this.bundle = data.extras
            }
            changeFragment(DashboardMainFragment())
        }
    }

    private fun openOurSite() {
        // No ActivityNotFoundException handler is present here, unlike in the store links.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/")))
    }
}
