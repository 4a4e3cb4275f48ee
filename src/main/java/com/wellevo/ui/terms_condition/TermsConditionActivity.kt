/*
 * Shows one of four web pages in a WebView, chosen by the intent extra under AppConstants.KEY.
 * onCreate sets this activity as the view model's navigator, and initView calls back into init.
 * init picks the URL and the header text, then setListener wires the back button and loads the
 * page. The progress bar stays visible until MyWebViewClient reports that a page has finished.
 */
package com.wellevo.ui.terms_condition

import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityTermsConditionBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.utils.AppConstants
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_terms_condition.*

class TermsConditionActivity : BaseActivityMvvm<ActivityTermsConditionBinding, TermsConditionViewModel>(), TermsConditionNavigator {

    // Set by init from the intent extra. It keeps its initial value when the extra is missing or
    // matches none of the four keys, and setListener loads whatever it holds.
    private var webViewUrl = ""
    var mCustomViewModel = TermsConditionViewModel()
    override fun onUpdateAppVersion(error: String?) {
    }
    override fun getViewModel() : TermsConditionViewModel {
        return mCustomViewModel
    }
    override fun getBindingVariable(): Int {
        // generated data-binding variable id
        return BR.termsConditionsVM
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_terms_condition
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before a content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // initView dereferences getNavigator() with !!, so the navigator must be set before
        // initView runs.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
    }
    override fun init() {
        // Each branch reads the extra again and compares it with one key. For example, an extra
        // equal to AppConstants.FAQ sets the FAQ URL and the R.string.faq header. If nothing
        // matches, neither value changes.
        if (intent.hasExtra(AppConstants.KEY)) {
            when {
                intent.getStringExtra(AppConstants.KEY) == AppConstants.TERME_CONDITION -> {
                    webViewUrl = "https://docs-site.example/app-terms-conditions"
                    this.txtHeader.text = getString(R.string.terms_condition)
                }
                intent.getStringExtra(AppConstants.KEY) == AppConstants.PRIVACY_POLICY -> {
                    webViewUrl = "https://docs-site.example/app-privacy-policy"
                    this.txtHeader.text = getString(R.string.privacy)
                }
                intent.getStringExtra(AppConstants.KEY) == AppConstants.FAQ -> {
                    webViewUrl = "https://docs-site.example/app-faq"
                    this.txtHeader.text = getString(R.string.faq)
                }
                intent.getStringExtra(AppConstants.KEY) == AppConstants.CONTACT_US -> {
                    webViewUrl = "https://docs-site.example/app-contact-us"
                    this.txtHeader.text = getString(R.string.contact_us)
                }
            }
        }
        setListener()
    }
    private fun setListener(){
        imgBack.setOnClickListener(clickListener)
        // The client is installed before loadUrl so that the first page's completion reaches
        // onPageFinished.
        webView.webViewClient = MyWebViewClient()
        webView.settings!!.javaScriptEnabled = true
        webView.loadUrl(webViewUrl)
        webView.settings!!.javaScriptCanOpenWindowsAutomatically = true
    }
    override fun hideProgressBar() {
        hideProgressDialog()
    }
    override fun showProgressBar() {
        showProgressDialog(this,resources.getString(R.string.LOADING))
    }
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this,resources.getString(R.string.msg_type), error!!)
    }
    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * This runs for every finished page load, including later navigations, and hiding a bar
         * that is already gone has no further effect.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progress_bar.visibility = View.GONE
        }
    }
    // Only imgBack is handled, and clicks from any other view pass through the when without
    // action.
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack->{
                finishActivity()
            }
        }
    }
}
