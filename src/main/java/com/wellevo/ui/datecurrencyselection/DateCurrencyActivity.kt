/*
 * Lets the user pick a date and time and a currency, then hands them, with the system and pod
 * type, to a follow-up screen. init reads a cached system list; when it has entries, the currency
 * spinner is filled and intent extras prefill the fields. When it has none, GetSystemApi fetches
 * the list, and its success path runs the same setup. Picking a date stores it in cal, formats it
 * into dateStr and then opens the time picker, which writes the combined text and selectedDate.
 * next validates the shown texts before the pod type is stored and the next screen opens.
 */
package com.wellevo.ui.datecurrencyselection

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityDeviceSelectionBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.ui.splash.response.GetSystemResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the navigator that is handed to the view model in onCreate. selectDate,
 * selectCurrency and next are the navigator entry points for user actions. Results from shared
 * dialogs come back through ItemEventListener.
 */
class DateCurrencyActivity : BaseActivityMvvm<ActivityDeviceSelectionBinding, DateCurrencyViewModel>(),
    DateCurrencyNavigator {
    /**
     * Hold the last time chosen in the time picker. clickTimePicker reopens the picker at this
     * time whenever the date-time text is already filled.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    /**
     * Set only when selectCurrency had to fetch the list. It tells onResponse to open the currency
     * wheel straight away, and onResponse clears it again.
     */
    var openDialogTrue: Boolean=false
    override fun getViewModel(): DateCurrencyViewModel {
        return mDateCurrencyViewModel
    }

    /**
     * Created here and returned by getViewModel, so the base class and onCreate work on this same
     * instance.
     */
    var mDateCurrencyViewModel: DateCurrencyViewModel = DateCurrencyViewModel()
    private var podType: String? = ""
    /**
     * Filled from the POD_TYPE extra and replaced by onPodtype. It must be non-null by the time
     * openMode stores it.
     */
    private var podTypeStr: String? = null
    private var systemList: ArrayList<SystemBean> = ArrayList()
    /**
     * Holds the date and time as "yyyy-MM-dd" plus a space and "hour:minute", and is passed on
     * unchanged. Hours and minutes are not zero padded, so 9:05 is stored as "9:5".
     */
    private var selectedDate: String? = ""
    /**
     * Overwritten in validate with the text of currencyTV, so the currency passed on is whatever
     * that view shows, not the last spinner value.
     */
    private var selectCurrency: String? = null
    private var systemBean: SystemBean? = null
    private var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDateCurrencyViewModel.setNavigator(this)
        mDateCurrencyViewModel.initViews()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    override fun init() {
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.decision_made_text)
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
        // Any exception during setup or the reachability check ends in the generic try-again alert
        // instead of crashing the screen.
        try {
            // The screen is built from the cached system list. If that list is missing or empty,
            // it is fetched, which needs a connection.
            if (AppPreference.getArrayList(this) == null || !AppPreference.getArrayList(this)!!
                    .equals("")
            ) {

                // The elvis fallback turns a missing cache into an empty list, which sends control
                // to the fetch branch below.
                systemList = AppPreference.getArrayList(this) ?: ArrayList()
                if (systemList.size > 0) {
                    // setCurrency must run before getIntentData, because getIntentData sets a
                    // spinner selection that needs the adapter in place. Both methods read
                    // systemList[0].
                    setListener()
                    setCurrency()
                    getIntentData()
                } else {
                    if (!CommonUtils.isInternetOn(applicationContext)) {
                        DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type),
                            resources.getString(R.string.no_internet))
                        return
                    }
                    // On success, onResponse repeats the same three setup calls with the fetched
                    // list.
                    GetSystemApi()
                }
            }
        } catch (ex: Exception) {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type),
                resources.getString(R.string.please_try_agian_later))
        }

    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }


    override fun getBindingVariable(): Int {
        return BR.DateCurrencyVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_date_currency
    }

    /**
     * All fields are read only when the intent carries extras. isModSystem falls back to false
     * when its extra is absent.
     */
    fun getIntentData() {
        val intent = intent
        if (intent.extras != null) {
            systemBean = intent.getSerializableExtra(AppConstants.SYSTEM_BAEN) as SystemBean?
            podType = intent.getStringExtra(AppConstants.POD_TYPE)
            podTypeStr = intent.getStringExtra(AppConstants.POD_TYPE)
            selectedDate = intent.getStringExtra(AppConstants.DATE_TIME)
            selectCurrency = intent.getStringExtra(AppConstants.CURRENCY)
            isModSystem = intent.getBooleanExtra(AppConstants.IS_MOD_TYPE, false)
            // The date-time extra must contain a space, because both halves are used. For a value
            // like "yyyy-MM-dd 14:30", the first half is shown as "MMM dd,yyyy" and the second is
            // converted to AM/PM form.
            if (selectedDate!!.length > 0) {
                val dateList = selectedDate!!.split(" ")
                val tv = findViewById<TextView>(R.id.dateTimeTV)
                tv.text = CommonUtils.getDateInFormat("yyyy-MM-dd",
                    "MMM dd,yyyy",
                    dateList[0]) + " " + CommonUtils.convertTimeAMPM(dateList[1])
                // A previously saved currency is restored. The spinner moves to that currency's
                // index in the first system's list, and currencyTV shows the saved text.
                if (CommonUtils.checkString(AppPreference.getValue(PreferenceKeys.CURRENCY))) {
                    findViewById<Spinner>(R.id.currencySpinner).setSelection(systemList[0].list.indexOf(
                        AppPreference.getValue(PreferenceKeys.CURRENCY)))
                    findViewById<TextView>(R.id.currencyTV).text =
                        AppPreference.getValue(PreferenceKeys.CURRENCY)
                }
            }
        }
    }

    /**
     * Checks the date-time text first and the currency text second. The first empty one shows an
     * explanatory dialog and yields false; true is returned only when both are present.
     */
    private fun validate(): Boolean {
        selectCurrency = findViewById<TextView>(R.id.currencyTV).text.toString()
        if (!CommonUtils.checkString(findViewById<TextView>(R.id.dateTimeTV).text.toString())) {
            DialogUtils.dialogWithEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.select_quit_date_time),
                ItemEventListener()
            )
        } else if (!CommonUtils.checkString(selectCurrency!!.trim().toString())) {
            DialogUtils.dialogWithEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.select_Currency),
                ItemEventListener()
            )
        } else {
            return true
        }
        return false
    }

    /**
     * Reached from next and from onPodtype once a non-empty pod type is chosen.
     */
    private fun openMode() {
        try {
            if (validate()) {
                // A null pod type throws here; the catch below shows a try-again alert and nothing
                // is saved or opened.
                AppPreference.addValue(PreferenceKeys.POD_TYPE, podTypeStr!!)
                openModQuestionForDateCurrency(
                    this,
                    systemBean,
                    podTypeStr,
                    selectedDate,
                    selectCurrency!!,
                    isModSystem)
            }
        } catch (ex: Exception) {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type),
                resources.getString(R.string.please_try_agian_later))
        }
    }

    /**
     * Fills the spinner from the first system's list. Only onItemSelected updates selectCurrency
     * from here; validate later replaces that value with the currencyTV text.
     */
    private fun setCurrency() {
        val currencyAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, systemList[0].list)
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.currencySpinner).prompt = "Select Currency"
        findViewById<Spinner>(R.id.currencySpinner).adapter = currencyAdapter
        // Selection also fires when the adapter is first set, so the placeholder styling is
        // applied from the start.
        findViewById<Spinner>(R.id.currencySpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    position: Int,
                    id: Long,
                ) {
                    (arg1 as TextView).typeface =
                        ResourcesCompat.getFont(this@DateCurrencyActivity, R.font.gilroy_regular)
                    // The first entry is the placeholder, not a currency
                    if (position == 0) {
                        arg1.setTextColor(ContextCompat.getColor(this@DateCurrencyActivity,
                            R.color.gray_light))
                        selectCurrency = ""
                    } else {
                        arg1.setTextColor(ContextCompat.getColor(this@DateCurrencyActivity,
                            R.color.dark_black))
                        selectCurrency = arg1.text.toString()
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            }
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Uses the wheel dialog when the list is loaded. Otherwise it fetches the list and flags
     * openDialogTrue so that the wheel opens once data arrives.
     */
    override fun selectCurrency() {
        if (systemList.size > 0) {
            DialogUtils.showWheelDialog(this, systemList[0].list, ItemEventListener())
        } else {
            if (!CommonUtils.isInternetOn(applicationContext)) {
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet))
                return
            }
            openDialogTrue=true
            GetSystemApi()
        }
    }

    override fun next() {
        openMode()
    }

    override fun selectDate() {
        showDatePicker()
    }

    /**
     * Keeps the last picked date. showDatePicker opens at this date, which starts out as the
     * moment the activity was created.
     */
    var cal = Calendar.getInstance()
    private fun showDatePicker() {
        val maxCal = Calendar.getInstance()
        maxCal.time = Calendar.getInstance().time
        // The date five years before today becomes the picker's minimum, so earlier dates cannot
        // be chosen. No maximum is set.
        maxCal.add(Calendar.YEAR, -5)
        val maxDate = maxCal.time
        val dpd = DatePickerDialog(
            this,
            R.style.datepicker,
            dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH))
        // Only the window animation is changed. The dialog's content and the listener are set by
        // the constructor above.
        dpd.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        val datePicker = dpd.datePicker
        datePicker.minDate = maxDate.time
        dpd.show()
    }

    val dateSetListener: DatePickerDialog.OnDateSetListener =
        object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // Month is zero-based both in the picker callback and in Calendar, so it is copied
                // without adjustment.
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Picking a date always leads straight into the time picker, so the date and the
                // time are chosen as one step.
                updateDateInView()
            }
        }
    /**
     * Set by updateDateInView just before the time picker opens, and read back in onTimeSet to
     * build the full value.
     */
    private var dateStr: String = ""
    fun clickTimePicker() {


        var hour: Int
        var minute: Int

        val c = Calendar.getInstance()
        hour = c.get(Calendar.HOUR_OF_DAY)
        minute = c.get(Calendar.MINUTE)
        val tv = findViewById<TextView>(R.id.dateTimeTV)
        // A filled text means a time was chosen before, so the picker starts there. Otherwise it
        // starts at the current clock time.
        if (tv.text.isNotEmpty()) {
            hour = selectedHour
            minute = selectedMinute
        }
        val timePickerDialog =
            TimePickerDialog(this,
                R.style.datepicker,
                object : TimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(view: TimePicker?, p1: Int, p2: Int) {
                        selectedHour = p1
                        selectedMinute = p2
                        findViewById<TextView>(R.id.dateTimeTV).text =
                            CommonUtils.getDateInFormat("yyyy-MM-dd",
                                "MMM dd,yyyy",
                                dateStr) + " " + CommonUtils.convertTimeAMPM("$p1:$p2")
                        // For example, 14 and 5 with the stored date give that date plus " 14:5".
                        // The same values go through convertTimeAMPM for display.
                        selectedDate = dateStr + " " + p1 + ":" + p2
                    }

                },
                hour,
                minute,
                false)
        timePickerDialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        timePickerDialog.show()


    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits and layout fixed whatever the device language, so later
        // parsing of "yyyy-MM-dd" works.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        clickTimePicker()

    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    /**
     * Both the default back handling and finishActivity run, in that order.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * Shows its own progress dialog, and every callback below hides it before doing anything else.
     */
    private fun GetSystemApi() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        GetSystemResponse().doNetworkRequest(object : NetworkResponseCallback<ArrayList<SystemBean>> {
            override fun onUpdateAppVersion(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.dialogForceUpdate(
                    this@DateCurrencyActivity,
                    resources.getString(R.string.oops),
                    message,
                    ItemEventListener()
                )
            }

            override fun onResponse(data: ArrayList<SystemBean>) {
                // The list is replaced in place, so any earlier references to systemList see the
                // new contents.
                systemList.clear()
                systemList.addAll(data)
                DialogUtils.hideProgressDialog()
                setListener()
                setCurrency()
                getIntentData()
                // Only the fetch that selectCurrency started opens the wheel; a fetch started by
                // init just fills the screen.
                if (openDialogTrue){
                    openDialogTrue=false
                    if (systemList.size > 0) {
                        DialogUtils.showWheelDialog(this@DateCurrencyActivity, systemList[0].list,
                            ItemEventListener())
                    }
                }
            }
            // A failure shows the generic try-again text, while onServerError shows the server's
            // own message.
            override fun onFailure(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@DateCurrencyActivity,
                    resources.getString(R.string.msg_type),
                    resources.getString(R.string.please_try_agian_later))
            }

            override fun onServerError(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@DateCurrencyActivity,
                    resources.getString(R.string.msg_type),
                    error)
            }

            override fun onSessionExpire(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.sessionExpireDialog(this@DateCurrencyActivity)
            }
        })
    }

    /**
     * Defaults to true, but getIntentData overwrites it with false whenever extras exist without
     * this flag.
     */
    var isModSystem: Boolean = true
    inner class ItemEventListener : ClickListener() {
        /**
         * A null or empty pod type is ignored. Any other value is stored and immediately runs
         * openMode, including its validation.
         */
        override fun onPodtype(podType: String) {
            podTypeStr = podType
            if (podTypeStr != null && podTypeStr != "") {
                openMode()
            }
        }

        override fun onsuccessEvent() {
            super.onsuccessEvent()
        }

        override fun onSelectCurrency(currency: String) {
            super.onSelectCurrency(currency)
            // Both placeholder labels are ignored, so choosing them keeps the currency that was
            // shown before.
            if (currency != resources.getString(R.string.select_Currencies) && currency != "Select Currency")
                findViewById<TextView>(R.id.currencyTV).text = currency
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // The store app's URI scheme is tried first. If no activity can handle it, the web
            // page for the same package opens instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }

}
