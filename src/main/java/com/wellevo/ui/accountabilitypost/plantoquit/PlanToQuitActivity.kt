/*
 * Shows the quit-date choice screen. onCreate gives the view model this activity as navigator,
 * then initView calls back into init, which wires the back button. When the view model's
 * alreadyQuit or planToQuit run, they come back here and open the next screen, passing
 * ALREADY_QUIT with an empty date or PLAN_TO_QUIT. onActivityResult finishes this screen with
 * RESULT_OK or 7356 depending on what a child returns, so a close started deeper in the flow
 * unwinds screen by screen.
 */
package com.wellevo.ui.accountabilitypost.plantoquit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityPlanToQuitBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.ServerParsingConstants

class PlanToQuitActivity :
    BaseActivityQuitJ<ActivityPlanToQuitBinding, PlanToQuitViewModel>(),
    PlanToQuitNavigator {

    /**
     * Returned by getViewModel, so every caller of it gets this one instance.
     */
    var mViewModel = PlanToQuitViewModel()

    override fun getBindingVariable(): Int {
        return BR.planToQuitVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_to_quit
    }

    override fun getViewModel(): PlanToQuitViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which dereferences the navigator with !! and would throw if
        // it were still null.
        mViewModel.setNavigator(this)

        mViewModel.initView()
        val txt = findViewById<TextView>(R.id.txtHeader)
        txt.text = resources.getString(R.string.quit_date_title)
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }






    override fun alreadyQuit() {
        // An empty quit date: the reason screens fall back to the stored quit date.
        openQuitIncludeReason(ServerParsingConstants.ALREADY_QUIT,"")

    }

    override fun planToQuit() {
        openNewQuitDate(ServerParsingConstants.PLAN_TO_QUIT)

    }


    override fun cancelClick() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun showBottomProgress() {

    }

    override fun hideBottomProgress() {

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }


    override fun showNetworkError(error: String?) {
        // error must not be null: the !! throws a NullPointerException before any dialog appears.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)

    }

    override fun onUpdateAppVersion(error: String?) { }


    override fun init() {
        setListener()
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    private fun setListener() {


        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)

    }

    override fun onBackPressed() {
        super.onBackPressed()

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
        // A child launched with request code 23 that returns RESULT_OK makes this screen close
        // with RESULT_OK too; RESULT_OK from any other request code leaves it open.
        if (resultCode == RESULT_OK && requestCode == 23) {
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
        // Uses the same 7356 code that onActivityResult checks, so a caller built the same way
        // also finishes and passes it on.
        setResult(7356, Intent())
        finish()

    }


}
