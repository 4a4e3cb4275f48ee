/*
 * Runs the first equal-breathing step screen. onCreate attaches this activity as navigator of its
 * own view model, and initView then calls back into init, which reads the id and title extras and
 * wires the back control. openStepTimer forwards those extras to FinishExerciseActivity under
 * request code 68. Results come back up the chain: an OK for request 68 makes this screen return
 * OK and finish. Result 7356 from any child is sent on with a fresh Intent before finishing, so a
 * stack of screens built this way unwinds together.
 */
package com.wellevo.ui.guidedbreathing.equalbreathing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityEqualBreathingStepOneBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class EqualBreathingStepOne : BaseActivityQuitJ<ActivityEqualBreathingStepOneBinding,
        EqualBreathingStepOneViewModel>(), EqualBreathingStepOneNavigator {
    private var id: String? = null
    private var title: String? = null
    var mViewModel = EqualBreathingStepOneViewModel()

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    override fun getViewModel(): EqualBreathingStepOneViewModel {
        return mViewModel
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before initView, because initView reaches init through the navigator.
        mViewModel.setNavigator(this)
        mViewModel.initView()
        findViewById<TextView>(R.id.txtHeader).text = resources.getString(R.string.step1)
    }

    override fun init() {
        // Either extra is null when the launching Intent lacks it. Both are kept so that
        // openStepTimer can pass them on unchanged.
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        findViewById<TextView>(R.id.tvTitle).text = title
        setListener()
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(
            clickListener
        )
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(
            clickListener
        )
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    override fun showBottomProgress() {

    }

    override fun hideBottomProgress() {

    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun showProgressBar() {
        showProgressDialog(
            this@EqualBreathingStepOne,
            resources.getString(R.string.LOADING)
        )
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    /**
     * error must not be null, because the !! throws otherwise.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this, resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun openStepTimer() {
        val intent = Intent(this, FinishExerciseActivity::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        // onActivityResult matches this request code before it treats an OK result as completion.
        startActivityForResult(intent, 68)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun finishAllActivity() {
        // Parent screens check for this result code in onActivityResult and then finish in turn.
        setResult(7356, Intent())
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed, so an OK from any other request code leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 68) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // This ignores the request code, so the unwind passes through whichever child returned
        // 7356.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun btnBack() {
        // The OK result lets a parent that follows the same request-68 pattern close as well.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_equal_breathing_step_one
    }

    override fun getBindingVariable(): Int {
        return BR.equalsBreathStepOneVM
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }
}
