/*
 * Shows the user's saving goals, taking them either from the local saving-goals table or from a
 * paged server list, depending on connectivity and on whether an access token is stored. init
 * picks the path. Offline or without a token it shows the stored rows, and without a token it
 * first recalculates them in updateQuitDate. With a token and the sync flag set it uploads the
 * stored rows; otherwise it clears the table and asks for page one. The view model answers through
 * the navigator overrides: submitGoalsSuccessfully reloads from the server, and
 * getSavingGoalsResponse appends each page to the shared list, schedules goal alarms and rewrites
 * the table in the background. The list field is shared by the adapter, the scroll listener and
 * these callbacks, and onActivityResult reruns init after a child screen reports a change.
 */
package com.wellevo.ui.savinggoals

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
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
import com.wellevo.databinding.ActivityGoalsBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.custom_notification.AlertReceiver
import com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsActivity
import com.wellevo.ui.savinggoals.creategoal.CreateGoalActivity
import com.wellevo.ui.savinggoals.creategoal.CreateGoalResponse
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.ui.withdrawaltips.SavingGoalsAdapter
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_goals.*

import org.json.JSONObject

/**
 * The view model receives this activity as its navigator in onCreate, so its results come back
 * through the overrides below.
 */
class SavingGoalsActivity : BaseActivityQuitJ<ActivityGoalsBinding, SavingGoalsViewModel>(), SavingGoalsNavigator {
    /**
     * Backs the adapter; init and onActivityResult assign new list objects to it, and
     * initializeAdapter builds the adapter from whichever list this field holds at that moment.
     */
    private var list: ArrayList<SavingGoalsBean> = ArrayList()
    /**
     * Becomes true once a child screen opened with request code 68 returns RESULT_OK; after that,
     * leaving the screen reports RESULT_CODE_UPDATED_LIST and each loaded page shows the
     * reset-date toast.
     */
    var updatedList: Boolean = false
    var mSavingGoalsViewModel: SavingGoalsViewModel = SavingGoalsViewModel()
    private var pageCount: Int = 0
    /**
     * Last page received from the server; the scroll listener reads its nextPageUrl to decide
     * whether another page exists.
     */
    private var savingGoalsResponse: SavingGoalsResponse? = null

    override fun getBindingVariable(): Int = BR.SavingGoalsVM

    override fun getLayoutId(): Int = R.layout.activity_goals

