/*
 * Shows one craving and, for new cravings, saves it. A craving can come in two ways: as a
 * serialized RecordedCravingsBean extra, shown read-only, or as separate string extras, which
 * addCravings also saves. In onCreate the activity registers itself with its view model as
 * navigator and then calls initView. addCravings builds a request map from the extras. Without a
 * stored access token it writes the craving to the local database and preferences; with one it
 * hands the map to the view model, whose result comes back through submitCravingsSuccessfully or
 * showNetworkError. Dialog callbacks go through ItemEventListener, and the finish paths report
 * result code 7356 or RESULT_OK to the caller.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityCravingDetailsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
import com.wellevo.utils.AppConstants.CAUSE_OF_CRAVINGS
import com.wellevo.utils.AppConstants.CRAVINGS_DATE
import com.wellevo.utils.AppConstants.CRAVINGS_NOTE
import com.wellevo.utils.AppConstants.FEELING_EMOTIONAL
import com.wellevo.utils.AppConstants.RECORDED_CRAVINGS_BEAN
import com.wellevo.utils.AppConstants.RESET_PROGRESS
import com.wellevo.utils.AppConstants.RESET_QUIT_DATE
import com.wellevo.utils.AppConstants.URGENCY_VALUE
import com.wellevo.utils.AppConstants.VAPED_VALUE
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_craving_details.*

class CravingDetailsActivity : BaseActivityQuitJ<ActivityCravingDetailsBinding, CravingDetailsViewModel>(), CravingDetailsNavigator {

    // Created here and returned by getViewModel, so the base class and this activity share one
    // view model instance.
    var mCravingDetailsViewModel = CravingDetailsViewModel()
    override fun getViewModel(): CravingDetailsViewModel {
        return mCravingDetailsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView so that view-model callbacks can reach this
        // activity.
        mCravingDetailsViewModel.setNavigator(this)
        mCravingDetailsViewModel.initView()
    }

    override fun onUpdateAppVersion(error: String?) {
        // error!! throws if the view model reports a null message.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return this.resources.getString(id)
    }

    override fun hideProgressBar() {
        this.hideProgressDialog()
    }

    override fun showProgressBar() {
        this.showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun getContentViewId(): Int {
        return this.getLayoutId()
    }

    override fun getBindingVariable(): Int {
        return BR.CravingDetailsVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_craving_details
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun init() {

        setListener()

        val headerTitle = findViewById<TextView>(R.id.txtHeader)
        headerTitle.text = getString(R.string.craving_title)


        // The bean extra takes priority over the string extras, and only this path hides
        // bottomView.
        if (intent.hasExtra(RECORDED_CRAVINGS_BEAN)) {

            bottomView.visibility = View.GONE

            // The cast to a non-null type throws if the extra is missing or of another type, so
            // the null check below always passes.
            val recordedCravingsBean = intent.getSerializableExtra(RECORDED_CRAVINGS_BEAN) as RecordedCravingsBean

            if (recordedCravingsBean != null) {

                cause_data.text = recordedCravingsBean!!.craving_cause
                feeling_et.text = recordedCravingsBean!!.emotional_trigger
                severity_data.text = recordedCravingsBean!!.difficulty
                notes_data.text = recordedCravingsBean!!.craving_notes
                // The input pattern uses a single "m", so minutes written with one or two digits
                // both parse; the output is a 12-hour time with AM/PM. A null craving_date throws.
                craving_date.text = CommonUtils.getDateInFormat("yyyy-MM-dd HH:m", "dd MMM, yyyy (hh:mm a)", recordedCravingsBean.craving_date!!)
                // Stored beans hold the lowercased value that addCravings writes, so this compares
                // against "no"; any other value shows the vaped message.
                if (recordedCravingsBean.vaped.equals("no")) {
                    vaped_tv.setTextColor(resources.getColor(R.color.dark_green))
                    vaped_tv.text = resources.getString(R.string.craving_msg_when_vaped_no)
                } else {
                    vaped_tv.setTextColor(resources.getColor(R.color.orange_red))
                    vaped_tv.text = resources.getString(R.string.craving_msg_when_vaped_yes)
                }

            }
        } else {

            cause_data.text = intent.getStringExtra(CAUSE_OF_CRAVINGS)
            feeling_et.text = intent.getStringExtra(FEELING_EMOTIONAL)
            severity_data.text = intent.getStringExtra(URGENCY_VALUE)
            notes_data.text = intent.getStringExtra(CRAVINGS_NOTE)
            craving_date.text = CommonUtils.getDateInFormat("yyyy-MM-dd HH:m", "dd MMM, yyyy (hh:mm a)", intent.getStringExtra(CRAVINGS_DATE)!!)
            // This check is case-sensitive, so only the exact string "No" selects the green
            // message; any other value, including null, takes the else branch.
            if (intent.getStringExtra(VAPED_VALUE).equals("No")) {
                vaped_tv.setTextColor(resources.getColor(R.color.dark_green))
                vaped_tv.text = resources.getString(R.string.craving_msg_when_vaped_no)
            } else {
                vaped_tv.setTextColor(resources.getColor(R.color.orange_red))
                vaped_tv.text = resources.getString(R.string.craving_msg_when_vaped_yes)

            }
        }
    }

    // The server's message is shown in a dialog whose success event finishes with RESULT_OK.
    override fun submitCravingsSuccessfully(submitCravingDetailsResponse: SubmitCravingDetailsResponse) {
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), submitCravingDetailsResponse.message, ItemEventListener())
    }


    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    // Sending to the server needs a reported network connection; the logged-out save is only local.
    // Every extra read here must be present, or the !! throws.
    override fun addCravings() {
        // Online with a token sends to the server; with no token the craving is saved locally
        // whatever the network state; offline with a token shows the no_internet alert.
        if (CommonUtils.isInternetOn(this) || CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {

            val addCravingsItem: HashMap<String, Any> = HashMap()
            // The server receives the craving time converted to UTC, while the local bean keeps
            // the original local string.
            addCravingsItem.put("craving_date", CommonUtils.localToUTC("yyyy-MM-dd HH:m", intent.getStringExtra(CRAVINGS_DATE)!!))
            addCravingsItem.put("craving_cause", intent.getStringExtra(CAUSE_OF_CRAVINGS)!!)
            addCravingsItem.put("emotional_trigger", intent.getStringExtra(FEELING_EMOTIONAL)!!)
            addCravingsItem.put("difficulty", intent.getStringExtra(URGENCY_VALUE)!!)
            // Lowercasing turns, for example, "No" into "no", which is the form the bean-path
            // check above compares against.
            addCravingsItem.put("vaped", intent.getStringExtra(VAPED_VALUE)!!.toLowerCase())
            addCravingsItem.put("reset_timer_progress", intent.getStringExtra(RESET_PROGRESS)!!.toLowerCase())
            // An empty reset quit date is sent as an empty string instead of being passed to the
            // UTC conversion.
            if (!(intent.getStringExtra(RESET_QUIT_DATE)!!.isEmpty())) {
                addCravingsItem.put("quit_date", CommonUtils.localToUTC("yyyy-MM-dd HH:m", intent.getStringExtra(RESET_QUIT_DATE)!!))

            } else {
                addCravingsItem.put("quit_date", "")

            }
            addCravingsItem.put("craving_notes", intent.getStringExtra(CRAVINGS_NOTE)!!)
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {

                // Not logged in: keep the craving locally instead of sending it
                val recordedCravingsBean = RecordedCravingsBean()
                recordedCravingsBean.craving_date = intent.getStringExtra(CRAVINGS_DATE)
                recordedCravingsBean.craving_cause = intent.getStringExtra(CAUSE_OF_CRAVINGS)!!
                recordedCravingsBean.emotional_trigger = intent.getStringExtra(FEELING_EMOTIONAL)!!
                recordedCravingsBean.difficulty = intent.getStringExtra(URGENCY_VALUE)!!
                recordedCravingsBean.vaped = intent.getStringExtra(VAPED_VALUE)!!.toLowerCase()
                recordedCravingsBean.reset_timer_progress = intent.getStringExtra(RESET_PROGRESS)!!.toLowerCase()
                recordedCravingsBean.reset_timer_progress = intent.getStringExtra(RESET_PROGRESS)!!.toLowerCase()

                if (!(intent.getStringExtra(RESET_QUIT_DATE)!!.isEmpty())) {
                    recordedCravingsBean.quit_date = intent.getStringExtra((RESET_QUIT_DATE))!!
                    // Resetting the quit date also updates the stored quit date-time and sets
                    // UPDATE_QUIT_DATE_TIME_FLAG.
                    AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, intent.getStringExtra((RESET_QUIT_DATE))!!)

                    AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)

                    // A missing saved-answers value throws here; an empty string skips the
                    // rewrite.
                    val jsonString = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!
                    if (jsonString.isNotEmpty()) {
                        val gson = Gson()
                        // The saved answers are decoded as a string-keyed map, quit_date_time is
                        // replaced with the local reset date, and the map is written back with
                        // SYNC_NEED set.
                        val map1 = gson.fromJson<HashMap<String, Any>>(jsonString, CravingDetailsAddCravingsType().type)
                        map1.remove("quit_date_time")
                        map1.put("quit_date_time", intent.getStringExtra(RESET_QUIT_DATE)!!)
                        val result = gson.toJson(map1)
                        AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, result)
                        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED, true)
                    }
                } else {
                    addCravingsItem.put("quit_date", "")
                    recordedCravingsBean.quit_date = ""
                }
                recordedCravingsBean.craving_notes = intent.getStringExtra(CRAVINGS_NOTE)!!
                // Both getInstance and recordedCravingsDao are forced non-null, so either
                // returning null throws before the insert.
                AppDatabase.getInstance(this)!!.recordedCravingsDao()!!.insert(recordedCravingsBean)

                DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), "Add Cravings Successfully", ItemEventListener())
            } else {
                // With a token, only the UTC request map is sent; nothing is written locally.
                mCravingDetailsViewModel.callSaveCravingDetails(addCravingsItem)
            }

        } else {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    override fun showNetworkError(error: String?) {
        // A null error message throws at error!!.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {

            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    // Finishes with result code 7356 and a "result" extra of "500".
    fun cancelClick() {

        val resultIntent = Intent()
        resultIntent.putExtra("result", "500")
        setResult(7356, resultIntent)
        finishActivity()

    }


    // Any result from a child activity finishes this one as well. Code 7356 is passed on with an
    // empty intent, so a chain of these screens closes together.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        } else {
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    // Uses the same 7356 code as onActivityResult, so callers that check it close in turn.
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }


    inner class ItemEventListener : ClickListener() {


        /**
         * Opens the store page through the market scheme and falls back to the https URL when no
         * app handles that scheme.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName // getPackageName() from Context or Activity object
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }

        }

        /**
         * Reports RESULT_OK to the caller and closes once the success dialog is confirmed.
         */
        override fun onsuccessEvent() {
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        /**
         * Report events are ignored on this screen.
         */
        override fun onReport(reason: String) {

        }
    }
}
