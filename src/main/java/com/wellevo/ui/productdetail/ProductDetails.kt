/*
 * Shows one recommended product, read from the launching intent as a serialized
 * RecommendationsImageBean, in a collapsing-toolbar screen with a shared-element header image.
 * onCreate makes this activity the view model's navigator and calls initView, which calls back
 * into init(), so the views are filled during onCreate after super.onCreate. The bean is kept in a
 * field so the visit button can read its URL when tapped. Navigator callbacks show error,
 * force-update and session dialogs and the progress indicator, and the back control finishes with
 * the reverse transition where supported.
 */
package com.wellevo.ui.productdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityProductDetailsBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.recomendations.model.RecommendationsImageBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class ProductDetails : BaseActivityMvvm<ActivityProductDetailsBinding, ProductDetailsViewModel>(),
        ProductDetailsNavigator {

    /**
     * Set in init() only when the intent has extras; the visit button's listener reads it again at
     * click time.
     */
    private var recommendationsImgBean: RecommendationsImageBean? = null
     private var title=" "
    /**
     * getViewModel returns this same instance, which is the one onCreate gives its navigator.
     */
    var mProductDetailViewModel: ProductDetailsViewModel = ProductDetailsViewModel()
    override fun getBindingVariable(): Int {
        return BR.productDetailsVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_details
    }

    override fun getViewModel(): ProductDetailsViewModel {
        return mProductDetailViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // The transition name must match the one the launching screen gave the shared image;
        // extras are dereferenced with !!, so on API 21 and above a launch without extras throws
        // here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ImageView>(R.id.expandedImage).setTransitionName(extras!!.getString(AppConstants.TRANSITION_NAME))
        }
        // The navigator must be set before initView, because initView dereferences it with !! and
        // calls init() on this activity.
        mProductDetailViewModel.setNavigator(this)
        mProductDetailViewModel.initView()
        setListener()
    }

    override fun init() {
        findViewById<TextView>(R.id.txtHeader).setText(resources.getString(R.string.recommendations_title))
        findViewById<TextView>(R.id.txtHeader1).visibility = View.GONE
        if (intent.extras != null) {
            // The cast is to a nullable type, so a missing bean yields null here and the !! on the
            // next line throws.
            recommendationsImgBean = ((intent.getSerializableExtra(AppConstants.RECOMENDATIONS_IMG_BEAN)) as RecommendationsImageBean?)
            Glide.with(this).load(recommendationsImgBean!!.getImageUrl()).into(findViewById<ImageView>(R.id.expandedImage))
            // A non-empty brand logo URL shows the logo and hides the name, with splash_logo shown
            // if the logo fails to load; an empty URL hides the logo and shows the brand name as
            // text.
            if(recommendationsImgBean!!.brandImageUrl!! != ""){
                findViewById<ImageView>(R.id.brand_image).visibility=View.VISIBLE
                findViewById<TextView>(R.id.brand_name).visibility=View.GONE
                if (context != null) {
                    Glide.with(this)
                            .load(recommendationsImgBean!!.brandImageUrl)
                            .error(R.mipmap.splash_logo)
                            .into(findViewById<ImageView>(R.id.brand_image))
                }
            }else{
                findViewById<ImageView>(R.id.brand_image).visibility=View.GONE
                findViewById<TextView>(R.id.brand_name).visibility=View.VISIBLE
                findViewById<TextView>(R.id.brand_name).text = CommonUtils.firstLetterCapital(recommendationsImgBean!!.brandName!!)
            }

            findViewById<TextView>(R.id.product_name).text = CommonUtils.firstLetterCapital(recommendationsImgBean!!.getProductName()!!)

            // The amount follows a dollar sign and a space, so an amount of 25 shows as "$ 25".
            findViewById<TextView>(R.id.product_price).text = "$ "+recommendationsImgBean!!.getVapingAmount()
            // The capitalized discount code is what fills the product_description view.
            findViewById<TextView>(R.id.product_description).text = CommonUtils.firstLetterCapital(recommendationsImgBean!!.discountCode!!)
            // Strip non-breaking space entities and pre-wrap styling before rendering the HTML
            findViewById<TextView>(R.id.description).text = Html.fromHtml(
                    recommendationsImgBean!!.description!!.replace("&nbsp;", "")
                            .replace("&nbsp;&nbsp;", "")
                            .replace("white-space: pre-wrap;", "")
            )
            findViewById<TextView>(R.id.button_visit).text = getString(R.string.visit_text)+" "+CommonUtils.firstLetterCapital(recommendationsImgBean!!.brandName!!)
            findViewById<TextView>(R.id.button_visit).setOnClickListener {
                val intent: Intent = if(recommendationsImgBean!!.visitURL!!.startsWith(resources.getString(R.string.http))){
                    Intent(Intent.ACTION_VIEW, Uri.parse(recommendationsImgBean!!.visitURL!!)).also {
                        startActivity(it)
                    }
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://" + recommendationsImgBean!!.visitURL)).also {
                        try {
                            startActivity(it)
                        } catch (anfe: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }

        // One bold font serves both the collapsed and expanded titles, so the title keeps its face
        // while the toolbar collapses.
        val typeface = ResourcesCompat.getFont(context!!, R.font.gilroy_bold)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTypeface(typeface)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setExpandedTitleTypeface(typeface)

        // The title is white while expanded and dark_black once collapsed, over a white status bar
        // scrim.
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setStatusBarScrimColor(ContextCompat.getColor(this, R.color.white))
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.dark_black))
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))

        // The toolbar must be installed as the action bar before the up arrow can be enabled on
        // it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }


    /**
     * Three spaces are replaced before two. In the other order, "a   b" would become
     * "a&nbsp;&nbsp; b" with one plain space left over; as written it becomes
     * "a&nbsp;&nbsp;&nbsp;b". Four spaces give three entities plus one plain space. A null input
     * throws.
     */
    fun fixDoubleSpaceIssue(preFixString: String?): String {
        return preFixString!!.replace("   ", "&nbsp;&nbsp;&nbsp;")
                .replace("  ", "&nbsp;&nbsp;")
    }


    /**
     * The message is dereferenced with !!, so a null error throws before any dialog appears.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }


    /**
     * The dialog's callbacks go to ItemEventListener, whose onForceUpdate opens the app's store
     * listing.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
                this,
                resources.getString(R.string.oops),
                error!!,
                ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(
                this
        )
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }
    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Only the back control is wired here; the visit button gets its listener in init().
     */
    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)

    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // On API 21 and above, finishAfterTransition runs the shared-element transition in
            // reverse before closing; older versions just finish.
            R.id.imgBack -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
    }

    /**
     * Receives the force-update dialog's callbacks; onReport does nothing.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onReport(reason: String) {

        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            // The store app is tried first through a market URI; if no activity handles that, the
            // same listing is opened through the store's web address.
            val appPackageName = applicationContext!!.packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }
}
