/*
 * Lets a user keep text reminders that fire on chosen weekdays at a chosen time, and turn six
 * daily or weekly summary notifications on and off. With an access token, each change goes to
 * CustomNotificationViewModel, and results come back through the CustomNotificationNavigator
 * callbacks, which refresh list, the local table and the switches. Without a token, rows live only
 * in the local database, and each reminder becomes AlarmManager broadcasts to AlertReceiver: one
 * weekly alarm per selected weekday, under request code day number plus 100 times the row's
 * position. The six switches use request codes 8 to 13. The form state is shared: save joins the
 * selected day chips into selected_days and dispatches to add or update by the button label, and
 * an edit or delete click must come first to set selectPosition and customNotificationItemBean.
 */
package com.wellevo.ui.custom_notification

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.kyleduo.switchbutton.SwitchButton
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityCustomNotificationsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.custom_notification.adapter.CustomNotificationAdapter
import com.wellevo.ui.custom_notification.adapter.DaysSelectionAdapter
import com.wellevo.ui.custom_notification.model.ChangeNotificationSettingsListBean
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.ui.custom_notification.model.DaysBean
import com.wellevo.ui.custom_notification.response.NewAddCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationListResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationSettingsListResponse
import com.wellevo.ui.custom_notification.response.NewDeleteCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateToggleNotificationResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Screen for managing custom notifications and the daily/weekly reminder toggles.
 */
class CustomNotificationsActivity : BaseActivityQuitJ<ActivityCustomNotificationsBinding, CustomNotificationViewModel>(), CustomNotificationNavigator {

    /**
     * Server id of the row picked for deletion, copied from list in onItemDeleteClicked.
     * callNotificationDeleteAPI unwraps it with !! on the token path, so that path needs a delete
     * click on a row whose id is set.
     */
    private var Id: Int? = null
    /**
     * Adapter over list. initializeAdapter replaces it with a new instance on every call, so a
     * reference kept elsewhere can point at an adapter that is no longer attached to
     * recyclerViewNot.
     */
    var adapter: CustomNotificationAdapter? = null
    /**
     * Adapter over daysArray, created in initializeDaysAdapter. Calls on it use ?., so they do
     * nothing while it is still null.
     */
    var daysAdapter: DaysSelectionAdapter? = null
    /**
     * Row last chosen for edit or delete. The update path reads its id with !!. responseDeleteAPI
     * removes it from list by equality and then sets it back to null.
     */
    private var customNotificationItemBean: CustomNotificationListBean? = null
    /**
     * Index into list of the row chosen for edit or delete. It is unwrapped with !!, so update and
     * delete need an adapter click first. It stays a plain index into whatever list holds at the
     * moment it is read.
     */
    private var selectPosition: Int? = null
    /**
     * Hour (0 to 23) and minute of the last time picked in clickTimePicker; together they build
     * selectedDate.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var selectedSeconds: Int = 0
    /**
     * Set after a successful add or update. When true, leaving through back or imgBack returns
     * RESULT_CODE_UPDATED_LIST to the calling screen.
     */
    var updatedList = false
    private var title = ""
    /**
     * Trimmed text of etDescriptionNot, taken at each add or update.
     * updateNotificationSuccessfully writes it into the edited row, and the local paths check it
     * for duplicates.
     */
    private var description = ""
    /**
     * Text of tvDate at save time, in the "hh:mm a" form that the picker and the edit path write
     * there, such as "07:30 PM". The local add and update paths split it to get the hour, the
     * minute and AM/PM.
     */
    private var seperateTime = ""
    private var date = ""
    /**
     * Calendar shared by the date flow: showDatePicker opens on its date, dateSetListener writes
     * the chosen day into it, and updateDateInView formats it.
     */
    var cal = Calendar.getInstance()
    /**
     * The picked date as "yyyy-MM-dd" in US locale, set by updateDateInView.
     */
    private var dateStr = ""
    private var updateItemId = ""
    private var dateStrForApi = ""
    /**
     * Reminder time as text. The picker gives "H:m:00" without zero padding, so 7:05 PM becomes
     * "19:5:00". When a row is opened for editing, it holds that row's trimmed stored
     * schedule_time.
     */
    private var selectedDate = ""
    private var pageCount = 1
    private var paginationCheck: Boolean? = true
    private var isFirstTime: Boolean? = true
    /**
     * Chooses the branch in getToggleSettingsListResponse when settings are already cached: true
     * appends the new setting locally, false fetches all settings again.
     */
    private var isFirstTimeToggle: Boolean? = false
    /**
     * Backing rows for the notification list. Several paths replace it with a fresh ArrayList from
     * the DAO instead of filling it in place. The adapter keeps the reference it was built with,
     * so initializeAdapter must run after such a swap or the screen keeps showing the old rows.
     */
    private var list: ArrayList<CustomNotificationListBean> = ArrayList()
    /**
     * Toggle settings from the server, each a type, key and value. It is passed to the view
     * model's switch calls and to updateToggles, and getToggleSettingsListResponse may append to
     * it.
     */
    private var listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean> = ArrayList()
    /**
     * Type, key and value of the entry that getToggleSettingsListResponse appends to
     * listChangSetNotifi after a toggle call.
     */
    var noti_type_str :String = ""
    var noti_key_str  :String = ""
    var noti_value_str : String= ""
    /**
     * Comma-joined day strings of the selected DaysBeans. save rebuilds it before each add or
     * update, and it is empty when no day is selected. The local paths store it as schedule_days
     * and match its entries against the weekday names "Monday" to "Sunday" when they schedule
     * alarms.
     */
    var selected_days :String = ""
    /**
     * The seven day chips, rebuilt in init in Monday-to-Sunday order. Their selected flags are
     * what save reads to build selected_days.
     */
    var daysArray : ArrayList<DaysBean> = ArrayList()
    private var dateTimeSelection = true
    /**
     * Created here and returned from getViewModel, so the base class and this activity work on the
     * same instance. onCreate registers this activity as its navigator.
     */
    var mCustomViewModel: CustomNotificationViewModel = CustomNotificationViewModel()

    /**
     * Override to bind view model
     *
     * @return view model instance
     */
    override fun getViewModel(): CustomNotificationViewModel {
        return mCustomViewModel
    }

