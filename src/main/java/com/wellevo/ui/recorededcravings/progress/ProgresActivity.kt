/*
 * Drives one yes/no step in the craving-recording flow. The step reads the date, cause, emotion,
 * urgency and vaped answers from its launching intent. A "Yes" forwards them to
 * openNewQuitDateCravings and a "No" to openNotes. ProgressViewModel calls back into this activity
 * as its navigator, so the navigator must be registered before any view-model call. Result codes
 * from screens opened here are passed on to this screen's own caller before it closes.
 */
package com.wellevo.ui.recorededcravings.progress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityProgresBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class ProgresActivity : BaseActivityQuitJ<ActivityProgresBinding, ProgressViewModel>(),
    ProgressNavigator {

    override fun getBindingVariable(): Int {
        return BR.preogressVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_progres
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun getContentViewId(): Int {
        return layoutId
    }
    /**
     * Created when the activity is constructed, so getViewModel and onCreate work with the same
     * instance.
     */
    var mViewModel: ProgressViewModel = ProgressViewModel()
    override fun getViewModel(): ProgressViewModel {
        return mViewModel
    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before initView, because every ProgressViewModel method force-unwraps
        // navigator and would throw while it is unset.
        mViewModel.setNavigator(this)
        // Calls back into init, which attaches the back-button listener.
        mViewModel.initView()
        findViewById<TextView>(R.id.txtHeader).text = resources.getString(R.string.progres_title)
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun yesCard() {
        // The launching intent must carry all five extras, because each is force-unwrapped below
        // and a missing one throws a NullPointerException.
        var cravingsDate = intent.getStringExtra(AppConstants.CRAVINGS_DATE)
        var causeOfCravings = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)
        var feelingEmotional = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)
        var urgencyValue = intent.getStringExtra(AppConstants.URGENCY_VALUE)
        var vapedValue = intent.getStringExtra(AppConstants.VAPED_VALUE)
        openNewQuitDateCravings(
            cravingsDate!!,
            causeOfCravings!!,
            feelingEmotional!!,
            urgencyValue!!,
            vapedValue!!,
            "Yes"
        )
    }

    override fun noCard() {
        var cravingsDate = intent.getStringExtra(AppConstants.CRAVINGS_DATE)
        var causeOfCravings = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)
        var feelingEmotional = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)
        var urgencyValue = intent.getStringExtra(AppConstants.URGENCY_VALUE)
        var vapedValue = intent.getStringExtra(AppConstants.VAPED_VALUE)
        // Same arguments as yesCard, but ends with "No" plus an empty final string.
        openNotes(
            cravingsDate!!,
            causeOfCravings!!,
            feelingEmotional!!,
            urgencyValue!!,
            vapedValue!!,
            "No",
            ""
        )
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideBottomProgress() {

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showBottomProgress() {

    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun init() {
        setListener()
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen opened with request code 78 that reports RESULT_OK also makes this screen
        // report RESULT_OK and close, so the success passes one level up.
        if (resultCode == Activity.RESULT_OK && requestCode == 78) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // Code 7356 is passed upward whatever the request code. This lets a chain of these screens
        // close in turn, because each one finishes with the same code.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }


    override fun finishAllActivity() {
        // Uses the same 7356 code that onActivityResult passes upward, so the screens beneath this
        // one also close.
        setResult(7356, Intent())
        finish()
    }

    override fun btnCancel() {
        // Cancelling reports RESULT_OK, so a caller handling request code 78 closes as well.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }
}
