/*
 * Shows a paged list of recommendations and loads more pages as the user scrolls. onCreate
 * registers the activity as the view model's navigator and calls initView, which calls back into
 * init to build the adapter and request page 1. Each page comes back through
 * getRecommendationsListResponse, which appends it to the list the adapter reads, advances
 * pageCount and re-opens paging. The scroll listener asks for the next page only while the last
 * response's nextPageUrl passes CommonUtils.checkString and no other page request is pending. The
 * error callbacks also re-open paging so a later scroll can retry.
 */
package com.wellevo.ui.recomendations

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityRecommendationsBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.recomendations.adapter.RecommendationsAdapter
import com.wellevo.ui.recomendations.model.RecommendationsBean
import com.wellevo.ui.recomendations.model.RecommendationsListBean
import com.wellevo.ui.recomendations.response.RecommendationsListResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class RecommendationsActivity : BaseActivityMvvm<ActivityRecommendationsBinding, RecommendationsViewModel>(), RecommendationNavigator {

    var viewPager: ViewPager? = null
    private var list = ArrayList<RecommendationsListBean>()
    private var pageCount = 1
    private var recommendationsResponse: RecommendationsListResponse? = null
    /**
     * Lets only one page request run at a time. It is cleared when a request is sent and set true
     * again when a page arrives or the request fails.
     */
    private var paginationCheck: Boolean? = true
    /**
     * Created here and returned from getViewModel, so the base class and this activity work with
     * the same instance.
     */
    var mCustomViewModel = RecommendationsViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_recommendations
    }

    override fun getViewModel(): RecommendationsViewModel {
        return mCustomViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.recommendationsVM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.txtHeader).text = resources.getString(R.string.recommendations_title)
        findViewById<TextView>(R.id.txtHeader1).visibility = View.GONE

        // The navigator must be set before initView, because initView and every later view-model
        // call dereference it with !!.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()

        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Keeps the latest response so the scroll listener can read its nextPageUrl, then appends its
     * items to the list instance the adapter holds. recommendationList must be non-null here.
     */
    override fun getRecommendationsListResponse(recommendationsListResponse: RecommendationsListResponse) {
        recommendationsResponse = recommendationsListResponse
        list.addAll(recommendationsListResponse.recommendationList!!)
        if (findViewById<RecyclerView>(R.id.recyclerView).adapter != null) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        }

        // With 10 items loaded the list is shown; if the first page brings 0 items, list stays
        // empty and the no-data message replaces it.
        if (list.size > 0) {
            findViewById<RelativeLayout>(R.id.noInternetRecordLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.list_RL).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.noInternet).text = resources.getString(R.string.no_data_found)
            findViewById<RelativeLayout>(R.id.noInternetRecordLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.list_RL).visibility = View.GONE
        }
        // After page 1 arrives pageCount becomes 2, so the next scroll-triggered request asks for
        // page 2.
        pageCount++
        paginationCheck = true
    }

    override fun showBottomProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Re-opening paging here lets a later scroll send the failed page request again; error must be
     * non-null.
     */
    override fun showNetworkError(error: String?) {
        paginationCheck = true
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // Passing this listener lets the force-update dialog call onForceUpdate, which opens the
        // store listing for this app.
        val clickListener = ItemEventListener()
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, clickListener)
    }

    override fun showSessionExpireAlert() {
        paginationCheck = true
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    inner class ItemEventListener : ClickListener() {
        override fun onReport(reason: String) {
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                // Tries the store's market: scheme first; if no activity can handle it, the catch
                // opens the same listing as a web page instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }

    override fun init() {
        initializeAdapter()
        setListener()
        callApi()

        // Loads the next page once the list is scrolled to its last item
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // This cast works because initializeAdapter always installs a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                if (CommonUtils.isInternetOn(this@RecommendationsActivity)) {
                    if (recyclerView.adapter != null) {
                        if (CommonUtils.checkString(recommendationsResponse?.nextPageUrl)) {
                            if (paginationCheck!!) {
                                // The last item is visible when, for example, 5 visible rows
                                // starting at position 15 make 20, equal to 20 items in total. The
                                // >= 0 check skips the -1 that findFirstVisibleItemPosition
                                // returns when nothing is laid out.
                                if (visibleItemCount + firstVisibleItemPosition == totalItemCount && firstVisibleItemPosition >= 0) {
                                    // Cleared before the request so the many onScrolled calls that
                                    // follow while it is in flight do not send the same page
                                    // again.
                                    paginationCheck = false
                                    if (CommonUtils.isInternetOn(this@RecommendationsActivity)) {
                                        mCustomViewModel.getAllRecommendation(pageCount)
                                    }
                                }
                            }
                        }
                    } else {
                        // Without an adapter, none of the paging checks can run, so the adapter is
                        // rebuilt instead.
                        initializeAdapter()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {

            }
        })
    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }

    /**
     * Always restarts from page 1. When offline, no request is sent; the no-internet layout and an
     * alert are shown instead.
     */
    override fun callApi() {
        pageCount = 1
        if (CommonUtils.isInternetOn(this)) {
            mCustomViewModel.getAllRecommendation(pageCount)
        } else {
            findViewById<RelativeLayout>(R.id.noInternetRecordLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.list_RL).visibility = View.GONE
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * The adapter wraps the same list that getRecommendationsListResponse appends to, so a
     * notifyDataSetChanged call is enough to show new pages. Item clicks only write a log line.
     */
    private fun initializeAdapter() {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter = RecommendationsAdapter(list)

        (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as RecommendationsAdapter?)?.setOntemClickListener(object : RecommendationsAdapter.OnItemClickListener {
            override fun onItemClicked(recommendationsBean: RecommendationsBean) {
                Log.e("ClickAcc:- ", " cardview clicked")
            }
        })

        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
    }

    private fun update() {
        if (viewPager!!.currentItem == 0) {
            viewPager!!.currentItem = 1
        } else if (viewPager!!.currentItem == 1) {
            viewPager!!.currentItem = 2
        } else {
            viewPager!!.currentItem = 0
        }
    }

    /**
     * Assigned when the activity is constructed, so it exists before onCreate and setListener
     * attach it to the back button.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> finishActivity()
            else -> {

            }
        }
    }
}
