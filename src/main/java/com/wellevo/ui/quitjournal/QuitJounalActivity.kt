/*
 * Shows the user's quit journal list and keeps a local copy of it in AppDatabase through
 * QuitJournalDao. With a connection and an access token, journals saved locally are uploaded first
 * when the sync flag is set, and the list is then paged from the server through the view model,
 * which reports back through the navigator callbacks here. Without a token or a connection, only
 * the stored journals are shown. The activity and its scroll listener share the list,
 * quitJournalResponse and the view model's currentPage, isLoadingCheck and isFirstTime flags,
 * which together decide when the next page is requested and whether the adapter is rebuilt.
 */
package com.wellevo.ui.quitjournal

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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.QuitJournalDao
import com.wellevo.databinding.ActivityQuitJournalBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.quitjournal.adapter.QuitJournalAdapter
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import kotlinx.android.synthetic.main.activity_quit_journal.*

class QuitJounalActivity : BaseActivityQuitJ<ActivityQuitJournalBinding, QuitJournalViewModel>(),
    QuitJournalNavigator {
    // Set to true once a journal has been added (request 11 returned RESULT_OK). Both back paths
    // then return RESULT_CODE_UPDATED_LIST to the caller instead of no result.
    var updatedList = false
    // Created directly here and handed to the base class by getViewModel. Its navigator is set in
    // onCreate, so callbacks to this activity work only after that.
    var mQuitJournalViewModel: QuitJournalViewModel = QuitJournalViewModel()
    // Holds the total from the most recent page response, converted with toInt.
    private var pageCount: Int = 0
    // Backing list passed to QuitJournalAdapter. Several paths assign a new list to this field, so
    // initializeAdapter is called again afterwards to build an adapter on the current list.
    private var list: ArrayList<QuitJournalBean> = ArrayList()
    // Most recent page response. The scroll listener reads its nextPageUrl, and while it is null
    // (before the first page arrives) no further page is requested.
    private var quitJournalResponse: QuitJournalResponse? = null


    override fun getViewModel(): QuitJournalViewModel {
        return mQuitJournalViewModel
    }
    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    override fun getBindingVariable(): Int {
        return BR.QuitJournalVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quit_journal
    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mQuitJournalViewModel.setNavigator(this)

        val bundle = intent.extras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The !! means the launching intent must carry extras on these API levels, or this
            // throws before the view is set up.
            val transitionName = bundle!!.getString(AppConstants.TRANSITION_NAME)
            mainView.transitionName = transitionName
        }
        txtHeader.text = getString(R.string.quit_journal_title)
        txtHeader1.visibility = View.GONE

        // Runs 800 ms after creation: it shows the empty placeholder, starts the view model and
        // animates the add button into place.
        Handler().postDelayed({
            no_record_found.visibility = View.VISIBLE
            mQuitJournalViewModel.initView()
            changePosition()
        }, 800)
    }

    // Adding ALIGN_PARENT_RIGHT inside beginDelayedTransition makes the add_journal button slide
    // to the right edge of mainView instead of jumping there.
    private fun changePosition() {
        TransitionManager.beginDelayedTransition(mainView)
        val params = add_journal.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        add_journal.layoutParams = params

    }

    // Called with each page. When isFirstTime is set (page 1 after a reset), the placeholder is
    // toggled on whether the page has items and the adapter is rebuilt. Every page is then
    // appended to list. The local table is then emptied and refilled with the whole accumulated
    // list, so after two pages of 10 the table holds those 20 rows.
    override fun getQuitJournalResponse(quitJournalResponse: QuitJournalResponse) {



        this.quitJournalResponse = quitJournalResponse
        if (mQuitJournalViewModel.isFirstTime) {
            if (quitJournalResponse.quitJournalBeanArrayList.size > 0) {
                no_record_found.visibility = View.GONE
            }else{
                no_record_found.visibility = View.VISIBLE
            }

            initializeAdapter()
        }
        list.addAll(quitJournalResponse.quitJournalBeanArrayList)
        recyclerView.adapter!!.notifyDataSetChanged()

        pageCount = quitJournalResponse.total.toInt()

        // getAll and the table wipe run on the calling thread, while the insert runs on a
        // background task. The table is wiped only when it has rows.
        val quitJournal: QuitJournalDao = AppDatabase.getInstance(this)!!.quitJournalDao()!!
        val data = quitJournal.getAll() as ArrayList<QuitJournalBean>
        if (data.size > 0) {
            AppDatabase.getInstance(this)!!.quitJournalDao()!!.nukeTableQuitJournal()
        }
        // ArrayList(list) hands the task its own copy, so later clears or appends to list do not
        // change the rows being inserted.
        InsertQuitJournalask().execute(ArrayList(list))



    }

    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showNetworkError(error: String?) {
        val errorType = resources.getString(R.string.msg_type)
        DialogUtils.showAlertDialog(this, errorType, error!!)
    }

    // Writes the given journals to the local table off the main thread. The class is nested, not
    // inner, so it has no activity reference and takes its context from FacebookSdk's application
    // context. params[0] must be non-null.
    private class InsertQuitJournalask : AsyncTask<ArrayList<QuitJournalBean>, Void, Void>() {
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: ArrayList<QuitJournalBean>?): Void? {

            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.quitJournalDao()!!
                .insertAll(params[0]!!)

            return null
        }

        override fun onPostExecute(result: Void?) {

        }

    }

    // Records this class name and a status flag in AppPreference, then picks one of three paths.
    // Online without a token, it shows stored journals only. Online with a token, it either
    // uploads or fetches page 1. Offline, it shows stored journals or the no-internet layout.
    override fun init() {
        AppPreference.addValue(PreferenceKeys.CLASS_NAME, javaClass.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        txtHeader.text = getString(R.string.quit_journal_title)
        txtHeader1.visibility = View.GONE
        initializeAdapter()
        setListener()

        if (CommonUtils.isInternetOn(this)) {
            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE
            mQuitJournalViewModel.currentPage = 1

            // A blank access token means no server call. The list shown comes entirely from the
            // local table.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                list.clear()
                val quitJournal: QuitJournalDao =
                    AppDatabase.getInstance(this)!!.quitJournalDao()!!
                list = quitJournal.getAll() as ArrayList<QuitJournalBean>
                if (list.size > 0) {
                    recyclerViewLayout.visibility = View.VISIBLE
                    no_record_found.visibility = View.GONE
                    initializeAdapter()
                } else {
                    recyclerViewLayout.visibility = View.GONE
                    no_record_found.visibility = View.VISIBLE
                }

            } else {

                list.clear()
                val quitJournal: QuitJournalDao =
                    AppDatabase.getInstance(this)!!.quitJournalDao()!!
                list = quitJournal.getAll() as ArrayList<QuitJournalBean>
                // The sync flag and a non-empty table together mean there are offline journals
                // still to upload.
                val isSync = AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL)
                // Upload journals saved while offline before loading the list from the server
                if (list.size > 0 && isSync) {
                    // Builds a body of the form items = list of {title, description,
                    // journal_date}, one map per stored journal, so 2 stored journals give 2 maps.
                    // Each stored title, description and journal_date must be non-null, or !!
                    // throws.
                    val hasMap = HashMap<String, Any>()
                    val arrayList = ArrayList<Any>()
                    for (i in 0 until list.size) {
                        val mHashMapList = HashMap<String, String>()
                        mHashMapList["title"] = list[i].title!!
                        mHashMapList["description"] = list[i].description!!
                        val journal_date: String = list[i].journal_date!!
                        // The stored local date is converted to UTC using the pattern passed here
                        // before it is sent.
                        mHashMapList["journal_date"] =
                            CommonUtils.localToUTC("yyyy-MM-dd HH:m", journal_date)


                        arrayList.add(i, mHashMapList)
                    }
                    hasMap["items"] = arrayList

                    // On success the view model calls addJournalSuccessfully, which wipes the
                    // table and reloads page 1.
                    mQuitJournalViewModel.callApiForAddJournal(hasMap)
                } else {

                    // Nothing to upload. The table is wiped, paging is reset to page 1 with
                    // isFirstTime set so the first response rebuilds the adapter, and the sync
                    // flag is cleared before the list is requested.
                    synSuccessClearDatabase()
                    initializeAdapter()
                    noInternetConnectionLayout.visibility = View.GONE
                    recyclerViewLayout.visibility = View.VISIBLE
                    no_record_found.visibility = View.GONE
                    mQuitJournalViewModel.currentPage = 1
                    mQuitJournalViewModel.isLoadingCheck = false
                    mQuitJournalViewModel.isFirstTime = true
                    list.clear()
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL, false)





                    mQuitJournalViewModel.callQuitJournalList()
                }
            }
        } else {
            // Offline: stored journals are shown if any exist; otherwise the no-internet layout
            // and an alert are shown.
            list.clear()
            val quitJournal: QuitJournalDao =
                AppDatabase.getInstance(this)!!.quitJournalDao()!!
            list = quitJournal.getAll() as ArrayList<QuitJournalBean>
            if (list.size > 0) {
                noInternetConnectionLayout.visibility = View.GONE
                recyclerViewLayout.visibility = View.VISIBLE
                no_record_found.visibility = View.GONE
                initializeAdapter()
            } else {
                noInternetConnectionLayout.visibility = View.VISIBLE
                recyclerViewLayout.visibility = View.GONE
                no_record_found.visibility = View.GONE
                val errorType = resources.getString(R.string.error_type)
                DialogUtils.showAlertDialog(this, errorType, resources.getString(R.string.no_internet))
            }
        }

    }

    // Empties the on-screen list, clears the sync flag and deletes every local row. The adapter !!
    // requires initializeAdapter to have run first, as it does in init before any path reaches
    // here.
    private fun synSuccessClearDatabase() {

        noInternetConnectionLayout.visibility = View.GONE
        recyclerViewLayout.visibility = View.GONE
        no_record_found.visibility = View.VISIBLE
        list.clear()
        recyclerView.adapter!!.notifyDataSetChanged()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_QUIT_JOURNAL, false)


        val quitJournal: QuitJournalDao = AppDatabase.getInstance(this)!!.quitJournalDao()!!
        val data = quitJournal.getAll() as ArrayList<QuitJournalBean>
        if (data.size > 0) {
            AppDatabase.getInstance(this)!!.quitJournalDao()!!.nukeTableQuitJournal()
        }

    }

    // After the upload succeeds, the local copy is discarded and the list is reloaded from page 1,
    // so the server becomes the source of the shown journals.
    override fun addJournalSuccessfully(addJournalResponse: AddJournalResponse) {
        synSuccessClearDatabase()
        Toast.makeText(this, "Sync Successfully",Toast.LENGTH_SHORT).show()
        if (CommonUtils.isInternetOn(this)) {
            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE
            mQuitJournalViewModel.currentPage = 1
            mQuitJournalViewModel.isFirstTime = true
            mQuitJournalViewModel.callQuitJournalList()
        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            recyclerViewLayout.visibility = View.GONE
            no_record_found.visibility = View.GONE
            val errorType = resources.getString(R.string.error_type)
            DialogUtils.showAlertDialog(this, errorType, resources.getString(R.string.no_internet))
        }
    }

    // Shows a force-update dialog whose button is handled by ItemEventListener.onForceUpdate.
    override fun onUpdateAppVersion(error: String?) {
        val errorType = resources.getString(R.string.oops)
        DialogUtils.dialogForceUpdate(this, errorType, error!!, ItemEventListener())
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
        val loading = resources.getString(R.string.LOADING)
        showProgressDialog(this, loading)
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    // Request code 11 is the one onActivityResult checks to reload after a journal is added.
    override fun addJournal() {
        startActivityForResult(Intent(this, AddJournalActivity::class.java), 11)
    }

    // The back icon behaves like onBackPressed: it reports RESULT_CODE_UPDATED_LIST only when a
    // journal was added.
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> if (updatedList) {
                setResult(AppConstants.RESULT_CODE_UPDATED_LIST, Intent())
                finish()
            } else {
                finish()
            }
        }
    }

    // Resets paging the same way as the fetch branch of init and requests page 1 again when a
    // connection is available.
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {
            initializeAdapter()
            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE
            mQuitJournalViewModel.currentPage = 1
            mQuitJournalViewModel.isLoadingCheck = false
            mQuitJournalViewModel.isFirstTime = true
            list.clear()



            mQuitJournalViewModel.callQuitJournalList()
        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            recyclerViewLayout.visibility = View.GONE
            no_record_found.visibility = View.GONE
            val errorType = resources.getString(R.string.error_type)
            DialogUtils.showAlertDialog(this, errorType, resources.getString(R.string.no_internet))
        }
    }

    override fun onBackPressed() {
        if (updatedList) {
            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, Intent())
            finish()
        } else {
            finish()
        }
    }

    private fun initializeAdapter() {
        recyclerView.setLayoutManager(LinearLayoutManager(applicationContext))
        // When applicationContext is null, no adapter is set, and later adapter!! calls would
        // throw.
        recyclerView.setAdapter(if (applicationContext != null) QuitJournalAdapter(list) else null)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                var visibleItemCount: Int

                var totalItemCount: Int

                var pastVisibleItems: Int
                // Only downward scrolls are checked for loading the next page.
                if (dy > 0) {
                    visibleItemCount = recyclerView.layoutManager!!.childCount
                    totalItemCount = recyclerView.layoutManager!!.itemCount
                    pastVisibleItems =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (CommonUtils.isInternetOn(this@QuitJounalActivity)) {
                        if (!CommonUtils.isStringNullOrBlank(
                                AppPreference.getValue(
                                    PreferenceKeys.ACCESS_TOKEN))) {
                            // Paging stops once the response has no next page URL.
                            if (quitJournalResponse != null && CommonUtils.checkString(quitJournalResponse!!.nextPageUrl)) {

                                // The next page is requested when the last item is visible,
                                // meaning the first visible position plus the visible child count
                                // equals itemCount. For example, with 10 items and 4 shown from
                                // position 6, 6 + 4 = 10 triggers it. Setting isLoadingCheck to
                                // false blocks repeat requests until it is set to true again, and
                                // clearing isFirstTime makes the response append to the list
                                // instead of rebuilding the adapter.
                                if (mQuitJournalViewModel.isLoadingCheck && visibleItemCount + pastVisibleItems == totalItemCount) {
                                    if (mQuitJournalViewModel.isLoadingCheck && pastVisibleItems >= 0) {
                                        mQuitJournalViewModel.currentPage = mQuitJournalViewModel.currentPage + 1
                                        mQuitJournalViewModel.isLoadingCheck = false
                                        mQuitJournalViewModel.isFirstTime = false


                                        mQuitJournalViewModel.callQuitJournalList()
                                    }
                                }

                            }
                        }

                    }

                }

            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
    }

    // A successful add (request 11) marks the list as updated, starts from an empty list at page 1
    // and reruns init, which reloads from the server or the local table.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            updatedList = true
            list = ArrayList()
            mQuitJournalViewModel.currentPage = 1
            init()
            Log.e("onActivityResult:- ", " Recorded cravings toast")
        }
        // This result code closes the activity through finishActivity, whatever the request.
        if (resultCode == 7356) {
            finishActivity()
        }


        Log.e("onActivityResult:- ", " YourReason")
    }

    override fun finishAllActivity() {
        finishActivity()
    }


    // onForceUpdate first opens the store app's page for this package through a market URI. If no
    // app handles it, it falls back to the store's web page.
    inner class ItemEventListener : ClickListener() {

        override fun onForceUpdate() {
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

}
