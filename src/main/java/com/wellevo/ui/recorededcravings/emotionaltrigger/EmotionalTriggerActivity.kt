/*
 * Screen that asks the user to describe a feeling and passes it on, together with the craving date
 * and cause from the launching intent, to openDifficulty. The view model sends button actions back
 * here through the navigator interface. onCreate sets the navigator before initView, which calls
 * init and attaches the back listener. Results from child screens travel back up: request 45 with
 * RESULT_OK, or result code 7356 from any request, finishes this screen with the same result. A
 * date picker followed by a time picker fills dateTimeTV and selectedDate, and the two pickers
 * share cal, dateStr and the selected hour and minute.
 */
package com.wellevo.ui.recorededcravings.emotionaltrigger

import android.app.DatePickerDialog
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
import com.wellevo.databinding.ActivityEmotionalTriggerBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EmotionalTriggerActivity : BaseActivityQuitJ<ActivityEmotionalTriggerBinding, EmotionalTriggerViewModel>(),
    EmotionalTriggerNavigator{


    /**
     * Last time chosen in the time picker; it is reused to preselect the picker once dateTimeTV
     * holds text.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    var cal = Calendar.getInstance()
    private var dateStr = ""
    private var selectedDate = ""

    /**
     * Stores the picked date in cal, which also seeds the date picker's initial values, then goes
     * straight on to formatting and the time picker.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }

    var mViewModel: EmotionalTriggerViewModel = EmotionalTriggerViewModel()

    override fun getViewModel(): EmotionalTriggerViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView, because initView dereferences it with !! and
        // would throw otherwise.
        mViewModel.setNavigator(this)
        mViewModel.initView()
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.emotional_trigger)
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Only imgBack is handled; clicks from any other id match no branch and do nothing.
     */
    private val clickListener = View.OnClickListener() { view: View? ->
        when(view!!.id){
            R.id.imgBack->{
                finishActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from request 45 closes this screen and reports RESULT_OK to its own caller,
        // so the finished flow unwinds the stack.
        if (resultCode == RESULT_OK) {
            if (requestCode == 45) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
        // Result code 7356 is passed on unchanged whatever the request code, so it climbs through
        // every screen that does the same; finishAllActivity sends it as well.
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

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun getBindingVariable(): Int {
        return BR.emotionalTriggerVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_emotional_trigger
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun btnNext() {
        // Input made only of whitespace counts as empty and shows the validation dialog instead.
        if (findViewById<EditText>(R.id.feeling_et).text.toString().trim().isNotEmpty()){
            // Both extras are required, and a launching intent without them throws here.
            val crav_time = intent.getStringExtra(AppConstants.CRAVINGS_DATE)!!
            val cravingName = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)!!
            val feelingDes = findViewById<EditText>(R.id.feeling_et).text.toString()
            openDifficulty(crav_time, cravingName, feelingDes.trim())
        }
        else{
            DialogUtils.dialogWithoutEvent(this, resources.getString(R.string.oops) , resources.getString(R.string.feeling_validation))
        }
    }

    override fun btnCancel() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onUpdateAppVersion(error: String?) {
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

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
    override fun getContentViewId(): Int {
        return layoutId
    }


    override fun hideBottomProgress() {
    }

    override fun showBottomProgress() {
    }


    private fun showDatePicker() {
        val dpd = DatePickerDialog(
            this,
            R.style.datepicker,
            dateSetListener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        dpd.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        dpd.show()
    }

    // Store the picked date and continue with the time picker
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII on any device, and the time listener converts dateStr
        // from this same yyyy-MM-dd pattern, so the two must match.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        clickTimePicker()
    }

    // Let the user pick a time, preselecting the last chosen one
    fun clickTimePicker() {
        val currentTime = Calendar.getInstance()
        var hour = currentTime[Calendar.HOUR_OF_DAY]
        var minute = currentTime[Calendar.MINUTE]
        val dateTV = findViewById<TextView>(R.id.dateTimeTV)
        val strDate = dateTV.text.toString()
        // Once dateTimeTV shows a value, the picker reopens at the last chosen time instead of the
        // current time.
        if (strDate.isNotEmpty()) {
            hour = selectedHour
            minute = selectedMinute
        }
        val timePickerListener =
            TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                this.selectedHour = selectedHour
                this.selectedMinute = selectedMinute
                dateTV.text = CommonUtils.getDateInFormat(
                    "yyyy-MM-dd",
                    "MMM dd,yyyy",
                    dateStr
                ) + " " + CommonUtils.convertTimeAMPM("" + selectedHour + ":" + selectedMinute)
                // The hour and minute are joined without padding, so 9 and 5 produce "9:5" after
                // the date.
                selectedDate = dateStr + " " + selectedHour + ":" + selectedMinute
            }

        val timePicker =
            TimePickerDialog(this, R.style.datepicker, timePickerListener, hour, minute, false)
        timePicker.window!!
            .attributes.windowAnimations = R.style.ZoomDialogAnimation

        timePicker.show()
    }
}
