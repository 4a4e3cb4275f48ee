/*
 * Drives the "did you vape" step of the craving-recording flow. The step reads the date, cause,
 * emotion and urgency answers from its launching intent. A "Yes" forwards them to openProgress and
 * a "No" to openNotes. VapedViewModel calls back into this activity as its navigator, so the
 * navigator is set before initView. Result codes from screens opened here are passed on to this
 * screen's own caller before it closes.
 */
package com.wellevo.ui.recorededcravings.vaped

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityVapedBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class VapedActivity : BaseActivityQuitJ<ActivityVapedBinding, VapedViewModel>(),
    VapedNavigator {

    override fun getBindingVariable(): Int {
        return BR.vapedVM
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vaped
    }

    override fun getContentViewId(): Int {
        return layoutId
    }

    /**
     * Created when the activity is constructed, so getViewModel and onCreate share one instance.
     */
    var mViewModel: VapedViewModel = VapedViewModel()
    override fun getViewModel(): VapedViewModel {
        return mViewModel
    }
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because VapedViewModel force-unwraps navigator.
        mViewModel.setNavigator(this)
        // Calls back into init, which attaches the back-button listener.
        mViewModel.initView()
        findViewById<TextView>(R.id.txtHeader).text = resources.getString(R.string.vaped_title)
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from request code 78 is passed upward, and this screen then closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 78) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // Code 7356 is passed upward whatever the request code, so the whole chain of screens
        // closes.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }


    override fun finishAllActivity() {
        // Sends the same 7356 code that onActivityResult passes upward, so callers close as well.
        setResult(7356, Intent())
        finish()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun btnNext() {
    }

    override fun btnCancel() {
        // Cancelling reports RESULT_OK, so a caller handling request code 78 closes too.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun yesCard() {
        // All four extras must be present, because each is force-unwrapped and a missing one
        // throws a NullPointerException.
        var cravingsDate = intent.getStringExtra(AppConstants.CRAVINGS_DATE)
        var causeOfCravings = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)
        var feelingEmotional = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)
        var urgencyValue = intent.getStringExtra(AppConstants.URGENCY_VALUE)
        openProgress(
            cravingsDate!!,
            causeOfCravings!!,
            feelingEmotional!!,
            urgencyValue!!,
            "Yes"
        )
    }

    override fun noCard() {
        var cravingsDate = intent.getStringExtra(AppConstants.CRAVINGS_DATE)
        var causeOfCravings = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)
        var feelingEmotional = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)
        var urgencyValue = intent.getStringExtra(AppConstants.URGENCY_VALUE)
        // The fifth argument is "No", where ProgresActivity passes its stored vaped value in the
        // same position. Both calls then pass "No" and an empty final string.
        openNotes(
            cravingsDate!!,
            causeOfCravings!!,
            feelingEmotional!!,
            urgencyValue!!,
            "No",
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
}
