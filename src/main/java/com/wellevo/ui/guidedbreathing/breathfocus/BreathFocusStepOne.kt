/*
 * Hosts the first step of the breath-focus exercise, leads on to the second step and relays
 * results back to whichever screen launched it. In onCreate the activity attaches itself to the
 * view model as its navigator, and the view model then calls back through methods such as
 * openStepTwo, btnBack and finishAllActivity. The ID and TITLE extras read in init are shown in
 * the toolbar and forwarded unchanged to step two. Two result codes travel back up the chain:
 * RESULT_OK when the later screens end normally, and 7356 when the whole flow must close.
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
import com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneNavigator
import com.wellevo.ui.guidedbreathing.breathfocus.stp_one.BreathFocusStepOneViewModel
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class BreathFocusStepOne :
    BaseActivityQuitJ<ActivityBreathFocusStepOneBinding, BreathFocusStepOneViewModel>(),
    BreathFocusStepOneNavigator {
    var mViewModel: BreathFocusStepOneViewModel = BreathFocusStepOneViewModel()
    private var id: String? = null
    private var title: String? = null

    override fun getViewModel(): BreathFocusStepOneViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set before initView so that any navigator call made during the view
        // model's setup reaches this activity.
        viewModel.navigator = this
        mViewModel.initView()

        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.step1)
    }

    override fun init() {
        // A missing extra is stored as null. It then shows as an empty toolbar title and is passed
        // on as null to step two.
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

    /**
     * Only imgBack is wired to this listener, so any other view id falls through the when without
     * effect.
     */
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
        return BR.breathFStepOneVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_breath_focus_step_one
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
        // Request 68 is the launch made in openStepTwo. When step two ends with RESULT_OK, this
        // screen also ends with RESULT_OK, so one normal finish closes both steps.
        if (resultCode == RESULT_OK && requestCode == 68) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        // 7356 closes the whole exercise flow
        if (resultCode == 7356) {
            // Setting the same code again is what lets this activity's own caller see 7356. The
            // check ignores requestCode, so a 7356 from any child activity closes this screen.
            setResult(7356, Intent())
            finish()
        }

        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * Starts the 7356 cascade from this level, so the launching screen receives the same code that
     * onActivityResult relays.
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun openStepTwo() {
        val intent = Intent(this@BreathFocusStepOne, BreathFocusStepTwo::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        // The outcome of step two comes back through onActivityResult under this request code.
        startActivityForResult(intent, 68)
    }

    override fun btnBack() {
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