    /**
     * Runs on every load, including from tryAgain and onActivityResult, so each branch resets
     * paging and visibility itself. Online without a token, only the local table is used; online
     * with a token, the code either uploads or fetches; offline, it shows stored rows or the
     * no-internet state.
     */
    override fun init() {

        AppPreference.addValue(PreferenceKeys.CLASS_NAME, this.javaClass.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "YES")

        txtHeader.text = resources.getString(R.string.goals_title)
        txtHeader1.visibility = View.GONE
        initializeAdapter()
        setListener()

        if (CommonUtils.isInternetOn(this)) {

            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE

            // Paging restarts at page one on every reload.
            mSavingGoalsViewModel.currentPage = 1

            // A blank access token means the goals come only from the local table, and their
            // progress is recalculated before display.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                list.clear()

                var storedGoals = AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll()
                // The DAO result is cast to ArrayList and replaces the list object, which is why
                // initializeAdapter runs again below before the rows can appear.
                list = storedGoals as ArrayList<SavingGoalsBean>

                if (list.size > 0) {

                    // updateQuitDate writes each goal back to the table and returns a fresh read,
                    // so list then holds the recalculated rows.
                    list = updateQuitDate(list)
                    recyclerViewLayout.visibility = View.VISIBLE
                    no_record_found.visibility = View.GONE
                    initializeAdapter()
                } else {
                    recyclerViewLayout.visibility = View.GONE
                    no_record_found.visibility = View.VISIBLE
                }
            } else {
                list.clear()

                var storedGoals = AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll()
                list = storedGoals as ArrayList<SavingGoalsBean>

                // The flag marks stored goals that still need uploading; it is cleared by
                // synSuccessClearDatabase and by the fetch branch below.
                val isUpdate = AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS)


                // An upload needs both stored rows and the flag. If either is missing, the else
                // branch empties the table, so rows that exist while the flag is false are deleted
                // before the server list loads.
                if (list.size > 0 && isUpdate) {

                    // Upload the locally stored goals before loading the list from the server
                    val parent: HashMap<String, Any> = HashMap()
                    val child = ArrayList<HashMap<String, Any>>()
                    for (index in 0 until list.size) {
                        val mapList: HashMap<String, Any> = HashMap()
                        // Every field is asserted non-null, so a stored goal missing any of them
                        // throws here.
                        mapList["saving_for"] = list[index].saving_for!!
                        mapList["need_save"] = list[index].need_save!!
                        mapList["link"] = list[index].link!!
                        mapList["notification"] = list[index].notification!!
                        // created_at is converted from local time to UTC with the pattern
                        // "yyyy-MM-dd HH:m" before upload.
                        mapList["created_at"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m", list[index].created_at!!)
                        child.add(index, mapList)
                    }
                    parent.put("items", child)
                    // The body is {"items": [...]} with goals in table order; the result returns
                    // through submitGoalsSuccessfully.
                    mSavingGoalsViewModel.callCreateGoal(parent)

                } else {
                    // This clears the list and calls notifyDataSetChanged, which needs the adapter
                    // that init already created above.
                    synSuccessClearDatabase()
                    initializeAdapter()

                    noInternetConnectionLayout.visibility = View.GONE
                    recyclerViewLayout.visibility = View.VISIBLE
                    no_record_found.visibility = View.GONE

                    mSavingGoalsViewModel.currentPage = 1
                    // While isLoadingCheck is false, the scroll listener requests no further page.
                    // isFirstTime makes getSavingGoalsResponse rebuild the adapter for the first
                    // page.
                    mSavingGoalsViewModel.isLoadingCheck = false
                    mSavingGoalsViewModel.isFirstTime = true
                    list.clear()
                    AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS, false)
                    mSavingGoalsViewModel.callSavingGoalsList()
                }
            }

        } else {
            // Offline, stored goals are shown without recalculation. With no rows, the no-internet
            // layout and dialog appear instead.
            list.clear()

            var storedGoals = AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll()
            list = storedGoals as ArrayList<SavingGoalsBean>

            if (list.size > 0) {

                noInternetConnectionLayout.visibility = View.GONE
                recyclerViewLayout.visibility = View.VISIBLE
                no_record_found.visibility = View.GONE

                initializeAdapter()
            } else {
                noInternetConnectionLayout.visibility = View.VISIBLE
                recyclerViewLayout.visibility = View.GONE
                no_record_found.visibility = View.GONE

                DialogUtils.showAlertDialog(
                    this@SavingGoalsActivity,
                    resources.getString(R.string.error_type), resources.getString(R.string.no_internet)
                )
            }
        }

    }

    /**
     * Recalculates progress for each stored goal, saves it with the DAO's update and returns a
     * fresh read of the table. It reads the saved answers JSON, TOTAL_MONEY_SAVED and
     * QUIT_DATE_TIME from preferences with !!, so a missing preference or a non-numeric number
     * throws. Goals whose achieved-by date is still ahead and whose notification is "on" also get
     * an alarm through setAlarm.
     */
    fun updateQuitDate(listSavingGoal: ArrayList<SavingGoalsBean>) : ArrayList<SavingGoalsBean> {
        for (index in 0 until listSavingGoal.size) {
            // Runs before achieved_by is computed, because that step reads viewModel.saved_money
            // after this call.
            viewModel.calculateProgressTimer(JSONObject(

                AppPreference.getValue(
                PreferenceKeys.SAVE_QUESTIONS_ANSWERS
            )!!
            )
            )

            list[index].pods = CommonUtils.getUserPods(
                (list[index].need_save)!!.toDoubleOrNull()!!)

            list[index].saved_money_percentage = CommonUtils.getSaveMoneyPercentage(
                AppPreference.getValue(
                    PreferenceKeys.TOTAL_MONEY_SAVED
            )!!.toDoubleOrNull()!!, (list[index].need_save)!!.toDoubleOrNull()!!
            ).toString()
            // achieved_target becomes true only when the percentage string equals exactly "100";
            // this loop never sets it back to false.
            if (list[index].saved_money_percentage == "100") {
                list[index].achieved_target = true
            }

            // The achieved-by date comes from the view model's saved money, the quit date, the
            // target and the achieved flag. achieved_target!! requires goals below the target to
            // already carry a non-null flag from storage.
            list[index].achieved_by = CommonUtils.getAchievedDate(
                viewModel.saved_money?.toDouble()!!,

                    AppPreference.getValue(
                        PreferenceKeys.QUIT_DATE_TIME
                    )!!,
                    list[index].need_save!!.toDoubleOrNull()!!,
                    list[index].achieved_target!!
            )

            // Every goal gets the same global saved total as its saved_money.
            list[index].saved_money = AppPreference.getValue(
                PreferenceKeys.TOTAL_MONEY_SAVED
            )!!
            AppDatabase.getInstance(this)!!.savingGoalsDao()!!.update(
                    list[index].achieved_target!!,
                    list[index].created_at!!,
                    list[index].saved_money!!,
                    list[index].notification!!,
                    list[index].saving_for!!,
                    list[index].need_save!!,
                    list[index].link!!,
                    list[index].pods!!,
                    list[index].achieved_by!!,
                    list[index].saved_money_percentage!!,
                    list[index].position!!
                )

            // Each goal has its own try/catch, so an exception in the date step skips only that
            // goal's alarm and the loop continues with the next goal.
            try {
                var calendar = Calendar.getInstance()
                val currentDate = calendar.time
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                calendar = Calendar.getInstance()
                try {
                    // achieved_by has no seconds, so the current second is appended to fit the
                    // "yyyy-MM-dd HH:mm:ss" pattern. For example, at second 42 the parsed text
                    // ends in ":42".
                    calendar.time = sdf.parse(list[index].achieved_by!! + ":" + (currentDate.seconds))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (!currentDate.before(calendar.time)) {

                } else if (list[index].notification == "on") {
                    // a goal still ahead with its reminder on is announced on the day it is reached
                    setAlarm(list[index].achieved_by, list[index].saving_for!!, list[index].position!!)
                }

            } catch (e: Exception) {

            }
        }
        // The returned rows come from the table after all updates, not from the list that was
        // passed in.
        return AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll() as ArrayList<SavingGoalsBean>
    }

    private fun cancelAlarm(c: Calendar) {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlertReceiver::class.java)

        val pendingIntent : PendingIntent =
            PendingIntent.getBroadcast(this, 333, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)


        val pendingIntentList = PendingIntent.getBroadcast(this, 999, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntentList)
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast to AlertReceiver at the achieved-by time, carrying
     * a title and the ACHIEVE_GOAL_NOTIFICATION type. The request code identifies the
     * PendingIntent. Because of FLAG_UPDATE_CURRENT, scheduling the same code again updates its
     * extras and replaces that alarm instead of adding a second one.
     */
    private fun setAlarm(achivedate: String?, saveFor: String, code: Int) {
        println("progressDate".plus(achivedate))

        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = sdf.parse(achivedate!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", "Your goal $saveFor achieved 100%")
        intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.ACHIEVE_GOAL_NOTIFICATION)

        val pendingIntent : PendingIntent =
            PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.set(AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis, pendingIntent
        )
    }

    /**
     * Shows the empty state, clears the shown list and the sync flag, then deletes the stored
     * goals. The adapter must already exist, because it is asserted non-null here.
     */
    private fun synSuccessClearDatabase() {
        noInternetConnectionLayout.visibility = View.GONE
        recyclerViewLayout.visibility = View.GONE
        no_record_found.visibility = View.VISIBLE

        list.clear()
        recyclerView.adapter!!.notifyDataSetChanged()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED_SAVING_GOALS, false)

        var storedGoals = AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll()

        if (storedGoals!!.size > 0) {
            // The delete runs only when the table has rows.
            AppDatabase.getInstance(this)!!.savingGoalsDao()!!.nukeTableSavingGoal()
        }

    }

    /**
     * After a successful upload the local rows are dropped and page one is requested from the
     * server. If the connection has gone in the meantime, the no-internet layout and dialog are
     * shown instead.
     */
    override fun submitGoalsSuccessfully(createGoalResponse: CreateGoalResponse) {
        synSuccessClearDatabase()

        Toast.makeText(this@SavingGoalsActivity,"Sync Successfully", Toast.LENGTH_SHORT).show()

        if (CommonUtils.isInternetOn(this@SavingGoalsActivity)) {
            noInternetConnectionLayout.visibility = View.GONE
            recyclerViewLayout.visibility = View.VISIBLE
            no_record_found.visibility = View.GONE

            mSavingGoalsViewModel.currentPage = 1
            mSavingGoalsViewModel.isFirstTime = true

            mSavingGoalsViewModel.callSavingGoalsList()

        } else {
            noInternetConnectionLayout.visibility = View.VISIBLE
            recyclerViewLayout.visibility = View.GONE
            no_record_found.visibility = View.GONE

            DialogUtils.showAlertDialog(
                this@SavingGoalsActivity,
                resources.getString(R.string.error_type), resources.getString(R.string.no_internet)
            )
        }
    }

    override fun getViewModel(): SavingGoalsViewModel = mSavingGoalsViewModel

    /**
     * The navigator is set first, so that view model callbacks can reach this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSavingGoalsViewModel.setNavigator(this)
        val extras = intent.extras
        // Missing extras throw inside this try and are ignored, leaving the view without a
        // transition name.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val transitionName = extras!!.getString(AppConstants.TRANSITION_NAME)
                mainView.transitionName = transitionName
            }
        } catch (e: Exception) {

        }

        txtHeader.text = resources.getString(R.string.goals_title)
        txtHeader1.visibility = View.GONE

        // After 800 ms the empty state is updated from the list, the view model's initView runs,
        // and the add button moves to the right edge.
        Handler().postDelayed(Runnable {
            no_record_found.visibility = if (list.size > 0) View.GONE else View.VISIBLE
            viewModel.initView()

            changePosition()

        }, 800)
    }

    /**
     * beginDelayedTransition has to come before the layout change so that the move of add_goals is
     * animated; ALIGN_PARENT_RIGHT is added to the button's existing rules.
     */
    private fun changePosition() {
        TransitionManager.beginDelayedTransition(mainView)
        val params = add_goals.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        add_goals.layoutParams = params
    }

    /**
     * Called once per loaded page. Only the first page rebuilds the adapter and sets the empty
     * state from that page's size; every page is appended to list. The method then schedules
     * alarms, refreshes the view, shows toasts and mirrors the list into the table.
     */
    override fun getSavingGoalsResponse(savingGoalsResponse: SavingGoalsResponse) {
        this.savingGoalsResponse = savingGoalsResponse
        if (mSavingGoalsViewModel.isFirstTime) {
            no_record_found.visibility = if (savingGoalsResponse.savingGoalsBeanBeanArrayList.size > 0)
                View.GONE else View.VISIBLE
            initializeAdapter()
        }
        // Scheduled goals use their id as the request code, whereas updateQuitDate uses position.
        this.list.addAll(savingGoalsResponse.savingGoalsBeanBeanArrayList)
        // each goal still ahead with its reminder on is announced on the day it is reached
        savingGoalsResponse.savingGoalsBeanBeanArrayList.filter { it.notification == "on" && it.achieved_target != true && isFutureDate(it.achieved_by) }
            .forEach { setAlarm(it.achieved_by, it.saving_for ?: "", it.id ?: 0) }
        recyclerView.adapter!!.notifyDataSetChanged()
        // total is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        pageCount = Integer.parseInt(savingGoalsResponse.total)

        try {
            // With updatedList set, the toast appears after every page. Otherwise it appears only
            // when UPDATE_QUIT_DATE_TIME_FLAG is set and goals exist, and clearing the flag keeps
            // it to a single showing.
            if (updatedList) {
                val toast = Toast.makeText(this@SavingGoalsActivity, getString(R.string.reset_date_health_txt), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else if (list.size > 0 && AppPreference.getBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG)) {
                val toast = Toast.makeText(this@SavingGoalsActivity, getString(R.string.reset_date_health_txt), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, false)
            }
        } catch (e: Exception) {
        }

        // The table ends up mirroring every page loaded so far, not just this page. For example,
        // after two pages of 10 goals it holds 20 rows.
        var storedGoals = AppDatabase.getInstance(this)!!.savingGoalsDao()!!.getAll()


        if (storedGoals!!.size > 0) {
            AppDatabase.getInstance(this)!!.savingGoalsDao()!!.nukeTableSavingGoal()
        }
        // The task empties the table again before inserting a copy of the list, so the insert
        // always writes into an empty table.
        InsertSavingGoalTask().execute(ArrayList(list))
    }

    /**
     * True only when the date parses with "yyyy-MM-dd HH:mm" and lies after now; null or
     * unparsable text gives false.
     */
    private fun isFutureDate(date: String?): Boolean {
        if (date == null) return false
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date)!!.after(Calendar.getInstance().time)
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * A nested class without inner, so it keeps no reference to the activity; it gets the database
     * through FacebookSdk's application context. The delete and the insert run off the main
     * thread.
     */
    private class InsertSavingGoalTask : AsyncTask<ArrayList<SavingGoalsBean>?, Void, Void>() {

        override fun onPreExecute() {
        }

        /**
         * params[0] is the list passed to execute and must not be null.
         */
        override fun doInBackground(vararg params: ArrayList<SavingGoalsBean>?): Void? {
            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.savingGoalsDao()!!.nukeTableSavingGoal()
            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.savingGoalsDao()!!.insertAll(params[0]!!)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
        }
    }

    /**
     * Only the back image is handled. It reports RESULT_CODE_UPDATED_LIST with an empty intent
     * when updatedList is set, and in both cases it finishes the activity.
     */
    private val clickListener = View.OnClickListener { v ->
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

    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE
    }

    // The try-again buttons of the no-connection layout load the screen again.
    override fun tryAgain() = init()

    /**
     * error!! throws if the view model passes a null message.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this@SavingGoalsActivity, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * The force-update dialog uses ItemEventListener to open the store listing.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(this@SavingGoalsActivity, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@SavingGoalsActivity)
    }


    override fun getStringResource(id: Int): String = resources.getString(id)

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@SavingGoalsActivity, resources.getString(R.string.LOADING))
    }

    /**
     * Matches the back image: RESULT_CODE_UPDATED_LIST is set only when updatedList is true.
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

    override fun getContentViewId(): Int = layoutId

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    /**
     * Request code 68 is also used for goal details, so onActivityResult treats RESULT_OK from
     * either screen the same way.
     */
    override fun addGoals() {
        val intent = Intent(this@SavingGoalsActivity, CreateGoalActivity::class.java)
        startActivityForResult(intent, 68)
    }

    /**
     * Runs on every reload and builds a new adapter around the current list object; without an
     * application context the adapter is null. It also attaches the scroll-based paging and the
     * item click handler.
     */
    private fun initializeAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = if (applicationContext != null) SavingGoalsAdapter(list) else null

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = recyclerView.layoutManager!!.childCount
                    val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()

                    // Load the next page only for signed-in users while online
                    if (CommonUtils.isInternetOn(this@SavingGoalsActivity)
                        && !CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))
                    ) {

                        // Another page is requested only when the last response has a nextPageUrl
                        // and isLoadingCheck is true. Clearing isLoadingCheck before the call
                        // keeps repeated scroll events from requesting the same page twice.
                        if (savingGoalsResponse != null && CommonUtils.checkString(savingGoalsResponse!!.nextPageUrl)
                            && mSavingGoalsViewModel.isLoadingCheck) {
                            // The bottom is reached when the visible count plus the first visible
                            // position equals the item count. For example, 5 children from
                            // position 15 with 20 items gives 5 + 15 = 20. isFirstTime false then
                            // makes the response append without rebuilding the adapter.
                            if (visibleItemCount + firstVisibleItemPosition == totalItemCount && firstVisibleItemPosition >= 0 && mSavingGoalsViewModel.isLoadingCheck) {
                                mSavingGoalsViewModel.currentPage = mSavingGoalsViewModel.currentPage + 1
                                mSavingGoalsViewModel.isLoadingCheck = false
                                mSavingGoalsViewModel.isFirstTime = false
                                mSavingGoalsViewModel.callSavingGoalsList()
                            }
                        }

                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })

        (recyclerView.adapter as SavingGoalsAdapter).setOntemClickListener(object :
            SavingGoalsAdapter.OnItemClickListener {
            // The tapped goal goes to the details screen as an extra, under the same request code
            // 68.
            override fun onItemClicked(savingGoalsBean: SavingGoalsBean) {
                val intent = Intent(this@SavingGoalsActivity, GoalDetailsActivity::class.java)
                intent.putExtra(AppConstants.SAVING_GOAL_BEAN, savingGoalsBean)
                startActivityForResult(intent, 68)
            }
        })
    }

    /**
     * RESULT_OK from request 68 marks the list as updated, swaps in an empty list and reloads
     * through init. Result code 7356 finishes via finishActivity, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 68) {
            updatedList = true
            list = ArrayList()
            mSavingGoalsViewModel.currentPage = 1
            init()
            Log.e("onActivityResult:- ", " Recorded cravings toast")
        }
        if (resultCode == 7356) {
            finishActivity()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    override fun finishAllActivity() {
        finishActivity()
    }

    override fun getNavigationMenuItemId(): Int = R.id.timmer

    /**
     * onForceUpdate opens the store listing through a market URI and falls back to the Play Store
     * web page when no app handles that URI; onReport does nothing.
     */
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

        override fun onReport(reason: String) {}
    }

}