    /**
     * Registers the navigator and applies a shared-element transition name, then defers setup.
     * After 800 ms innerView appears and the view model's initView runs; at 1000 ms the scroll
     * view is reset to the top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any delayed work is posted, so every view model callback finds this
        // activity as its navigator.
        mCustomViewModel.setNavigator(this)
        /**
         * Apply the transition name passed in the extras
         * */
        val i = getIntent()
        val b = i.getExtras()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // b!! throws when the activity was started without extras. The surrounding catch
                // swallows that and any other error, so the screen opens without a transition name
                // instead of failing.
                val transitionName = b!!.getString(AppConstants.TRANSITION_NAME)
                findViewById<RelativeLayout>(R.id.mainView).transitionName = transitionName
            }
        } catch (e: Exception) {
        }
        /**
         * Showing header text on UI screen
         * */
        findViewById<TextView>(R.id.txtHeader).setText(this.getResources().getString(R.string.notification))
        /** Wait till page load completely with animation */
        Handler().postDelayed(object : Runnable {
            public override fun run() {
                // Runs 800 ms after onCreate on the main thread's looper. This gives the enter
                // transition time to play before the content and the view model's initView start.
                findViewById<LinearLayout>(R.id.innerView).setVisibility(View.VISIBLE)
                mCustomViewModel.initView()
            }
        }, 800)

        /** Move ScrollView to top */
        Handler().postDelayed(object : Runnable {
            public override fun run() {
                // Posted for 1000 ms, which is 200 ms after the content is shown, so the reset to
                // the top happens after the list and toggles have been laid out.
                viewDataBinding!!.scrollView.scrollTo(0, 0)
            }
        }, 1000)
    }

    /**
     * Called after a custom notification was added on the server
     *
     * @param addCustomNotificationResponse response of the add call
     */
    override fun notificationAddSuccessfully(addCustomNotificationResponse: NewAddCustomNotificationResponse) {
        // The server add succeeded. This marks the list as changed, clears every day chip and
        // reloads the list through callGetNotificationListData. It then shows the server's
        // message; tapping OK on that dialog resets the form through
        // ItemEventListener.onsuccessEvent.
        updatedList = true
        for (daysBean in daysArray){
            if (daysBean.selected!!){
                daysBean.selected = false
            }
        }
        daysAdapter?.notifyDataSetChanged()
        callGetNotificationListData()
        DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), addCustomNotificationResponse.message, ItemEventListener())
        // Clears the time label now; the dialog's OK clears tvDate and the description.
        findViewById<TextView>(R.id.meridies).setText("")
    }

    /**
     * Called after a custom notification was updated on the server
     *
     * @param updateResponse response of the update call
     */
    override fun updateNotificationSuccessfully(updateResponse: NewUpdateCustomNotificationResponse) {
        // The server update succeeded. This clears the chips, patches the edited row, reloads the
        // list and shows the server's message.
        findViewById<TextView>(R.id.meridies).setText("")
        for (daysBean in daysArray){
            if (daysBean.selected!!){
                daysBean.selected = false
            }
        }
        daysAdapter?.notifyDataSetChanged()
        // Copies the text and days just sent into the edited row, so the list shows the change
        // before callGetNotificationListData reloads it. selectPosition!! throws if no row was
        // opened for editing.
        var dataSetItemBean: CustomNotificationListBean = list.get(selectPosition!!)
        dataSetItemBean.noti_text = description
        dataSetItemBean.schedule_days = selected_days
        daysAdapter?.notifyDataSetChanged()
        list[selectPosition!!] = dataSetItemBean
        // Notifies the adapter attached to the view and then the stored one. After
        // initializeAdapter these are the same object.
        if (findViewById<RecyclerView>(R.id.recyclerViewNot).adapter != null) {
            findViewById<RecyclerView>(R.id.recyclerViewNot).adapter!!.notifyDataSetChanged()
            adapter!!.notifyDataSetChanged()
        }
        callGetNotificationListData()
        DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), updateResponse.message, ItemEventListener())
    }

    /**
     * Shows the custom notification list received from the server and stores it locally
     *
     * @param customNotificationList response of the list call
     */
    override fun getCustomNotificationListResponse(customNotificationList: NewCustomNotificationListResponse) {

        // Replaces the contents of list in place, so the adapter still attached sees them;
        // initializeAdapter then builds a fresh one. customNotificationArrayList!! throws when the
        // response carries no array.
        list.clear()
        isFirstTime = false
        list.addAll(customNotificationList.customNotificationArrayList!!)
        if (findViewById<RecyclerView>(R.id.recyclerViewNot).adapter != null) {
            findViewById<RecyclerView>(R.id.recyclerViewNot).adapter!!.notifyDataSetChanged()
        }
        initializeAdapter()
        // Hides the card, its container and the RecyclerView when the server returned no rows, and
        // shows all three otherwise.
        if (list.size < 1) {
            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.GONE)
            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.GONE)
        } else {
            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
        }
        // The server copy becomes the local copy. Any stored rows are deleted here on the calling
        // thread, and then the new ones are inserted on a background thread.
        if ((AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>).size > 0){
            AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.nukeTableCustomNotification()
        }
        // A shallow copy is passed because list is cleared and refilled on the main thread by
        // later calls while the task may still be inserting.
        InsertCustomNotificationTask().execute(ArrayList(list))

        // Chains the settings request after the list, so the toggles are refreshed every time the
        // list arrives from the server.
        getChangeNotificationSetListData()
    }

    /**
     * Applies the notification settings received from the server to the toggles
     *
     * @param customNotificationSettingsList response of the settings call
     */
    override fun getCustomNotificationSettingsListResponse(customNotificationSettingsList: NewCustomNotificationSettingsListResponse) {
        // Replaces the cached settings with the server's and pushes each one into its preference
        // and switch. A null list in the response throws at !!.
        listChangSetNotifi.clear()
        listChangSetNotifi.addAll(customNotificationSettingsList.customNotificationSettingList!!)

        updateToggles(listChangSetNotifi)



    }

    /**
     * Called after a toggle setting was changed on the server
     *
     * @param customToggleSettingsList response of the toggle call
     */
    override fun getToggleSettingsListResponse(customToggleSettingsList: NewUpdateToggleNotificationResponse) {


        // With no cached settings, or with cached ones and isFirstTimeToggle true, the toggle just
        // changed is appended locally from the noti_*_str fields. With cached settings and the
        // flag false, the full settings list is fetched again and reaches updateToggles through
        // getCustomNotificationSettingsListResponse. The server message is shown in every case.
        if(listChangSetNotifi.size > 0){
            if (isFirstTimeToggle!!){
                val cNls = ChangeNotificationSettingsListBean()

                cNls.noti_value = noti_value_str
                cNls.noti_key = noti_key_str
                cNls.noti_type = noti_type_str

                listChangSetNotifi.add(cNls)
            }
            else{
                getChangeNotificationSetListData()
            }
        }
        else{
            val cNls = ChangeNotificationSettingsListBean()

            cNls.noti_value = noti_value_str
            cNls.noti_key = noti_key_str
            cNls.noti_type = noti_type_str

            listChangSetNotifi.add(cNls)
        }
        DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), customToggleSettingsList.message, ItemEventListener())
    }

    /**
     * Called after a custom notification was deleted on the server
     *
     * @param deleteRes response of the delete call
     */
    override fun responseDeleteAPI(deleteRes: NewDeleteCustomNotificationResponse) {

        /**
         * Delete from local list
         * */
        list.remove(customNotificationItemBean)
        // Cleared after the removal so it no longer refers to a row that has left the list.
        customNotificationItemBean = null
        if (findViewById<RecyclerView>(R.id.recyclerViewNot).adapter != null) {
            findViewById<RecyclerView>(R.id.recyclerViewNot).adapter!!.notifyDataSetChanged()
        }
        DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), deleteRes.message, ItemEventListener())
        // Hides the list views only when the list is now empty; a list that still has rows keeps
        // its current visibility.
        if (list.size == 0) {
            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.GONE)
            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.GONE)
        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Shows a network error message
     *
     * @param error message to show
     */
    override fun showNetworkError(error: String?) {
        // error!! throws on a null message instead of showing an empty alert.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * Call when new update arrive from API.
     * @param error: error message receive from API
     * */
    override fun onUpdateAppVersion(error: String?) {
        // OK on this dialog reaches ItemEventListener.onForceUpdate, which opens the app's store
        // page.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    /**
     * Initializes the toggles, the notification list and the days selection
     */
    override fun init() {
        // Stores this class's name under CLASS_NAME and "YES" under CLASS_NAME_STATUS.
        AppPreference.addValue(PreferenceKeys.CLASS_NAME, javaClass.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        findViewById<TextView>(R.id.txtHeader).setText(this.getResources().getString(R.string.notification))
        setListener()
        // All six switches start off, and then two passes set them. First updateToggles applies
        // the cached server settings, only with an access token, and listChangSetNotifi may still
        // be empty at this point. Then each stored preference is applied. The preference pass runs
        // last, so it decides what each switch shows. updateToggles writes the same preferences,
        // so the two passes agree when both run.
        findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(false)
        findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(false)
        findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(false)
        findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(false)
        findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(false)
        findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(false)
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            updateToggles(listChangSetNotifi)
        }
        AppPreference.getBoolean(PreferenceKeys.DAILY_REMINDME)
        // Pairs of preference and switch: the REMINDME keys drive the vape switches, the SAVED
        // keys the save switches and the AVOIDED keys the nicotine switches. updateToggles and the
        // six switch handlers use the same pairs.
        if (AppPreference.getBoolean(PreferenceKeys.DAILY_REMINDME)){
            findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(false) }
        AppPreference.getBoolean(PreferenceKeys.DAILY_SAVED)
        if (AppPreference.getBoolean(PreferenceKeys.DAILY_SAVED)){
            findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(false) }
        AppPreference.getBoolean(PreferenceKeys.DAILY_AVOIDED)
        if (AppPreference.getBoolean(PreferenceKeys.DAILY_AVOIDED)){
            findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(false) }
        AppPreference.getBoolean(PreferenceKeys.WEEKLY_REMINDME)
        if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_REMINDME)){
            findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(false) }
        AppPreference.getBoolean(PreferenceKeys.WEEKLY_SAVED)
        if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_SAVED)){
            findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(false) }
        AppPreference.getBoolean(PreferenceKeys.WEEKLY_AVOIDED)
        if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_AVOIDED)){
            findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(true)
        } else { findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(false) }
        // Starts the list load before initializeAdapter. On the token path without a pending sync,
        // list has already been emptied by the time the adapter is bound, so no rows show until
        // the server response arrives.
        callGetNotificationListData()
        initializeAdapter()
        // Seven chips in Monday-to-Sunday order. save joins the selected days in this order, so
        // Friday and Monday selected always come out with Monday first.
        daysArray = ArrayList()
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.mon)
            this.day = getResources().getString(R.string.mon_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.tue)
            this.day = getResources().getString(R.string.tue_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.wed)
            this.day = getResources().getString(R.string.wed_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.thr)
            this.day = getResources().getString(R.string.thr_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.fri)
            this.day = getResources().getString(R.string.fri_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.sat)
            this.day = getResources().getString(R.string.sat_day)
            this.selected = false
        })
        daysArray!!.add(DaysBean().apply {
            this.title = getResources().getString(R.string.sun)
            this.day = getResources().getString(R.string.sun_day)
            this.selected = false
        })
        initializeDaysAdapter()

    }

    /**
     * Show the session expired dialog
     * */
    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    /**
     * Get String from strings.xml
     *
     * @param id: id of string
     * */
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }



    /**
     * Horizontal row of day chips bound to daysArray. Tapping a chip only flips its selected flag
     * and redraws; nothing is stored until save reads the flags.
     */
    fun initializeDaysAdapter() {
        findViewById<RecyclerView>(R.id.daysRecycler).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        daysAdapter = DaysSelectionAdapter(this, daysArray!!)
        findViewById<RecyclerView>(R.id.daysRecycler).adapter = daysAdapter
        daysAdapter?.notifyDataSetChanged()
        (findViewById<RecyclerView>(R.id.daysRecycler).adapter as DaysSelectionAdapter).setOntemClickListener(object : DaysSelectionAdapter.OnItemClickListener {
            override fun onItemClicked(day: DaysBean, position: Int, view: TextView) {
                if (day.selected!!){
                    day.selected = false
                }
                else{
                    day.selected = true
                }
                daysAdapter?.notifyDataSetChanged()

            }
        })
    }

    /**
     * Get List of changes setting from web service
     */
    fun getChangeNotificationSetListData() {
        // Runs only online; the result comes back through
        // getCustomNotificationSettingsListResponse. Offline, the no-internet alert is shown
        // instead.
        if (CommonUtils.isInternetOn(applicationContext)) {
            mCustomViewModel.callgetCustomNotificationSettingsList()
        } else {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * Loads the custom notifications from the local database or the server,
     * syncing locally stored ones first when needed
     */
    fun callGetNotificationListData() {
        // Chooses where the list comes from. Online with a token, local rows waiting for sync are
        // uploaded first; otherwise the local table is cleared and the list is fetched from the
        // server. Online without a token, and offline, rows come from the local database only.
        // Offline with no local rows, the no-internet alert is shown, while online without a token
        // an empty table just hides the list.
        if (CommonUtils.isInternetOn(applicationContext)) {
            if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                // This flag is cleared in the no-sync branch below and by synSuccessClearDatabase
                // after a successful upload.
                var syncNeeded = AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION)
                list.clear()
                // The DAO result replaces list. The cast assumes that getAll returns an ArrayList.
                list = AppDatabase.getInstance(this)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                if (list.size > 0 && syncNeeded) {
                    // Request body of the form {"items": [{noti_text, schedule_days,
                    // schedule_time}, ...]} in stored order. A row with any of the three fields
                    // null throws at !!. The reply arrives at notificationSyncSuccessfully.
                    val body: HashMap<String, Any> = HashMap<String, Any>()
                    var allItems = ArrayList<Any>()
                    for (i in 0 until list.size) {
                        var item = HashMap<String, String>()
                        item["noti_text"] = list.get(i).noti_text!!
                        item["schedule_days"] = list.get(i).schedule_days!!
                        item["schedule_time"] = list.get(i).schedule_time!!
                        // i equals allItems.size at every step, so this insert at index i always
                        // appends.
                        allItems.add(i, item)
                    }
                    body["items"] = allItems
                    mCustomViewModel.callAddCustomNotificationWhileSync(body)
                } else {
                    // No sync is needed. Any leftover local rows are discarded without upload, the
                    // view model's loading flags are reset and the list is fetched from the
                    // server. getCustomNotificationListResponse later refills both list and the
                    // local table.
                    synSuccessClearDatabase()
                    initializeAdapter()
                    findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                    findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                    mCustomViewModel.isLoadingCheck = false
                    mCustomViewModel.isFirstTime = true
                    // list is emptied after initializeAdapter has bound it, so the screen shows no
                    // rows until the server response arrives.
                    list.clear()
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION, false)
                    mCustomViewModel.callgetCustomNotificationList()
                }
            }
            else {
                // Without a token the local table is the only store, and the list's visibility
                // follows whether it has rows.
                list.clear()
                list = AppDatabase.getInstance(this)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                if (list.size > 0) {
                    findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                    findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                    initializeAdapter()
                } else {
                    findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.GONE)
                    findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.GONE)
                }
            }
        } else {
            // Offline, local rows are shown if there are any; the no-internet alert appears only
            // when there are none.
            list.clear()
            list = AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
            if (list.size > 0) {
                findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                initializeAdapter()
            } else {
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
            }
        }
    }

    /**
     * Clear custom notifications local list and local db
     */
    private fun synSuccessClearDatabase() {
        // Empties list and rebinds the adapter, clears the sync flag, then deletes every local
        // row. getAll is read only so that the delete is skipped on an empty table.
        list.clear()
        initializeAdapter()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION, false)
        if ((AppDatabase.getInstance(this)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>).size > 0) {
            AppDatabase.getInstance(this)!!.customNotificationDao()!!.nukeTableCustomNotification()
        }
    }


    /**
     * Called after the locally stored notifications were synced to the server
     *
     * @param addCustomNotificationResponse response of the sync call
     */
    override fun notificationSyncSuccessfully(addCustomNotificationResponse: NewAddCustomNotificationResponse) {
        // After a sync the server holds the rows. Each row's weekday alarms are cancelled, the
        // table and the sync flag are cleared, every alarm under codes 1 to 13 is cancelled
        // (toggle alarms included), and the list is reloaded from the server.
        for (bean in AppDatabase.getInstance(this)!!.customNotificationDao()!!.getAll()) cancelDayAlarms(bean.schedule_days, bean.position ?: 0)
        // Runs after the loop above, because that loop reads the days and positions of the rows
        // this call deletes.
        synSuccessClearDatabase()
        Toast.makeText(this, "Sync Successfully", Toast.LENGTH_SHORT).show();
        /**
         * Cancel all scheduled alarms
         * */

        cancelAlarm(Calendar.getInstance())
        // Offline, list stays empty after the clear above and only the alert is shown; the server
        // list is fetched only when online.
        if (CommonUtils.isInternetOn(this)) {
            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
            mCustomViewModel.callgetCustomNotificationList()
        } else {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * Delete the selected Custom Notification locally or through the API
     * */
    private fun callNotificationDeleteAPI() {
        // Every deletion needs the network check to pass, even the local-only one. Without a
        // token, the row is removed from the DAO, its weekday alarms are cancelled and the list is
        // reloaded. With a token, only the server call is made, and responseDeleteAPI then updates
        // the list.
        if (CommonUtils.isInternetOn(this)) {
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                val localDatabaseCall = AppDatabase.getInstance(this)!!.customNotificationDao()!!
                localDatabaseCall.delete(list.get(selectPosition!!))
                // Reads list before it is replaced below, and position!! throws for a stored row
                // without a position. For example, a row at position 1 scheduled for Monday and
                // Sunday has its codes 102 and 101 cancelled.
                cancelDayAlarms(list.get(selectPosition!!).schedule_days, list.get(selectPosition!!).position!!)
                // OK on this dialog resets the form through ItemEventListener.
                DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), "Deleted Successfully", ItemEventListener())
                list.clear()
                list = AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                if (list.size > 0) {
                    findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                    findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                    initializeAdapter()
                } else {
                    findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.GONE)
                    findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.GONE)
                }
            } else {
                // Id was set by onItemDeleteClicked just before this call; the result arrives at
                // responseDeleteAPI.
                mCustomViewModel.callDeleteCustomNotification(Id!!)
            }
        } else {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * Calling method for leaving screen.
     * */
    private fun setListener() {
        // Only imgBack is wired here. The switches, the time picker, save and the repeat checkbox
        // come in as CustomNotificationNavigator overrides instead.
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Follows the same exit rule as onBackPressed.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                /**
                 * Finishing the screen, returning a result if the list was updated.
                 * */
                if(updatedList){
                    // The Intent is empty; the caller only receives the result code.
                    val returnIntent = Intent()
                    setResult(AppConstants.RESULT_CODE_UPDATED_LIST, returnIntent)
                    finish()
                }
                else{
                    // innerView is hidden before finishing only when nothing changed.
                    findViewById<LinearLayout>(R.id.innerView).setVisibility(View.GONE)
                    finish()
                }
            }
        }
    }

    /**
     * Back follows the same rule as imgBack: return RESULT_CODE_UPDATED_LIST if a row was added or
     * updated, otherwise hide innerView and finish.
     */
    override fun onBackPressed() {
        if(updatedList){
            val returnIntent = Intent()
            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, returnIntent)
            finish()
        }
        else{
            findViewById<LinearLayout>(R.id.innerView).setVisibility(View.GONE)
            finish()
        }
    }

    /**
     * When checked, the repeat_weekly checkbox selects all seven days; when unchecked, it clears
     * all of them. Either way it overwrites any single-day picks made before, and save reads the
     * result.
     */
    override fun repeatWeekly(){
        if (findViewById<CheckBox>(R.id.repeat_weekly).isChecked){
            for (daysBean in daysArray){
                if (!daysBean.selected!!){
                    daysBean.selected = true
                }
            }
        }
        else{
            for (daysBean in daysArray){
                if (daysBean.selected!!){
                    daysBean.selected = false
                }
            }
        }
        daysAdapter?.notifyDataSetChanged()
    }

    /**
     * With an access token the change goes to the view model and then to the server, and no local
     * alarm is touched. Without a token, daily and weekly nicotine are kept exclusive. Turning
     * weekly on turns daily off, cancels code 10 and schedules code 11. Turning weekly off
     * clears the preference and cancels code 11.
     */
    override fun nicotine_weekly_switch(){

        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            // The view model receives the cached settings, and changeSettingsNotificationAPI sends
            // the change; the reply lands in getToggleSettingsListResponse.
            mCustomViewModel.nicotineWeeklySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.nicotine_weekly_switch).isChecked){
                findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_AVOIDED, false)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_AVOIDED, true)
                cancelToggleAlarm(Calendar.getInstance(), 10)
                // The message is built from the stored NICOTINE_INHALED value at the moment of
                // switching. The alarm keeps that text until it is scheduled again, because the
                // PendingIntent's extras are set only here.
                weeklyNicotine("You have avoided " + AppPreference.getValue(PreferenceKeys.NICOTINE_INHALED) + " nicotine",11)
            }
            else{
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_AVOIDED, false)
                cancelToggleAlarm(Calendar.getInstance(), 11)
            }
        }
    }

    /**
     * Same scheme as nicotine_weekly_switch, applied to the saved pair: daily uses code 9 and
     * weekly uses code 12. Without a token, turning weekly on turns daily off, cancels 9 and
     * schedules 12 for Monday at 10:02 AM; turning weekly off cancels 12.
     */
    override fun save_weekly_switch(){

        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            mCustomViewModel.saveWeeklySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.save_weekly_switch).isChecked){
                findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_SAVED, false)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_SAVED, true)
                cancelToggleAlarm(Calendar.getInstance(), 9)
                weeklySave("You have saved " + AppPreference.getValue(PreferenceKeys.MONEY_SAVED) + " money",12)
            }
            else{
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_SAVED, false)
                cancelToggleAlarm(Calendar.getInstance(), 12)
            }
        }

    }

    /**
     * Same scheme for the vape pair: daily uses code 8 and weekly uses code 13. Without a token,
     * turning weekly on turns daily off, cancels 8 and schedules 13 for Monday at 10:01 AM;
     * turning it off cancels 13.
     */
    override fun vape_weekly_switch(){


        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            mCustomViewModel.vapeWeeklySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.vape_weekly_switch).isChecked){
                findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_REMINDME, false)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_REMINDME, true)
                cancelToggleAlarm(Calendar.getInstance(), 8)
                weeklyVape("You have not vaped " + AppPreference.getValue(PreferenceKeys.PODS_NOT_VAPED) + " pods",13)

            }
            else{
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_REMINDME, false)
                cancelToggleAlarm(Calendar.getInstance(), 13)
            }
        }



    }

    /**
     * Daily vape reminder. With a token only the server is told. Without one, turning it on turns
     * weekly off, cancels code 13 and schedules code 8 for 10:01 AM every day; turning it off
     * cancels 8. Across the six switches, vape uses 8 and 13, save 9 and 12, nicotine 10 and 11.
     */
    override fun vape_daily_switch(){
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            mCustomViewModel.vapeDailySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.vape_daily_switch).isChecked){
                findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_REMINDME, true)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_REMINDME, false)
                cancelToggleAlarm(Calendar.getInstance(), 13)
                dailyVape("You have not vaped " + AppPreference.getValue(PreferenceKeys.PODS_NOT_VAPED) + " pods ",8)

            }
            else{
                AppPreference.addBoolean(PreferenceKeys.DAILY_REMINDME, false)
                cancelToggleAlarm(Calendar.getInstance(), 8)
            }
        }


    }

    /**
     * Daily save reminder. Without a token, turning it on turns weekly off, cancels 12 and
     * schedules 9 for 10:02 AM daily; turning it off cancels 9.
     */
    override fun save_daily_switch(){

        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            mCustomViewModel.saveDailySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.save_daily_switch).isChecked){
                findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_SAVED, true)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_SAVED, false)
                cancelToggleAlarm(Calendar.getInstance(), 12)
                dailySave("You have saved " + AppPreference.getValue(PreferenceKeys.MONEY_SAVED) + " money",9)
            }
            else{
                AppPreference.addBoolean(PreferenceKeys.DAILY_SAVED, false)
                cancelToggleAlarm(Calendar.getInstance(), 9)
            }
        }

    }

    /**
     * Daily nicotine reminder. Without a token, turning it on turns weekly off, cancels 11 and
     * schedules 10 for 10:03 AM daily; turning it off cancels 10.
     */
    override fun nicotine_daily_switch(){

        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            mCustomViewModel.nicotinDailySwitch(listChangSetNotifi)
            changeSettingsNotificationAPI()
        }
        else{
            if (findViewById<SwitchButton>(R.id.nicotine_daily_switch).isChecked){
                findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(false)
                AppPreference.addBoolean(PreferenceKeys.DAILY_AVOIDED, true)
                AppPreference.addBoolean(PreferenceKeys.WEEKLY_AVOIDED, false)
                cancelToggleAlarm(Calendar.getInstance(), 11)
                dailyNicotine("You have avoided " + AppPreference.getValue(PreferenceKeys.NICOTINE_INHALED) + " nicotine",10)

            }
            else{
                AppPreference.addBoolean(PreferenceKeys.DAILY_AVOIDED, false)
                cancelToggleAlarm(Calendar.getInstance(), 10)
            }
        }



    }

    /**
     * Schedules a daily repeating broadcast at 10:01 AM that carries title. Called at 11:00, 10:01
     * today has passed, so the first alarm is tomorrow at 10:01; called at 9:00, it is today.
     */
    private fun dailyVape(title:String, RequestCode : Int) {

        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        // HOUR is the 12-hour field, so 10 together with AM_PM set to AM means ten in the morning.
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 1)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent under RequestCode keeps its identity
        // but takes the new title, and setInexactRepeating then replaces any alarm already set
        // with it.
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Moves a time already past to the same minute tomorrow, so the first delivery is never in
        // the past.
        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 1)
        }
        // The alarm is inexact, so the system may shift delivery to batch it with other alarms; it
        // wakes the device.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )

    }

    /**
     * Same as dailyVape, but at 10:02 AM. The one-minute offsets keep the three daily summaries at
     * 10:01, 10:02 and 10:03.
     */
    private fun dailySave(title:String, RequestCode : Int) {

        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 2)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 1)
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )

    }

    /**
     * Same as dailyVape, but at 10:03 AM.
     */
    private fun dailyNicotine(title:String, RequestCode : Int) {

        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 3)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 1)
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )

    }

    /**
     * Schedules a broadcast every seven days, on Monday at 10:01 AM, that carries title.
     */
    private fun weeklyVape(title: String, RequestCode : Int) {
        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 1)
        // DAY_OF_WEEK moves the date to Monday within the current week as Calendar defines it. Run
        // on a Wednesday, that Monday has already passed, so the check below moves it to next
        // Monday.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 7)
        }
        // Repeats every seven days, inexactly, from the first Monday.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pendingIntent
        )

    }

    /**
     * Same as weeklyVape, but at 10:02 AM on Monday.
     */
    private fun weeklySave(title: String, RequestCode : Int) {
        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 2)
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 7)
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pendingIntent
        )

    }

    /**
     * Same as weeklyVape, but at 10:03 AM on Monday.
     */
    private fun weeklyNicotine(title: String, RequestCode : Int) {
        val c = Calendar.getInstance()
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        c.set(Calendar.HOUR, 10)
        c.set(Calendar.MINUTE, 3)
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        c.set(Calendar.AM_PM, Calendar.AM)

        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, RequestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 7)
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis, AlarmManager.INTERVAL_DAY * 7, pendingIntent
        )

    }

    /**
     * Cancels the alarm that uses resultCode as its request code for AlertReceiver. The intent
     * here carries no extras; PendingIntent matching ignores extras, so it finds the alarm that
     * was set with a title.
     */
    private fun cancelToggleAlarm( c: Calendar,resultCode: Int) {

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlertReceiver::class.java)
        // getBroadcast with FLAG_UPDATE_CURRENT creates a PendingIntent when none exists, and
        // cancel then finds no alarm to remove.
        val pendingIntent = PendingIntent.getBroadcast(this, resultCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)

    }



    /**
     * Cancels a reminder's weekday alarms (codes 1 to 7 plus 100 times its position) for the days
     * in a comma-separated schedule_days.
     */
    private fun cancelDayAlarms(scheduleDays: String?, position: Int) {
        // The day numbers equal the Calendar DAY_OF_WEEK constants used when scheduling. For
        // example, "Monday,Friday" at position 2 cancels codes 202 and 206.
        val codes = mapOf("Sunday" to 1, "Monday" to 2, "Tuesday" to 3, "Wednesday" to 4,
            "Thursday" to 5, "Friday" to 6, "Saturday" to 7)
        // A null schedule_days becomes "", which splits into one empty entry with no code. Names
        // spelled any other way are skipped as well.
        for (day in (scheduleDays ?: "").split(",")) {
            codes[day]?.let { cancelToggleAlarm(Calendar.getInstance(), it + 100 * position) }
        }
    }

    /**
     * Builds a fresh adapter over the current list reference on every call, so it must run again
     * whenever list is replaced. Edit and delete clicks store the row and its index for the update
     * and delete paths.
     */
    fun initializeAdapter() {
        findViewById<RecyclerView>(R.id.recyclerViewNot).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CustomNotificationAdapter(this, list)
        findViewById<RecyclerView>(R.id.recyclerViewNot).adapter = adapter
        adapter!!.notifyDataSetChanged()
        (findViewById<RecyclerView>(R.id.recyclerViewNot).adapter as CustomNotificationAdapter).setOntemClickListener(object : CustomNotificationAdapter.OnItemClickListener {
            override fun onItemClicked(customNotificationBean: CustomNotificationListBean) {
                // A plain row tap only logs the text.
                Log.d("NotificationClick:- ", " normal " + customNotificationBean.noti_text)
            }

            override fun onItemEditClicked(customNotificationBean: CustomNotificationListBean, position: Int) {

                // Stores the row and its index, fills the form with its text, time and days, and
                // changes the button to the update label.
                selectPosition = position
                customNotificationItemBean = customNotificationBean

                findViewById<EditText>(R.id.etDescriptionNot).requestFocus()
                findViewById<EditText>(R.id.etDescriptionNot).setText(customNotificationItemBean!!.noti_text)
                // save dispatches on this label, so the next save updates this row instead of
                // adding a new one; ItemEventListener.onsuccessEvent sets the label back.
                findViewById<TextView>(R.id.tvSave).setText(this@CustomNotificationsActivity.getApplication().getResources().getString(R.string.update))
                val cdate = Date()
                // schedule_time is stored as UTC "HH:mm:ss". Today's date is prefixed so that
                // CommonUtils can convert it to local "hh:mm a". For example, "19:30:00" becomes
                // "07:30 PM" where local time equals UTC.
                val sdf: CharSequence = DateFormat.format("yyyy-MM-dd", cdate.getTime())
                var date_time_str: String = "" + sdf + " " + customNotificationItemBean!!.schedule_time!!.trim()
                var date_time_str_format = CommonUtils.convertUTCToLocalTimeOnly("yyyy-MM-dd HH:mm:ss","hh:mm a", date_time_str)
                // tvDate is what the update path later reads as seperateTime, so it must hold this
                // "hh:mm a" text.
                findViewById<TextView>(R.id.tvDate).text = date_time_str_format
                findViewById<TextView>(R.id.meridies).text = date_time_str_format
                selectedDate = customNotificationItemBean!!.schedule_time!!.trim()

                // Every chip is cleared before the row's days are marked, so no earlier selection
                // carries into the edit.
                for (daysBean in daysArray){
                    if (daysBean.selected!!){
                        daysBean.selected = false
                    }
                }

                daysAdapter?.notifyDataSetChanged()
                // A comma means several days, and each entry is compared exactly with each chip's
                // day string. Without a comma, the whole string is compared, so one stored day
                // selects one chip and an empty string selects none.
                if (customNotificationItemBean!!.schedule_days!!.contains(",") ){
                    var seperatedDays = customNotificationItemBean!!.schedule_days!!.split(",")
                    for (thisDay in seperatedDays){
                        for (daysBean in daysArray){
                            if (daysBean.day!!.equals(thisDay)){
                                if (!daysBean.selected!!){
                                    daysBean.selected = true
                                }
                            }
                        }
                    }
                }
                else{
                    for (daysBean in daysArray){
                        if (daysBean.day!!.equals(customNotificationItemBean!!.schedule_days)){
                            if (!daysBean.selected!!){
                                daysBean.selected = true
                            }
                        }
                    }
                }
                daysAdapter?.notifyDataSetChanged()

                // Focus is requested before the text is set and cleared after the chips are
                // updated.
                findViewById<EditText>(R.id.etDescriptionNot).clearFocus()
            }

            override fun onItemDeleteClicked(customNotificationBean: CustomNotificationListBean, position: Int) {
                // Id is read from list at the clicked index, not from the bean passed in; both
                // name the same row while list is unchanged.
                customNotificationItemBean = customNotificationBean
                selectPosition = position
                Id = list.get(selectPosition!!).id
                callNotificationDeleteAPI()
            }
        })
    }

    /**
     * Returns the listener used by the date picker
     *
     * @return
     */
    fun getDateSetListener(): DatePickerDialog.OnDateSetListener {
        // Returns the same listener that showDatePicker passes to its dialog.
        return dateSetListener
    }

    /**
     * To perform a TimePicker for selecting the notification time
     */
    override fun clickTimePicker() {
            /**
             * Get Current Time
             * */
            val current = Calendar.getInstance()
            // The dialog opens at the current time, read in the 0-to-23 HOUR_OF_DAY form it
            // expects.
            val currentHour = current.get(Calendar.HOUR_OF_DAY)
            val currentMinute = current.get(Calendar.MINUTE)
            current.get(Calendar.SECOND)
            // hour arrives as 0 to 23 even though the dialog displays 12-hour time. Both labels
            // get CommonUtils.convertTimeAMPM applied to "H:m", such as "19:5".
            val listener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                selectedHour = hour
                selectedMinute = minute
                findViewById<TextView>(R.id.tvDate).setText(CommonUtils.convertTimeAMPM("" + hour + ":" + minute))
                findViewById<TextView>(R.id.meridies).setText(CommonUtils.convertTimeAMPM(""+hour+":"+minute))
                // Example: hour 19 and minute 5 give "19:5:00".
                selectedDate =
                    selectedHour.toString() + ":" + selectedMinute.toString() + ":00"
            }

            // The last argument false asks for a 12-hour display with AM/PM.
            val timePickerDialog =
                TimePickerDialog(this, R.style.datepicker, listener, currentHour, currentMinute, false)
            // The zoom animation is set on the dialog's window before it is shown.
            timePickerDialog.getWindow()!!.getAttributes().windowAnimations =
                R.style.ZoomDialogAnimation
            timePickerDialog.show()


    }

    /**
     * In this method we set the date for calender
     * */
    private fun updateDateInView() {
        // Formats the picked date and then opens the time picker, so the date and the time are
        // chosen one after the other.
        dateTimeSelection = true
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        clickTimePicker()
    }

    /**
     * Shows the date picker dialog for the selected calendar date.
     * */
    private fun showDatePicker() {
        val c = Calendar.getInstance()

        // The dialog starts on the date in cal, which holds the last date picked, and reports back
        // through dateSetListener.
        val datePickerDialog =
            DatePickerDialog(
                this,
                R.style.datepicker,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )

        datePickerDialog.show()
    }

    /**
     * Create Custom Notification locally or through the API
     * */
    private fun calladdCustomNotificationAPI() {

        // Every add needs the network check to pass, even the local-only path without a token.
        // With a token, the view model's add call runs and notificationAddSuccessfully follows.
        // Without one, a row is inserted locally and a weekly alarm is scheduled for each selected
        // weekday.
        if (CommonUtils.isInternetOn(this)) {

            description = findViewById<EditText>(R.id.etDescriptionNot).text.toString().trim()
            seperateTime = findViewById<TextView>(R.id.tvDate).text.toString()

            // An empty id tells validate that this is an add, not an update.
            updateItemId = ""

            // When validate returns false, nothing else happens here and the form keeps its
            // values.
            if (mCustomViewModel.validate(
                    this, description, seperateTime, selected_days,
                    ""
                )
            ) {
                if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {

                    mCustomViewModel.callAddCustomNotification()
                } else {

                    // Local path: the row is built from the form, given the next free position,
                    // inserted, and then its alarms are set.
                    val notificationBean = CustomNotificationListBean()

                    notificationBean.noti_text = description
                    notificationBean.schedule_days = selected_days

                    try {
                        // list is replaced by the DAO rows here only to compute the next position.
                        list = AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                        // position is one past the highest stored position: rows at 0 and 2
                        // give position 3. If the read fails, it falls back to 0.
                        // callUpdateCustomNotificationAPI later passes this value to the DAO
                        // update to address the row.
                        if (list.size > 0) {
                            notificationBean.position = list.fold(0) { next, bean -> maxOf(next, (bean.position ?: 0) + 1) }
                        } else {
                            notificationBean.position = 0
                        }
                    } catch (e: Exception) {
                        notificationBean.position = 0
                    }

                    val cdate = Date()
                    val sdf: CharSequence = DateFormat.format("yyyy-MM-dd", cdate.getTime())
                    var date_time_str: String = "" + sdf + " " + seperateTime

                    // Example: "07:30 PM" where local time equals UTC is stored as "19:30:00".
                    // Today's date only carries the time through the conversion.
                    notificationBean.schedule_time = CommonUtils.localToUTCTimeOnly("yyyy-MM-dd hh:mm a","HH:mm:ss",date_time_str )

                    // Duplicate check on the description as the DAO defines it. A match skips both
                    // the insert and the alarms.
                    val isAlreadyAvailable = AppDatabase.getInstance(
                        this
                    )!!.customNotificationDao()!!.checkIfAlreadyAvailable(
                        description
                    )
                    if (!isAlreadyAvailable) {
                        // The row is inserted before any alarm is set, so the position used in the
                        // request codes already belongs to a stored row.
                        AppDatabase.getInstance(this)!!.customNotificationDao()!!.insert(notificationBean)
                        updatedList = true
                        for (daysBean in daysArray){
                            if (daysBean.selected!!){
                                daysBean.selected = false
                            }
                        }
                        daysAdapter?.notifyDataSetChanged()
                        // OK on this dialog resets the form through ItemEventListener.
                        DialogUtils.dialogWithEvent(this, this@CustomNotificationsActivity.resources.getString(R.string.oops), "Notification set", ItemEventListener())
                        findViewById<TextView>(R.id.meridies).setText("")
                        list.clear()
                        // The list is reloaded from the DAO, and the adapter is rebound only when
                        // rows exist.
                        list = AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                        if (list.size > 0) {
                            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                            initializeAdapter()
                        }

                        // seperateTime is the tvDate text in "hh:mm a" form. "07:30 PM" splits on
                        // ":" into "07" and "30 PM", and "30 PM" then splits on a space into "30"
                        // and "PM". Text with no colon, or with no space after the minutes, makes
                        // timeParts[1] or minuteParts[1] throw.
                        var str = this.seperateTime
                        var colonPattern = Pattern.compile(":")
                        var timeParts = colonPattern.split(str)
                        var checkString = "checkString" +(timeParts[0].toString())
                        println(checkString)


                        var strM = timeParts[1].toString()
                        var spacePattern = Pattern.compile(" ")
                        var minuteParts = spacePattern.split(strM)
                        var checkString1 = "checkString" +(minuteParts[0].toString())
                        println(checkString1)
                        var checkAmPm1 = "checkString" +(minuteParts[1].toString())
                        println(checkAmPm1)




                        val dayNames = selected_days.split(",")
                        var weekDay: Int? = null
                        var hour: Int? = null
                        var minute: Int? = null
                        var flags: Int? = null

                        // Only entries spelled exactly "Monday" to "Sunday" schedule an alarm.
                        // Anything else is skipped, including the single empty entry that an empty
                        // selected_days splits into. Each matching day gets its own request code:
                        // Monday 2 through Saturday 7, and Sunday 1, plus 100 times the row's
                        // position, so reminders on the same day keep their own alarms.
                        for (dayName in dayNames) {
                            println(dayName)
                            if (dayName == "Monday")
                            {var days = 2
                                // Only "AM", "am", "PM" and "pm" set flags. Any other suffix
                                // leaves the value from an earlier matched day, or null on the
                                // first one, where flags!! throws.
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                // c starts from the current instant. DAY_OF_WEEK then picks that
                                // weekday within the current week, and startAlarm moves it ahead
                                // seven days if that moment has already passed.
                                val c = Calendar.getInstance()
                                weekDay =  2
                                // hour is the 12-hour figure taken from the text, for example 7
                                // for "07:30 PM". It goes into HOUR (12 as 0), which AM_PM
                                // from flags then places in the day.
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                // Example: "12:15 PM" gives HOUR 0 with PM, which is a quarter
                                // past noon; "12:15 AM" gives HOUR 0 with AM, a quarter past
                                // midnight.
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                // Same text as description, since both are trimmed from
                                // etDescriptionNot. It becomes the alarm's "title" extra.
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                // Example: a row at position 3 gets code 302 for Monday, and its
                                // other days get 301 and 303 to 307.
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps as Monday, with DAY_OF_WEEK 3 and code 3 plus 100 times
                            // the position.
                            if (dayName == "Tuesday")
                            {var days = 3
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  3
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps, with weekday and code 4.
                            if (dayName == "Wednesday")
                            {var days = 4
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  4
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps, with weekday and code 5.
                            if (dayName == "Thursday")
                            {var days = 5
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  5
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps, with weekday and code 6.
                            if (dayName == "Friday")
                            {var days = 6
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  6
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps, with weekday and code 7.
                            if (dayName == "Saturday")
                            {var days = 7
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  7
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // Same steps, with code 1; Sunday is day 1 in Calendar.
                            if (dayName == "Sunday")
                            {var days = 1
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                // Calendar.SUNDAY is 1, the same as the day's part of the
                                // request code. For Monday to Saturday both run from 2 to 7 and
                                // equal the Calendar constants.
                                weekDay =  Calendar.SUNDAY
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * notificationBean.position!!)
                            }
                            // weekDay keeps the last matched day across iterations and is null
                            // until a day matches.
                            var checkweek = "checkweek" +weekDay
                            println(checkweek)
                        }

                    } else {
                        // OK on this dialog also resets the form through ItemEventListener, so the
                        // text that was entered is cleared.
                        DialogUtils.dialogWithEvent(
                            this,
                            this@CustomNotificationsActivity.resources.getString(R.string.oops),
                            "Custom Notification with same title is already available , please add different title",
                            ItemEventListener()
                        )
                    }
                }
            }
        } else {
            // The offline alert appears even when the add would only have touched the local
            // database.
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Send the changed notification settings to the API
     * */
    private fun changeSettingsNotificationAPI() {

        // Sends only with a token; online without one, nothing happens here, since the switch
        // handlers have already changed the local alarms. Offline, the alert is shown in either
        // case.
        if (CommonUtils.isInternetOn(this)) {
            if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                // The reply arrives at getToggleSettingsListResponse.
                mCustomViewModel.callChangeToggleSettingsList()

            }
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Update the selected Custom Notification locally or through the API
     * */
    private fun callUpdateCustomNotificationAPI() {

        // Mirrors the add path, except that on the local path the row's old alarms are cancelled
        // and the row is updated in place by its stored position.
        if (CommonUtils.isInternetOn(this)) {

            updateItemId = ""
            description = findViewById<EditText>(R.id.etDescriptionNot).text.toString().trim()
            seperateTime = findViewById<TextView>(R.id.tvDate).text.toString()
            // updateItemId is filled only when the button shows the update label, and
            // customNotificationItemBean!! throws if no row was opened. validate receives it to
            // tell this update from an add.
            if (findViewById<TextView>(R.id.tvSave).text.toString()
                    .equals(this.applicationContext.resources.getString(R.string.update))
            ) {
                if (customNotificationItemBean!!.id != null) {
                    updateItemId = customNotificationItemBean!!.id.toString()
                }
            }
            // validate's Boolean result is unwrapped with !!.
            if (mCustomViewModel.validate(
                    this.applicationContext,
                    description,
                    seperateTime,
                    selected_days,
                    updateItemId!!
                )!!
            ) {
                if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {

                    // With a token, the view model's update call runs and
                    // updateNotificationSuccessfully follows.
                    mCustomViewModel.callUpdateCustomNotification()
                } else {
                    val notificationBean = CustomNotificationListBean()
                    notificationBean.noti_text = description
                    notificationBean.schedule_days = selected_days
                    val cdate = Date()
                    val sdf: CharSequence = DateFormat.format("yyyy-MM-dd", cdate.getTime())
                    var date_time_str: String = "" + sdf + " " + seperateTime
                    // Same UTC conversion as the add path: "07:30 PM" where local time equals UTC
                    // becomes "19:30:00".
                    notificationBean.schedule_time = CommonUtils.localToUTCTimeOnly("yyyy-MM-dd hh:mm a","HH:mm:ss",date_time_str )

                    val isAlreadyAvailable = AppDatabase.getInstance(
                        this
                    )!!.customNotificationDao()!!.checkIfAlreadyAvailable(
                        description
                    )
                    // Rows are checked against description before the write. A match on another
                    // row blocks the update with the same dialog the add path uses; the row being
                    // edited may keep its own title.
                    if (!isAlreadyAvailable || description.equals(list.get(selectPosition!!).noti_text, ignoreCase = true)) {
                        // The old weekday alarms go first, so days dropped in the edit stop
                        // firing; the days kept are scheduled again below under the same codes.
                        cancelDayAlarms(list.get(selectPosition!!).schedule_days, list.get(selectPosition!!).position!!)
                        // The row is found by the stored position of the edited row, not by its
                        // id.
                        AppDatabase.getInstance(this)!!.customNotificationDao()!!.update(
                            description, selected_days,
                            notificationBean.schedule_time!!, list.get(selectPosition!!).position!!
                        )
                        updatedList = true
                        for (daysBean in daysArray){
                            if (daysBean.selected!!){
                                daysBean.selected = false
                            }
                        }
                        daysAdapter?.notifyDataSetChanged()
                        DialogUtils.dialogWithEvent(
                            this,
                            this@CustomNotificationsActivity.resources.getString(R.string.oops),
                            "Notification updated successfully",
                            ItemEventListener()
                        )
                        findViewById<TextView>(R.id.meridies).setText("")
                        list.clear()
                        // After this reload, selectPosition indexes the list just read from the
                        // DAO.
                        list = AppDatabase.getInstance(applicationContext)!!.customNotificationDao()!!.getAll() as ArrayList<CustomNotificationListBean>
                        if (list.size > 0) {
                            findViewById<RelativeLayout>(R.id.rl_listNot).setVisibility(View.VISIBLE)
                            findViewById<RecyclerView>(R.id.recyclerViewNot).setVisibility(View.VISIBLE)
                            findViewById<CardView>(R.id.custom_notification_recylerView).setVisibility(View.VISIBLE)
                            initializeAdapter()
                        }


                        // Same parsing of the "hh:mm a" text as on the add path.
                        var str = this.seperateTime
                        var colonPattern = Pattern.compile(":")
                        var timeParts = colonPattern.split(str)
                        var checkString = "checkString" +(timeParts[0].toString())
                        println(checkString)


                        var strM = timeParts[1].toString()
                        var spacePattern = Pattern.compile(" ")
                        var minuteParts = spacePattern.split(strM)
                        var checkString1 = "checkString" +(minuteParts[0].toString())
                        println(checkString1)
                        var checkAmPm1 = "checkString" +(minuteParts[1].toString())
                        println(checkAmPm1)




                        val dayNames = this.selected_days.split(",")
                        var weekDay: Int? = null
                        var hour: Int? = null
                        var minute: Int? = null
                        var flags: Int? = null

                        for (dayName in dayNames) {
                            println(dayName)
                            if (dayName == "Monday")
                            {var days = 2
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  2
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                // The code uses the position of the row now at selectPosition in
                                // the reloaded list. Example: position 1 on Monday gives 102.
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps as Monday, with weekday and code 3.
                            if (dayName == "Tuesday")
                            {var days = 3
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  3
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps, with weekday and code 4.
                            if (dayName == "Wednesday")
                            {var days = 4
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  4
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps, with weekday and code 5.
                            if (dayName == "Thursday")
                            {var days = 5
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  5
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps, with weekday and code 6.
                            if (dayName == "Friday")
                            {var days = 6
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  6
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps, with weekday and code 7.
                            if (dayName == "Saturday")
                            {var days = 7
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                weekDay =  7
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            // Same steps, with code 1 for Sunday.
                            if (dayName == "Sunday")
                            {var days = 1
                                if (minuteParts!![1].toString().equals("AM") || minuteParts!![1].toString().equals("am")){
                                    flags = Calendar.AM
                                }
                                else if (minuteParts!![1].toString().equals("PM") || minuteParts!![1].toString().equals("pm")){
                                    flags = Calendar.PM
                                }
                                val c = Calendar.getInstance()
                                // Calendar.SUNDAY is 1, the same as the day's part of the
                                // request code passed for Sunday.
                                weekDay =  Calendar.SUNDAY
                                hour = Integer.parseInt(timeParts[0]!!)
                                minute =  Integer.parseInt(minuteParts[0]!!)
                                c[Calendar.DAY_OF_WEEK] = weekDay;
                                c[Calendar.HOUR] = hour % 12
                                c[Calendar.MINUTE] = minute
                                c[Calendar.SECOND] = 0
                                c[Calendar.MILLISECOND] = 0
                                c[Calendar.AM_PM] = flags!!
                                var title = findViewById<EditText>(R.id.etDescriptionNot).getText().toString()
                                title = title.trim()
                                var t = "title" + title
                                println(t)
                                startAlarm(c, title, days + 100 * list.get(selectPosition!!).position!!)
                            }
                            var checkweek = "checkweek" +weekDay
                            println(checkweek)
                        }


                    } else {
                        DialogUtils.dialogWithEvent(
                            this,
                            this@CustomNotificationsActivity.resources.getString(R.string.oops),
                            "Custom Notification with same title is already available , please add different title",
                            ItemEventListener()
                        )
                    }
                }
            }
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Description: Call button for add/update Custom Notification
     * */
    override fun save() {
        // Rebuilt on every save, so chips deselected since the last save are dropped.
        selected_days = ""
        val sb = StringBuilder()
        for (bean in daysArray) {
            if (bean.selected!!) {
                // Example: Monday and Thursday selected give their two day strings with one comma
                // between them and a trailing comma, which is cut below.
                sb.append(bean.day!!).append(",")
            }
        }
        // With no chip selected, selected_days stays "".
        if (sb.length > 0) {
            selected_days = sb.substring(0, sb.length - 1)
        }
        // Dispatches on the button label: the save label adds and the update label updates. Any
        // other label does nothing.
        if (findViewById<TextView>(R.id.tvSave).text.toString().equals(this.applicationContext.resources.getString(R.string.save))) {
                calladdCustomNotificationAPI()
        } else if (findViewById<TextView>(R.id.tvSave).text.toString().equals(this.applicationContext.resources.getString(R.string.update))) {
                callUpdateCustomNotificationAPI()
        }
    }

    /**
     * update Toggles
     * if data recived from server
     */
    private fun updateToggles( listChangSetNotifi :ArrayList<ChangeNotificationSettingsListBean>){
        // Applies each server setting to a preference and a switch. Type "Daily" or "Weekly"
        // together with key "remind_me", "saved" or "avoided" selects one of the six switches.
        // Value "on" checks it and any other value unchecks it. Unknown types or keys are skipped,
        // a later entry for the same pair overrides an earlier one, and no alarm is scheduled or
        // cancelled here.
        for (changes in listChangSetNotifi) {
            if (changes.noti_type == "Daily") {
                if (changes.noti_key == "remind_me") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.DAILY_REMINDME, true)
                        findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(true)

                    } else {
                        AppPreference.addBoolean(PreferenceKeys.DAILY_REMINDME, false)
                        findViewById<SwitchButton>(R.id.vape_daily_switch).setChecked(false)

                    }

                } else if (changes.noti_key == "saved") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.DAILY_SAVED, true)
                        findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(true)
                    } else{ AppPreference.addBoolean(PreferenceKeys.DAILY_SAVED, false)
                        findViewById<SwitchButton>(R.id.save_daily_switch).setChecked(false)}
                } else if (changes.noti_key == "avoided") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.DAILY_AVOIDED, true)
                        findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(true)
                    } else { AppPreference.addBoolean(PreferenceKeys.DAILY_AVOIDED, false)
                        findViewById<SwitchButton>(R.id.nicotine_daily_switch).setChecked(false)
                    }
                }

            }
            // This is a separate if, but a type cannot equal both strings, so at most one branch
            // runs per entry.
            if (changes.noti_type == "Weekly") {
                if (changes.noti_key == "remind_me") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.WEEKLY_REMINDME, true)
                        findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(true)

                    } else{ AppPreference.addBoolean(PreferenceKeys.WEEKLY_REMINDME, false)

                        findViewById<SwitchButton>(R.id.vape_weekly_switch).setChecked(false)
                    }
                } else if (changes.noti_key == "saved") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.WEEKLY_SAVED, true)
                        findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(true)
                    } else{ AppPreference.addBoolean(PreferenceKeys.WEEKLY_SAVED, false)
                        findViewById<SwitchButton>(R.id.save_weekly_switch).setChecked(false)
                    }
                } else if (changes.noti_key == "avoided") {
                    if (changes.noti_value == "on") {
                        AppPreference.addBoolean(PreferenceKeys.WEEKLY_AVOIDED, true)
                        findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(true)
                    } else { AppPreference.addBoolean(PreferenceKeys.WEEKLY_AVOIDED, false)
                        findViewById<SwitchButton>(R.id.nicotine_weekly_switch).setChecked(false)
                    }
                }
            }
        }


    }

    /**
     * Return layout id for our custom notification screen
     *
     * @return layout id
     */
    override fun getContentViewId(): Int {
        return layoutId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this result code finishes the screen through finishActivity; every result is
        // logged.
        if (resultCode == 7356) {
            finishActivity()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    /**
     * Finish this screen
     */
    override fun finishAllActivity() {
        // Delegates to finishActivity, just as the 7356 result code in onActivityResult does.
        finishActivity()
    }

    /**
     * Stores the picked date and opens the time picker
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        // monthOfYear is 0-based as the picker reports it, which matches Calendar.MONTH. After
        // storing the date, updateDateInView formats it and opens the time picker.
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }

    /**
     * Schedules a weekly repeating broadcast to AlertReceiver that carries title as the "title"
     * extra. Extras are ignored when PendingIntents are matched, so only the request code tells
     * these alarms apart. Calling again with a code already in use updates that PendingIntent's
     * extras and replaces its alarm. Callers pass 1 to 7, one code per weekday, plus 100 times the
     * reminder's position.
     */
    private fun startAlarm(c: Calendar, title : String, requestCode: Int) {
        var t = "title" + title
        println(t)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", title)
        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Example: picking Monday at 9:00 AM on a Wednesday puts c on this week's Monday, which
        // has passed, so it moves to next Monday at 9:00.
        if (c.getTimeInMillis() < System.currentTimeMillis()) {
            c.add(Calendar.DAY_OF_YEAR, 7)
        }
        // A second guard compares c with the current time with seconds and milliseconds cleared.
        val c2 = Calendar.getInstance()
        c2.set(Calendar.SECOND, 0)
        c2.set(Calendar.MILLISECOND, 0)
        if (c!!.before(c2)) {
            c.add(Calendar.DATE, 7)
        }
        // Repeats every seven days, inexactly, and wakes the device.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis,
            AlarmManager.INTERVAL_DAY * 7, pendingIntent
        )

    }

    /**
     * Cancels request codes 1 to 13 using a bare AlertReceiver intent. Matching ignores extras, so
     * this reaches the weekday alarms of the reminder at position 0 (codes 1 to 7) and the toggle
     * alarms (codes 8 to 13), whatever title they carry.
     */
    private fun cancelAlarm(c: Calendar) {

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlertReceiver::class.java)
        // Runs 13 times with the same intent, once for each code from 1 to 13. Reminders at
        // position 1 or higher, with codes from 101 up, are not reached here.
        for (i in 1..13) {

            // Creates the PendingIntent if none exists for the code, and cancel then has nothing
            // to remove.
            val pendingIntent = PendingIntent.getBroadcast(this, i, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.cancel(pendingIntent)
        }

    }

    override fun getBindingVariable(): Int {
        // The data-binding variable that the base class binds the view model to.
        return BR.customNotiVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_notifications
    }

    /**
     * Return the navigation menu item id of this screen
     */
    override fun getNavigationMenuItemId(): Int {
        // The navigation menu id this screen reports as its own.
        return R.id.timmer
    }

    /**
     * A nested class without inner, so it holds no reference to the activity; it gets its context
     * from FacebookSdk.getApplicationContext. AsyncTask runs doInBackground on a background
     * thread.
     */
    private class InsertCustomNotificationTask : AsyncTask<ArrayList<CustomNotificationListBean>, Void, Void>() {

        /**
         * Insert Custom Notification In our database on background thread.
         *
         * @param arrayLists
         * @return Void
         */
        protected override fun doInBackground(vararg arrayLists: ArrayList<CustomNotificationListBean>): Void? {

            // arrayLists[0] is the single copy passed in getCustomNotificationListResponse.
            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.customNotificationDao()!!.insertAll(arrayLists[0])
            return null
        }


        protected override fun onPostExecute(aVoid: Void?) {

        }

        protected override fun onPreExecute() {

        }
    }

    /**
     * An inner class so it can reach this activity's views. Every dialog on this screen that needs
     * a reaction passes a new instance.
     */
    inner class ItemEventListener : ClickListener() {
        /**
         * Description: Event of dialog, call after user tap on OKAY Button.
         * */
        override fun onsuccessEvent() {
            // Resets the form after OK: it clears the text and the time, and changes the button
            // back to the save label, so the next save adds a row instead of updating.
            super.onsuccessEvent()
            /**
             * Reset the input fields.
             * */
            findViewById<EditText>(R.id.etDescriptionNot).setText("")
            findViewById<TextView>(R.id.tvDate).setText("")
            findViewById<TextView>(R.id.tvSave).setText(applicationContext.resources.getString(R.string.save))
            findViewById<EditText>(R.id.etDescriptionNot).setHint(this@CustomNotificationsActivity.application.resources.getString(R.string.enter_text))
            findViewById<TextView>(R.id.tvDate)
                .setHint(this@CustomNotificationsActivity.application.resources.getString(R.string.select_day_to_receive_note))
        }

        /**
         * Open the app page in the Google Play Store.
         * */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = getPackageName()
            try {
                // Tries a market: URI first. If no app handles it, ActivityNotFoundException falls
                // back to the store's web URL.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

    }


}
