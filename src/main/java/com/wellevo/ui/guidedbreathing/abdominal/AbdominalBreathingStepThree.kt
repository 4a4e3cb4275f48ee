/*
 * Shows the third step of the abdominal breathing exercise and opens the finish-exercise screen
 * from it, passing on the exercise id and title. Setup runs through the view model: onCreate sets
 * the step header, attaches this activity as navigator and calls initView. initView then calls
 * back into init to read the extras, show the title and wire the back button. Results from the
 * finish screen arrive in onActivityResult and are forwarded to this screen's caller, so the flow
 * unwinds.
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
import com.wellevo.databinding.ActivityDeepexhaleStepTwoBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeNavigator
import com.wellevo.ui.guidedbreathing.abdominal.step_three.AbdominalStepThreeViewModel
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class AbdominalBreathingStepThree : BaseActivityQuitJ<ActivityDeepexhaleStepTwoBinding, AbdominalStepThreeViewModel>(), AbdominalStepThreeNavigator {
    /**
     * Both are read from the launching intent, stay null when the extra is absent, and are
     * forwarded as they are to the finish screen.
     */
    private var id: String? = null
    private var title:String? = null

    var mViewModel: AbdominalStepThreeViewModel = AbdominalStepThreeViewModel()

    override fun getViewModel(): AbdominalStepThreeViewModel = mViewModel

    override fun getContentViewId(): Int = getLayoutId()

    override fun getBindingVariable(): Int = 28

    override fun getLayoutId(): Int = R.layout.activity_abdominal_breathing_step_three

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvHeader: TextView = findViewById(R.id.txtHeader)
        tvHeader.text = resources.getString(R.string.step3)
        // setNavigator must come before initView, since initView reaches init through the
        // navigator and would throw without one.
        mViewModel.setNavigator(this)
        mViewModel.initView()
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
     * RESULT_OK (-1) only counts for request 78, the finish screen; in that case this screen
     * returns RESULT_OK and closes. 7356 from any request is passed up unchanged. Since -1 and
     * 7356 differ, one call runs at most one branch. Other codes, such as RESULT_CANCELED (0),
     * leave this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                78 ->{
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
     * Sends 7356 upward, the same code onActivityResult here forwards, so a caller that handles
     * results the same way also closes.
     */
    override fun finishAllActivity() {
        val returnIntent = Intent()
        setResult(7356, returnIntent)
        finish()
    }

    /**
     * Returns RESULT_OK, the same code this screen forwards after the finish screen succeeds.
     */
    override fun btnBack() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Request code 78 ties the finish screen's result to the RESULT_OK branch of onActivityResult.
     */
    override fun openStepTimer() {
        val I = Intent(
            this@AbdominalBreathingStepThree,
            FinishExerciseActivity::class.java
        )
        I.putExtra(AppConstants.ID, id)
        I.putExtra(AppConstants.TITLE, title)
        startActivityForResult(I, 78)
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
     * This screen has no bottom progress indicator, so both overrides do nothing.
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
