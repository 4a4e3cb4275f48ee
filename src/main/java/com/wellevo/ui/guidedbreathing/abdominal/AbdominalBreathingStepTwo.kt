/*
 * Runs the second screen of the abdominal breathing exercise. It shows the title passed in by the
 * previous screen, and its view model calls back through the navigator interface to open step
 * three or to go back. onCreate must attach this activity as the navigator before it calls
 * initView, because initView calls navigator!!.init(). Step three is started for a result, and its
 * result codes are passed back up so the whole chain of steps can close together.
 */
package com.wellevo.ui.guidedbreathing.abdominal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityDeepexhaleStepTwoBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoNavigator
import com.wellevo.ui.guidedbreathing.abdominal.step_two.AbdominalStepTwoViewModel
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class AbdominalBreathingStepTwo : BaseActivityQuitJ<ActivityDeepexhaleStepTwoBinding, AbdominalStepTwoViewModel>(),
    AbdominalStepTwoNavigator {

    /**
     * getViewModel returns this field, so the base class and this activity work on the same
     * instance.
     */
    var mViewModel = AbdominalStepTwoViewModel()
    private var id: String? = null
    private var title: String? = null

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.imgBack -> {
                finishActivity()
            }

        }
    }

    override fun getViewModel(): AbdominalStepTwoViewModel {
        return mViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before initView, which calls navigator!!.init() and throws if navigator
        // is still null.
        mViewModel.navigator = this
        mViewModel.initView()
        // The header always shows the fixed step-two string, while the exercise title comes from
        // the intent in init.
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.step2)

    }
    override fun init() {
        // Either extra may be absent and stay null; both are forwarded unchanged to step three.
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // A null title leaves the TextView empty.
        tvTitle.text = title
        setListener()

    }
    private fun setListener() {
        // The view with id imgBack is fetched as a RelativeLayout, so the layout must declare it
        // as one or the cast fails.
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    // 7356 tells the calling screens to close the whole exercise flow
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }
    override fun onBackPressed() {
        // The default back handling runs first, then the base class's finishActivity.
        super.onBackPressed()
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 68 is the request code used in openStepThree; an OK from step three closes this step with
        // OK too.
        if (resultCode == RESULT_OK && requestCode == 68) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        // This check ignores requestCode, so 7356 from any screen started here closes this one
        // too. For example, if step three returns 7356, this step sets 7356 and finishes, and its
        // caller receives the same code.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }

        // This log runs on every result, including ones neither branch handles.
        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun btnBack() {
        // This is the same result an OK from step three produces, so the caller cannot tell the
        // two apart.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@AbdominalBreathingStepTwo, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        // error must not be null, because !! throws before the dialog is shown.
        DialogUtils.showAlertDialog(this@AbdominalBreathingStepTwo, resources.getString(R.string.msg_type), error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@AbdominalBreathingStepTwo)
    }

    override fun getStringResource(id: Int): String? {
        return resources.getString(id)
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun openStepThree() {
        val intent = Intent(this@AbdominalBreathingStepTwo, AbdominalBreathingStepThree::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        // If 68 changes here, onActivityResult must change to match, or an OK from step three no
        // longer closes this step.
        startActivityForResult(intent, 68)
    }

    override fun getBindingVariable(): Int {
        return BR.abdominalStepTwoVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_abdominal_breathing_step_two
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    /**
     * Bottom progress and app-version updates do nothing on this screen.
     */
    override fun showBottomProgress() {
    }

    override fun hideBottomProgress() {
    }

    override fun onUpdateAppVersion(error: String?) {
    }

}
