/*
 * Lets the user create a new saving goal or adjust an existing one, and shows the result dialogs
 * for both. When the activity is opened with a SavingGoalsBean extra, init fills the form from it
 * and switches to adjust mode. addGoal validates the form and then takes one of two routes. With
 * an access token, the form values go to CreateGoalViewModel for a server call, which reports back
 * through submitGoalsSuccessfully or adjustGoalsSuccessfully. Without a token,
 * getSavingGoalDataLocally computes progress figures and writes the row directly through
 * savingGoalsDao. Every success dialog ends in ItemEventListener, which returns RESULT_OK and
 * finishes.
 */
package com.wellevo.ui.savinggoals.creategoal

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityCreateGoalBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.ui.custom_notification.AlertReceiver
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_create_goal.*

import org.json.JSONObject

class CreateGoalActivity : BaseActivityQuitJ<ActivityCreateGoalBinding, CreateGoalViewModel>(), CreateGoalNavigator {

    /**
     * Cached form values; init seeds them from the bean, and validate overwrites them with the
     * current field text before any save uses them.
     */
    private var savingForStr = ""
    private var id = ""
    private var needSaveStr = ""
    private var linkStr = ""
    /**
     * Index into the list returned by savingGoalsDao().getAll(), also passed as the final argument
     * to update; it is read from the bean only when there is no access token, otherwise it stays
     * 0.
     */
    private var selectedPosition = 0
    private var savingGoalsBean: SavingGoalsBean? = null
    /**
     * Mirrors toggleSwitch and is written out as "on" or "off" in both the server map and the
     * local row.
     */
    var toggleButton = true
    var mCreateGoalViewModel = CreateGoalViewModel()
    /**
     * Set only when a bean extra is present; addGoal uses it to choose between the adjust and
     * create paths.
     */
    private var adjustGoals = false
    override fun getViewModel(): CreateGoalViewModel {
        return mCreateGoalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView so that callbacks made during setup reach this
        // activity.
        mCreateGoalViewModel.navigator = this
        mCreateGoalViewModel.initView()
    }

    override fun onUpdateAppVersion(error: String?) {
        // The dialog's force-update action is handled by ItemEventListener.onForceUpdate, which
        // opens the store listing.
        DialogUtils.dialogForceUpdate(this,resources.getString(R.string.oops) ,error!!,ItemEventListener())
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

    override fun init() {
        setListener()
        txtHeader.text = getString(R.string.details_text)
        // A bean extra means an existing goal is being edited, so the header and every field are
        // prefilled from it.
        if (intent.hasExtra(AppConstants.SAVING_GOAL_BEAN)) {
            savingGoalsBean = intent.getSerializableExtra(AppConstants.SAVING_GOAL_BEAN) as SavingGoalsBean
            adjustGoals = true
            txtHeader.text = getString(R.string.adjust_details)
            id = savingGoalsBean!!.id.toString()
            savingForStr = savingGoalsBean!!.saving_for!!
            needSaveStr = savingGoalsBean!!.need_save!!
            linkStr = savingGoalsBean!!.link!!
            saving_for.setText(savingGoalsBean!!.saving_for)
            need_save.setText(savingGoalsBean!!.need_save)
            link_et.setText(savingGoalsBean!!.link)
            // Only a notification value of exactly "off" turns the switch off; any other value,
            // including null, leaves it on.
            if (savingGoalsBean!!.notification.equals("off")) {
                toggleButton = false
                toggleSwitch.isChecked = false
            } else {
                toggleButton = true
                toggleSwitch.isChecked = true
            }
            // The stored position matters only for guest users, whose goals are located in the
            // local list by index.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                selectedPosition = savingGoalsBean!!.position!!.toInt()
            }
        }
    }

