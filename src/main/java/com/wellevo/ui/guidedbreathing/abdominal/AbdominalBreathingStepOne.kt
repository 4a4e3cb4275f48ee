/*
 * Shows the first step of the abdominal breathing exercise and hands the user on to step two,
 * carrying the exercise id and title along. The view model drives setup: onCreate attaches this
 * activity as navigator, and initView calls back into init, which reads the extras, fills in the
 * title and wires the back button. Results from step two come back through onActivityResult and
 * are passed to this screen's caller, so the flow can close together.
 */
package com.wellevo.ui.guidedbreathing.abdominal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.R
import com.wellevo.databinding.ActivityAbdominalBreathingStepOneBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneNavigator
import com.wellevo.ui.guidedbreathing.abdominal.step_one.AbdominalStepOneViewModel
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class AbdominalBreathingStepOne : BaseActivityQuitJ<ActivityAbdominalBreathingStepOneBinding, AbdominalStepOneViewModel>(),
    AbdominalStepOneNavigator {
    /**
     * Both come from the launching intent and stay null if the extra is missing; they are passed
     * on unchanged to step two.
     */
    private var id: String? = null
    private var title:String? = null

    var mViewModel: AbdominalStepOneViewModel = AbdominalStepOneViewModel()

    override fun getViewModel(): AbdominalStepOneViewModel = mViewModel

    override fun getContentViewId(): Int = getLayoutId()

    override fun getBindingVariable(): Int = 27

    override fun getLayoutId(): Int = R.layout.activity_abdominal_breathing_step_one


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be attached before initView, which reaches init through the navigator
        // and would throw if none were set.
        mViewModel.setNavigator(this)
        mViewModel.initView()
        val tvHeader: TextView = findViewById(R.id.txtHeader)
        tvHeader.text = resources.getString(R.string.step1)
    }

    override fun init() {
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        val ll_reminders: TextView = findViewById(R.id.tvTitle)
        ll_reminders.text = title
        setListener()
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
           R.id.imgBack -> {
               finishActivity()
           }
        }
    }

    /**
     * Two codes are handled. RESULT_OK (-1) from request 68 returns RESULT_OK to this screen's
     * caller and closes it, and 7356 from any request is passed up the same way. The two values
     * differ, so at most one branch runs; any other code, such as RESULT_CANCELED (0), leaves this
     * screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                68 ->{
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
        // 7356 asks every screen of the exercise flow to close
        if (resultCode == 7356){
            val returnIntent = Intent()
            setResult(7356, returnIntent)
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")

    }

    /**
     * Uses the same 7356 code that onActivityResult forwards, so a caller that handles results the
     * same way closes too.
     */
    override fun finishAllActivity() {
        val returnIntent = Intent()
        setResult(7356, returnIntent)
        finish()
    }

    /**
     * Request code 68 is what onActivityResult matches to forward step two's RESULT_OK.
     */
    override fun openStepTwo() {
        val I = Intent(
            this@AbdominalBreathingStepOne,
            AbdominalBreathingStepTwo::class.java
        )
        I.putExtra(AppConstants.ID, id)
        I.putExtra(AppConstants.TITLE, title)
        startActivityForResult(I, 68)
    }

    /**
     * Reports RESULT_OK, the same code this screen forwards when step two succeeds.
     */
    override fun btnBack() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun tryAgain() {
         CommonUtils.isInternetOn(this)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type), error!!
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }


    /**
     * This screen shows no bottom progress, so both of these calls do nothing.
     */
    override fun showBottomProgress() { }

    override fun hideBottomProgress() {}

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun getNavigationMenuItemId(): Int = R.id.timmer

}
