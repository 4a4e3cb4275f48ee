/*
 * Screen shown after a successful payment. onCreate sets the header text, makes this activity the
 * view model's navigator and calls initView, which calls back into init. init records this class
 * name in preferences and hides the back button. The screen is closed through onNextClick, which
 * returns RESULT_OK, and the system back press is swallowed.
 */
package com.wellevo.ui.payment_successfull_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityPaymentSuccessfullBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.utils.DialogUtils

class PaymentSuccessfullActivity : BaseActivityMvvm<ActivityPaymentSuccessfullBinding, PaymentSuccessfullViewModel>(), PaymentSuccessfullNavigator {
    /**
     * Created here and handed out by getViewModel, so the base class and this activity share one
     * instance.
     */
    var mCustomViewModel: PaymentSuccessfullViewModel = PaymentSuccessfullViewModel()
    override fun getBindingVariable(): Int {
        return BR.paymentSuccessVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_successfull
    }

    override fun getViewModel(): PaymentSuccessfullViewModel {
        return mCustomViewModel
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title_txt=findViewById<TextView>(R.id.txtHeader)
        title_txt.text=resources.getString(R.string.payment_successful_text)
        // Must run before initView, which dereferences the navigator with !! and would throw if it
        // were unset.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
    }

    /**
     * Initialize or Bind the View Here
     */
    override fun init() {
        // Stores this activity's class name and a "YES" status flag under shared preference keys.
        AppPreference!!.addValue(PreferenceKeys.CLASS_NAME, this.javaClass.name)
        AppPreference!!.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        setListener()
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
        // The listener is attached, but the button is hidden, so it cannot be tapped while hidden.
        findViewById<RelativeLayout>(R.id.imgBack).visibility= View.GONE
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Only the back container is handled; clicks from any other view id fall through and do
     * nothing.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty intent, so the caller receives no extras.
     */
    override fun onNextClick() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Hide progress bar
     */
    override fun hideProgressBar() {
        hideProgressDialog()
    }

    /**
     * Show Progress bar
     */
    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Show Network Error message
     *
     * @param error msg
     */
    override fun showNetworkError(error: String?) {
        // A null error throws here because of the !!.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * Show Session Expire Alert Message
     */
    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    /**
     * A version-update signal is ignored on this screen.
     */
    override fun onUpdateAppVersion(error: String?) {

    }
    /**
     * Overridden without calling super, so the system back press does nothing while this screen is
     * shown.
     */
    override fun onBackPressed() {

    }
}
