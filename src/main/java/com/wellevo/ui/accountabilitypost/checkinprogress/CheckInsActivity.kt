/*
 * Hosts the check-in screen: the activity builds its own CheckInsViewModel, registers itself as
 * that model's navigator and acts on the calls the model forwards. A Yes or No card answer opens
 * the next screen with four string extras copied from the launching intent plus the answer.
 * Results coming back are passed up: RESULT_OK for request 78, and result code 7356, both close
 * this activity with the same code, so a 7356 unwinds each screen that relays it.
 */
package com.wellevo.ui.accountabilitypost.checkinprogress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityCheckInsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class CheckInsActivity : BaseActivityQuitJ<ActivityCheckInsBinding, CheckInsViewModel>(), CheckInsNavigator{

    /**
     * Created here rather than by a factory; getViewModel hands this same instance to the base
     * class.
     */
    var mViewModel: CheckInsViewModel = CheckInsViewModel()

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getBindingVariable(): Int {
        return BR.checkInsVM
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun getViewModel(): CheckInsViewModel = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_check_ins
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView calls back into init through the navigator, so the navigator must be set first
        // or the !! in the view model throws.
        mViewModel.navigator = this
        mViewModel.initView()
        findViewById<TextView>(R.id.txtHeader).text = resources.getString(R.string.check_in)
        init()
    }


    override fun onUpdateAppVersion(appVersions: String?) {
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun init() {
        setListener()
    }


    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.imgBack -> {
                    finishActivity()
                }
            }
        }


    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: a child started with request code 78 that returns RESULT_OK makes this screen
        // return RESULT_OK to its own caller and close.
        if (resultCode == Activity.RESULT_OK && requestCode == 78) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // Checked apart from the block above, so 7356 is relayed whatever the request code was.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }

        Log.e("onActivityResult:- ", " CheckIns")
    }

    override fun finishAllActivity() {
        // Same code that onActivityResult relays, so callers that relay it close in turn.
        setResult(7356, Intent())
        finish()
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun tryAgain() {
        CommonUtils.isInternetOn(this@CheckInsActivity)
    }

    override fun yesCard() {
        // Each !! throws if the launching intent lacks that extra, so the starter must supply all
        // four.
        val aboutQuit = intent.getStringExtra(AppConstants.ABOUT_QUIT)!!
        val quitDate = intent.getStringExtra(AppConstants.QUIT_DATE)!!
        val quitPost = intent.getStringExtra(AppConstants.QUIT_POST)!!
        val arrayOfReason = intent.getStringExtra(AppConstants.ARRAY_OF_REASON)!!
        openAlmostThere(aboutQuit, quitDate, quitPost, arrayOfReason, "Yes")
    }

    override fun noCard() {
        val aboutQuit = intent.getStringExtra(AppConstants.ABOUT_QUIT)!!
        val quitDate = intent.getStringExtra(AppConstants.QUIT_DATE)!!
        val quitPost = intent.getStringExtra(AppConstants.QUIT_POST)!!
        val arrayOfReason = intent.getStringExtra(AppConstants.ARRAY_OF_REASON)!!
        openAlmostThere(aboutQuit, quitDate, quitPost, arrayOfReason, "No")
    }

    override fun cancelClick() {
        // Returns RESULT_OK to the caller, the same result the request 78 relay produces.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showBottomProgress() {

    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun hideBottomProgress() {
    }
}
