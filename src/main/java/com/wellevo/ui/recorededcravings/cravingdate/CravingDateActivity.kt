/*
 * Lets the user pick a date within the last five years and then a time for a craving, and keeps
 * the result as a "yyyy-MM-dd H:m" string in selectedDate. The view model forwards button actions
 * to this activity through CravingDateNavigator, so onCreate must attach the navigator before
 * calling initView. Choosing a date runs dateSetListener, which writes into cal and then
 * updateDateInView. That formats dateStr and opens the time picker, whose callback checks the time
 * and fills dateTimeTV and selectedDate. btnNext only moves on once selectedDate is non-empty.
 */
package com.wellevo.ui.recorededcravings.cravingdate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityCravingDateBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_craving_date.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CravingDateActivity : BaseActivityQuitJ<ActivityCravingDateBinding, CravingDateViewModel>(),
    CravingDateNavigator {
    /**
     * Set on every time pick, even one that is then rejected, and reused as the picker's start
     * time once dateTimeTV shows text.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    /**
     * Holds the chosen date and starts at now. The date picker opens on it, so reopening shows the
     * last choice. Only its year and day of year are used in the time check.
     */
    var cal = Calendar.getInstance()
    private var dateStr: String = ""
    /**
     * Stays empty until a time is accepted, which is the condition btnNext checks.
     */
    private var selectedDate: String? = ""

    var mViewModel = CravingDateViewModel()

    val dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            updateDateInView()
        }

    override fun getViewModel(): CravingDateViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView dereferences the navigator with !!, so this call must come first.
        mViewModel.setNavigator(this)
        mViewModel.initView()

        txtHeader.text = resources.getString(R.string.date_text)
        init()
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of OK from request 12 is passed back as OK and this screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // 7356 is forwarded for any request code, the same code finishAllActivity sends, so a
        // whole chain of screens can close in turn.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun hideBottomProgress() {

    }

    override fun showBottomProgress() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(
            this,
            resources.getString(R.string.LOADING)
        )
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun showDatePicker() {
        // Together with maxDate below, the selectable range runs from five years ago up to the
        // current moment.
        val minDate = Calendar.getInstance()
        minDate.time = Calendar.getInstance().time
        minDate.add(Calendar.YEAR, -5)
        val newDate = minDate.time

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.datepicker,
            dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.datePicker.minDate = newDate.time

        datePickerDialog.window!!.attributes.windowAnimations =
            R.style.ZoomDialogAnimation

        datePickerDialog.show()
    }

    override fun btnNext() {
        // An empty string means no valid time has been accepted yet, so a validation dialog is
        // shown instead.
        if (selectedDate!!.isNotEmpty()) {
            openIdentifyCauseCraving(selectedDate.toString())
        } else {
            DialogUtils.dialogWithoutEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.craving_date_validation)
            )
        }
    }

    override fun btnCancel() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    private fun updateDateInView() {
        val format = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat(format, Locale.US)
        dateStr = sdf.format(cal.time)
        // The time picker opens straight after the date is set, so date and time are chosen in one
        // flow.
        clickTimePicker()
    }

    @SuppressLint("SetTextI18n")
    fun clickTimePicker() {
        // Get Current Time
        val c = Calendar.getInstance()
        // The first pick defaults to the current time of day.
        var mHour = c.get(Calendar.HOUR_OF_DAY)
        var mMinute = c.get(Calendar.MINUTE)

        // Once a time has been shown, reopening starts from the last picked hour and minute.
        if (dateTimeTV.text.isNotEmpty()) {
            mHour = selectedHour
            mMinute = selectedMinute
        }

        // Launch Time Picker Dialog

        val timePickerDialog = TimePickerDialog(
            this,
            R.style.datepicker,
            { view, hourOfDay, minute ->
                // **** Temporary holders **** //
                selectedHour = hourOfDay
                selectedMinute = minute
                // ******************************//

                val picked = Calendar.getInstance()
                // picked carries today's date with the chosen hour and minute. It is created
                // before current, so within the same minute it never exceeds current.
                val current = Calendar.getInstance()
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay)
                picked.set(Calendar.MINUTE, minute)

                // A time in the future is only rejected when the chosen date is today
                if (cal.get(Calendar.YEAR) != current.get(Calendar.YEAR) ||
                    cal.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR)
                ) {
                    // Any other day is already in the past because the date picker's maximum is
                    // now, so every time is accepted. The text is shown as "dd MMM, yyyy" plus an
                    // AM/PM time.
                    dateTimeTV.text =
                        (CommonUtils.getDateInFormat(
                            "yyyy-MM-dd",
                            "dd MMM, yyyy",
                            dateStr
                        )) + " " + CommonUtils.convertTimeAMPM("$selectedHour:$selectedMinute")

                    // Values are not zero-padded, so hour 9 and minute 5 give dateStr followed by
                    // " 9:5".
                    selectedDate = "$dateStr $selectedHour:$selectedMinute"
                } else if (picked.timeInMillis <= current.timeInMillis) {
                    dateTimeTV.text =
                        (CommonUtils.getDateInFormat(
                            "yyyy-MM-dd",
                            "dd MMM, yyyy",
                            dateStr
                        )) + " " + CommonUtils.convertTimeAMPM("$selectedHour:$selectedMinute")

                    selectedDate = "$dateStr $selectedHour:$selectedMinute"
                } else {
                    // Leaves the earlier text and selectedDate unchanged, although selectedHour
                    // and selectedMinute already hold the rejected time.
                    Toast.makeText(applicationContext, "Invalid Time", Toast.LENGTH_LONG).show()
                }
            },
            mHour,
            mMinute,
            false
        )

        // The dialog was just created, so its window is expected to be present for the !! here.
        timePickerDialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        timePickerDialog.show()
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun getBindingVariable(): Int {
        return BR.cravingsDateVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_craving_date
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }
}
