/*
 * Collects a craving's cause as free text and passes it on with the craving date that this screen
 * received in its intent. A date picker writes into `cal` and then chains straight into a time
 * picker, which shows the combined choice in `dateTimeTV` and keeps a raw copy in `selectedDate`.
 * The view model forwards Next, Cancel and retry actions to this activity through
 * `IdentifyCauseNavigator`. Result codes `RESULT_OK` and 7356 close this screen and are sent back
 * to the caller.
 */
package com.wellevo.ui.recorededcravings.cravingcause

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityIdentifyCauseBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IdentifyCauseActivity : BaseActivityQuitJ<ActivityIdentifyCauseBinding, IdentifyCauseViewModel>(), IdentifyCauseNavigator {
    /**
     * The date picker opens at this calendar's values, and `dateSetListener` writes the chosen day
     * back into it.
     */
    var cal: Calendar = Calendar.getInstance()
    var mViewModel: IdentifyCauseViewModel = IdentifyCauseViewModel()
    /**
     * This holds the chosen day as "yyyy-MM-dd". The time picker callback reads it, so it must be
     * set before that callback runs.
     */
    private var dateStr = ""
    /**
     * The last hour and minute picked, used to reopen the time picker where the user left it.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * The raw date and 24-hour time without zero padding, so hour 9 and minute 5 give "<dateStr>
     * 9:5".
     */
    private var selectedDate = ""
    /**
     * `layoutId` resolves to `getLayoutId()`, so both methods give `activity_identify_cause`.
     */
    override fun getContentViewId(): Int {
        return layoutId
    }

    override fun init() {
        setListener()
    }

    override fun getViewModel(): IdentifyCauseViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before `initView`, because `initView` dereferences it with
        // `!!` and calls back into `init`, which wires the back button.
        mViewModel.navigator = this
        mViewModel.initView()
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.cause_text)
    }

    /**
     * After a day is picked, `updateDateInView` formats it and opens the time picker, so date and
     * time are chosen in one sequence.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = day

        updateDateInView()
    }

    private fun showDatePicker() {
        val dpDialog: Dialog = DatePickerDialog(this, R.style.datepicker,
                dateSetListener,
                cal[Calendar.YEAR], cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH])
        dpDialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        dpDialog.show()
    }


    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // `Locale.US` keeps the digits ASCII, so `CommonUtils.getDateInFormat` can parse the
        // string back with the same pattern.
        dateStr=sdf.format(cal.time)
        clickTimePicker()
    }

    /**
     * The picker defaults to the current time and switches to the last picked time once the label
     * has text; `false` makes it a 12-hour clock.
     */
    fun clickTimePicker() {
        val calendar = Calendar.getInstance()
        var mHour = calendar[Calendar.HOUR_OF_DAY]
        var mMinute = calendar[Calendar.MINUTE]
        val textView = findViewById<TextView>(R.id.dateTimeTV)
        // Reopen the picker at the previously chosen time once one has been set
        if (textView.text.length > 0) {
            mHour = selectedHour
            mMinute = selectedMinute
        }
        val timePickerDialog = TimePickerDialog(
                this,
                R.style.datepicker,
                { view, hourOfDay, minute ->
                    selectedHour = hourOfDay
                    selectedMinute = minute
                    val timeH = findViewById<TextView>(R.id.dateTimeTV)
                    // The label shows the day as "MMM dd,yyyy" with an AM/PM time, while
                    // `selectedDate` keeps the unformatted values.
                    timeH.text =CommonUtils.getDateInFormat("yyyy-MM-dd","MMM dd,yyyy",dateStr)+" "+CommonUtils.convertTimeAMPM("$hourOfDay:$minute")
                    selectedDate = "$dateStr $hourOfDay:$minute"
                },
                mHour,
                mMinute,
                false
        )
        timePickerDialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        timePickerDialog.show()
    }

    private fun setListener() {
        val btnBackId = findViewById<RelativeLayout>(R.id.imgBack)
        btnBackId.setOnClickListener(clickListener)
    }

    /**
     * Only the back button is routed here; other ids fall through the `when` and do nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> finishActivity()
        }
    }



    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showBottomProgress() {}
    override fun hideBottomProgress() {}
    /**
     * A blank or whitespace-only cause shows the validation dialog; otherwise the trimmed text
     * goes to `openEmotionalTrigger` along with the `CRAVINGS_DATE` extra from the launching
     * intent.
     */
    override fun btnNext() {
        val cause = findViewById<EditText>(R.id.cause_et)
        cause.text.toString().trim().let {
            if (it.isNotEmpty())
                openEmotionalTrigger(intent.getStringExtra(AppConstants.CRAVINGS_DATE)!!,cause.text.toString().trim())

            else DialogUtils.dialogWithoutEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.cause_validation)
            )
        }
    }

    override fun btnCancel() {
        setResult(RESULT_OK, Intent())
        finish()
    }



    override fun finishAllActivity() {
        // This screen closes with 7356. `onActivityResult` also forwards the same code when it
        // comes back from a child screen.
        setResult(7356, Intent())
        finish()
    }

    override fun getStringResource(resId: Int): String {
        return resources.getString(resId)
    }

    override fun showNetworkError(errorMsg: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), errorMsg!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // `RESULT_OK` from request 23 closes this screen with `RESULT_OK` too. The 7356 check
        // below ignores the request code.
        if (resultCode == RESULT_OK && requestCode == 23) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun getBindingVariable(): Int {
        return BR.identifyCauseVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identify_cause
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onUpdateAppVersion(url: String?) {

    }

}
