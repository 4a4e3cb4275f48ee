/*
 * Shows a paged list of accountability posts. The list comes from the view model, and a database
 * copy is used when offline or when there is no access token. The view model calls back through
 * the navigator methods: getAccountabilityPostResponse appends each page to the list field and
 * rewrites the stored copy, and sharePostSuccessfully clears local data and refetches from page 1.
 * init picks one of three actions from connectivity, the access token and a sync flag in
 * preferences: upload stored posts, fetch from the server, or show stored rows. Paging state lives
 * in the view model's currentPage, isFirstTime and isLoadingCheck, which the reset paths and the
 * scroll listener set together.
 */
package com.wellevo.ui.accountabilitypost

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
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityAccountabilityPostBinding
import com.wellevo.ui.accountabilitypost.adapter.AccountabilityAdapter
import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import kotlinx.android.synthetic.main.activity_accountability_post.*

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the navigator callbacks that the view model invokes, while the base class handles
 * binding and layout through the overrides below.
 */
class AccountabilityPostActivity : BaseActivityQuitJ<ActivityAccountabilityPostBinding, AccountabilityPostViewModel>(),
    AccountabilityPostNavigator {
    /**
     * Holds the latest page response, and the scroll listener reads its nextPageUrl; while it is
     * null no further page is requested.
     */
    private var accountabilityPostResponse: AccountabilityPostResponse? = null
    /**
     * Backing data for the adapter. Paths that replace this field with database rows and then show
     * them call initializeAdapter afterwards, so the adapter is built from the new list.
     */
    private var list: ArrayList<AccountabilityPostBean> = ArrayList()
    /**
     * Created here rather than injected; getViewModel hands this same instance to the base class,
     * and onCreate registers this activity as its navigator.
     */
    var mAccountabilityPostViewModel = AccountabilityPostViewModel();
    override fun getViewModel(): AccountabilityPostViewModel {
            return mAccountabilityPostViewModel
        }
    /**
     * Becomes true after a post is added, which is signalled by request 12 returning RESULT_OK;
     * both back paths then return RESULT_CODE_UPDATED_LIST to the caller.
     */
    var updatedList: Boolean = false
    private var pageCount: Int = 0
    /**
     * Delegates to getLayoutId, so both report the same layout.
     */
    override fun getContentViewId(): Int {
            return layoutId
        }
    override fun getNavigationMenuItemId(): Int {
            return R.id.timmer
        }
    /**
     * Names the binding variable through which the base class attaches the view model to the
     * layout.
     */
    override fun getBindingVariable(): Int {
            return BR.AccountabilityPostVM
        }
    override fun getLayoutId(): Int {
            return R.layout.activity_accountability_post
        }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAccountabilityPostViewModel.setNavigator(this)
        val intent = intent
        val extras = intent.extras
        if (Build.VERSION.SDK_INT >= 21) {
            // The extras are required on API 21 and later: starting this activity without them
            // throws at the !! before the transition name is applied.
            val string = extras!!.getString(AppConstants.TRANSITION_NAME)
            mainView.transitionName = string
        }

        txtHeader.text = resources.getString(R.string.accountability_post_title)
        txtHeader1.visibility = android.view.View.GONE
        // Loading is deferred by 800 ms; when the delay fires, the empty-state layout is shown
        // first and then initView runs and the add button is moved.
        Handler().postDelayed({
            val relativeLayout = findViewById<RelativeLayout>(R.id.no_record_found)
            relativeLayout.visibility = android.view.View.VISIBLE
            mAccountabilityPostViewModel.initView()
            changePosition()
        }, 800)

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun changePosition() {
        // Starting a delayed transition before changing the layout params animates the add_post
        // button to the parent's right edge instead of snapping it there.
        TransitionManager.beginDelayedTransition(mainView)
        val params: RelativeLayout.LayoutParams = add_post.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        add_post.layoutParams = params
    }

    /**
     * The first page (isFirstTime) sets the empty-state view and rebuilds the adapter, and every
     * page is appended and the list redrawn. The stored copy is then replaced by the whole
     * accumulated list, so after two pages of 10 it holds all 20 rows.
     */
    override fun getAccountabilityPostResponse(accountabilityPostResponse: AccountabilityPostResponse) {
        this.accountabilityPostResponse = accountabilityPostResponse
        if (mAccountabilityPostViewModel.isFirstTime) {
            val relativeLayout = findViewById<RelativeLayout>(R.id.no_record_found)
            if (accountabilityPostResponse.accountabilityPostBeanArrayList.size > 0) {
                relativeLayout.visibility = android.view.View.GONE
            } else {
                relativeLayout.visibility = android.view.View.VISIBLE
            }
            initializeAdapter()
        }
        list.addAll(accountabilityPostResponse.accountabilityPostBeanArrayList)
        // Needs an adapter to be attached already, which init guarantees by calling
        // initializeAdapter before any request.
        recyclerView.adapter!!.notifyDataSetChanged()
        pageCount = accountabilityPostResponse.total.toInt()
        // The delete runs synchronously here, so it completes before the background insert below
        // starts and the stored rows are replaced rather than duplicated.
        if ((AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>).size > 0) {
            AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.nukeAccountabilityPostGoal()
        }
        // The insert runs off the main thread. It receives a snapshot copy of the list field, not
        // the object the adapter displays.
        var insertAccountabilityTask = InsertAccountabilityTask()
        insertAccountabilityTask.execute(ArrayList(list))
    }

    override fun showBottomProgress() {
        progressBar.visibility = android.view.View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = android.view.View.GONE
    }

    /**
     * A null error message throws at the !! instead of showing a dialog.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this@AccountabilityPostActivity,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    /**
     * Stores this class name with a YES status in preferences, then resets the screen and chooses
     * a data source. Online with no token shows stored rows only. Online with a token either
     * uploads stored posts (when rows exist and the sync flag is set) or clears the stored copy
     * and fetches page 1. Offline shows stored rows or a no-internet dialog.
     */
    override fun init() {
        AppPreference.addValue(PreferenceKeys.CLASS_NAME, javaClass.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        txtHeader.text = resources.getString(R.string.accountability_post_title)
        txtHeader1.visibility = android.view.View.GONE
        initializeAdapter()
        setListener()
        if (CommonUtils.isInternetOn(this@AccountabilityPostActivity)) {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            // Resets paging so that the next response is handled as the first page and rebuilds
            // the empty-state view.
            mAccountabilityPostViewModel.isLoadingCheck = false
            mAccountabilityPostViewModel.isFirstTime = true
            mAccountabilityPostViewModel.currentPage = 1

            // Without an access token no server call is made, and only locally stored posts can be
            // listed.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                list.clear()
                list = AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>
                if (list.size > 0) {
                    findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
                    initializeAdapter()
                } else {
                    findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.GONE
                }
            } else {
                list.clear()
                list = AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>
                // The sync flag marks stored posts that have not yet reached the server; the
                // upload happens only when it is set and rows exist.
                val value = AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT)
                if (list.size>0 && value) {
                    // Upload the locally stored posts before fetching the list
                    val hashMap: HashMap<String, Any> = HashMap()
                    var arrayList: ArrayList<HashMap<String?, Any?>> = ArrayList()

                    for (i in 0 until list.size) {
                        val phoneItem = HashMap<String?, Any?>()
                        // Each stored post becomes one map. The date is converted from local time
                        // to UTC using the pattern shown, the other fields are sent as stored, and
                        // a null in any field throws at its !!.
                        phoneItem["quit_date"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m", list[i].quit_date!!)
                        phoneItem["quit_plan"] = list[i].quit_plan!!
                        phoneItem["quit_post"] = list[i].quit_post!!
                        phoneItem["reason"] = list[i].reason!!
                        phoneItem["progress"] = list[i].progress!!
                        phoneItem["share"] = list[i].shareOn!!
                        phoneItem["created_at"] = list[i].created_at!!
                        // The index always equals the current size here, so this is a plain append
                        // in database order.
                        arrayList.add(i, phoneItem)
                    }
                    // The request body has the form {"items": [post, post, ...]}; a successful
                    // response arrives in sharePostSuccessfully.
                    hashMap["items"] = arrayList
                    mAccountabilityPostViewModel.callSharePostAPI(hashMap)
                } else {
                    // Empties the list and the stored copy and clears the sync flag, then attaches
                    // a fresh adapter to the emptied list before the first page is requested.
                    synSuccessClearDatabase()
                    initializeAdapter()
                    findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
                    mAccountabilityPostViewModel.currentPage = 1
                    mAccountabilityPostViewModel.isLoadingCheck = false
                    mAccountabilityPostViewModel.isFirstTime = true
                    list.clear()
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT, false)
                    mAccountabilityPostViewModel.callAccountabilityPostList()
                }
            }
        } else {
            // Offline, the stored copy is the only data source.
            list.clear()
            list = AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>
            if (list.size > 0) {
                findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE

                initializeAdapter()
            } else {
                findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
                DialogUtils.showAlertDialog(
                    this@AccountabilityPostActivity,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }
    }

    /**
     * Shows the empty state, empties the list in place and redraws the current adapter, so an
     * adapter must be attached. It then clears the sync flag and deletes any stored rows, and is
     * used both after an upload and before a fresh fetch.
     */
    private fun synSuccessClearDatabase() {
        findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.VISIBLE
        list.clear()
        recyclerView.adapter!!.notifyDataSetChanged()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_ANNOUNCEMENT, false)
        if ((AppDatabase.getInstance(this@AccountabilityPostActivity)!!.accountabilityPostDao()!!.getAll() as ArrayList<AccountabilityPostBean>).size > 0) {
            AppDatabase.getInstance(this@AccountabilityPostActivity)!!
                .accountabilityPostDao()!!
                .nukeAccountabilityPostGoal()
        }
    }

    /**
     * The uploaded posts are now on the server, so the local copy is discarded and the list is
     * refetched. isFirstTime is left as init set it (true) before the upload, so the response
     * rebuilds the adapter.
     */
    override fun sharePostSuccessfully(sharePostResponse: SharePostResponse) {
        synSuccessClearDatabase()
        Toast.makeText(this@AccountabilityPostActivity,"Sync Successfully",Toast.LENGTH_SHORT).show()
        if (CommonUtils.isInternetOn(this@AccountabilityPostActivity)) {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            mAccountabilityPostViewModel.currentPage = 1
            mAccountabilityPostViewModel.callAccountabilityPostList()
        } else {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            DialogUtils.showAlertDialog(
                this@AccountabilityPostActivity,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Shows a blocking update dialog whose update action is handled by
     * ItemEventListener.onForceUpdate; a null message throws at the !!.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this@AccountabilityPostActivity,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@AccountabilityPostActivity)
    }

    /**
     * Lets the view model resolve string resources without holding a context.
     */
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@AccountabilityPostActivity, resources.getString(R.string.LOADING))
    }

    private fun setListener() {
        // Only the back icon is wired here; the shared clickListener handles its id.
        imgBack.setOnClickListener(clickListener)
    }

    override fun addPosts() {
        openPlanToQuit()
    }

    /**
     * Repeats the online reset from init but skips the token and sync checks, so it always goes
     * straight to fetching page 1 when a connection exists.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this@AccountabilityPostActivity)) {
            initializeAdapter()
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            mAccountabilityPostViewModel.currentPage = 1
            mAccountabilityPostViewModel.isLoadingCheck = false
            mAccountabilityPostViewModel.isFirstTime = true
            list.clear()
            mAccountabilityPostViewModel.callAccountabilityPostList()
        } else {
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.recyclerViewLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.no_record_found).visibility = View.GONE
            DialogUtils.showAlertDialog(
                this@AccountabilityPostActivity,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Matches the back-icon handler: the updated-list result code is set only after a post was
     * added, and otherwise the activity finishes with the default result.
     */
    override fun onBackPressed() {
        if (updatedList) {
            val intent = Intent()
            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
            finish()
        } else {
            finish()
        }
    }

    private fun initializeAdapter() {
        // Each call installs a new layout manager and adapter, so the scroll position returns to
        // the top.
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.setAdapter(if (applicationContext != null) AccountabilityAdapter(list) else null)
        // Removes listeners from earlier calls so repeated initialisation does not stack listeners
        // that would each request the next page.
        findViewById<RecyclerView>(R.id.recyclerView).clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // Load the next page once the last item is visible
                    if (CommonUtils.isInternetOn(this@AccountabilityPostActivity) &&
                        accountabilityPostResponse != null &&
                        CommonUtils.checkString(accountabilityPostResponse!!.nextPageUrl) &&
                        mAccountabilityPostViewModel.isLoadingCheck
                    ) {
                        // Example: with 20 items, first visible position 15 and 5 visible
                        // children, 5 + 15 = 20 matches the total, so the next page is requested.
                        if (visibleItemCount + pastVisiblesItems == totalItemCount) {
                            if (pastVisiblesItems >= 0) {
                                if (mAccountabilityPostViewModel.isLoadingCheck) {
                                    // Advances the page and clears isLoadingCheck, so further
                                    // scroll events make no request until it is true again.
                                    // Setting isFirstTime to false makes the response append to
                                    // the list instead of rebuilding the adapter.
                                    mAccountabilityPostViewModel.currentPage = mAccountabilityPostViewModel.currentPage + 1
                                    mAccountabilityPostViewModel.isLoadingCheck = false
                                    mAccountabilityPostViewModel.isFirstTime = false
                                    mAccountabilityPostViewModel.callAccountabilityPostList()


                                }
                            }
                        }
                    }
                }
            }
        })
        (recyclerView.adapter as AccountabilityAdapter).setOntemClickListener(object :
            AccountabilityAdapter.OnItemClickListener {
            // Item clicks are accepted but have no effect.
            override fun onItemClicked(accountabilityPostBean: AccountabilityPostBean) {

            }
        })
    }

    /**
     * With RESULT_OK from request 12, a post was added, so the list is replaced with a new empty
     * one and init reloads everything. A result code of 7356 finishes this activity whatever the
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            if (requestCode == 12) {
                updatedList = true
                list = ArrayList()
                mAccountabilityPostViewModel.currentPage = 1
                init()
                Log.e("onActivityResult:- ", " Recorded cravings toast")

            }
        }
        if (resultCode == 7356) {
            finishActivity()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    /**
     * Initialised when the activity object is constructed, so it exists before setListener
     * attaches it in init.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.imgBack -> if (updatedList) {
                val intent = Intent()
                setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Delegates to finishActivity, the same call that result code 7356 triggers.
     */
    override fun finishAllActivity() {
        finishActivity()
    }

    /**
     * Declared as a nested class rather than an inner class, so it keeps no reference to the
     * activity. For that reason it obtains the database through the Facebook SDK's application
     * context. It writes only the first argument, and a null argument throws at the !!.
     */
    private class InsertAccountabilityTask :
        AsyncTask<ArrayList<AccountabilityPostBean>?, Void?, Void?>() {
        override fun onPreExecute() {}
        override fun doInBackground(vararg params: ArrayList<AccountabilityPostBean>?): Void? {
            var db = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!;
            db.accountabilityPostDao()!!.insertAll(params.get(0)!!);
            return null;
        }

        override fun onPostExecute(result: Void?) {}
    }

    /**
     * Declared as an inner class so it can use the activity's packageName and startActivity.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // Opens the Play Store app page for this package, and falls back to the web page if no
            // activity can handle the market URI.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Reports from the dialog are ignored here.
         */
        override fun onReport(reason: String) {

        }
    }
}
