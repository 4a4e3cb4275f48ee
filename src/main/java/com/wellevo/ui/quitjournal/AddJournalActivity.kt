/*
 * Screen that collects a journal title and description and checks that both are filled. It then
 * stores the entry in the local database when no access token is saved, or hands it to
 * AddJournalViewModel for upload. The view model calls back into this activity through the
 * AddjournalNavigator methods for setup, progress, success, errors and session expiry. Result
 * dialogs use ItemEventListener. Its success event sets RESULT_OK and finishes, and its
 * force-update event opens the store listing for this package. onCreate must give the view model
 * its navigator before initView, because each view model method dereferences the navigator.
 */
package com.wellevo.ui.quitjournal

import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityCravingDetailsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.util.Calendar
import java.util.HashMap

class AddJournalActivity: BaseActivityQuitJ<ActivityCravingDetailsBinding, AddJournalViewModel>(),
    AddjournalNavigator {

    /**
     * getViewModel returns this instance, so the navigator set in onCreate is on the same object
     * the activity later calls.
     */
    var mAddJournalViewModel = AddJournalViewModel()
    /**
     * Holds the date chosen in the date picker; dateSetListener writes year, month and day into
     * it.
     */
    var cal = Calendar.getInstance()
    /**
     * title and description are filled by validate and read afterwards by addJournal, so validate
     * must run first on each save.
     */
    private var title: String = ""
    private var description: String = ""
    private var selectedHour = 0
    private var selectedMinute = 0
    private var selectedDateStr: String = ""
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePicker, year: Int, monthOfYear: Int,
            dayOfMonth: Int
        ) {
            cal.set(Calendar.YEAR, year)
            // DatePicker counts months from 0, as Calendar.MONTH does, so March arrives as 2 and
            // is stored unchanged.
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }
    private fun updateDateInView() {
    }

    override fun getViewModel(): AddJournalViewModel {
        return mAddJournalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView, since initView calls navigator!!.init() and
        // would throw while the navigator is still null.
        mAddJournalViewModel.setNavigator(this)
        mAddJournalViewModel.initView()
    }

    override fun onUpdateAppVersion(error: String?) {
        // The server message is shown in a force-update dialog whose listener handles the store
        // redirect in onForceUpdate; a null message makes the !! throw.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this,resources.getString(R.string.LOADING))
    }

    /**
     * Reached through the view model's initView during onCreate; wires the back button and sets
     * the header text.
     */
    override fun init() {
        setListener()
        findViewById<TextView>(R.id.txtHeader).text = getString(R.string.quit_journal)

    }

    override fun addJournalSuccessfully(addJournalResponse: AddJournalResponse) {
        // The message parsed by AddJournalResponse is shown with ItemEventListener, whose
        // onsuccessEvent sets RESULT_OK and finishes.
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops),
            addJournalResponse.getMessage(), ItemEventListener())
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Trims both fields into title and description, then marks only the first empty one: with a
     * blank title the description is not checked, so at most one field shows an error per call.
     * Returns true only when both are non-blank.
     */
    private fun validate(): Boolean {
        title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
        description = findViewById<EditText>(R.id.etDescription).text.toString().trim()
        var isValid = false
        if(CommonUtils.isStringNullOrBlank(title)){
            findViewById<EditText>(R.id.etTitle).error = resources.getString(R.string.select_title)
        }else if(CommonUtils.isStringNullOrBlank(description)){
            findViewById<EditText>(R.id.etDescription).error = resources.getString(R.string.select_description)
        }else{
            isValid = true
        }
        return isValid

    }


    override fun selectDateTime() {
        updateDateInView()
    }

    /**
     * The entry is saved or sent only when validation passes; sending to the server also needs a
     * reported network connection.
     */
    override fun addJournal() {
        if(validate()) {
            // True when online or when no token is saved. Example: offline with a token goes to
            // the no-internet alert, while offline without a token still saves locally.
            if (CommonUtils.isInternetOn(this) || CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                val hashMapAddSessionRequest = HashMap<String, Any>()
                hashMapAddSessionRequest["title"] = title
                hashMapAddSessionRequest["description"] = description
                // journal_date is the current local time converted to UTC with the given pattern;
                // only the server branch sends this map.
                hashMapAddSessionRequest["journal_date"] =  CommonUtils.localToUTC("yyyy-MM-dd HH:m", CommonUtils.getCurrentDate()!!)
                // Without an access token the journal is kept in the local database
                if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                    val quitJournalBean = QuitJournalBean()
                    quitJournalBean.journal_date = CommonUtils.getCurrentDate()
                    quitJournalBean.title = title
                    quitJournalBean.description = description
                    // When checkIfAlreadyAvailable reports the title, nothing is inserted and a
                    // warning dialog is shown instead of the success dialog.
                    if(!AppDatabase.getInstance(this)!!.quitJournalDao()!!.checkIfAlreadyAvailable(title)){
                        AppDatabase.getInstance(this)!!.quitJournalDao()!!.insert(quitJournalBean)
                        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops),
                            "Add Journal Successfully", ItemEventListener())
                    }else{
                        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops),
                            "Journal with same title is already available , please add different title", ItemEventListener())
                    }
                } else {
                    // The view model wraps this map in an items list and shows progress before the
                    // network call.
                    mAddJournalViewModel.callApiForAddJournal(hashMapAddSessionRequest)
                }
            } else {
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
            }
        }
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }
    fun clickBack() {
        // Returns result code 7356 with a result extra of "500" to the caller, then closes.
        val returnIntent = Intent()
        returnIntent.putExtra("result", "500")
        setResult(7356, returnIntent)
        finishActivity()
    }
    private val clickListener = View.OnClickListener { v ->
        when (v!!.id) {
            // Event on Back Press
            R.id.imgBack -> finishActivity()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 7356 from a child screen is passed up unchanged, so each screen in the chain
        // closes in turn; any other result also finishes this screen, but without setting a
        // result.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        } else
            finish()
        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun finishAllActivity() {
        // Sets the same 7356 result code that onActivityResult passes upward, then finishes.
        setResult(7356, Intent())
        finish()
    }

    /**
     * Receives dialog events: success returns RESULT_OK and closes, force-update redirects to the
     * store, and onReport does nothing.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }

        override fun onReport(s: String) {}

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // The market URI is tried first; if no installed app handles it,
            // ActivityNotFoundException is caught and the same listing opens as a web URL.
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
    }
    override fun getBindingVariable(): Int {
        return BR.AddJournalVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_journal
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun getContentViewId(): Int {
        // Returns the id from getLayoutId, so the content view is activity_add_journal.
        return layoutId
    }

}
