/*
 * Shows the list of guided breathing exercises and opens the first step of whichever one is
 * tapped. onCreate registers this activity as the view model's navigator and, after a delay, asks
 * the view model to initialise. init() first shows four exercises built locally. If the device is
 * online and an access token is stored, it then either uploads the ids of exercises saved in the
 * local database or fetches the exercise list from the server. Results come back through the
 * navigator callbacks, and the shared `list` is what the adapter displays and what item clicks
 * index into.
 */
package com.wellevo.ui.guidedbreathing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityBreathingExerciseBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.guidedbreathing.abdominal.AbdominalBreathingStepOne
import com.wellevo.ui.guidedbreathing.adapter.BreathingExerciseAdapter
import com.wellevo.ui.guidedbreathing.breathfocus.BreathFocusStepOne
import com.wellevo.ui.guidedbreathing.deepexhale.DeepExhaleStepOneActivity
import com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOne
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseResponse
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_breathing_exercise.*

class GuidedBreathingActivity : BaseActivityQuitJ<ActivityBreathingExerciseBinding, GuidedBreathingViewModel>(),
    GuidedBreathingNavigator {

    // Set to true once a child exercise screen returns RESULT_OK. Both back paths read it to
    // decide whether the caller gets RESULT_CODE_UPDATED_LIST.
    var updatedList = false
    // Holds the server's `total` from the latest exercise response.
    private var pageCount = 0
    // The id and title of the tapped item, stored just before one of the open* methods copies them
    // into the launch intent.
    private var id: Int? = null
    private var title: String? = null
    private var guidedBreathingResponse: GuidedBreathingResponse? = null
    // Created here rather than injected, and handed out by getViewModel(), so every call in this
    // class that uses it acts on this one instance.
    var mGuidedBreathingViewModel: GuidedBreathingViewModel = GuidedBreathingViewModel()
    // Backing list shared by reference with the adapter. Reassigning the field detaches the
    // current adapter until initializeAdapter() runs again.
    private var list = ArrayList<BreathingExerciseBean>()

    override fun getViewModel(): GuidedBreathingViewModel {
        return mGuidedBreathingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGuidedBreathingViewModel.setNavigator(this)

        //   Accept image transition name
        val i = intent
        // On Lollipop and later the extras bundle must be present, because `b!!` throws if the
        // launching intent had none.
        val b = i.extras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val imgTransitionName = b!!.getString(AppConstants.TRANSITION_NAME)
            mainView.transitionName = imgTransitionName
        }
        //  Set toolbar methods

        txtHeader.text = resources.getString(R.string.breathing_exerscise_title)
        txtHeader1.visibility = View.GONE
        // The empty-state view is shown first and initView() is called 800 ms later. init() then
        // hides that view again before loading data.
        Handler().postDelayed({
            no_record_found.visibility = View.VISIBLE
            viewModel.initView()
        }, 800)


    }

    override fun getBreathingExerciseResponse(
        guidedBreathingResponse: GuidedBreathingResponse
    ) {
        this.guidedBreathingResponse = guidedBreathingResponse

        // The empty-state view is only updated on the first load. Later responses refresh the list
        // without changing its visibility.
        if (viewModel.isFirstTime) {

            if (guidedBreathingResponse.breathingExerciseBeanArrayList.size > 0) {

                no_record_found.visibility = View.GONE
            } else {
                no_record_found.visibility = View.VISIBLE
            }
        }
        // The list contents are replaced, not appended, and the adapter is rebuilt so its click
        // positions match the new order.
        list.clear()
        list.addAll(guidedBreathingResponse.breathingExerciseBeanArrayList)
        initializeAdapter()
        pageCount = Integer.valueOf(guidedBreathingResponse.total.toInt())


    }


    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE

    }


    // Requires a non-null message, because `error!!` throws on null.
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this@GuidedBreathingActivity,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    private fun setData() {

        var bean = BreathingExerciseBean()
        bean.id = 1
        bean.title = resources.getString(R.string.deep_exhales)
        bean.image = R.mipmap.ic_deep_exhales.toString()
        bean.media_url = "http://media-server.example/public/media/fb_sound.mp3"
        list.add(bean)

        bean = BreathingExerciseBean()
        bean.id = 2
        bean.title = resources.getString(R.string.abdominal)
        bean.image = R.mipmap.ic_abdominak_breathing.toString()
        bean.media_url = "http://media-server.example/public/media/fb_sound.mp3"
        list.add(bean)


        bean = BreathingExerciseBean()
        bean.id = 3
        bean.title = resources.getString(R.string.breath_focus)
        bean.image = R.mipmap.ic_breath_focus.toString()
        bean.media_url = "http://media-server.example/public/media/fb_sound.mp3"
        list.add(bean)

        bean = BreathingExerciseBean()
        bean.id = 4
        bean.title = resources.getString(R.string.equal_breathing)
        bean.image = R.mipmap.ic_equal_breathing.toString()
        bean.media_url = "http://media-server.example/public/media/fb_sound.mp3"
        list.add(bean)
    }

    // Runs after a successful finish-exercise sync. It resets the SYNC_NEED_GUIDED_BREATHING flag
    // and empties the guided-breathing table, but only if it has rows.
    private fun synSuccessClearDatabase() {
        // The flag is cleared before the table is emptied, so init() will not try to upload the
        // same rows again.
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_GUIDED_BREATHING, false)

        val  guidedBreathingDao = AppDatabase.getInstance(this)!!.guidedBreathingDao()!!
        val  storedExercises = guidedBreathingDao.getAll() as ArrayList<BreathingExerciseBean>

        if (storedExercises.size > 0) {

            val  dao = AppDatabase.getInstance(this)!!.guidedBreathingDao()!!
            dao.nukeTableBreathingExerciseBean()

        }

    }

    override fun init() {
        // Records this activity's class name and a "YES" status in preferences each time init
        // runs.
        AppPreference.addValue(
            PreferenceKeys.CLASS_NAME,
            javaClass.name
        )
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")
        noInternetConnectionLayout.visibility = View.GONE
        recyclerViewLayout.visibility = View.VISIBLE
        no_record_found.visibility = View.GONE

        txtHeader.text = resources.getString(R.string.breathing_exerscise_title)
        txtHeader1.visibility = View.GONE
        // The four local entries are shown at once, so the screen has content before any network
        // reply. setData() appends, so `list` must be empty or freshly created before this call.
        setData()
        initializeAdapter()
        setListener()
        // With no access token, nothing is requested and only the local list stays on screen.
        if (CommonUtils.isInternetOn(this@GuidedBreathingActivity)) {
            if (!CommonUtils.isStringNullOrBlank(
                    AppPreference.getValue(
                        PreferenceKeys.ACCESS_TOKEN
                    )
                )
            ) {
                val  guidedBreathingDao = AppDatabase.getInstance(this)!!.guidedBreathingDao()!!
                val  storedExercises = guidedBreathingDao.getAll() as ArrayList<BreathingExerciseBean>

                val  needfinish = AppPreference.getBoolean(
                    PreferenceKeys.SYNC_NEED_GUIDED_BREATHING
                )


                // Upload happens only when saved rows exist and the sync flag is set. In every
                // other case the flag is reset to false and the exercise list is fetched instead.
                if (storedExercises.size > 0 && needfinish) {

                    val parameters = HashMap<String, Any>()
                    val items: ArrayList<HashMap<String, Any?>> =
                        ArrayList<HashMap<String, Any?>>()
                    val exerciseCount: Int = storedExercises.size
                    // Builds one map per saved row. For example, rows with ids 1 and 3 give
                    // {"items": [{"id": 1}, {"id": 3}]}. A row with a null id throws at `!!`.
                    for (i in 0 until exerciseCount) {
                        val item = HashMap<String, Any?>()
                        item["id"] = storedExercises[i].id!!
                        // Inserting at index i equals appending, because i always equals the
                        // current size of items.
                        items.add(i, item)
                    }
                    parameters["items"] = items
                    mGuidedBreathingViewModel.callFinishExerciseApi(parameters)
                } else {
                    AppPreference.addBoolean(
                        PreferenceKeys.SYNC_NEED_GUIDED_BREATHING,
                        false
                    )
                    mGuidedBreathingViewModel.callGuidedBreathingApi()
                }


            }

        } else {
            // Any exception raised while switching layouts or showing the dialog is swallowed.
            try {
                noInternetConnectionLayout.visibility = View.VISIBLE
                recyclerViewLayout.visibility = View.GONE
                no_record_found.visibility = View.GONE
                DialogUtils.showAlertDialog(
                    this@GuidedBreathingActivity,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )

            } catch (ignored: Exception) {
            }
        }
    }

    override fun getContentViewId(): Int {

        // Returns the same resource as getLayoutId(), through Kotlin's property syntax.
        return layoutId
    }

    override fun getBindingVariable(): Int {

        return BR.GuidedBreathingVM
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_breathing_exercise
    }

    // Does nothing here. The only indicator this activity toggles is progressBar, through
    // showBottomProgress and hideBottomProgress.
    override fun showProgressBar() {

    }

    override fun hideProgressBar() {

    }

    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }

    override fun onUpdateAppVersion(error: String?) {
        // Passes an ItemEventListener so that the update dialog's action can open the store page.
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }


    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this@GuidedBreathingActivity)) {
            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE
            // The list is emptied before the refetch. The adapter still shows the old rows until a
            // response rebuilds it.
            list.clear()
            mGuidedBreathingViewModel.callGuidedBreathingApi()

        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            recyclerViewLayout.visibility = View.GONE
            no_record_found.visibility = View.GONE
            DialogUtils.showAlertDialog(
                this@GuidedBreathingActivity,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    // Same decision as onBackPressed. Without `updatedList`, finish() is called with no result
    // set, so the caller gets Android's default RESULT_CANCELED.
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> {
                if (updatedList){
                    val intent = Intent()
                    setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
                    finish()
                }else{
                    finish()
                }
            }

        }
    }

    /*For android back click*/
    override fun onBackPressed() {
        if (updatedList){
            val intent = Intent()
            setResult(AppConstants.RESULT_CODE_UPDATED_LIST, intent)
            finish()
        }else{
            finish()
        }
    }

    // Unlike the back paths, this always returns RESULT_OK.
    fun cancelClick() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    // A new adapter is created on every call and bound to the current `list` object, so the click
    // listener is attached again each time.
    private fun initializeAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = BreathingExerciseAdapter(this, list)
        recyclerView!!.adapter = adapter
        adapter.notifyDataSetChanged()

        ((recyclerView).adapter as BreathingExerciseAdapter).setOntemClickListener(object :
            BreathingExerciseAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Routing is by position, not by id. With the local order, positions 0 to 3 hold
                // ids 1 to 4, and a server list in a different order would open a different screen
                // for the same row.
                if (position == 0) {
                    id = list[position].id
                    title = list[position].title
                    openDeepExhale()
                }
                if (position == 1) {
                    id = list[position].id
                    title = list[position].title
                    openAbdominalBreathing()
                }
                if (position == 2) {
                    id = list[position].id
                    title = list[position].title
                    openBreathFocus()
                }
                if (position == 3) {
                    id = list[position].id
                    title = list[position].title
                    openEqualBreathing()
                }
            }
        })
    }

    private fun openDeepExhale() {
        val intent = Intent(this, DeepExhaleStepOneActivity::class.java)
        // The id is sent as a string. For example, id 2 becomes "2", and a null id becomes the
        // text "null".
        intent.putExtra(AppConstants.ID, id.toString())
        intent.putExtra(AppConstants.TITLE, title)
        // All four exercises use the same request code, so onActivityResult handles their results
        // the same way.
        startActivityForResult(intent, AppConstants.requestCode)
    }

    private fun openAbdominalBreathing() {
        val intent = Intent(this, AbdominalBreathingStepOne::class.java)
        intent.putExtra(AppConstants.ID, id.toString())
        intent.putExtra(AppConstants.TITLE, title)
        startActivityForResult(intent, AppConstants.requestCode)
    }

    private fun openBreathFocus() {
        val intent = Intent(this, BreathFocusStepOne::class.java)
        intent.putExtra(AppConstants.ID, id.toString())
        intent.putExtra(AppConstants.TITLE, title)
        startActivityForResult(intent, AppConstants.requestCode)
    }

    private fun openEqualBreathing() {
        val intent = Intent(this, EqualBreathingStepOne::class.java)
        intent.putExtra(AppConstants.ID, id.toString())
        intent.putExtra(AppConstants.TITLE, title)
        startActivityForResult(intent, AppConstants.requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A finished exercise triggers a full reload. The list is recreated empty so setData()
            // does not duplicate entries, and paging restarts at 1. init() then repeats the
            // upload-or-fetch decision.
            if (requestCode == AppConstants.requestCode) {
                //Refresh default data
                updatedList = true
                list = ArrayList<BreathingExerciseBean>()
                viewModel.currentPage = 1
                init()
                android.util.Log.e("onActivityResult:- ", " Recorded cravings toast")
            }
        }
        // The result code 7356 from a child screen closes this one as well, through
        // finishActivity(). This check is independent of the RESULT_OK branch.
        if (resultCode == 7356) {
            finishActivity()
        }
        android.util.Log.e("onActivityResult:- ", " YourReason")
    }

    // Called after the upload succeeds. It clears the sync state and the saved rows, then confirms
    // with a toast, and it requests no new list.
    override fun finishExerciseSuccesfully(finishExerciseResponse: FinishExerciseResponse) {
        synSuccessClearDatabase()
        Toast.makeText(
            this@GuidedBreathingActivity, "Sync Successfully", Toast.LENGTH_SHORT
        ).show()
    }

    override fun finishAllActivity() {
        finishActivity()
    }

    inner class ItemEventListener : ClickListener() {

        /**
         * Tries the store app's market: URI first. If no app handles it, ActivityNotFoundException
         * triggers the web store page instead.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName // getPackageName() from Context or Activity object
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        /**
         * Report events are ignored on this screen.
         */
        override fun onReport(reason: String) {
        }

    }

}
