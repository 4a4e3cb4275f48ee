/*
 * Shows a product page inside a WebView under a header holding the product name, with a back
 * button that closes the screen. On creation the activity registers itself as its view model's
 * navigator and calls initView, which calls back into init. init reads the URL and product name
 * from the launching intent, then setListener wires the back button and loads the page with
 * JavaScript enabled. A progress bar stays visible until the WebViewClient reports the page
 * finished. The navigator callbacks show dialogs for loading, network errors and session expiry.
 */
package com.wellevo.ui.productdetailwebview

import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityProductDetailWebviewBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.utils.AppConstants
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_product_detail_webview.*

class ProductDetailWebViewActivity :
    BaseActivityMvvm<ActivityProductDetailWebviewBinding, ProductDetailWebViewViewModel>(), ProductDetailWebViewNavigator {
    private var webViewUrl: String? = ""

    var mCustomViewModel = ProductDetailWebViewViewModel()

    override fun getViewModel(): ProductDetailWebViewViewModel = mCustomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so this call
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The navigator must be set first, because initView dereferences it with !! and calls init
        // on it.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
    }

    override fun init() {
        if (intent != null) {
            webViewUrl = intent.getStringExtra(AppConstants.WEB_VIEW_URL)
            println("=========webviewURL=====$webViewUrl")
            txtHeader.text = intent.getStringExtra(AppConstants.PRODUCT_NAME)
        }
        setListener()
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
        // Assigning a client keeps link navigation inside this WebView and lets onPageFinished
        // hide the progress bar.
        webView.webViewClient = MyWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(webViewUrl!!)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                finishActivity()
            }

        }
    }


    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progress_bar.visibility = View.GONE
        }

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
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun onUpdateAppVersion(error: String?) {

    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getBindingVariable(): Int = BR.productDetailWebViewVM

    override fun getLayoutId(): Int = R.layout.activity_product_detail_webview
}
