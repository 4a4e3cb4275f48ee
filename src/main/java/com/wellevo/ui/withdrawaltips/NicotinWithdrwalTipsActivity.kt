/*
 * Shows a paged list of withdrawal tips and keeps a local database copy of them so they can be
 * shown offline. NicotinWithdrawalViewModel loads pages and reports back through the navigator
 * overrides, which append each page to `list`, the list the adapter shows, and then rewrite the
 * database table from it. A user with no stored access token marks tips as read only in the
 * database. When a token is present and a sync is pending, init first uploads the read tip ids and
 * then reloads from page 1. Paging state (currentPage, isFirstTime, isLoadingCheck) lives in the
 * view model and is reset here before each fresh load.
 */
package com.wellevo.ui.withdrawaltips

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityWithdrawalTipsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.withdrawaltips.adapter.WithdrawalAdapter
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import kotlinx.android.synthetic.main.activity_withdrawal_tips.*

class NicotinWithdrwalTipsActivity : BaseActivityQuitJ<ActivityWithdrawalTipsBinding, NicotinWithdrawalViewModel>(), NicotinWithdrawalNavigator {

    // Set once any tip becomes read; on back it decides whether the caller receives
    // RESULT_CODE_UPDATED_LIST.
    var updatedList = false
    // Last page received; the scroll listener reads its nextPageUrl to decide whether another page
    // exists.
    private var nicotinWithdrawalResponse: NicotinWithdrawalResponse? = null
    // Built here rather than by the base class, and returned from getViewModel, so the base class
    // and this activity share one instance.
    var mNicotinWithdrawalViewModel = NicotinWithdrawalViewModel()

    override fun getBindingVariable(): Int {
        return BR.WithdrawalTipsVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_tips
    }

    override fun getViewModel(): NicotinWithdrawalViewModel {
        return mNicotinWithdrawalViewModel
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    private var appPreference: AppPreference? = null
    private var articlesBean: WithdrawalBean? = null
    // The adapter keeps the ArrayList object it was built with. init points this field at a new
    // list read from the database, so initializeAdapter must run again before that new list is
    // displayed.
    private var list = ArrayList<WithdrawalBean>()

    // Overwritten with the response's total on every page.
    private var pageCount = 1
    private var perPage: Int = 0

    private var paginationCheck: Boolean? = true

    private var nextPageUrl = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mNicotinWithdrawalViewModel.setNavigator(this)

        // On Lollipop and above the activity must be started with extras holding TRANSITION_NAME;
        // the `!!` throws if the extras bundle is null.
        val transitionName = intent.extras

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val trasitionTag = transitionName!!.getString(AppConstants.TRANSITION_NAME)
            mainView.transitionName = trasitionTag
        }

        txtHeader.text = getString(R.string.withdrawal_tips)
        txtHeader1.visibility = View.GONE

