/*
 * Hosts the first deep-exhale step. It reads an id and a title from the launching intent, shows
 * the title, and can start the second step for a result. Results travel back up the chain: when
 * step two returns RESULT_OK for request 68, this screen also returns RESULT_OK and closes. A 7356
 * result from any child is passed upward the same way. onCreate must attach the activity as
 * navigator before calling initView, which calls back into init.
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
import com.wellevo.databinding.ActivityDeepexhaleStepOneBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneNavigator
import com.wellevo.ui.guidedbreathing.deepexhale.step_one.DeepExhalesStepOneViewModel
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class DeepExhaleStepOneActivity : BaseActivityQuitJ<ActivityDeepexhaleStepOneBinding, DeepExhalesStepOneViewModel>(),
    DeepExhalesStepOneNavigator {
    /**
     * This is the only view model instance. getViewModel returns it, and onCreate attaches this
     * activity to it as navigator.
     */
    var mViewModel: DeepExhalesStepOneViewModel = DeepExhalesStepOneViewModel()
    /**
     * Copied from the launching intent in init and forwarded unchanged to step two. It is null if
     * the extra is absent.
     */
    private var id: String? = null
    private var title: String? = null

    override fun getBindingVariable(): Int {
        return BR.deepStepOneVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deepexhale_step_one
    }

    public override fun getViewModel(): DeepExhalesStepOneViewModel {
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
        txtHeader.text = resources.getString(R.string.step1)
    }

    override fun getContentViewId(): Int {
        return layoutId
    }

    /**
     * Initialised when the object is built, so it already exists when setListener attaches it. It
     * sends the on-screen back control to the same finishActivity call that the system back key
     * reaches.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v.id == R.id.imgBack) {
            finishActivity()
        }
    }

    /**
     * Reached from onCreate through the view model. It stores the extras that openStepTwo later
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
     * Collapses the step chain: when a child finishes, this screen closes too and hands a result
     * to whatever launched it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 68 is the request code openStepTwo uses, so only a successful return from step two lands
        // here. RESULT_OK under any other request code falls through without closing.
        if (resultCode == RESULT_OK && requestCode == 68) {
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
     * Ends the flow from this screen with the same 7356 code that onActivityResult passes up from
     * children.
     */
    override fun finishAllActivity() {
        val returnIntent = Intent()
        setResult(7356, returnIntent)
        finish()
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this)
    }

    /**
     * Finishes with RESULT_OK, the same code a completed child step returns, so a caller cannot
     * tell the two apart by result code alone.
     */
    override fun btnBack() {
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Forwards the id and title stored by init. Request code 68 must match the check in
     * onActivityResult.
     */
    override fun openStepTwo() {
        val intent = Intent(this, DeepExhaleStepTwoActivity::class.java)
        intent.putExtra(AppConstants.ID, id)
        intent.putExtra(AppConstants.TITLE, title)
        startActivityForResult(intent, 68)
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
