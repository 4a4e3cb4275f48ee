/*
 * Shows a paged list of health entries, fetched through HealthViewModel when online and read from
 * the local database when offline. The view model reports back through the HealthNavigator methods
 * here. getHealthResponse appends each page to the list that backs HealthAdapter, updates the
 * milestone counter and saves its text in AppPreference for offline display, then copies the whole
 * list into the database on a background task. init chooses between network and database at start,
 * and tryAgain resets the paging flags and reloads. The scroll listener asks for the next page
 * when the last row is reached, isLoadingCheck is true and nextPageUrl passes checkString.
 */
package com.wellevo.ui.health

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.FragmentThrophyBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.health.adapter.HealthAdapter
import com.wellevo.ui.health.model.HealthListBean
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class HealthFragment : BaseFragmentMvvm<FragmentThrophyBinding, HealthViewModel>(), HealthNavigator {

    /**
     * Handles the force-update dialog by opening this app's store page through the market: scheme
     * first.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = activity!!.packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // Reached when no installed activity handles the market: URI, so the same page is
                // opened as a web URL instead.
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
     * Created by the fragment itself, returned from getViewModel and bound to the layout through
     * the HealthVM variable.
     */
    var mHealthViewModel: HealthViewModel =
        HealthViewModel()
    /**
     * Latest page response, kept so the scroll listener can read its nextPageUrl; it stays null
     * until the first page arrives.
     */
    private var healthResponse: HealthResponse? = null
    var handler = Handler()
    /**
     * The adapter holds this same list object, so appending to it and calling notifyDataSetChanged
     * shows the new rows. After the list is reassigned, initializeAdapter must run again to rebind
     * the adapter.
     */
    private var list: ArrayList<HealthListBean> = ArrayList()
    private var pageCount = 0

    override fun getBindingVariable(): Int {
        return BR.HealthVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_health
    }

    override fun getViewModel(): HealthViewModel {
        return mHealthViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator has to be set before initView, because the view model reports its results
        // back through it.
        mHealthViewModel.navigator = this
        mHealthViewModel.initView()
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this.activity!!)
    }

    override fun showNetworkError(alert: String) {
        DialogUtils.showAlertDialog(this.activity!!, resources.getString(R.string.msg_type), alert)
    }

    override fun onUpdateAppVersion(alert: String) {
        DialogUtils.dialogForceUpdate(activity!!,
            resources.getString(R.string.oops),
            alert,
            ItemEventListener()
        )
    }

    override fun getStringResource(stringStringRes: Int): String {
        return resources.getString(stringStringRes)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    /**
     * Called once per loaded page, including the first page after init or tryAgain.
     */
    override fun getHealthResponse(healthResponse: HealthResponse) {
        this.healthResponse = healthResponse
        // This text is what init shows in the counter when it has to fall back to cached rows
        // offline.
        AppPreference.addValue(
            PreferenceKeys.HEALTH_MILESTONE_COUNT,
            "${prependZero(healthResponse.healthCount.toInt())} / ${prependZero(healthResponse.total.toInt())}"
        )
        requireView().findViewById<LinearLayout>(R.id.milestone_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.healthCount).text =
            "${prependZero(healthResponse.healthCount.toInt())} / ${prependZero(healthResponse.total.toInt())}"

        // Only the first page decides the empty state, so an empty later page cannot cover rows
        // that are already loaded with the no-record view.
        if (mHealthViewModel.isFirstTime) {
            if (healthResponse.healthListBeanArrayList.size > 0) {
                requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility =
                    View.VISIBLE
            }
        }

        // Pages accumulate: page 2 is appended after page 1 rather than replacing it.
        list.addAll(healthResponse.healthListBeanArrayList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        pageCount = healthResponse.total.toInt()

        // The task empties the table first and reinserts the full list, so it mirrors every page
        // loaded so far.
        MyTask().execute(ArrayList(list))
    }

    /**
     * Pads only the values 1 to 9, so 7 gives "07" while 0, 12 and negative numbers come back
     * unchanged.
     */
    fun prependZero(number: Int): String {
        return if (number < 10 && number > 0)
            "0" + number.toString()
        else
            number.toString()
    }

    override fun showBottomProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Drops any pending handler callbacks and dismisses the loading dialog so neither outlives the
     * host activity.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
        hideProgressBar()
        hideProgressDialog()
    }

    /**
     * Online, it restarts paging at page 1 and fetches. Offline, it shows the rows cached by
     * MyTask, or the no-internet layout and an alert when the cache is empty.
     */
    override fun init() {
        if (CommonUtils.isInternetOn(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE

            // Page numbering starts at 1, and the scroll listener increments it from here.
            mHealthViewModel.currentPage = 1
            mHealthViewModel.callHealthListAPI()
        } else {
            list.clear()
            val db =
                AppDatabase.getInstance(activity!!)
            val dataObject = db!!.healthDao()
            val all =
                dataObject.getAll()
            // list now refers to the database result, which is why initializeAdapter at the end of
            // init binds a new adapter to it.
            list = all as ArrayList<HealthListBean>
            if (list.size > 0) {
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.milestone_view).visibility =
                    View.VISIBLE

                // Restores the "NN / MM" milestone text that getHealthResponse saved during the
                // last online load.
                requireView().findViewById<TextView>(R.id.healthCount).text =
                    AppPreference.getValue(PreferenceKeys.HEALTH_MILESTONE_COUNT).toString()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility =
                    View.GONE
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }
        initializeAdapter()
    }

    /**
     * Resets paging so the reload behaves like a first load. isFirstTime re-enables the
     * empty-state check, and isLoadingCheck blocks scroll paging until the flag is set true again.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(activity)) {
            initializeAdapter()
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE

            mHealthViewModel.currentPage = 1
            mHealthViewModel.isLoadingCheck = false
            mHealthViewModel.isFirstTime = true
            // The list is cleared before the request so page 1 is not appended after the rows
            // already loaded.
            list.clear()
            mHealthViewModel.callHealthListAPI()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Sets up the layout manager, binds the adapter to the current list, and installs the listener
     * that loads further pages on scroll.
     */
    private fun initializeAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            if (activity != null) HealthAdapter(list) else null
        // Removes earlier listeners first, so repeated calls from init and tryAgain do not stack
        // duplicate paging listeners.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger a load.
                    if (dy > 0) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        try {
                            if (CommonUtils.isInternetOn(activity)) {
                                if (CommonUtils.checkString(healthResponse!!.nextPageUrl) && mHealthViewModel.isLoadingCheck) {
                                    // True when the last item is on screen. For example, 5 visible
                                    // children starting at position 15 of 20 items gives 5 + 15 =
                                    // 20, which loads the next page.
                                    if (visibleItemCount + pastVisibleItem == totalItemCount) {
                                        if (pastVisibleItem >= 0 && mHealthViewModel.isLoadingCheck) {
                                            mHealthViewModel.currentPage =
                                                mHealthViewModel.currentPage.plus(1)
                                            // Cleared before the call so the burst of onScrolled
                                            // events during one fling cannot request the same page
                                            // twice.
                                            mHealthViewModel.isLoadingCheck = false
                                            // Later pages must not toggle the empty-state view in
                                            // getHealthResponse.
                                            mHealthViewModel.isFirstTime = false

                                            mHealthViewModel.callHealthListAPI()

                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }
            })
    }

    // Stores the loaded health list in the local database for offline use.
    private class MyTask :
        AsyncTask<ArrayList<HealthListBean>, Void, Void>() {
        override fun onPreExecute() {

        }

        /**
         * Runs off the main thread. It wipes the table and then inserts the snapshot from
         * params[0], so the cache always matches the full list passed in. The application context
         * is taken from FacebookSdk because this nested class holds no fragment reference.
         */
        override fun doInBackground(vararg params: ArrayList<HealthListBean>?): Void? {
            val db = AppDatabase.getInstance(FacebookSdk.getApplicationContext())
            val dataObject = db!!.healthDao()
            dataObject.nukeTableUserHealth()
            dataObject.insertAll(params[0]!!)
            return null
        }

        override fun onPostExecute(result: Void?) {

        }
    }

}
