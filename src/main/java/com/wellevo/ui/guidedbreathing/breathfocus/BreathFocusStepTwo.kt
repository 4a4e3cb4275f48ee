/*
 * Hosts the second step of the breath-focus exercise, which BreathFocusStepOne starts with the ID
 * and TITLE extras, and leads on to FinishExerciseActivity with those same extras. In onCreate the
 * activity attaches itself to the view model as its navigator, and the view model then drives
 * navigation through openStpTimer, btnBack and finishAllActivity. Results follow the same relay as
 * in step one. A RESULT_OK from the finish screen under request 68 makes this activity end with
 * RESULT_OK. A 7356 from any screen below is passed back up so that every screen in the chain
 * closes.
 */
package com.wellevo.ui.guidedbreathing.breathfocus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityBreathFocusStepOneBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoNavigator
import com.wellevo.ui.guidedbreathing.breathfocus.step_two.BreathFocusStepTwoViewModel
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class BreathFocusStepTwo :
    BaseActivityQuitJ<ActivityBreathFocusStepOneBinding, BreathFocusStepTwoViewModel>(),
    BreathFocusStepTwoNavigator {
    var mViewModel: BreathFocusStepTwoViewModel = BreathFocusStepTwoViewModel()
    private var id: String? = null
    private var title: String? = null

    override fun getViewModel(): BreathFocusStepTwoViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set before initView so that any navigator call made during the view
        // model's setup reaches this activity.
        viewModel.navigator = this
        mViewModel.initView()

        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.step2)
    }

    override fun init() {
        // These values are kept only to show the title and forward both extras to
        // FinishExerciseActivity. A missing extra stays null.
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        val txtToolbar = findViewById<TextView>(R.id.tvTitle)
        txtToolbar.text = title
        setListener()
    }

    private fun setListener() {
        val imgBack = findViewById<RelativeLayout>(R.id.imgBack)
        imgBack.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { v ->
        val id = v.id
        when (id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun getBindingVariable(): Int {
        return BR.breathFocusStepTwoVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_breath_focus_step_two
    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the finish screen returns RESULT_OK, this screen returns RESULT_OK as well.
        // BreathFocusStepOne launched this screen with request 68, so it then finishes too.
        if (resultCode == RESULT_OK && requestCode == 68) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // 7356 closes the whole exercise flow
        if (resultCode == 7356) {
            // Setting 7356 again hands the code on to BreathFocusStepOne, whose own check then
            // closes it in turn. The check ignores requestCode, so a 7356 from any child activity
            // has this effect.
            setResult(7356, Intent())
            finish()
        }

        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * Begins the 7356 cascade from this level. BreathFocusStepOne receives the code and also
     * closes.
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun openStpTimer() {
        val intent = Intent(this@BreathFocusStepTwo, FinishExerciseActivity::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        // This request code matches the RESULT_OK check in onActivityResult, which is what lets
        // the finish screen's result end this step.
        startActivityForResult(intent, 68)
    }

    override fun btnBack() {
        // Because BreathFocusStepOne waits on request 68, returning RESULT_OK here also makes step
        // one finish with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun hideBottomProgress() {

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showBottomProgress() {

    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * The !! means error must not be null, or this throws before any dialog is shown.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
}
