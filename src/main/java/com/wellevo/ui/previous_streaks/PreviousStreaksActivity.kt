/*
 * Displays the user's previous streaks in a list, loaded from the network through the view model
 * when online and from the local database cache when offline. onCreate sets this activity as the
 * view model's navigator and calls initView, which calls back into init to set the header, the
 * back button and the first load. A successful network load comes back through getListResponse,
 * which refills the shared list, toggles the empty-state text and replaces the cached rows in the
 * background. The one list object is shared by the adapter and both load paths.
 */
package com.wellevo.ui.previous_streaks

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.PreviousStreaksDao
import com.wellevo.databinding.ActivityPreviousStreaksBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.previous_streaks.adapter.PreviousStreaksAdapter
import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean
import com.wellevo.ui.previous_streaks.response.PreviousStreaksListResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_previous_streaks.*

class PreviousStreaksActivity : BaseActivityMvvm<ActivityPreviousStreaksBinding, PreviousStreaksViewModel>(), PreviousStreaksNavigator {
    // Returned by getViewModel; its navigator is set to this activity in onCreate.
    var mCustomViewModel = PreviousStreaksViewModel()
    var adapter: PreviousStreaksAdapter? = null
    private var customNotificationItemBean: PreviousStreakstBean? = null
    private var selectPosition: Int? = null
    // Backing list handed to the adapter; the online path mutates it in place, while the offline
    // path replaces the object and so must rebuild the adapter.
    private var list = ArrayList<PreviousStreakstBean>()
    private var isFirstTime: Boolean? = true
    override fun getViewModel(): PreviousStreaksViewModel = mCustomViewModel


    override fun getLayoutId(): Int {
        return R.layout.activity_previous_streaks
    }

    override fun getBindingVariable(): Int {
        return BR.previousStreaksVM
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView, because initView calls navigator.init(),
        // which runs this activity's init and the first load.
        mCustomViewModel!!.navigator = this
        mCustomViewModel!!.initView()


    }

    override fun init() {

        txtHeader.text = resources.getString(R.string.previous_streaks)
        setListener()


        // initializeAdapter runs after callApi, so the adapter is bound to whichever list object
        // callApi leaves in place.
        callApi()
        initializeAdapter()

    }

    private fun setListener() {
            imgBack.setOnClickListener(clickListener)

        }



    // Retries only the network request; unlike callApi, it never falls back to the cached streaks.
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {

            main_layout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE


            mCustomViewModel!!.callgetPreviousStreaks()
        } else {
            main_layout.visibility = View.GONE
            noInternetConnectionLayout.visibility = View.VISIBLE
        }
    }


    fun callApi() {

        if (CommonUtils.isInternetOn(applicationContext)) {
            main_layout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE
            // The result arrives later through getListResponse or one of the error callbacks.
            mCustomViewModel!!.callgetPreviousStreaks()
        } else {
            // Offline: fall back to the streaks cached in the local database
            list.clear()
            val appDatabase: AppDatabase = AppDatabase.getInstance(this)!!
            val streaksDao: PreviousStreaksDao = appDatabase.previousStreaksDao()!!
            // list now refers to a new object, so the old adapter no longer sees it and
            // initializeAdapter below rebuilds it.
            list=streaksDao.getAll() as ArrayList<PreviousStreakstBean>
            if (list.size > 0) {
                main_layout.visibility = View.VISIBLE
                noInternetConnectionLayout.visibility = View.GONE

                initializeAdapter()
            } else {

                // Offline with an empty cache: the content is hidden and the user gets the
                // no-internet alert.
                main_layout.visibility = View.GONE
                noInternetConnectionLayout.visibility = View.VISIBLE
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))


            }

        }

    }

    // Only the back arrow is handled; it returns RESULT_OK with an empty intent and closes the
    // screen.
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.imgBack -> {
                val returnIntent = Intent()
                setResult(Activity.RESULT_OK, returnIntent)
                finish()

            }
        }
    }

    // Each call creates a fresh layout manager and adapter over the current list object.
    private fun initializeAdapter() {
        recyclerViewPrevious.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = PreviousStreaksAdapter(this, list)
        recyclerViewPrevious.adapter = adapter
        adapter!!.notifyDataSetChanged()


    }


    override fun getListResponse(previousStreaksListResponse: PreviousStreaksListResponse) {
        // The list is cleared and refilled in place, not reassigned, so the existing adapter sees
        // the new items. Null entries of the response list are skipped.
        list.clear()
        isFirstTime = false
        list.addAll(previousStreaksListResponse.getList().filterNotNull())
                if (recyclerViewPrevious!!.adapter != null) {
                    recyclerViewPrevious!!.adapter!!.notifyDataSetChanged()
                }


                // An empty response hides the list and shows the not-found text instead.
                if (list.size < 1) {
                    recyclerViewPrevious.visibility = View.GONE
                    txtNoArticalFound.visibility = View.VISIBLE
                } else {
                    txtNoArticalFound.visibility = View.GONE
                    recyclerViewPrevious.visibility = View.VISIBLE
                }

        // Replace the cached streaks with the freshly loaded list
        val appDatabase: AppDatabase = AppDatabase.getInstance(this)!!
        val streaksDao = appDatabase.previousStreaksDao()!!
        val storedStreaks = streaksDao.getAll() as ArrayList<PreviousStreakstBean>

        // Cached rows are cleared only when some exist, then the fresh list is inserted: with 3
        // cached and 5 fetched, the table is emptied and the 5 new rows are written.
        if (storedStreaks.size > 0) {
            val appDatabase: AppDatabase = AppDatabase.getInstance(this)!!
            val streaksDao: PreviousStreaksDao = appDatabase.previousStreaksDao()!!
            streaksDao.nukeTablePreviousStreakstBean()
        }



        // A copy is passed so that a later clear or addAll on list cannot change what the
        // background task writes.
        InsertPreviousStreaksTask().execute(ArrayList(list))


    }

    // This is a nested class, not an inner one, so it holds no reference to the activity; it takes
    // the application context from FacebookSdk instead.
    private class InsertPreviousStreaksTask : AsyncTask<ArrayList<PreviousStreakstBean>, Void, Void>() {


        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: ArrayList<PreviousStreakstBean>): Void? {
            val appDatabase: AppDatabase = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!
            val streaksDao = appDatabase.previousStreaksDao()!!
            // params[0] is the single list passed to execute.
            streaksDao.insertAll(params[0])
            return null
        }

        override fun onPostExecute(result: Void?) {

        }

    }


    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // The force-update dialog gets an ItemEventListener, whose success event only runs the
        // superclass behaviour.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            super.onsuccessEvent()

        }

    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)

    }

    override fun getStringResource(id: Int): String {
        return this.resources.getString(id)
    }
}
