/*
 * Asks whether the quit includes a reason, branching on a yes or no card. Both branches read the
 * ABOUT_QUIT and QUIT_DATE extras from the launching Intent and pass them on, with Yes to
 * openSelectReason or with No to openCheckIns. Setup follows the same order as the plan-to-quit
 * screen: navigator set, then initView calling init to wire the back button. onActivityResult
 * closes this screen with RESULT_OK after a request-42 child succeeds and relays 7356 so the whole
 * flow can close.
 */
package com.wellevo.ui.accountabilitypost.quitincludereason

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityYourReasonBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class QuitIncludeReasonActivity :
    BaseActivityQuitJ<ActivityYourReasonBinding, QuitIncludeReasonViewModel>(),
    QuitIncludeReasonNavigator {

    /**
     * Single instance returned by getViewModel and given this activity as navigator in onCreate.
     */
    var mViewModel =QuitIncludeReasonViewModel()

    override fun getBindingVariable(): Int {
        return BR.yourReasonVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_your_reason
    }

    override fun getViewModel(): QuitIncludeReasonViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.setNavigator(this)

        mViewModel.initView()
        val txt = findViewById<TextView>(R.id.txtHeader)
        txt.text = resources.getString(R.string.your_reason_title)
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {


        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)

    }

    override fun cancelClick() {
        setResult(RESULT_OK, Intent())
        finish()
    }


    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.getId()) {
                R.id.imgBack -> {
                    finishActivity()
                }

            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 42 counts here; RESULT_OK from other requests leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 42) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        // 7356 closes every screen of this flow
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")


    }

    override fun finishAllActivity() {
        // Sends 7356 back so the caller, which relays that code in its own onActivityResult,
        // closes as well.
        setResult(7356, Intent())
        finish()

    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun showBottomProgress() {

    }

    override fun hideBottomProgress() {

    }

    override fun yesCardClick() {

        // Both extras must be present, else !! throws; an empty QUIT_DATE is still accepted, since
        // only null fails.
        var aboutQuit=intent.getStringExtra(AppConstants.ABOUT_QUIT)!!
        var quitDate=intent.getStringExtra(AppConstants.QUIT_DATE)!!
        openSelectReason(aboutQuit,quitDate,"Yes")
    }

    override fun noCardClick() {


        var aboutQuit=intent.getStringExtra(AppConstants.ABOUT_QUIT)!!
        var quitDate=intent.getStringExtra(AppConstants.QUIT_DATE)!!
        // Reads the same two extras under the same non-null rule, then calls openCheckIns with No
        // and an empty last argument instead of openSelectReason.
        openCheckIns(aboutQuit,quitDate,"No","")

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }


    override fun showNetworkError(error: String?) {
        // error must be non-null; the !! throws before any dialog is shown.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)

    }

    override fun onUpdateAppVersion(error: String?) { }


    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

}
