/*
 * Hosts the second deep-exhale step. It takes the id and title forwarded by step one, shows the
 * title, and can open the finish-exercise screen for a result. A successful finish (RESULT_OK on
 * request 78) makes this screen return RESULT_OK and close, and step one then does the same for
 * its request 68. A 7356 result travels up the chain the same way. onCreate must attach the
 * activity as navigator before calling initView.
 */
package com.wellevo.ui.guidedbreathing.deepexhale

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
import com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoNavigator
import com.wellevo.ui.guidedbreathing.deepexhale.step_two.DeepExhalesStepTwoViewModel
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class DeepExhaleStepTwoActivity : BaseActivityQuitJ<ActivityDeepexhaleStepTwoBinding, DeepExhalesStepTwoViewModel>(),
    DeepExhalesStepTwoNavigator {
    /**
     * This is the only view model instance. getViewModel returns it, and onCreate attaches this
     * activity to it as navigator.
     */
    var mViewModel: DeepExhalesStepTwoViewModel = DeepExhalesStepTwoViewModel()
    /**
     * Taken from the intent step one built in openStepTwo and passed on to the finish screen. It
     * is null if the extra is absent.
     */
    private var id: String? = null
    private var title: String? = null

    override fun getBindingVariable(): Int {
        return BR.deepStepTwoVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deepexhale_step_two
    }

    public override fun getViewModel(): DeepExhalesStepTwoViewModel {
        return mViewModel
    }

    public override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the view model dereferences the navigator with !! and
        // initView calls back into init below.
        mViewModel.setNavigator(this)
        mViewModel.initView()
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.step2)
    }

    override fun getContentViewId(): Int {
        return layoutId
    }

    /**
     * Initialised when the object is built, so it exists before setListener attaches it. It sends
     * the on-screen back control to the same finishActivity call that the system back key reaches.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v.id == R.id.imgBack) {
            finishActivity()
        }
    }

    /**
     * Reached from onCreate through the view model. It stores the extras that openStepTimer later
     * forwards and wires up the back control.
     */
    public override fun init() {
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        setListener()

    }

    private fun setListener() {
        val imgBack = findViewById<RelativeLayout>(R.id.imgBack)
        imgBack.setOnClickListener(clickListener)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * Closes this screen when the finish screen completes, so step one receives a result and can
     * close in turn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 78 is the request code openStepTimer uses. RESULT_OK under any other request code falls
        // through without closing.
        if (resultCode == RESULT_OK && requestCode == 78) {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        // 7356 closes the whole exercise flow
        if (resultCode == 7356) {
            val returnIntent = Intent()
            setResult(7356, returnIntent)
            finish()
        }
        // Logged for every result, whether or not this screen is finishing.
        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * Returns 7356, which step one's onActivityResult relays upward as well, so both steps close.
     */
    override fun finishAllActivity() {
        val returnIntent = Intent()
        setResult(7356, returnIntent)
        finish()
    }
    /**
     * Returns RESULT_OK, which step one handles like a completed step for request 68. Going back
     * from here therefore closes step one too.
     */
    override fun btnBack() {
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    /**
     * Forwards the id and title stored by init to the finish screen. Request code 78 must match
     * the check in onActivityResult.
     */
    override fun openStepTimer() {
        val intent = Intent(this, FinishExerciseActivity::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        startActivityForResult(intent, 78)
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    /**
     * Both bottom progress callbacks do nothing here; only the dialog from showProgressBar gives
     * loading feedback.
     */
    override fun showBottomProgress() {
    }

    override fun hideBottomProgress() {
    }

    /**
     * error!! throws if the message is null, so callers must pass text.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    /**
     * Ignores the message; nothing is shown.
     */
    override fun onUpdateAppVersion(error: String?) {
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
}
