/*
 * Asks for a new quit date and time while a craving is being recorded, then forwards that choice
 * along with the craving details received as intent extras. The activity registers itself as the
 * navigator of EnterQuitDateViewModel, and the callbacks onNextClick, onCancelClick and
 * selectDateTime drive the screen. Picking a value is a chain: the date dialog writes into cal,
 * updateDateInView formats it into dateStr, and the time dialog then fills selectedHour,
 * selectedMinute, the label and selectedDate. Results carrying code 7356, or RESULT_OK for request
 * 78, are passed back to the caller and close this screen as well.
 */
package com.wellevo.ui.recorededcravings.newquitdate

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityNewQuitDateBinding
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateNavigator
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateViewModel
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

 class QuitDateCravingsActivity: BaseActivityQuitJ<ActivityNewQuitDateBinding, EnterQuitDateViewModel>(), EnterQuitDateNavigator {

    /**
     * Starts at the current moment and receives each picked day, so the date dialog reopens on the
     * last chosen date.
     */
    var cal: Calendar = Calendar.getInstance()

    /**
     * Created here and returned by getViewModel, so the base class and this activity work with the
     * same instance.
     */
    var mViewModel: EnterQuitDateViewModel = EnterQuitDateViewModel()
    /**
     * The last picked time, reused as the time dialog's start value once the label shows a choice.
     */
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    /**
     * Picked day as yyyy-MM-dd, set before the time dialog opens and joined with the time when the
     * time is confirmed.
     */
    private var dateStr: String = ""
    /**
     * Stays empty until a time is confirmed, and onNextClick treats empty as no date chosen.
     */
    private var selectedDate: String? = ""

    override fun getViewModel(): EnterQuitDateViewModel {
        return mViewModel
    }

    /**
     * The view model gets its navigator before initView runs; the following lines give this screen
     * its own header and question text, hide the second header and show the back button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setNavigator(this)
        mViewModel.initView()
        findViewById<TextView>(R.id.txtHeader).text=resources.getString(R.string.new_quit_date_title)
        findViewById<TextView>(R.id.question_TV).text=resources.getString(R.string.enter_new)
        findViewById<TextView>(R.id.txtHeader1).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.imgBack).visibility=View.VISIBLE
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }


    /**
     * Only the back button is handled, and clicks from other ids fall through without action.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {

            R.id.imgBack ->{
                finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun getBindingVariable(): Int {
        return BR.enterQuitDateVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_quit_date
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onUpdateAppVersion(error: String?) {

    }


    override fun getContentViewId(): Int {
        return layoutId
    }

    override fun getStringResource(id: Int): String {
       return resources.getString(id)
    }

    override fun showNetworkError(error: String?) {
        // A null message throws at error!! before any dialog appears.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }



    /**
     * Result 7356 is the code that onActivityResult relays, so each screen in the chain that does
     * the same closes in turn.
     */
    override fun finishAllActivity() {
        setResult(7356,Intent())
        finish()
    }

    override fun onNextClick() {
        // Every extra is forced with !!, so a missing one throws instead of reaching openNotes.
        if(selectedDate!!.isNotEmpty()){
            val CRAVINGS_DATE=intent.getStringExtra(AppConstants.CRAVINGS_DATE)!!
            val CAUSE_OF_CRAVINGS=intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)!!
            val FEELING_EMOTIONAL=intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)!!
            val URGENCY_VALUE=intent.getStringExtra(AppConstants.URGENCY_VALUE)!!
            val VAPED_VALUE=intent.getStringExtra(AppConstants.VAPED_VALUE)!!
            val RESET_PROGRESS=intent.getStringExtra(AppConstants.RESET_PROGRESS)!!
             openNotes(CRAVINGS_DATE, CAUSE_OF_CRAVINGS,FEELING_EMOTIONAL,URGENCY_VALUE,VAPED_VALUE,RESET_PROGRESS,selectedDate!!)
        }else{
            DialogUtils.dialogWithoutEvent(this, resources.getString(R.string.oops), resources.getString(R.string.enter_new_quit_date))
        }

    }

    /**
     * Cancel returns RESULT_OK with an empty intent, the same code and payload sent when request
     * 78 completes.
     */
    override fun onCancelClick() {
        setResult(Activity.RESULT_OK,Intent())
        finish()
    }

    override fun selectDateTime() {
        showDatePicker()

    }




    override fun  onActivityResult(requestCode:Int , resultCode:Int, data:Intent? ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 78) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Checked without looking at the request code, so a 7356 from any child is passed up.
        if (resultCode == 7356){
            setResult(7356,Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")

    }
    // quit date time picker begin

    private fun showDatePicker() {
        // After the copy below, this holds the date five years back and serves only as the lower
        // bound; no upper bound is set, so future days remain selectable.
        val maxDate = Calendar.getInstance()
        val c = Calendar.getInstance()
        c.time = Calendar.getInstance().time

        // minimum date to be shown in date picker is five years before the current date
        c.add(Calendar.YEAR, -5)
        maxDate.time = c.time

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.datepicker,
            dateSetListener,
            // open the picker on the currently selected date
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        // minDate takes epoch milliseconds, so the Calendar is reduced to its Date and then to a
        // Long.
        datePickerDialog.datePicker.minDate = maxDate.time.time

        // makes the dialog come up with effects
        datePickerDialog.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        // show date picker
        datePickerDialog.show()
    }


    /**
     * DatePicker and Calendar both count months from zero, so monthOfYear is stored unchanged;
     * only the date fields change, and the time dialog always follows.
     */
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits and pattern fixed whatever the device locale, matching the
        // yyyy-MM-dd input pattern passed to getDateInFormat.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dateStr = sdf.format(cal.time)
        clickTimePicker()
    }

    /**
     * Opens a 12-hour time dialog, since is24HourView is passed as false, starting at the current
     * time on first use.
     */
    fun clickTimePicker() {
        val c = Calendar.getInstance()
        var hour1 = c.get(Calendar.HOUR_OF_DAY)
        var min = c.get(Calendar.MINUTE)

        // Within this class only the time callback writes this label, so text here means a
        // previous time was confirmed.
        val dateTvString = findViewById<TextView>(R.id.dateTimeTV).text

        /* If Time Is Already Selected Then Load Them First  */
        if (dateTvString.isNotEmpty()) {
            hour1 = selectedHour
            min = selectedMinute
        }

        // time picker dialog
        val timePicker = TimePickerDialog(this, R.style.datepicker,
            TimePickerDialog.OnTimeSetListener { timePicker, sHour, sMinute ->
                selectedHour = sHour
                selectedMinute = sMinute
                // The day is shown reformatted as MMM dd,yyyy, and the time reaches
                // convertTimeAMPM as unpadded hour:minute.
                findViewById<TextView>(R.id.dateTimeTV).text =
                    CommonUtils.getDateInFormat("yyyy-MM-dd", "MMM dd,yyyy", dateStr)+" "+CommonUtils.convertTimeAMPM("" +sHour+":"+sMinute)
                // No zero padding is added: hour 14 and minute 5 give dateStr followed by " 14:5".
                selectedDate = "$dateStr $sHour:$sMinute"

            }, hour1, min, false
        )
        // makes the dialog come up with effects
        timePicker.window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        timePicker.show()

    }



}
