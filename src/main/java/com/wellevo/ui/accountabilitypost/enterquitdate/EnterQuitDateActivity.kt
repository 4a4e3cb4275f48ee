/*
 * Lets the user pick a quit date and then a time, shows the chosen moment in dateTimeTV, and keeps
 * it as text in selectedDate, which onNextClick passes to openQuitIncludeReason with the
 * ABOUT_QUIT extra. The view model calls back through the navigator interface: initView reaches
 * init, and selectDateTime opens a DatePickerDialog. That dialog's listener writes the day into
 * cal, formats dateStr and goes straight on to the time picker. The time listener stores hour and
 * minute and, when cal is today, rejects a time before the current minute; otherwise it updates
 * the label and selectedDate. Cancel, back and some child results finish this screen with a result
 * for the caller.
 */
package com.wellevo.ui.accountabilitypost.enterquitdate

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityNewQuitDateBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_new_quit_date.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EnterQuitDateActivity : BaseActivityQuitJ<ActivityNewQuitDateBinding, EnterQuitDateViewModel>(),
    EnterQuitDateNavigator {
    /**
     * Holds the date chosen so far; it starts at the current moment, seeds the date picker each
     * time it opens, and is compared with today by the time listener.
     */
    var cal = Calendar.getInstance()
    /**
     * The same instance is returned by getViewModel and given this activity as navigator in
     * onCreate, so its calls land on the overrides below.
     */
    var mCustomViewModel = EnterQuitDateViewModel()
    /**
     * Date part in yyyy-MM-dd, written by updateDateInView just before the time picker opens.
     */
    private var dateStr = ""
    /**
     * Last time chosen in the time picker, stored even when it is then rejected as past; reused as
     * the picker's start time once dateTimeTV has text.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0

    override fun getViewModel(): EnterQuitDateViewModel = mCustomViewModel

    override fun getBindingVariable(): Int {
        return BR.enterQuitDateVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_quit_date
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        txtHeader.text = resources.getString(R.string.new_quit_date_title)
        txtHeader1.visibility = View.INVISIBLE
        imgBack.visibility = View.INVISIBLE
        // Must come before initView, because the view model dereferences navigator with !! and
        // would throw on null.
        mCustomViewModel.navigator = this
        mCustomViewModel.initView()
    }

    override fun init() {
        setListener()
    }

    override fun onUpdateAppVersion(error: String?) {
    }

    override fun onCancelClick() {
        // Cancel reports RESULT_OK with an empty Intent, the same result sent when the next screen
        // returns RESULT_OK for request code 23.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onNextClick() {
        // The ABOUT_QUIT extra must be present or !! throws; selectedDate is still empty until a
        // time has been accepted.
        openQuitIncludeReason(intent.getStringExtra(AppConstants.ABOUT_QUIT)!!, selectedDate)
    }

    override fun selectDateTime() {
        val dialog = DatePickerDialog(
            this@EnterQuitDateActivity,
            R.style.datepicker,
            dateSetListener,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )
        // Past days cannot be picked, but today stays selectable, which is why the time listener
        // rechecks the time for today.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@EnterQuitDateActivity, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this@EnterQuitDateActivity, resources.getString(R.string.msg_type), error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@EnterQuitDateActivity)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun onBackPressed() {
        // Back behaves exactly like cancel.
        onCancelClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 23) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        // Result code 7356 is passed up unchanged whatever the request code, the same code
        // finishAllActivity sends.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun getContentViewId(): Int {
        return layoutId
    }

    private fun setListener() {}

    private val clickListener =
        View.OnClickListener { view ->
            val id = view.id
            when (id) {
            }
        }
    val dateSetListener =
        DatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }

    @SuppressLint("SimpleDateFormat")
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII, matching the yyyy-MM-dd input pattern later given to
        // getDateInFormat.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        // Picking a date always leads into the time picker; selectedDate changes only after a time
        // is accepted.
        clickTimePicker()
    }

    @SuppressLint("SetTextI18n")
    fun clickTimePicker() {
        var hour: Int
        var minute: Int
        val mcurrentTime = Calendar.getInstance()
        hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        // With no earlier choice shown, the picker opens at the current time.
        minute = mcurrentTime[Calendar.MINUTE]
        // Reopen the picker at the previously chosen time
        if (dateTimeTV.text.isNotEmpty()) {
            hour = selectedHour
            minute = selectedMinute
        }
        // The false argument shows a 12-hour picker with AM/PM, matching convertTimeAMPM in the
        // label.
        val mTimePicker = TimePickerDialog(
            this,
            R.style.datepicker,
            TimePickerDialog.OnTimeSetListener { timePicker: TimePicker?, selectedHour: Int, selectedMinute: Int ->
                this@EnterQuitDateActivity.selectedHour = selectedHour
                this@EnterQuitDateActivity.selectedMinute = selectedMinute
                val selected = Calendar.getInstance()
                val now = Calendar.getInstance()
                // Only the hour and minute are replaced; the day comes from the clock, and seconds
                // and milliseconds are cleared on both so whole minutes are compared.
                selected.set(Calendar.HOUR_OF_DAY, selectedHour)
                selected.set(Calendar.MINUTE, selectedMinute)
                selected.set(Calendar.SECOND, 0)
                selected.set(Calendar.MILLISECOND, 0)
                now.set(Calendar.SECOND, 0)
                now.set(Calendar.MILLISECOND, 0)
                // A time earlier than now is only rejected for today's date
                if (cal[Calendar.YEAR] == now[Calendar.YEAR] &&
                    cal[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
                ) {
                    // The current minute still passes: if it is now 14:30:45, now becomes
                    // 14:30:00, so choosing 14:30 is accepted and 14:29 is rejected.
                    if (selected.timeInMillis >= now.timeInMillis) {
                        dateTimeTV.text =
                            CommonUtils.getDateInFormat(
                                "yyyy-MM-dd",
                                "MMM dd,yyyy",
                                dateStr
                            ) +
                                    " " + CommonUtils.convertTimeAMPM("$selectedHour:$selectedMinute")
                        // Hour and minute are unpadded 24-hour numbers, so 9:05 PM is stored as
                        // 21:5 after the date.
                        selectedDate = "$dateStr $selectedHour:$selectedMinute"
                    } else {
                        // On rejection the label and selectedDate keep their previous values.
                        Toast.makeText(applicationContext, "Invalid Time", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Any later day skips the time check.
                    dateTimeTV.text =
                        CommonUtils.getDateInFormat(
                            "yyyy-MM-dd",
                            "MMM dd,yyyy",
                            dateStr
                        ) +
                                " " + CommonUtils.convertTimeAMPM("$selectedHour:$selectedMinute")
                    selectedDate = "$dateStr $selectedHour:$selectedMinute"
                }
            },
            hour,
            minute,
            false
        )
        val params = mTimePicker.window!!.attributes
        // The animation is set on the dialog window's attributes before show, so it applies when
        // the dialog opens.
        params.windowAnimations = R.style.ZoomDialogAnimation
        mTimePicker.show()
    }

    /**
     * Combined date and time text sent by onNextClick.
     */
    private var selectedDate = ""
}
