/*
 * Shows one article passed in through the launching intent: image, author, title, date and a
 * description followed by a tappable full-article link that opens the article's URL in a browser.
 * onCreate sets the shared-element transition name and the status bar colour, then binds the view
 * model. The view model's initView calls back into init here, so all view setup happens through
 * that round trip. The collapsing toolbar shows the stored title only when it is nearly collapsed.
 * The remaining navigator methods turn view-model events into progress and alert dialogs,
 * including a force-update dialog that leads to the app's store page.
 */
package com.wellevo.ui.articaldetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityArticalDetailBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.news.model.ArticlesListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_artical_detail.*

class ArticlesDetailActivity :
    BaseActivityMvvm<ActivityArticalDetailBinding, ArticleDetailsViewModel>(),
    ArticleDetailsNavigator {

    // Title for the collapsed toolbar. It starts as a single space and is replaced by the article
    // title in init when extras are present.
    private var title: String? = " "

    private var articlesListBean: ArticlesListBean? = null

    // Created eagerly and returned by getViewModel, so the base class and onCreate use the same
    // instance.
    var mNewsArticleViewModel = ArticleDetailsViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_artical_detail
    }

    override fun getBindingVariable(): Int {
        return BR.articleDetailVM
    }

    override fun getViewModel(): ArticleDetailsViewModel {
        return mNewsArticleViewModel
    }

    override fun init() {

        if (intent.extras != null) {
            // Precondition: the extras must carry an ArticlesListBean under ARTICLES_BEAN, because
            // every access that follows uses !!.
            articlesListBean = intent.getSerializableExtra(AppConstants.ARTICLES_BEAN) as ArticlesListBean?
            Glide.with(this).load(articlesListBean!!.image_url).into(expandedImage)
            authorNameTV.text =articlesListBean!!.author_name
            titleTV?.text = articlesListBean!!.title

            title = articlesListBean!!.title

            // Append a clickable "full article" link after the description
            val description = articlesListBean!!.description + " "
            // The space added to the description keeps the link text apart from the last word.
            val htmlText = resources.getString(R.string.full_article)
            val spannableString = SpannableString(description + htmlText)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Draws the link in red with no underline, overriding the default link styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@ArticlesDetailActivity, R.color.red)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // URLs that already start with the R.string.http prefix are used as they are.
                    // Others get an http scheme prepended so ACTION_VIEW can resolve a browser.
                    val browserIntent: Intent = if (articlesListBean!!.url!!.startsWith(resources.getString(R.string.http))) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(articlesListBean!!.url!!))
                    } else {
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://" + articlesListBean!!.url))
                    }
                    startActivity(browserIntent)
                }
            }

            // Suppose the description plus its space is 11 characters and the link text is 12. The
            // span then covers offsets 11 to 23, exactly the appended link. EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the span.
            spannableString.setSpan(
                clickableSpan, description.length, (description.length
                        + htmlText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            detailTV.text = spannableString
            // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it, onClick
            // never runs.
            detailTV.movementMethod = LinkMovementMethod.getInstance()

            dateTimeTV.text =
                articlesListBean!!.created_at
        }

        // The same font is applied to both the collapsed and the expanded title, so the typeface
        // does not change as the toolbar collapses.
        val font = ResourcesCompat.getFont(context!!, R.font.gilroy_bold)
        collapsing_toolbar.setCollapsedTitleTypeface(font)
        collapsing_toolbar.setExpandedTitleTypeface(font)
        collapsing_toolbar.setStatusBarScrimColor(ContextCompat.getColor(this, R.color.status_color))
        collapsing_toolbar.setCollapsedTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.dark_black
            )
        )
        collapsing_toolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.white))

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Show the article title only once the toolbar is collapsed
        app_bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{

            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The offset i is zero when fully expanded and grows more negative as the bar
                // scrolls up. For example, with a 600 px toolbar and a 150 px minimum height, the
                // threshold is 300, so the title appears once i drops below -300.
                if ((collapsing_toolbar.height + i) < (2 * ViewCompat.getMinimumHeight(collapsing_toolbar))) {
                    if (SDK_INT >= 21) {
                        // Both branches apply the same padding and back icon, so only the title
                        // differs between the two states.
                        toolbar.setPadding(28,0,0,0)
                        toolbar.navigationIcon = getDrawable(R.mipmap.back)
                    }
                    collapsing_toolbar.title = title
                } else {
                    if (SDK_INT >= 21) {
                        toolbar.setPadding(28,0,0,0)
                        toolbar.navigationIcon = getDrawable(R.mipmap.back)
                    }
                    val initialString = " "
                    collapsing_toolbar.title = initialString
                }
            }
        })

        toolbar.setNavigationOnClickListener {
        if(Build.VERSION.SDK_INT >= 21)
            // finishAfterTransition plays the shared-element return animation before the screen
            // closes.
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (SDK_INT >= 21) {
            // The bundle must be non-null here. The name must match the one the launching screen
            // gave its shared view, otherwise the shared-element animation does not link the two.
            val imageTransitionName = bundle!!.getString(AppConstants.TRANSITION_NAME)

            (findViewById<View>(R.id.main_layout) as CoordinatorLayout).transitionName =
                imageTransitionName
            val window = window
            window.statusBarColor = resources.getColor(R.color.full_transparent)
        }
        // The navigator must be set before initView, because initView dereferences it and calls
        // init on this activity.
        mNewsArticleViewModel.setNavigator(this)
        mNewsArticleViewModel.initView()

    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun showNetworkError(error: String?) {
        // error must be non-null because of the !!. The dialog uses R.string.msg_type as its
        // title.
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun onUpdateAppVersion(error: String?) {
        // The force-update dialog gets an ItemEventListener, so the user's choice leads to the
        // store page.
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    // Handles the force-update dialog's buttons. It first tries a store app intent for this
    // package, and if no activity can handle it, it opens the store's web page for the same
    // package.
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName =
                applicationContext.packageName // package name of the app
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        override fun onReport(reason: String) {
        }
    }

    override fun showProgressBar() {
        showProgressDialog(
            this, resources.getString(R.string.LOADING)
        )
    }

    override fun hideProgressBar() {
        // Pairs with showProgressBar. Every view-model callback calls it before showing its result
        // or error.
        hideProgressDialog()
    }
}