    /**
     * Both success handlers show a dialog whose event listener returns RESULT_OK and closes the
     * screen.
     */
    override fun submitGoalsSuccessfully(createGoalResponse: CreateGoalResponse) {
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), createGoalResponse.getMessage(), ItemEventListener())
    }
    override fun adjustGoalsSuccessfully(createGoalResponse: AdjustGoalResponse) {
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), createGoalResponse.getMessage(), ItemEventListener())
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    /**
     * Only the back image is wired here; the other actions are reached through the navigator
     * methods.
     */
    private val clickListener = View.OnClickListener { view: View ->
        when (view.id) {

            R.id.imgBack -> finish()
        }
    }

    /**
     * The goal name and amount are trimmed but the link is not. The amount must parse as an Int
     * and be at least 5, so "3" sets an error and returns false, while "12" passes.
     */
    private fun validate(): Boolean {

        savingForStr = saving_for.text.toString().trim()
        needSaveStr = need_save.text.toString().trim()
        linkStr = link_et.text.toString()

        return if (CommonUtils.isStringNullOrBlank(savingForStr)) {
            saving_for.error = resources.getString(R.string.saving_for_validation)
            false
        } else if (CommonUtils.isStringNullOrBlank(needSaveStr)) {
            need_save.error = resources.getString(R.string.need_save_validation)
            false
        }  else if (needSaveStr.toInt() < 5) {
            need_save.error = resources.getString(R.string.min_need_save_validation)
            false
        }
        else {
            true
        }
    }

    /**
     * Flipping the flag and the switch together keeps toggleButton in step with what the user
     * sees.
     */
    override fun switchToggle() {
        if (toggleButton) {
            toggleButton = false
            toggleSwitch.isChecked = false
        } else {
            toggleButton = true
            toggleSwitch.isChecked = true
        }

    }

    /**
     * calculateProgressTimer must run first, because both branches below read
     * viewModel.saved_money when they compute achieved_by.
     */
    override fun getSavingGoalDataLocally(adjustGoals: Boolean) {
        // call calculateProgressTimer function to get saved money on current app time
        val questionAnswers = JSONObject(AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!)
        viewModel.calculateProgressTimer(questionAnswers)
        if (adjustGoals){
            val savingGoalsBeansdata = SavingGoalsBean()
            val db = AppDatabase.getInstance(this@CreateGoalActivity)!!
            // The existing rows are loaded so the edited goal keeps its achieved_target and
            // created_at from the row at selectedPosition.
            val all = db.savingGoalsDao()!!.getAll() as ArrayList<SavingGoalsBean>
            savingGoalsBeansdata.achieved_target = all[selectedPosition].achieved_target
            savingGoalsBeansdata.saving_for = savingForStr

            savingGoalsBeansdata.need_save = needSaveStr
            savingGoalsBeansdata.link = linkStr
            if (toggleButton) {
                savingGoalsBeansdata.notification = "on"
            } else {
                savingGoalsBeansdata.notification = "off"
            }
            savingGoalsBeansdata.pods = (CommonUtils.getUserPods(needSaveStr.toDoubleOrNull()!!))
            // The percentage comes from the TOTAL_MONEY_SAVED preference and the target amount.
            // The goal is marked achieved only when that value's string form is exactly "100".
            savingGoalsBeansdata.saved_money_percentage = (
                    CommonUtils.getSaveMoneyPercentage(
                        AppPreference.getValue(PreferenceKeys.TOTAL_MONEY_SAVED)!!.toDoubleOrNull()!!,
                        needSaveStr.toDoubleOrNull()!!
                    ).toString())

            if (savingGoalsBeansdata.saved_money_percentage!! == "100") {
                savingGoalsBeansdata.achieved_target = (true)
            }
            // The achieved-by date is derived from the saved money, the quit date-time preference,
            // the target and the achieved flag.
            savingGoalsBeansdata.achieved_by = (
                    CommonUtils.getAchievedDate(
                        viewModel.saved_money!!.toDouble(),
                        AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!,
                        needSaveStr.toDoubleOrNull()!!,
                        savingGoalsBeansdata.achieved_target!!
                    )
                    )
            // Store the total money saved so far
            savingGoalsBeansdata.saved_money = AppPreference.getValue(PreferenceKeys.TOTAL_MONEY_SAVED)!!

            // The existing row's created_at and selectedPosition are passed together with all the
            // recomputed values.
            AppDatabase.getInstance(this@CreateGoalActivity)!!.savingGoalsDao()!!.update(
                savingGoalsBeansdata.achieved_target!!, all[selectedPosition].created_at!!,
                savingGoalsBeansdata.saved_money!!, savingGoalsBeansdata.notification!!,savingForStr,
                needSaveStr,linkStr,
                savingGoalsBeansdata.pods!!, savingGoalsBeansdata.achieved_by!!,
                savingGoalsBeansdata.saved_money_percentage!!,selectedPosition
            )
            DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), "Adjust goal recorded.", ItemEventListener())

        }else{
            // A new goal is built the same way, but it gets created_at set to now and no previous
            // achieved_target.
            val savingGoalsBeansdata = SavingGoalsBean()
            savingGoalsBeansdata.saving_for = savingForStr
            savingGoalsBeansdata.need_save = needSaveStr
            savingGoalsBeansdata.link = linkStr
            if (toggleButton) {
                savingGoalsBeansdata.notification = "on"
            } else {
                savingGoalsBeansdata.notification = "off"
            }
            savingGoalsBeansdata.created_at = CommonUtils.getCurrentDate()
            savingGoalsBeansdata.pods = (CommonUtils.getUserPods(needSaveStr.toDoubleOrNull()!!))
            savingGoalsBeansdata.saved_money_percentage = (
                    CommonUtils.getSaveMoneyPercentage(
                        AppPreference.getValue(PreferenceKeys.TOTAL_MONEY_SAVED)!!.toDoubleOrNull()!!,
                        needSaveStr.toDoubleOrNull()!!
                    ).toString())
            savingGoalsBeansdata.saved_money = AppPreference.getValue(PreferenceKeys.TOTAL_MONEY_SAVED)!!
            if (savingGoalsBeansdata.saved_money_percentage!! == "100") {
                savingGoalsBeansdata.achieved_target = (true)
            }
            savingGoalsBeansdata.achieved_by = (
                    CommonUtils.getAchievedDate(
                        viewModel.saved_money!!.toDouble(),
                        AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!,
                        needSaveStr.toDoubleOrNull()!!,
                        savingGoalsBeansdata.achieved_target!!
                    ))
            // The new row's position is the current row count, so it follows the existing goals:
            // with 3 rows it gets position 3. An empty table or a failed read gives 0.
            try {
                val db = AppDatabase.getInstance(applicationContext)!!
                val all = db.savingGoalsDao()!!.getAll() as ArrayList<SavingGoalsBean>
                if(all.size>0){
                    savingGoalsBeansdata.position = (all.size)
                }else{
                    savingGoalsBeansdata.position = (0)
                }
            }catch (e:Exception){
                savingGoalsBeansdata.position = (0)
            }
            val db = AppDatabase.getInstance(this@CreateGoalActivity)!!
            db.savingGoalsDao()!!.insert(savingGoalsBeansdata)
            DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), "Goal Recorded.", ItemEventListener())
            println("achiveDate"+savingGoalsBeansdata.achieved_by)
        }


    }

    /**
     * Schedules an RTC_WAKEUP broadcast to AlertReceiver carrying the goal title. The date must
     * match "yyyy-MM-dd HH:mm"; if parsing fails, the calendar keeps the current time. The code
     * value is the PendingIntent request code, so different codes give separate alarms, while
     * reusing a code replaces the earlier one.
     */
    private fun setAlarm(achivedate: String?, savingGoal: String, code: Int) {
        println("progressDate" + achivedate)
        val dfdate = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = dfdate.parse(achivedate!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val am = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlertReceiver::class.java)
        intent.putExtra("title", "Your goal $savingGoal achieved 100%")
        intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.ACHIEVE_GOAL_NOTIFICATION)
        val pendingIntent = PendingIntent.getBroadcast(this, code, intent, 0)
        // The index-set syntax calls AlarmManager.set(type, triggerAtMillis, operation).
        am[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
    }

    /**
     * Network access is checked only when a server call may be needed; guests without a token save
     * locally even when offline.
     */
    override fun addGoal() {
        if (validate()) {
            // Connectivity is required only when the goal is sent to the server. Without an access
            // token the goal is saved only to the local database.
            if (CommonUtils.isInternetOn(this) || CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                // This map is the request body the view model sends for both create and adjust.
                val hashMap = HashMap<String, Any>()
                hashMap["saving_for"] = (savingForStr)
                hashMap["need_save"] = (needSaveStr)
                hashMap["link"] = (linkStr)
                if (toggleButton) {
                    hashMap["notification"] = ("on")
                } else {
                    hashMap["notification"] = ("off")
                }
                if(adjustGoals) {
                    if(CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))){
                        val map: HashMap<String, Any> = Gson().fromJson(AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!, object : TypeToken<HashMap<String, Any>>() {}.type)
                        map["need_save"] = needSaveStr
                        getSavingGoalDataLocally(adjustGoals)
                    }else{
                        // Only the adjust request carries the goal id so the server can find which
                        // goal to change.
                        hashMap["id"] = (id)
                        mCreateGoalViewModel.callAdjustGoal(hashMap)
                    }

                }else{
                    if(CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))){
                        val map: HashMap<String, Any> = Gson().fromJson(AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!, object : TypeToken<HashMap<String, Any>>() {}.type)
                        map["need_save"] = needSaveStr
                        getSavingGoalDataLocally(adjustGoals)
                    }else{
                        mCreateGoalViewModel.callCreateGoal(hashMap)
                    }

                }
            }else{
                DialogUtils.showAlertDialog(this,resources.getString(R.string.error_type),resources.getString(R.string.no_internet))
            }

        }
    }


    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    override fun backToPrevious() {
        this.finish()
    }

    override fun onBackPressed() {
        this.finish()
    }

    /**
     * Returns result code 7356 with a "result" extra of "500" and then hands closing to the
     * inherited finishActivity.
     */
    fun clickBack() {
        val intent = Intent()
        intent.putExtra("result", "500")
        setResult(7356, intent)
        finishActivity()
    }


    /**
     * A 7356 result from a child is passed on to this activity's caller so the whole chain can
     * close. Any other result still finishes this screen, without setting a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 7356) {
            setResult(7356, Intent())
            this@CreateGoalActivity.finish()
        } else {
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * Uses the same 7356 result as onActivityResult so the callers also close.
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        this@CreateGoalActivity.finish()
    }

    /**
     * The content view and the binding layout both resolve to activity_create_goal.
     */
    override fun getContentViewId(): Int {
        return layoutId
    }

    override fun getBindingVariable(): Int {
        return BR.CreateGoalVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_goal
    }

    /**
     * Identifies the navigation menu item that the base activity treats as current for this
     * screen.
     */
    override fun getNavigationMenuItemId(): Int {
        return R.id.timmer
    }


    /**
     * Shared handler for this screen's dialogs: the success event closes with RESULT_OK, and the
     * force-update event opens the app's store page.
     */
    inner class ItemEventListener: ClickListener() {

        override fun onsuccessEvent() {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onReport(reason: String) {
        }

        /**
         * Tries the store app's market URI first and falls back to the store's web page when no
         * activity can handle that URI.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

    }
}
