/*
 * Shows a paged list of news articles and opens a tapped article in a detail screen. onCreate
 * makes the activity the view model's navigator. init sets up the RecyclerView, then either
 * requests page 1 or shows the no-internet layout. Each page that arrives is appended to the list
 * shared with the adapter. Scrolling to the end raises the view model's currentPage and requests
 * again while isLoadingCheck and a next-page URL allow it. tryAgain resets that paging state and
 * the list before reloading page 1.
 */
package com.wellevo.ui.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityNewsBinding
import com.wellevo.ui.articaldetails.ArticlesDetailActivity
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.news.model.ArticlesListBean
import com.wellevo.ui.withdrawaltips.NewsArticleAdapter
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.io.Serializable

class NewsArticleActivity : BaseActivityMvvm<ActivityNewsBinding, NewsArticleViewModel>(), NewsArticleNavigator {

    var mNewsArticleViewModel = NewsArticleViewModel()
    /**
     * Backing list shared with NewsArticleAdapter. Pages are appended to it and the adapter is
     * then notified, so it must be cleared before a reload from page 1.
     */
    private val list = ArrayList<ArticlesListBean>()
    /**
     * Latest page received; the scroll listener reads its next-page URL to decide whether another
     * page exists.
     */
    private var newsArticleResponse: NewsArticleResponse? = null
    override fun getBindingVariable(): Int = BR.NewsArticleVM
    override fun getLayoutId(): Int = R.layout.activity_news
    private var pageCount = 0

    override fun getViewModel(): NewsArticleViewModel = mNewsArticleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before initView so that view model callbacks have this activity as their target.
        viewModel.navigator = this
        viewModel.initView()
    }


    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> finishActivity()
        }
    }

    /**
     * Runs once per fetched page. The empty-state text is changed only on a first-page load, so an
     * empty later page leaves the already loaded articles showing. The whole adapter is then
     * refreshed.
     */
    override fun getNewArticleListResponse(newsArticleResponse: NewsArticleResponse) {
        this.newsArticleResponse = newsArticleResponse
        if (mNewsArticleViewModel.isFirstTime) {
            if (newsArticleResponse.articlesListBeanArrayList.size > 0) {
                findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                    View.GONE
            } else {
                findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                    View.VISIBLE
            }
        }

        list.addAll(newsArticleResponse.articlesListBeanArrayList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        pageCount = newsArticleResponse.getTotal().toInt()
    }

    /**
     * Bottom progress bar, separate from the full-screen dialog used by showProgressBar.
     */
    override fun showBottomProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * Creates the adapter and listeners before any request, because the response handler calls
     * notifyDataSetChanged on the adapter.
     */
    override fun init() {
        findViewById<TextView>(R.id.txtHeader).text = getString(R.string.news)
        findViewById<TextView>(R.id.txtHeader1).visibility = View.GONE

        initializeAdapter()
        setListener()

        if (CommonUtils.isInternetOn(this)) {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                View.GONE
            // Paging always starts at page 1; the scroll listener counts up from here.
            mNewsArticleViewModel.currentPage = 1
            mNewsArticleViewModel.callNewsArticleList()
        } else {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.GONE
            findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                View.GONE

            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Handler passed to the force-update dialog. It opens this app's store page and uses the web
     * URL instead when no activity handles market links.
     */
    inner class ItemEventListener : ClickListener() {
      override  fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // Reached when nothing on the device handles the market scheme.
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

    /**
     * The update action of this dialog runs ItemEventListener.onForceUpdate.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops), error!!, ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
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

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Unlike init, also resets isLoadingCheck and isFirstTime and clears the list. The reload then
     * replaces the old items instead of appending, and the empty-state check runs again.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                View.GONE
            mNewsArticleViewModel.currentPage = 1
            // Keeps the scroll listener from requesting another page until isLoadingCheck is true
            // again.
            mNewsArticleViewModel.isLoadingCheck = false
            mNewsArticleViewModel.isFirstTime = true

            // The adapter is not notified here, so the old rows stay on screen until page 1
            // arrives and notifyDataSetChanged runs.
            list.clear()
            mNewsArticleViewModel.callNewsArticleList()
        } else {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.GONE
            findViewById<TextView>(R.id.txtNoArticalFound).visibility =
                View.GONE
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    private fun initializeAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            if (applicationContext != null) NewsArticleAdapter(list) else null


        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    // Example: with 5 children visible, first visible position 15 and 20 items, 15
                    // + 5 == 20, so the last item is showing and the next page may load.
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is reached and a next page exists
                    if (CommonUtils.checkString(newsArticleResponse!!.getNextPageUrl()) &&
                        mNewsArticleViewModel.isLoadingCheck &&
                        visibleItemCount + pastVisibleItems == totalItemCount &&
                        pastVisibleItems >= 0 &&
                        CommonUtils.isInternetOn(this@NewsArticleActivity) &&
                        mNewsArticleViewModel.isLoadingCheck
                    ) {
                        // The flag is cleared so later scroll events cannot request the same page
                        // again. Setting isFirstTime to false skips the empty-state toggle for
                        // this page.
                        mNewsArticleViewModel.currentPage = mNewsArticleViewModel.currentPage + 1
                        mNewsArticleViewModel.isLoadingCheck = false
                        mNewsArticleViewModel.isFirstTime = false
                        mNewsArticleViewModel.callNewsArticleList()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        (findViewById<RecyclerView>(R.id.recyclerView).adapter as NewsArticleAdapter)
            .setOntemClickListener(object : NewsArticleAdapter.OnItemClickListener {
                // Passes the card on so it can be the shared element of the transition.
                override fun onItemClicked(articlesListBean: ArticlesListBean, cardView: CardView) {
                    openArticlesDetail(articlesListBean, cardView)
                }
            })
    }

    /**
     * Sends the article as a Serializable extra. On Lollipop and later it also sends the card's
     * transition name and starts the activity with a shared-element animation.
     */
    fun openArticlesDetail(articlesListBean: ArticlesListBean, cardView: CardView) {
        val intent = Intent(this, ArticlesDetailActivity::class.java)
        intent.putExtra(AppConstants.ARTICLES_BEAN, articlesListBean as Serializable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.putExtra(AppConstants.TRANSITION_NAME, ViewCompat.getTransitionName(cardView))
            // The card must have a transition name set before this call.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                cardView,
                ViewCompat.getTransitionName(cardView)!!
            )
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
        // A zero animation on both sides turns off the default window transition.
        overridePendingTransition(0, 0)
    }
}
