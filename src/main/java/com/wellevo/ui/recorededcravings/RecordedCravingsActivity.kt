/*
 * Shows the user's recorded cravings in a paged list and keeps a local table of them in step with
 * a remote service through the view model. On start, init() picks a source: with no access token
 * it shows only local rows; with a token it either uploads local rows flagged for sync through
 * callSaveCravingDetails or fetches page 1 with callRecordedCravings; offline it shows local rows
 * or a no-internet view. Each page arrives in getRecordedCravingsResponse and is appended to list,
 * which the adapter displays directly. The whole accumulated list is then rewritten to the local
 * table on a background task. Scrolling to the end asks for the next page, and the view model
 * flags currentPage, isLoadingCheck and isFirstTime, set here before each call, decide whether a
 * response rebuilds the adapter or appends to it.
 */
package com.wellevo.ui.recorededcravings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityRecordedCravingsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.recorededcravings.cravingdate.CravingDateActivity
import com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsActivity
import com.wellevo.ui.recorededcravings.cravingdetail.SubmitCravingDetailsResponse
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
import com.wellevo.ui.withdrawaltips.RecordedCravingsAdapter
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class RecordedCravingsActivity :
    BaseActivityQuitJ<ActivityRecordedCravingsBinding, RecordedCravingsViewModel>(),
    RecordedCravingsNavigator {
    /**
     * Set only after CravingDateActivity returns RESULT_OK. When true, leaving through imgBack or
     * the back key sets RESULT_CODE_UPDATED_LIST so the caller can tell the list changed.
     */
    var updatedList = false
    /**
     * Returned by getViewModel(). onCreate registers this activity as the navigator on this same
     * instance.
     */
    var mRecordedCravingsViewModel: RecordedCravingsViewModel = RecordedCravingsViewModel()
    /**
     * Holds the most recent page response. The scroll listener reads its next-page URL to decide
     * whether another page exists.
     */
    private var recordedCravingsResponse: RecordedCravingsResponse? = RecordedCravingsResponse()
    /**
     * Passed to RecordedCravingsAdapter by reference, so addAll or clear on it, followed by
     * notifyDataSetChanged, changes what is shown. When a new ArrayList is assigned, the adapter
     * keeps the old object until initializeAdapter runs again.
     */
    private var list: ArrayList<RecordedCravingsBean> = ArrayList<RecordedCravingsBean>()
    /**
     * Receives the total from each response in getRecordedCravingsResponse.
     */
    private var pageCount = 1

    override fun getViewModel(): RecordedCravingsViewModel = mRecordedCravingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view model call so that responses, progress and errors reach this
        // activity.
        mRecordedCravingsViewModel!!.setNavigator(this)
        val intent = getIntent()
        val mBundle: Bundle? = intent.getExtras()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the extras must be present, or the !! throws. mainView takes the
            // TRANSITION_NAME value so that a shared-element transition from the launching screen
            // can match it.
            val name = mBundle!!.getString(AppConstants.TRANSITION_NAME)
            findViewById<RelativeLayout>(R.id.mainView).setTransitionName(name)
        }

        val txtHeader: TextView = findViewById(R.id.txtHeader)
        txtHeader.text = getString(R.string.recorded_cravings_title_screen)

        val txtHeader_1: TextView = findViewById(R.id.txtHeader1)
        txtHeader_1.visibility = View.GONE
        // Runs on this thread's looper about 800 ms after creation. It shows the empty view when
        // list is empty, starts the view model and moves the add button.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                noRecordFound.visibility = if (list.size > 0) View.GONE else View.VISIBLE
                mRecordedCravingsViewModel!!.initView()
                changePosition()
            }
        }, 800)
    }

    /**
     * beginDelayedTransition records the current layout of mainView. The ALIGN_PARENT_RIGHT rule
     * added afterwards is then animated, so the add button slides to the right edge. Reassigning
     * layoutParams is what requests the new layout.
     */
    private fun changePosition() {
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.mainView))
        val param = findViewById<FloatingActionButton>(R.id.add_cravings).layoutParams as RelativeLayout.LayoutParams
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        findViewById<FloatingActionButton>(R.id.add_cravings).layoutParams = param
    }

    /**
     * Called by the view model with each fetched page. When isFirstTime is set, it chooses between
     * the list and the empty view and rebuilds the adapter; otherwise it only appends. Example:
     * page 1 with 10 rows, then page 2 with 10, leaves list at 20 rows, and the local table is
     * rewritten with all 20.
     */
    override fun getRecordedCravingsResponse(recordedCravingsResponse: RecordedCravingsResponse) {
        this.recordedCravingsResponse = recordedCravingsResponse
        if (mRecordedCravingsViewModel!!.isFirstTime) {
            if (recordedCravingsResponse.recordedCravingsBeanArrayList.size > 0) {
                val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                noRecordFound.visibility = View.GONE
                val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
                recyclerLayout.visibility = View.VISIBLE
            } else {
                val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                noRecordFound.visibility = View.VISIBLE
            }
            initializeAdapter()
        }
        // Appending after any rebuild keeps the adapter and list on the same object, so the notify
        // below shows these rows.
        list.addAll(recordedCravingsResponse.recordedCravingsBeanArrayList)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.getAdapter()!!.notifyDataSetChanged()
        // The stored total is not what triggers paging; the scroll listener relies on currentPage
        // and the next-page URL.
        pageCount = recordedCravingsResponse.getTotal().toInt()
        val instance = AppDatabase.getInstance(this)
        val recordedCravingsBeanList: ArrayList<RecordedCravingsBean> =
            instance!!.recordedCravingsDao()!!.getAll() as ArrayList<RecordedCravingsBean>
        // Existing rows in the local table are deleted first. The delete runs here on the
        // calling thread before the insert task starts, so the insert cannot land before the
        // delete.
        if (recordedCravingsBeanList.size > 0) {
            val instance = AppDatabase.getInstance(this)
            instance!!.recordedCravingsDao()!!.nukeTableRecordedCravingsBean()
        }
        // A copy is passed, so later clears or appends on the UI thread do not change what the
        // background insert writes.
        InsertRecordedCravingsTask().execute(ArrayList(list))
    }

    override fun showBottomProgress() {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        val progressBar: ProgressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
    }

    /**
     * error must be non-null because of the !!.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, getResources().getString(R.string.msg_type), error!!)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, getResources().getString(R.string.LOADING))
    }

    override fun getStringResource(id: Int): String {
        return getResources().getString(id)
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun getContentViewId(): Int {
        return layoutId
    }


    /**
     * Chooses a data source by connectivity, access token and SYNC_NEED_RECORDED_CRAVINGS. It runs
     * again from onActivityResult, so every branch clears or replaces list before filling it.
     */
    override fun init() {
        AppPreference.addValue(PreferenceKeys.CLASS_NAME, javaClass.getName())
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        val txtHeader: TextView = findViewById(R.id.txtHeader)
        txtHeader.text = getString(R.string.recorded_cravings_title_screen)

        val txtHeader_1: TextView = findViewById(R.id.txtHeader1)
        txtHeader_1.visibility = View.GONE
        // An adapter is attached before any branch runs, so later notifyDataSetChanged calls
        // always find one on recyclerView.
        initializeAdapter()
        setListener()
        if (CommonUtils.isInternetOn(this)) {
            val noInternetConnectionLayout: RelativeLayout =
                findViewById(R.id.noInternetConnectionLayout)
            noInternetConnectionLayout.visibility = View.GONE
            val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
            recyclerLayout.visibility = View.VISIBLE
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            mRecordedCravingsViewModel!!.currentPage = 1
            // Without an access token no server call is made; only rows already in the local table
            // are shown.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                list.clear()
                val instance = AppDatabase.getInstance(this)
                list = instance!!.recordedCravingsDao()!!
                    .getAll() as ArrayList<RecordedCravingsBean>
                if (list.size > 0) {
                    val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
                    recyclerLayout.visibility = View.VISIBLE
                    val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                    noRecordFound.visibility = View.GONE
                    initializeAdapter()
                } else {
                    val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
                    recyclerLayout.visibility = View.GONE
                    val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                    noRecordFound.visibility = View.VISIBLE
                }
            } else {
                list.clear()
                val instance = AppDatabase.getInstance(this)
                list = instance!!.recordedCravingsDao()!!
                    .getAll() as ArrayList<RecordedCravingsBean>
                // The !! requires the preference to yield a value. The flag marks local rows that
                // still have to be uploaded.
                val needSync: Boolean =
                    AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS)!!
                // Flagged local rows are uploaded first, and the server list is fetched only after
                // submitCravingsSuccessfully clears the local copy. With no local rows or no flag,
                // the flag is reset and page 1 is fetched directly.
                if (list.size > 0 && needSync) {
                    // The payload has one key, items, holding one map per local row in list order.
                    val map: HashMap<String, Any> = HashMap<String, Any>()
                    val arrayList = ArrayList<Map<String, Any>>()
                    for (i in 0 until list.size) {
                        val map1 = HashMap<String, Any>()
                        // Local dates are sent as UTC using the pattern yyyy-MM-dd HH:m. Any null
                        // field read with !! in this loop throws, and this branch has no try.
                        map1["craving_date"] = CommonUtils.localToUTC(
                            "yyyy-MM-dd HH:m",
                            list[i].craving_date!!
                        )
                        map1["craving_cause"] = list[i].craving_cause!!
                        map1["emotional_trigger"] = list[i].emotional_trigger!!
                        map1["difficulty"] = list[i].difficulty!!
                        map1["vaped"] = list[i].vaped!!
                        map1["reset_timer_progress"] = list[i].reset_timer_progress!!
                        // An empty quit_date is sent as an empty string, so localToUTC is never
                        // given an empty value.
                        if (list[i].quit_date!!.length == 0) map1["quit_date"] = "" else map1["quit_date"] =
                            CommonUtils.localToUTC("yyyy-MM-dd HH:m", list.get(i).quit_date!!)
                        map1["craving_notes"] = list[i].craving_notes!!
                        arrayList.add(i, map1)
                    }
                    map["items"] = arrayList
                    mRecordedCravingsViewModel!!.callSaveCravingDetails(map)
                } else {
                    AppPreference.addBoolean(
                        PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS,
                        false
                    )
                    // Local rows are dropped from list so that the server pages are not appended
                    // on top of them.
                    list.clear()
                    mRecordedCravingsViewModel!!.callRecordedCravings()
                }
            }
        } else {
            // Offline, only local rows can be shown. Any exception from the database read or the
            // views is swallowed and leaves the screen as it was.
            try {
                list.clear()
                val instance = AppDatabase.getInstance(this)
                list = instance!!.recordedCravingsDao()!!
                    .getAll() as ArrayList<RecordedCravingsBean>
                if (list.size > 0) {
                    val noInternetConnectionLayout: RelativeLayout =
                        findViewById(R.id.noInternetConnectionLayout)
                    noInternetConnectionLayout.visibility = View.GONE
                    val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
                    recyclerLayout.visibility = View.VISIBLE
                    val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                    noRecordFound.visibility = View.GONE
                    initializeAdapter()
                } else {
                    // With nothing local to show, the no-internet layout and an alert replace both
                    // the list and the empty view.
                    val noInternetConnectionLayout: RelativeLayout =
                        findViewById(R.id.noInternetConnectionLayout)
                    noInternetConnectionLayout.visibility = View.VISIBLE
                    val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
                    recyclerLayout.visibility = View.GONE
                    val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                    noRecordFound.visibility = View.GONE
                    DialogUtils.showAlertDialog(
                        this,
                        getResources().getString(R.string.error_type),
                        getResources().getString(R.string.no_internet)
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs after the upload built in init succeeds. The local copy is cleared first and page 1 is
     * then fetched when online, so the uploaded rows come back once, as server data.
     */
    override fun submitCravingsSuccessfully(submitCravingDetailsResponse: SubmitCravingDetailsResponse) {
        synSuccessClearDatabase()
        Toast.makeText(this, "Sync Successfully", Toast.LENGTH_SHORT).show()
        if (CommonUtils.isInternetOn(this)) {
            val noInternetConnectionLayout: RelativeLayout =
                findViewById(R.id.noInternetConnectionLayout)
            noInternetConnectionLayout.visibility = View.GONE
            val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
            recyclerLayout.visibility = View.VISIBLE
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            mRecordedCravingsViewModel!!.currentPage = 1
            mRecordedCravingsViewModel!!.callRecordedCravings()
        } else {
            val noInternetConnectionLayout: RelativeLayout =
                findViewById(R.id.noInternetConnectionLayout)
            noInternetConnectionLayout.visibility = View.VISIBLE
            val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
            recyclerLayout.visibility = View.GONE
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            DialogUtils.showAlertDialog(
                this, getResources().getString(R.string.error_type),
                getResources().getString(R.string.no_internet)
            )
        }
    }

    /**
     * Empties list and the adapter, resets the sync flag and deletes the local rows. The following
     * fetch refills both list and the table through getRecordedCravingsResponse.
     */
    private fun synSuccessClearDatabase() {
        val noInternetConnectionLayout: RelativeLayout =
            findViewById(R.id.noInternetConnectionLayout)
        noInternetConnectionLayout.visibility = View.GONE
        val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
        recyclerLayout.visibility = View.GONE
        val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
        noRecordFound.visibility = View.VISIBLE
        list.clear()
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.getAdapter()!!.notifyDataSetChanged()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS, false)
        val instance = AppDatabase.getInstance(this)
        val cravingsList: ArrayList<RecordedCravingsBean> =
            instance!!.recordedCravingsDao()!!.getAll() as ArrayList<RecordedCravingsBean>
        if (cravingsList.size > 0) {
            val instance = AppDatabase.getInstance(this)
            instance!!.recordedCravingsDao()!!.nukeTableRecordedCravingsBean()
        }
    }


    /**
     * error must be non-null. ItemEventListener handles the dialog's update action.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            getResources().getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    private fun setListener() {
        val imageView: RelativeLayout = findViewById(R.id.imgBack)
        imageView.setOnClickListener(clickListener)
    }

    override fun addCravings() {
        val mIntent = Intent(this, CravingDateActivity::class.java)
        // Request code 11 is the one onActivityResult checks in order to reload after a craving is
        // added.
        startActivityForResult(mIntent, 11)
    }

    /**
     * When online, paging is reset as on a fresh start. isFirstTime true lets the first response
     * rebuild the adapter and visibility. isLoadingCheck false keeps the scroll listener from
     * requesting pages until something sets it true again.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {
            initializeAdapter()
            val noInternetConnectionLayout: RelativeLayout =
                findViewById(R.id.noInternetConnectionLayout)
            noInternetConnectionLayout.visibility = View.GONE
            val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
            recyclerLayout.visibility = View.VISIBLE
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            mRecordedCravingsViewModel!!.currentPage = 1
            mRecordedCravingsViewModel!!.isLoadingCheck = false
            mRecordedCravingsViewModel!!.isFirstTime = true
            // Cleared after initializeAdapter, on the same object, so the adapter sees the empty
            // list.
            list.clear()
            mRecordedCravingsViewModel!!.callRecordedCravings()
        } else {
            val noInternetConnectionLayout: RelativeLayout =
                findViewById(R.id.noInternetConnectionLayout)
            noInternetConnectionLayout.visibility = View.VISIBLE
            val recyclerLayout: RelativeLayout = findViewById(R.id.recyclerViewLayout)
            recyclerLayout.visibility = View.GONE
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            DialogUtils.showAlertDialog(
                this,
                getResources().getString(R.string.error_type), getResources().getString(
                    R.string.no_internet
                )
            )
        }
    }


    /**
     * Handles the header back control the same way as onBackPressed.
     */
    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.getId()) {
                R.id.imgBack -> if (updatedList) {
                    val intent = Intent()

                    setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
                    finish()
                } else {
                    val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
                    noRecordFound.visibility = View.GONE
                    finish()
                }
            }
        }
    }

    /**
     * super.onBackPressed is not called. Both branches close with finish(), and only the updated
     * case sets a result.
     */
    override fun onBackPressed() {
        if (updatedList) {
            val intent = Intent()

            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
            finish()
        } else {
            val noRecordFound: RelativeLayout = findViewById(R.id.no_record_found)
            noRecordFound.visibility = View.GONE
            finish()
        }
    }

    /**
     * Builds a new layout manager and adapter over the current list object, then wires item clicks
     * and end-of-list paging.
     */
    private fun initializeAdapter() {
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(applicationContext))
        recyclerView.setAdapter(
            RecordedCravingsAdapter(
                list
            )
        )
        (recyclerView.getAdapter() as RecordedCravingsAdapter)?.setOntemClickListener(
            object : RecordedCravingsAdapter.OnItemClickListener {
                override fun onItemClicked(recordedCravingsBean: RecordedCravingsBean) {
                    val intent = Intent(
                        this@RecordedCravingsActivity,
                        CravingDetailsActivity::class.java
                    )
                    intent.putExtra(AppConstants.RECORDED_CRAVINGS_BEAN, recordedCravingsBean)
                    // onActivityResult reloads only for request 11, so returning from details with
                    // request 68 leaves the list as it is, unless the result code is 7356.
                    startActivityForResult(intent, 68)
                }
            })


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can start a load.
                if (dy > 0) {
                    val layoutManager: LinearLayoutManager =
                        recyclerView.getLayoutManager() as LinearLayoutManager
                    val childCount: Int = layoutManager.getChildCount()
                    val itemCount: Int = layoutManager.getItemCount()
                    val firstVisible: Int = layoutManager.findFirstVisibleItemPosition()
                    if (CommonUtils.isInternetOn(this@RecordedCravingsActivity)) {
                        if (!CommonUtils.isStringNullOrBlank(
                                AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)
                            )
                        ) {
                            // A page is requested only when a next-page URL passes checkString,
                            // isLoadingCheck is true and the last item is in view. Example: 10
                            // items, 4 children laid out and the first visible at 6 gives 4 + 6 =
                            // 10, so page currentPage + 1 is requested.
                            if (CommonUtils.checkString(recordedCravingsResponse!!.getNextPageUrl()) &&
                                mRecordedCravingsViewModel!!.isLoadingCheck!! &&
                                childCount + firstVisible == itemCount &&
                                firstVisible >= 0 && mRecordedCravingsViewModel!!.isLoadingCheck!!
                            ) {
                                mRecordedCravingsViewModel!!.currentPage =
                                    mRecordedCravingsViewModel!!.currentPage + 1
                                // With isLoadingCheck false, this listener stops requesting pages.
                                // isFirstTime false makes the response append instead of
                                // rebuilding the adapter.
                                mRecordedCravingsViewModel!!.isLoadingCheck = false
                                mRecordedCravingsViewModel!!.isFirstTime = false
                                mRecordedCravingsViewModel!!.callRecordedCravings()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Declared nested, not inner, so it holds no reference to the activity. It gets a database
     * context from FacebookSdk instead.
     */
    private class InsertRecordedCravingsTask() :
        AsyncTask<ArrayList<RecordedCravingsBean>?, Void?, Void?>() {
        protected override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Inserts every row of the copy made in getRecordedCravingsResponse, off the UI thread.
         */
        protected override fun doInBackground(vararg params: ArrayList<RecordedCravingsBean>?): Void? {
            val instance = AppDatabase.getInstance(FacebookSdk.getApplicationContext())
            instance!!.recordedCravingsDao()!!.insertAll(params[0]!!)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
        }
    }

    /**
     * After a craving is added, list is replaced and paging is reset, then init() reloads the data
     * as at start. Any request that returns result code 7356 closes this screen through
     * finishActivity().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            updatedList = true
            list = ArrayList<RecordedCravingsBean>()
                mRecordedCravingsViewModel!!.currentPage = 1
            mRecordedCravingsViewModel!!.isFirstTime = true
            init()
            Log.e("onActivityResult:- ", " Recorded cravings toast")
        }
        if (resultCode == 7356) {
            finishActivity()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            // Opens the store listing for this package through the market scheme. If no app
            // handles that scheme, the ActivityNotFoundException falls back to the same listing as
            // a web address.
            val appPackageName: String = getPackageName()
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
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=$appPackageName"
                        )
                    )
                )
            }
        }

        /**
         * Report actions are ignored on this screen.
         */
        override fun onReport(reason: String) {
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int {
            return R.layout.activity_recorded_cravings
        }

    override fun getBindingVariable(): Int {
            return BR.RecordedCravingsVM
        }

    /**
     * Delegates to finishActivity(), the same call made for result code 7356.
     */
    override fun finishAllActivity() {
        finishActivity()
    }
}