        val handler = Handler()
        // The main layout stays hidden and initView is not called until 800 ms after onCreate.
        handler.postDelayed({
            main_layout.visibility = View.VISIBLE
            mNicotinWithdrawalViewModel.initView()
        }, 800)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 7356) {
            finishActivity()
        }
    }

    // Called once per page. The first page (isFirstTime) picks the empty-message visibility and
    // rebuilds the adapter; later pages are only appended.
    override fun getWithdrawalTipsResponse(nicotinWithdrawalResponse: NicotinWithdrawalResponse) {

        this.nicotinWithdrawalResponse = nicotinWithdrawalResponse

        if (mNicotinWithdrawalViewModel.isFirstTime) {
            if (nicotinWithdrawalResponse.withdrawalTipsArrayList.size > 0) {
                txtNoArticalFound.visibility = View.GONE
            } else
                txtNoArticalFound.visibility = View.VISIBLE
            initializeAdapter()
        }



        // All pages accumulate in `list`, so after page 2 it holds the items of pages 1 and 2.
        list.addAll(nicotinWithdrawalResponse.withdrawalTipsArrayList)
        recyclerView.adapter!!.notifyDataSetChanged()
        pageCount = (nicotinWithdrawalResponse.total).toInt()

        // The cached table is emptied on the main thread. The whole accumulated list, not just
        // this page, is then reinserted, so the table ends up mirroring `list`.
        val instance = AppDatabase.getInstance(this@NicotinWithdrwalTipsActivity)!!
        val withdrawalTipsDao = instance.withdrawalTipsDao()!!
        val all = withdrawalTipsDao.getAll() as ArrayList<WithdrawalBean>
        if (all.size > 0) {
            AppDatabase.getInstance(this@NicotinWithdrwalTipsActivity)!!.withdrawalTipsDao()!!
                    .nukeTableWithdrawalBean()
        }

        val insertActivitiesTask = InsertWithdrawalTipsTask()
        // A copy is passed so that later changes to `list` on the UI thread do not reach the
        // background insert.
        insertActivitiesTask.execute(ArrayList(list))

    }

    // Resets paging as for a first load: page 1, and isFirstTime true so the next response
    // rebuilds the adapter and the empty label. The list is cleared so the result is not appended
    // to stale items.
    override fun tryAgain() {

        if (CommonUtils.isInternetOn(this@NicotinWithdrwalTipsActivity)) {
            initializeAdapter()
            noInternetConnectionLayout.visibility = View.GONE
            main_layout.visibility = View.VISIBLE
            mNicotinWithdrawalViewModel.currentPage=1
            mNicotinWithdrawalViewModel.isLoadingCheck = false
            mNicotinWithdrawalViewModel.isFirstTime = true
            list.clear()
            mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            main_layout.visibility = View.GONE
            DialogUtils.showAlertDialog(this@NicotinWithdrwalTipsActivity, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    // Chooses among four paths. Offline: show cached tips or the no-internet view. Online without
    // a token: show cached tips, or call the API if the cache is empty. Online with a token, a
    // pending sync and cached items: upload the read ids. Otherwise: clear the cache and load from
    // the server.
    override fun init() {
        AppPreference.addValue(PreferenceKeys.CLASS_NAME, javaClass.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        txtHeader.text = getString(R.string.withdrawal_tips)
        txtHeader1.visibility = View.GONE
        initializeAdapter()
        setListener()

        if (CommonUtils.isInternetOn(this@NicotinWithdrwalTipsActivity)) {

            noInternetConnectionLayout.visibility = View.GONE
            main_layout.visibility = View.VISIBLE
            mNicotinWithdrawalViewModel.currentPage=1

            // A blank token means the user is not signed in. Cached tips are shown as they are,
            // and the API is called only when the cache is empty.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {

                list.clear()
                this.list = AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.getAll() as ArrayList<WithdrawalBean>
                if (list.size > 0) {
                    noInternetConnectionLayout.visibility = View.GONE
                    main_layout.visibility = View.VISIBLE
                    initializeAdapter()
                } else {
                    mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
                }

            } else {
                list.clear()
                this.list = AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.getAll() as ArrayList<WithdrawalBean>
                val syncNeed = AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL)

                // Builds params as {"items": [{"id": …}, …]} from the read tips only. Example:
                // cached ids 4, 7 and 9 with readTips true, false, true give items [{id 4}, {id
                // 9}]. k rises 0 then 1, so add(k, …) simply appends.
                if (list.size > 0 && syncNeed) {
                    var k = 0
                    val params = HashMap<String, Any>()
                    val items = ArrayList<HashMap<String, Any>>()

                    for (i in list.indices) {
                        val dict = HashMap<String, Any>()
                        // readTips must be non-null for every cached row; otherwise `!!` throws.
                        if (list[i].readTips!!) {
                            dict["id"] = list[i].id!!
                            items.add(k, dict)
                            k += 1
                        }
                    }
                    if (items.size > 0) {
                        params["items"] = items
                        mNicotinWithdrawalViewModel.callWithdrawalReadTipsSyncApi(params)

                    } else {
                        Toast.makeText(this, "Sync Successfully", Toast.LENGTH_SHORT).show()
                        synSuccessClearDatabase()
                        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL, false)
                        mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
                    }

                } else {
                    // A token is present but no sync is pending (or the cache is empty), so the
                    // cache is discarded and the server list is reloaded from page 1.
                    synSuccessClearDatabase()
                    initializeAdapter()
                    noInternetConnectionLayout.visibility = View.GONE
                    main_layout.visibility = View.VISIBLE
                    mNicotinWithdrawalViewModel.currentPage=1
                    mNicotinWithdrawalViewModel.isLoadingCheck = false
                    mNicotinWithdrawalViewModel.isFirstTime = true
                    list.clear()
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL, false)
                    mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
                }
            }

        } else {
            // Any exception while reading the cache is caught and ignored, leaving the views as
            // they were.
            try {
                list.clear()
                this.list = AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.getAll() as ArrayList<WithdrawalBean>
                if (list.size > 0) {
                    noInternetConnectionLayout.visibility = View.GONE
                    main_layout.visibility = View.VISIBLE
                    initializeAdapter()
                } else {
                    noInternetConnectionLayout.visibility = View.VISIBLE
                    main_layout.visibility = View.GONE
                    DialogUtils.showAlertDialog(this@NicotinWithdrwalTipsActivity, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
                }

            } catch (e: Exception) {

            }
        }
    }

    // Empties the in-memory list, the adapter, the sync flag and the cached table together. It
    // dereferences recyclerView.adapter, so initializeAdapter must have run first; init does this
    // before any path that reaches here.
    private fun synSuccessClearDatabase() {
        list.clear()
        recyclerView.adapter!!.notifyDataSetChanged()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_NICOTINE_WITHDRAWAL, false)
        val all = AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.getAll() as ArrayList<WithdrawalBean>
        if (all.size > 0) {
            AppDatabase.getInstance(this)!!.withdrawalTipsDao()!!.nukeTableWithdrawalBean()
        }
    }

    // Reached after the server accepts the uploaded read ids. The local copy is dropped because
    // the server list, fetched again from page 1, now carries the read state.
    override fun readTipsSyncSuccessfully(msg: String) {

        Toast.makeText(this, "Sync Successfully", Toast.LENGTH_SHORT).show()
        synSuccessClearDatabase()
        if (CommonUtils.isInternetOn(this@NicotinWithdrwalTipsActivity)) {
            noInternetConnectionLayout.visibility = View.GONE
            main_layout.visibility = View.VISIBLE
            mNicotinWithdrawalViewModel.currentPage = 1
            mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            main_layout.visibility = View.GONE
            DialogUtils.showAlertDialog(this@NicotinWithdrwalTipsActivity, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    override fun onUpdateAppVersion(error: String?) {
        // The dialog calls back into ItemEventListener when the user chooses to update.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    inner class ItemEventListener : ClickListener() {

        override fun onReport(reason: String) {

        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName //                getPackageName() from Context or Activity object
            try {
                // Tries the store app's market scheme first. If no activity can handle it, the
                // fallback opens the same package's store page over https.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }

        }
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun finishAllActivity() {
        finishActivity()
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@NicotinWithdrwalTipsActivity, resources.getString(R.string.LOADING))
    }


    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }


    // Initialised when the activity is constructed, so it already exists when init calls
    // setListener.
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> {

                // Same handling as onBackPressed. The result is set only when a tip was marked
                // read during this visit.
                if (updatedList) {
                    val intent = Intent()
                    setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
                    finish()
                } else {
                    main_layout.visibility = View.GONE
                    finish()
                }

            }

        }
    }

    // Finishes directly without calling super.
    override fun onBackPressed() {
        if (updatedList) {
            val intent = Intent()
            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
            finish()
        } else {
            main_layout.visibility = View.GONE
            finish()
        }
    }

    // The server confirmed a read for the tip at `position`, the index passed from onItemClicked.
    // Only the in-memory list is updated here; the database row is not.
    override fun getWithdrawalReadTipsResponse(message: String, position: Int) {
        updatedList = true
        this.list[position].readTips = true
        recyclerView.adapter!!.notifyDataSetChanged()

    }

    // Each call builds a new layout manager and a new adapter over the current `list` object. It
    // also adds one more scroll listener next to any added by earlier calls.
    private fun initializeAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = if (applicationContext != null) WithdrawalAdapter(list) else null
        (recyclerView.adapter as WithdrawalAdapter?)?.setOntemClickListener(object : WithdrawalAdapter.OnItemClickListener {
            override fun onItemClicked(model: WithdrawalBean, position: Int) {
                if (CommonUtils.isInternetOn(this@NicotinWithdrwalTipsActivity)) {
                    // Only unread tips react, and only when online. Without a token the read state
                    // is written to the list and to the database row by id at once. With a token
                    // the API is called and getWithdrawalReadTipsResponse applies the change.
                    if (!model.readTips!!) {
                        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                            updatedList = true
                            list[position].readTips = true
                            AppDatabase.getInstance(this@NicotinWithdrwalTipsActivity)!!.withdrawalTipsDao()!!
                                    .update(true, list[position].id!!)
                            recyclerView.adapter!!.notifyDataSetChanged()
                        } else {
                            mNicotinWithdrawalViewModel.callWithdrawalReadTipsApi(model.id.toString(), position)
                        }
                    }
                } else DialogUtils.showAlertDialog(this@NicotinWithdrwalTipsActivity, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))

            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    if (CommonUtils.isInternetOn(this@NicotinWithdrwalTipsActivity)) {
                        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                            // A next page is requested only for a signed-in user, when the last
                            // response's nextPageUrl passes checkString and isLoadingCheck is
                            // true. Clearing isLoadingCheck before the call means that, if several
                            // listeners are attached, only the first one to run requests the page.
                            if (nicotinWithdrawalResponse != null && CommonUtils.checkString(nicotinWithdrawalResponse!!.nextPageUrl) && mNicotinWithdrawalViewModel.isLoadingCheck) {
                                // True when the last item is visible. Example: childCount 6, first
                                // visible position 14, itemCount 20 gives 6 + 14 = 20, so page
                                // currentPage + 1 is requested with isFirstTime false, and its
                                // items are appended.
                                if (visibleItemCount + pastVisibleItemPosition == totalItemCount) {
                                    if (pastVisibleItemPosition >= 0) {
                                        if (mNicotinWithdrawalViewModel.isLoadingCheck) {
                                            mNicotinWithdrawalViewModel.currentPage += 1
                                            mNicotinWithdrawalViewModel.isLoadingCheck = false
                                            mNicotinWithdrawalViewModel.isFirstTime = false
                                            mNicotinWithdrawalViewModel.callWithdrawalTipsApi()
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        })
    }

    // Declared without `inner`, so it holds no reference to the activity. It reaches the database
    // through the application context from FacebookSdk and inserts only the first list passed to
    // execute.
    private class InsertWithdrawalTipsTask : AsyncTask<ArrayList<WithdrawalBean>, Void, Void>() {
        override fun doInBackground(vararg lists: ArrayList<WithdrawalBean>): Void? {
            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.let {
                val articlesDao = it.withdrawalTipsDao()!!
                articlesDao.insertAll(lists[0])
            }
            return null
        }

        override fun onPreExecute() {}

        override fun onPostExecute(result: Void?) {

        }
    }
}
