/*
 * Displays time elapsed since a stored quit date as day, hour and minute counters, plus money,
 * e-juice, nicotine and pod totals computed as elapsed minutes times per-minute rates. init
 * selects the source: a server TimerBean (getProgressData, calculateMoney), a locally computed one
 * (getProgressDataLocally, calculateMoneyLocally), or offline view model fields
 * (calculateMoneyLocallyWithoutInternet). Each source restarts one shared Timer that repeats its
 * calculation every minute. The paths share timmerData, manage_status and many AppPreference keys,
 * which they read and overwrite. Saved answers are uploaded on init and on reconnect, and the
 * progress card can be shared as a screenshot.
 */
package com.wellevo.ui.progress

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.facebook.FacebookSdk
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.FragmentTimmerBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.communitydetail.CommunityDetailActivity
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity
import com.wellevo.ui.dashboard.fragmentpro.ProFragment
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.login.LoginActivity
import com.wellevo.ui.notification.NotificationActivity
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.previous_streaks.PreviousStreaksActivity
import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkListener
import com.wellevo.utils.ServerParsingConstants

import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask

import kotlin.text.Regex

import kotlinx.android.synthetic.main.fragment_timmer.*

import org.json.JSONObject

/**
 * The fragment acts in three roles: navigator for the view model, the notification screen's
 * count-reset callback, and NetworkListener's connectivity listener. Each role is wired in
 * onViewCreated or onResume.
 */
class ProgressFragment() : BaseFragmentMvvm<FragmentTimmerBinding, ProgressViewModel>(), ProgressNavigator,
    UpdateNotificationCount, NetworkListener.ConnectivityReceiverListener {
    /**
     * Refresh receiver. A new instance replaces it on every onResume, and it is unregistered in
     * onPause and onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Connectivity receiver. It is registered once in onViewCreated and released in onDestroyView.
     */
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Becomes true once the notification screen reports the count as read. While it is true, the
     * per-minute refresh stops copying the bean's notification count into the header badge. Each
     * new view resets it to false.
     */
    var readNotification = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set before initView, so any callback that initView triggers already has
        // a target.
        viewModel.setNavigator(this)
        // This static reference lets the notification screen call updateCountToZero on the current
        // instance. Each newer view replaces it.
        NotificationActivity.refrenceToCallUpdateNotificationCount = this
        this.viewModel.initView()
        readNotification = false
        // Registration errors are swallowed, so the screen still opens without connectivity
        // updates. Connection changes reach onNetworkConnectionChanged only after onResume has set
        // the static listener.
        try {
            networkReceiver = NetworkListener()
            activity!!.registerReceiver(
                networkReceiver, IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION
                )
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Only a completed payment writes PAID. An unpaid response leaves the stored status as it was.
     */
    override fun getVerifyPayment(verifyPaymentResponse: VerifyPaymentResponse) {
        if (verifyPaymentResponse.isPaymentDone) {
            AppPreference.addValue(PreferenceKeys.PAYMENT_STATUS, ServerParsingConstants.PAID)

        }
    }

    /**
     * Marks the user unpaid and sets the payment-failed flag in preferences.
     */
    override fun verifiationFailed() {
        AppPreference.addValue(PreferenceKeys.PAYMENT_STATUS, ServerParsingConstants.UN_PAID)
        AppPreference.addBoolean(PreferenceKeys.PAYMENT_FAILED, true)
    }


    /**
     * Requires a non-null message and an attached activity; if either is null, this throws.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * Shows a blocking update dialog. Its update action is handled by
     * ItemEventListener.onForceUpdate.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            activity!!, resources.getString(R.string.oops), error!!,
            ItemEventListener()
        )
    }

    /**
     * Delegates to the static refreshProgress callback, which must already be set or the !!
     * throws.
     */
    fun refreshFragment() {
        refreshProgress!!.refreshFragment()
    }

    /**
     * Only one Timer is live at a time. Each of the three scheduling methods cancels the previous
     * timer before creating its own, and onDestroyView cancels the last one.
     */
    var timer: Timer? = null
    /**
     * Holds the last progress bean from the server or from the local calculation. calculateMoney
     * and calculateMoneyLocally read it on every tick.
     */
    var timmerData: TimerBean? = null
    /**
     * Chooses the data source. Online without a token, the saved questionnaire answers are parsed
     * into a map and sent as a guest request. Online with a token, pending answers are synced
     * first when SYNC_NEED is set; otherwise progress is fetched directly. Offline, saved answers
     * go to the view model for local calculation, or an alert is shown when none exist. The header
     * and menu wiring at the end runs on every path.
     */
    override fun init() {
        // Must run before any calculation writes the counters, because it records their initial
        // layout text.
        setListener()
        setFragment()
        if (CommonUtils.isInternetOn(activity)) {
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                // The guest path expects SAVE_QUESTIONS_ANSWERS to hold a JSON object. A null
                // value throws at the !! below, outside any catch.
                val response: String? = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)
                val gson = Gson()
                // The anonymous TypeToken keeps the generic map type at runtime. Gson therefore
                // returns nested values as maps, lists, strings, doubles or booleans.
                val map: HashMap<String, Any> = gson.fromJson(
                    response!!,
                    object : com.google.gson.reflect.TypeToken<HashMap<String, Any?>>() {}.type
                )
                viewModel.callToGetProgressApiForGuestUSer(map)
                headerUserIV.setOnClickListener(clickListener)
            } else {
                headerUserIV.setOnClickListener(clickListener)
                if (AppPreference.getBoolean(PreferenceKeys.SYNC_NEED)) {
                    // When a sync is pending, progress is not fetched here. Once the upload
                    // succeeds, syncAnswerSuccessfully fetches it.
                    synAnswerWithServer()
                } else {
                    viewModel.callToGetProgressApi()
                }
            }
        } else {
            // Any parse failure is swallowed, and the counters keep their layout values.
            try {
                // A null saved value and an empty one are both treated as no saved answers.
                if (AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS) != null && !AppPreference.getValue(
                        PreferenceKeys.SAVE_QUESTIONS_ANSWERS
                    )!!.equals("")
                ) {
                    val jsonobject: JSONObject =
                        JSONObject(AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!)
                    // The view model computes progress from the saved answers without a server.
                    viewModel.calculateProgressTimer(jsonobject)
                } else {

                    DialogUtils.showAlertDialog(
                        activity!!, resources.getString(R.string.error_type),
                        resources.getString(R.string.no_internet)
                    )
                }
            } catch (e: Exception) {

            }
        }
        header.text = resources.getString(R.string.progress)
        menuIV.setOnClickListener(clickListener)
    }

    /**
     * Offline result callback. The label rule matches getProgressData, but the values come from
     * the view model's fields instead of a TimerBean.
     */
    override fun getProgressDataLocallyWithoutInternet() {
        val pod: String? = AppPreference.getValue(PreferenceKeys.POD_TYPE)
        // Any non-blank pod type shows the pods label, whatever its value. A blank or missing type
        // switches both the label and the icon to the mod type.
        if (CommonUtils.checkString(pod)) {
            if (pod!!.lowercase() == AppConstants.PREFILLED) {
                podTV.text = resources.getString(R.string.pods)
            } else {
                podTV.text = resources.getString(R.string.pods)
            }
        } else {
            podTV.text = resources.getString(R.string.mod_type)
            podTimmerIV.setImageResource(R.mipmap.ic_juice)
        }
        // The calculation runs once directly here, then again at once from the timer, because the
        // timer's first delay is zero.
        calculateMoneyLocallyWithoutInternet()
        calculateTimmerResponeLocallyWithoutInternet()
    }


    /**
     * Works like calculateTimmerRespone, but each tick reruns the offline calculation. Handler()
     * binds to the calling thread's looper, so this must be called from the main thread for the
     * posted view updates to be valid.
     */
    private fun calculateTimmerResponeLocallyWithoutInternet() {
        val handler = Handler()
        // Cancelling first stops a switch between data paths from leaving two timers writing the
        // same views.
        timer?.cancel()
        timer = Timer()
        // Recalculates the counters every minute on the main thread
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    calculateMoneyLocallyWithoutInternet()
                }
            }
        }
        timer?.schedule(timerTask, 0, 60000)
    }

    /**
     * Callback for the view model's local calculation from saved answers. It stores the bean and
     * starts the per-minute refresh, without the notification redirect, streak fetch or toggle
     * sync that getProgressData performs.
     */
    override fun getProgressDataLocally(data: TimerBean) {
        val pod: String? = AppPreference.getValue(PreferenceKeys.POD_TYPE)
        if (CommonUtils.checkString(pod)) {
            if (pod!!.lowercase() == AppConstants.PREFILLED) {
                podTV.text = resources.getString(R.string.pods)
            } else {
                podTV.text = resources.getString(R.string.pods)
            }
        } else {
            podTV.text = resources.getString(R.string.mod_type)
            podTimmerIV.setImageResource(R.mipmap.ic_juice)
        }
        // Must be set before calculateMoneyLocally, which does nothing while the bean is null.
        timmerData = data
        calculateMoneyLocally()
        calculateTimmerResponeLocally()
    }

    private fun calculateTimmerResponeLocally() {
        val handler = Handler()
        timer?.cancel()
        timer = Timer()
        // Recalculates the counters every minute on the main thread
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    calculateMoneyLocally()
                }
            }
        }
        timer?.schedule(timerTask, 0, 60000)
    }

    /**
     * Set from the bean's currency by calculateMoney and calculateMoneyLocally. It stays empty
     * until one of them succeeds, so showTotalMoneySaved shows no symbol before then.
     */
    var currencySymbol = ""

    /**
     * On each tick, recomputes elapsed time from the bean's quit date and multiplies the minute
     * count by each per-minute rate in the bean. Any exception is only printed, and it skips the
     * rest of that tick's update. This includes a missing field hit by !!, a malformed number, or
     * a detached view.
     */
    fun calculateMoneyLocally() {
        try {
            if (timmerData != null) {
                // Reformats the stored yyyy-MM-dd date into the day, short month and year form
                // shown under the timer.
                val changeFormate = CommonUtils.getDateInFormat(
                    "yyyy-MM-dd",
                    "dd MMM, yyyy", timmerData!!.quitDateTime!!
                )
                // The reason is written to preferences and then read back below, so the label and
                // every other reader of QUIT_REASON see the same text.
                AppPreference.addValue(PreferenceKeys.QUIT_REASON, timmerData!!.getQuitReason()!!)
                quit_date.text = changeFormate
                // Builds a two-line HTML label: the fixed heading, a line break, then the reason
                // in grey. An empty reason shows the add-reason prompt instead.
                val link = if (AppPreference.getValue(PreferenceKeys.QUIT_REASON).equals("") == false) {
                    resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                            (AppPreference.getValue(PreferenceKeys.QUIT_REASON)) + "</font>"
                } else {
                    resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                            (getString(R.string.add_Reason_txt)) + "</font>"
                }
                bottomTXT.setText(Html.fromHtml(link))

                // timeAgo receives the quit time with a zero seconds field appended. An empty
                // result skips every counter and total below.
                val timAgo = CommonUtils.timeAgo(
                    (timmerData!!).quitDateTime!! + ":00",
                    activity!!
                )

                if (timAgo != "") {
                    // The result is read as day, hour and minute counts separated by T; for
                    // example, 2T5T30 fills 2, 5 and 30. With fewer than three parts, the indexing
                    // throws and the rest of the tick is skipped.
                    val data: List<String> = timAgo.split(Regex("T")).dropLastWhile { it.isEmpty() }
                    val transCount: Array<String> = data.toTypedArray()
                    // manage_status is shared by all three calculation methods. Only the first
                    // fill for this fragment instance animates the counters, from 0 to the target
                    // over 800 ms; later ticks on any path write the numbers directly.
                    if (manage_status == false) {
                        manage_status = true
                        startCountAnimation(dayTV, transCount[0].toInt()).toString().also {
                            dayTV.text = it
                        }
                        startCountAnimation(hourTV, transCount[1].toInt()).toString().also {
                            hourTV.text = it
                        }
                        startCountAnimation(minuteTV, transCount[2].toInt()).toString().also {
                            minuteTV.text = it
                        }

                    } else {
                        dayTV.text = transCount[0]
                        hourTV.text = transCount[1]
                        minuteTV.text = transCount[2]
                    }


                    // Whole elapsed minutes. For 2T5T30 this is 2*1440 + 5*60 + 30 = 3210.
                    val totalMinutes = transCount[0].toInt() * (24 * 60) + transCount[1].toInt() * 60 + transCount[2].toInt()

                    // Each rate is a per-minute figure stored as text, and each total is minutes
                    // times rate. A money rate of 0.05 over 3210 minutes gives 160.5 before
                    // roundOffValue. A blank rate shows 0 and leaves its preference untouched.
                    if (CommonUtils.checkString((timmerData!!).moneySaved)) {
                        val minuteMoney = (timmerData!!).moneySaved!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        // This path also stores the raw per-minute money rate; the server path in
                        // calculateMoney does not.
                        AppPreference.addValue(PreferenceKeys.SINGLE_MINUTE_MONEY_SAVED, (timmerData!!).moneySaved!!)
                        moneySavedTV.text = (timmerData!!).currency + " " + CommonUtils.roundOffValue(totalMoneySaved)
                        currencySymbol = (timmerData!!).currency!!
                        // MONEY_SAVED and TOTAL_MONEY_SAVED both receive the same rounded value.
                        AppPreference.addValue(PreferenceKeys.MONEY_SAVED, CommonUtils.roundOffValue(totalMoneySaved)!!)
                        AppPreference.addValue(
                            PreferenceKeys.TOTAL_MONEY_SAVED,
                            CommonUtils.roundOffValue(totalMoneySaved)!!
                        )
                    } else {
                        moneySavedTV.text = "0"
                    }
                    // E-juice is only displayed. Unlike the other totals, it is not written to
                    // preferences.
                    if (CommonUtils.checkString((timmerData!!).ejuiceNotInhaled)) {
                        val minuteMoney = (timmerData!!).ejuiceNotInhaled!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        ejuiceTV.text = CommonUtils.roundOffValue(totalMoneySaved)
                    } else {
                        ejuiceTV.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).nicotineNotInhaled)) {
                        val minuteMoney = (timmerData!!).nicotineNotInhaled!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        nicotineConsumedTV.text = CommonUtils.roundOffValue(totalMoneySaved)
                        AppPreference.addValue(
                            PreferenceKeys.NICOTINE_INHALED,
                            CommonUtils.roundOffValue(totalMoneySaved)!!
                        )
                    } else {
                        nicotineConsumedTV.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).tanksNotVaped)) {
                        val minuteMoney = (timmerData!!).tanksNotVaped!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        podsNotTV.text = CommonUtils.roundOffValue(totalMoneySaved)
                        AppPreference.addValue(
                            PreferenceKeys.PODS_NOT_VAPED,
                            CommonUtils.roundOffValue(totalMoneySaved)!!
                        )
                    } else {
                        podsNotTV.text = "0"
                    }
                    // The badge shows the bean's count unless the notification screen has already
                    // reset it. A blank count shows 0 whether or not a reset happened.
                    if (CommonUtils.checkString((timmerData!!).notificationCount)) {
                        if (!readNotification)
                            headerUserIV.text = timmerData!!.notificationCount
                    } else {
                        headerUserIV.text = "0"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offline variant. It reads the quit date from QUIT_DATE_TIME and the per-minute rates from
     * the view model's fields, and takes the currency symbol from the local database. It never
     * touches the notification badge or currencySymbol.
     */
    override fun calculateMoneyLocallyWithoutInternet() {
        try {

            val changeFormate = CommonUtils.getDateInFormat(
                "yyyy-MM-dd",
                "dd MMM, yyyy",
                AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!
            )
            // quite_Reason must be non-null; otherwise the whole update drops into the catch.
            AppPreference.addValue(PreferenceKeys.QUIT_REASON, viewModel.quite_Reason!!)
            quit_date!!.text = changeFormate
            val link = if (AppPreference.getValue(PreferenceKeys.QUIT_REASON).equals("") == false) {
                resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                        (AppPreference.getValue(PreferenceKeys.QUIT_REASON)) + "</font>"
            } else {
                resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                        (getString(R.string.add_Reason_txt)) + "</font>"
            }
            bottomTXT!!.setText(Html.fromHtml(link))


            val timAgo = CommonUtils.timeAgo(
                AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!! + ":00",
                activity!!
            )

            if (timAgo != "") {
                val data: List<String> = timAgo.split(Regex("T")).dropLastWhile { it.isEmpty() }
                val transCount: Array<String> = data.toTypedArray()
                if (manage_status == false) {
                    manage_status = true
                    startCountAnimation(dayTV!!, transCount[0].toInt()).toString().also {
                        dayTV.text = it
                    }
                    startCountAnimation(hourTV!!, transCount[1].toInt()).toString().also {
                        hourTV.text = it
                    }
                    startCountAnimation(minuteTV!!, transCount[2].toInt()).toString().also {
                        minuteTV.text = it
                    }


                } else {
                    dayTV!!.text = transCount[0]
                    hourTV!!.text = transCount[1]
                    minuteTV!!.text = transCount[2]
                }


                val totalMinutes = transCount[0].toInt() * (24 * 60) + transCount[1].toInt() * 60 + transCount[2].toInt()

                // The rates here are numbers on the view model, converted to text only for the
                // blank check.
                if (CommonUtils.checkString(viewModel.saved_money.toString())) {
                    val minuteMoney =  viewModel.saved_money!!
                    val totalMoneySaved = totalMinutes * minuteMoney
                    // This path stores the money rate rounded, whereas calculateMoneyLocally
                    // stores the raw string.
                    AppPreference.addValue(PreferenceKeys.SINGLE_MINUTE_MONEY_SAVED, CommonUtils.roundOffValue(minuteMoney)!!)
                    // The symbol is found by the CURRENCY code that synAnswerWithServer stores.
                    moneySavedTV!!.text = AppDatabase.getInstance(activity!!)!!.currencyDao()!!.findByCurrency(AppPreference.getValue(PreferenceKeys.CURRENCY)!!) + " " + CommonUtils.roundOffValue(totalMoneySaved)
                    AppPreference.addValue(PreferenceKeys.MONEY_SAVED, CommonUtils.roundOffValue(totalMoneySaved)!!)
                    AppPreference.addValue(
                        PreferenceKeys.TOTAL_MONEY_SAVED,
                        CommonUtils.roundOffValue(totalMoneySaved)!!
                    )
                } else {
                    moneySavedTV!!.text = "0"
                }
                if (CommonUtils.checkString(viewModel.ejuice_not_inhaled.toString())) {
                    val minuteMoney = viewModel.ejuice_not_inhaled!!
                    val totalMoneySaved = totalMinutes * minuteMoney
                    ejuiceTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                } else {
                    ejuiceTV!!.text = "0"
                }
                if (CommonUtils.checkString(viewModel.nicotine_not_consumed.toString())) {
                    val minuteMoney = viewModel.nicotine_not_consumed!!
                    val totalMoneySaved = totalMinutes * minuteMoney
                    nicotineConsumedTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                    AppPreference.addValue(PreferenceKeys.NICOTINE_INHALED, CommonUtils.roundOffValue(totalMoneySaved)!!)

                } else {
                    nicotineConsumedTV!!.text = "0"
                }
                if (CommonUtils.checkString(viewModel.pods_not_vaped.toString())) {
                    val minuteMoney = viewModel.pods_not_vaped!!
                    val totalMoneySaved = totalMinutes * minuteMoney
                    podsNotTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                    AppPreference.addValue(PreferenceKeys.PODS_NOT_VAPED, CommonUtils.roundOffValue(totalMoneySaved)!!)

                } else {
                    podsNotTV!!.text = "0"
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gate for the notification redirect in getProgressData. It is checked together with the
     * global AppConstants.CHECK_NOTIFICATION flag.
     */
    var selectRedirction = true
    /**
     * The instance returned by getViewModel. The show-total methods read its totals directly.
     */
    var mProgressViewModel = ProgressViewModel()
    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!!)
    }

    /**
     * Lets the view model resolve string resources through the fragment.
     */
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    override fun getViewModel(): ProgressViewModel {
        return mProgressViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.ProgressVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_timmer
    }

    /**
     * onDetach clears this field handler's queue. The timers post through their own local handlers
     * instead.
     */
    var handler = Handler()

    /**
     * Dismisses any loading dialog when the fragment leaves its activity; both calls end in
     * hideProgressDialog.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
        hideProgressBar()
        hideProgressDialog()
    }

    /**
     * Uploads questionnaire answers that were saved before login, once a token exists. It runs
     * from init and on every reconnect, and does nothing unless SYNC_NEED is set. Any exception is
     * swallowed.
     */
    fun synAnswerWithServer() {
        try {
            if (AppPreference.getBoolean(PreferenceKeys.SYNC_NEED) && !CommonUtils.isStringNullOrBlank(
                    AppPreference.getValue(
                        PreferenceKeys.ACCESS_TOKEN
                    )
                )
            ) {
                // The flag is cleared before parsing or any connectivity check, so a single call
                // consumes it whatever happens next.
                AppPreference.addBoolean(PreferenceKeys.SYNC_NEED, false)
                val response: String = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!
                // With empty saved answers, the upload is skipped and progress is fetched directly
                // when online.
                if (response.length > 0) {
                    val gson = Gson()
                    val map: HashMap<String, Any> = gson.fromJson(
                        response,
                        object : com.google.gson.reflect.TypeToken<HashMap<String, Any?>>() {}.type
                    )
                    // The quit time is sent as UTC using the pattern yyyy-MM-dd HH:m. The local
                    // form is kept in QUIT_DATE_TIME, which the offline calculation reads.
                    val time: String = map.get("quit_date_time").toString()
                    map.remove("quit_date_time")
                    map.put("quit_date_time", CommonUtils.localToUTC("yyyy-MM-dd HH:m", time))
                    if (CommonUtils.isInternetOn(activity!!)) {
                        // A key missing from the map is stored as the text null, because toString
                        // on a null value returns that string.
                        AppPreference.addValue(PreferenceKeys.CURRENCY, map.get("currency").toString())
                        AppPreference.addValue(PreferenceKeys.SYSTEM_ID, map.get("system_id").toString())
                        AppPreference.addValue(PreferenceKeys.POD_TYPE, map.get("pod_type").toString())
                        AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, time)
                        viewModel.callToSyncAnswersToServerApi(map)
                    }
                } else {
                    if (CommonUtils.isInternetOn(activity!!)) {
                        viewModel.callToGetProgressApi()
                    }
                }

            }

        } catch (e: Exception) {
        }
    }

    /**
     * Only reconnects trigger work. The sync method itself returns early unless SYNC_NEED is set
     * and a token exists.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            synAnswerWithServer()
        }
    }

    /**
     * Runs on every resume. It claims NetworkListener's static listener slot and registers a fresh
     * refresh receiver, which onPause unregisters.
     */
    override fun onResume() {
        super.onResume()
        NetworkListener.connectivityReceiverListener = this
        register()
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. That
     * happens when onDestroy follows onPause; the exception is caught and printed.
     */
    fun unRegister() {
        try {
            activity!!.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogUtils.hideProgressDialog()
        unRegister()
    }

    override fun onPause() {
        super.onPause()
        unRegister()
    }

    /**
     * Listens for the app-defined refresh action string. Each call replaces the receiver
     * reference, so the previous receiver must already have been unregistered in onPause.
     */
    fun register() {
        val filter = IntentFilter()
        filter.addAction("ACTION_REFRESH_CHAT.intent.MAIN")
        // Reloads the progress when a refresh broadcast arrives
        broadcastReceiver = RegisterReceiver(this)
        activity!!.registerReceiver(broadcastReceiver, filter)
    }


    /**
     * Sync callback. Once the answers upload is reported done, it fetches progress if the device
     * is still online.
     */
    override fun syncAnswerSuccessfully(data: String) {
        if (CommonUtils.isInternetOn(activity!!)) {
            viewModel.callToGetProgressApi()
        }
    }

    /**
     * Records each counter's initial layout text. init calls this before any calculation writes to
     * the counters.
     */
    private fun setListener() {
        monySaved = moneySavedTV.text.toString()
        ejuice = ejuiceTV.text.toString()
        nicotineConsumed = nicotineConsumedTV.text.toString()
        tanksNotVaped = podsNotTV.text.toString()
    }

    /**
     * Initial counter text captured by setListener.
     */
    var monySaved = ""
    var ejuice = ""
    var nicotineConsumed = ""
    var tanksNotVaped = ""
    /**
     * The total dialogs are for logged-in users only. A null total in the view model shows
     * nothing.
     */
    override fun showTotalMoneySaved() {
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            if (mProgressViewModel.total_saved_money != null) {
                alertForTabs(
                    resources.getString(R.string.money_saved),
                    currencySymbol + " " + CommonUtils._formatPrice((mProgressViewModel.total_saved_money!!.toFloat())), ""
                )
            }
        }
    }

    override fun showTotalEjuice() {
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            if (mProgressViewModel.total_ejuice_not_inhaled != null) {
                // E-juice and nicotine values get ml and mg units; money and pods get none.
                alertForTabs(
                    resources.getString(R.string.ejuice),
                    "" + CommonUtils._formatPrice(mProgressViewModel.total_ejuice_not_inhaled!!.toFloat())!!,
                    resources.getString(R.string.ml)
                )
            }
        }
    }

    override fun showTotalNicotineSaved() {
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            if (mProgressViewModel.total_nicotine_not_consumed != null) {
                alertForTabs(
                    resources.getString(R.string.nicotine),
                    "" + CommonUtils._formatPrice(mProgressViewModel.total_nicotine_not_consumed!!.toFloat())!!,
                    resources.getString(R.string.mg)
                )
            }
        }
    }

    /**
     * The label follows the same pod-type rule as podTV: pods for any non-blank type, mod type
     * otherwise.
     */
    override fun showTotalPods() {
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            val pod: String? = AppPreference.getValue(PreferenceKeys.POD_TYPE)
            if (mProgressViewModel.total_pods_not_vaped != null) {
                if (CommonUtils.checkString(pod)) {
                    alertForTabs(
                        resources.getString(R.string.pods),
                        "" + CommonUtils._formatPrice((mProgressViewModel.total_pods_not_vaped!!.toFloat()))!!,
                        ""
                    )
                } else {
                    alertForTabs(
                        resources.getString(R.string.mod_type),
                        "" + CommonUtils._formatPrice((mProgressViewModel.total_pods_not_vaped!!.toFloat()))!!,
                        ""
                    )
                }
            }
        }

    }

    /**
     * Guests are ignored; only users with an access token reach the streak history.
     */
    override fun showPreviousStreaks() {
        if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            startActivity(Intent(activity!!, PreviousStreaksActivity::class.java))
            activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        }
    }

    /**
     * Reset and edit are delegated to DrawerActivity. The cast throws if another activity hosts
     * the fragment.
     */
    override fun resetProgress() {
        (activity as DrawerActivity).showManageProgressReset()
    }

    override fun editProgress() {
        (activity as DrawerActivity).showManageProgressEditState()
    }

    /**
     * Shows a value dialog reading value, space, unit; with an empty unit, the text ends in a
     * space. It is skipped silently when the fragment is detached.
     */
    fun alertForTabs(title: String, textValue: String, progressUnit: String) {
        if (activity != null) {
            DialogUtils.progressDialogWithEvent(
                activity!!,
                title,
                textValue + " " + progressUnit,
                ItemEventListener()
            )
        }
    }

    /**
     * Maps a tapped label to the timer-value dialog. Each of the four labels opens it with an
     * empty title and message; any other label does nothing.
     */
    private fun checkValue(clickFrom: String) {
        if (clickFrom == resources.getString(R.string.money_saved)) {
            DialogUtils.dialogTimerValue(
                activity!!,
                "",
                ""
            )
        } else if (clickFrom == resources.getString(R.string.enjuice_inhaled)) {
            DialogUtils.dialogTimerValue(
                activity!!,
                "",
                ""
            )
        } else if (clickFrom == resources.getString(R.string.nicotine_not_consumed)) {
            DialogUtils.dialogTimerValue(
                activity!!,
                "",
                ""
            )
        } else if (clickFrom == resources.getString(R.string.pods_not_consumed)) {
            DialogUtils.dialogTimerValue(
                activity!!,
                "",
                ""
            )
        }
    }

    /**
     * Server result callback. Besides the work the local path does, it handles a pending
     * notification tap once, fetches the previous-streak total for logged-in users who are online,
     * and pushes reminder toggle changes.
     */
    override fun getProgressData(data: TimerBean) {
        val pod: String? = AppPreference.getValue(PreferenceKeys.POD_TYPE)
        if (CommonUtils.checkString(pod)) {
            if (pod!!.lowercase() == AppConstants.PREFILLED) {
                podTV.text = resources.getString(R.string.pods)
            } else {
                podTV.text = resources.getString(R.string.pods)
            }
        } else {
            podTV.text = resources.getString(R.string.mod_type)
            podTimmerIV.setImageResource(R.mipmap.ic_juice)
        }
        // Must be stored before calculateMoney, which reads it.
        timmerData = data
        calculateMoney()

        calculateTimmerRespone()

        // The redirect runs only while the global CHECK_NOTIFICATION flag is set. Opening a detail
        // screen clears that flag, so later progress loads do not redirect again.
        if (selectRedirction && AppConstants.CHECK_NOTIFICATION) {
            setRedirection()
        }
        if (CommonUtils.isInternetOn(activity) && !CommonUtils.isStringNullOrBlank(
                AppPreference.getValue(
                    PreferenceKeys.ACCESS_TOKEN
                )
            )
        ) {
            viewModel.callToGetTotalPreviousStreak()

        }
        // Runs on every server progress load. Each network call inside it checks connectivity
        // itself.
        callToggleSyncApi()
    }

    fun moveToSignIn() {
        startActivity(Intent(activity!!, LoginActivity::class.java))
        activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    override fun shareProgress() {
        showShareDialog()
    }

    /**
     * From Android 11, only the all-files access grant counts. Below that, both storage runtime
     * permissions must be granted.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readExternalStorage =
                ContextCompat.checkSelfPermission(activity!!, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writeExternalStorage =
                ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readExternalStorage == PackageManager.PERMISSION_GRANTED &&
                    writeExternalStorage == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11 and later, opens the all-files access settings page for this package, falling
     * back to the general page if that fails. Older versions request both storage permissions with
     * request code 101.
     */
    private fun takePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                // The package name comes from the Facebook SDK's application context, so the SDK
                // must be initialized first.
                intent.data = Uri.parse(String.format("package:%s", FacebookSdk.getApplicationContext().packageName))
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ), 101
            )
        }
    }

    /**
     * Only a RESULT_OK return for request 2296 is handled. Below Android 11, the permission
     * request is made again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2296) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(context, "permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    takePermission()
                }
            }
        }
    }

    /**
     * The request code is not checked. Results are read in the order takePermission requests them:
     * read first, write second. Fewer than two results, as on a cancelled request, are ignored. A
     * denial for which a rationale should be shown asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 1) {
            val READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE) {
                Toast.makeText(context, "permission granted", Toast.LENGTH_SHORT).show();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePermission()
            }
        }
    }

    /**
     * Renders the first child of innerViewLayout, inside the scroll view, to a JPEG and shares it.
     * When selectSocial is true, it goes through the Facebook share dialog; otherwise it is sent
     * as an image only to the Twitter app. Any failure, including out-of-memory errors, is caught
     * as Throwable and printed.
     */
    fun takeScreenshot() {
        try {
            // A fixed file name in the external storage root, overwritten by every share.
            val mPath: String = Environment.getExternalStorageDirectory().toString() + "/" + "soacail_sharing.jpg"
            val v1: View = activity!!.window.decorView.rootView
            val scrollView = v1.findViewById<ScrollView>(R.id.scroll)
            var v = scrollView.findViewById<LinearLayout>(R.id.innerViewLayout)
            v.isDrawingCacheEnabled = true
            // The bitmap takes the child's full laid-out size rather than the visible screen area,
            // so content scrolled out of view is included.
            val bitmap = Bitmap.createBitmap(
                v.getChildAt(0).width,
                v.getChildAt(0).height, Bitmap.Config.ARGB_8888
            )
            // White fill under the drawing, so transparent areas do not come out black once the
            // JPEG drops alpha.
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            v.getChildAt(0).draw(canvas)
            v.isDrawingCacheEnabled = false
            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()

            if (selectSocial) {
                // start share
                val myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath())
                val photo = SharePhoto.Builder()
                    .setBitmap(myBitmap)
                    .build()
                val content = SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build()
                val shareDialog = ShareDialog(activity!!)
                shareDialog.show(content)
            } else {

                // getUriForFile throws unless a FileProvider with this authority string is
                // declared; that failure lands in the catch.
                val uri = FileProvider.getUriForFile(
                    activity!!,
                    "com.wellevo",
                    File(imageFile.getPath())
                )
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.setType("image/jpeg")
                // setPackage limits the intent to the Twitter app. If nothing matches,
                // startActivity throws ActivityNotFoundException, which the catch handles.
                shareIntent.setPackage("com.twitter.android");
                startActivity(shareIntent)

            }
        } catch (e: Throwable) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the share target in takeScreenshot: true for Facebook, false for Twitter.
     * ItemEventListener sets it just before each capture.
     */
    var selectSocial = false

    /**
     * Two gates apply: DrawerActivity's isPermission flag, then the storage check. Failing either
     * starts the matching request, and the user must then tap share again.
     */
    private fun showShareDialog() {
        // This local name shadows the fragment's activity property, so activity below refers to
        // the DrawerActivity.
        val activity: DrawerActivity = (activity as DrawerActivity)
        if (activity.isPermission) {
            if (checkPermission()) {

                DialogUtils.onSocialDialog(activity!!, ItemEventListener())
            } else {
                takePermission()
            }

        } else {
            activity.runTimePermission()
        }
    }

    /**
     * One listener class serves every dialog opened here. Each callback maps a dialog action to
     * fragment code.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {

        }

        override fun onMoveToSignIn() {
            super.onMoveToSignIn()
            moveToSignIn()
        }

        /**
         * Tries the store app first. If no app handles the market scheme, it opens the web listing
         * instead.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName: String? = activity!!.packageName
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
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                    )
                )

            }
        }

        /**
         * Both share actions check that the target app is installed before capturing, so
         * takeScreenshot runs only when that app is present.
         */
        override fun onShareFB() {
            super.onShareFB()
            if (CommonUtils.isFacebookAppInstalled()) {
                selectSocial = true
                takeScreenshot()
            } else {
                DialogUtils.showFacebookDialog(
                    activity!!,
                    resources.getString(R.string.error),
                    resources.getString(R.string.please_install_facebook_app)
                )
            }
        }

        override fun onShareTwitter() {
            super.onShareTwitter()
            if (CommonUtils.isTwitterAppInstalled()) {
                selectSocial = false
                takeScreenshot()
            } else {
                selectSocial = false
                DialogUtils.showFacebookDialog(
                    activity!!,
                    resources.getString(R.string.error),
                    resources.getString(R.string.please_install_twitter_app)
                )
            }

        }
    }

    /**
     * Server variant of calculateMoneyLocally. quitDateTime is treated as UTC and converted to
     * local time before the elapsed time and the displayed date are computed. The local form is
     * saved to QUIT_DATE_TIME for the offline path.
     */
    fun calculateMoney() {
        try {

            if (timmerData != null) {
                // For timeAgo, seconds are appended before conversion, while the displayed date
                // below converts the value without them.
                val quitDate:String = CommonUtils.convertUTCToLocal((timmerData!!).quitDateTime!! + ":00")!!
                val timAgo = CommonUtils.timeAgo(
                    quitDate,
                    activity!!
                )

                val changeFormate = CommonUtils.getDateInFormat("yyyy-MM-dd","dd MMM, yyyy",CommonUtils.convertUTCToLocal((timmerData!!).quitDateTime!!)!!)
                AppPreference.addValue(PreferenceKeys.QUIT_REASON, (timmerData!!).getQuitReason()!!)
                // Keeps QUIT_DATE_TIME in local time, the form that
                // calculateMoneyLocallyWithoutInternet reads back.
                AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, CommonUtils.convertUTCToLocal((timmerData!!).quitDateTime!!)!!)
                quit_date!!.text = changeFormate
                val link = if (AppPreference.getValue(PreferenceKeys.QUIT_REASON).equals("") == false) {
                    resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                            (AppPreference.getValue(PreferenceKeys.QUIT_REASON)) + "</font>"
                } else {
                    resources.getString(R.string.remember_why_quit) + "<br><font color=#BCBCBC>" +
                            (getString(R.string.add_Reason_txt)) + "</font>"
                }
                bottomTXT!!.setText(Html.fromHtml(link))



                if (timAgo != "") {
                    val data: List<String> = timAgo.split(Regex("T")).dropLastWhile { it.isEmpty() }
                    val transCount: Array<String> = data.toTypedArray()
                    if (manage_status == false) {
                        manage_status = true
                        startCountAnimation(dayTV!!, transCount[0].toInt()).toString().also {
                            dayTV.text = it
                        }
                        startCountAnimation(hourTV!!, transCount[1].toInt()).toString().also {
                            hourTV.text = it
                        }
                        startCountAnimation(minuteTV!!, transCount[2].toInt()).toString().also {
                            minuteTV.text = it
                        }

                    } else {
                        dayTV!!.text = transCount[0]
                        hourTV!!.text = transCount[1]
                        minuteTV!!.text = transCount[2]
                    }


                    // Same minute total as the local path: 2T5T30 gives 3210.
                    val totalMinutes = transCount[0].toInt() * (24 * 60) + transCount[1].toInt() *60 + transCount[2].toInt()

                    if (CommonUtils.checkString((timmerData!!).moneySaved)) {
                        val minuteMoney = (timmerData!!).moneySaved!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        moneySavedTV!!.text = (timmerData!!).currency + " " + CommonUtils.roundOffValue(totalMoneySaved)
                        currencySymbol = (timmerData!!).currency!!
                        AppPreference.addValue(PreferenceKeys.MONEY_SAVED, CommonUtils.roundOffValue(totalMoneySaved)!!)
                        AppPreference.addValue(
                            PreferenceKeys.TOTAL_MONEY_SAVED,
                            CommonUtils.roundOffValue(totalMoneySaved)!!
                        )
                    } else {
                        moneySavedTV!!.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).ejuiceNotInhaled)) {
                        val minuteMoney = (timmerData!!).ejuiceNotInhaled!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        ejuiceTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                    } else {
                        ejuiceTV!!.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).nicotineNotInhaled)) {
                        val minuteMoney = (timmerData!!).nicotineNotInhaled!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        nicotineConsumedTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                        AppPreference.addValue(PreferenceKeys.NICOTINE_INHALED, CommonUtils.roundOffValue(totalMoneySaved)!!)
                    } else {
                        nicotineConsumedTV!!.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).tanksNotVaped)) {
                        val minuteMoney = (timmerData!!).tanksNotVaped!!.toFloat()
                        val totalMoneySaved = totalMinutes * minuteMoney
                        podsNotTV!!.text = CommonUtils.roundOffValue(totalMoneySaved)
                        AppPreference.addValue(PreferenceKeys.PODS_NOT_VAPED, CommonUtils.roundOffValue(totalMoneySaved)!!)
                    } else {
                        podsNotTV!!.text = "0"
                    }
                    if (CommonUtils.checkString((timmerData!!).notificationCount)) {
                        if (!readNotification)
                            headerUserIV!!.text = (timmerData!!).notificationCount
                    } else {
                        headerUserIV!!.text = "0"
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Server-path scheduler. The other two schedulers differ only in which calculation each tick
     * runs.
     */
    private fun calculateTimmerRespone() {
        val handler = Handler()
        timer?.cancel()
        timer = Timer()
        // Recalculates the counters every minute on the main thread
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post {
                    calculateMoney()
                }
            }
        }
        timer?.schedule(timerTask, 0, 60000)
    }

    /**
     * Stops the per-minute timer, whose ticks write into this view's widgets, releases the
     * connectivity receiver and calls CommonUtils.removeFile.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        try {
            // Unregisters only when a receiver exists and the fragment is still attached. Any
            // error is ignored, and the reference is dropped either way.
            networkReceiver?.let { activity?.unregisterReceiver(it) }
        } catch (e: Exception) {
        }
        networkReceiver = null
        CommonUtils.removeFile()
    }

    /**
     * Reads the notification type from the arguments. A comment notification opens the post with
     * POST_ID. A reply notification builds the post and comment beans from their argument strings
     * and opens the replies screen. Unknown types and missing arguments do nothing.
     */
    private fun setRedirection() {
        if (arguments != null) {
            if (arguments!!.containsKey(AppConstants.NOTIFICATION_INTENT)) {
                val notificationItent = arguments!!.getString(AppConstants.NOTIFICATION_INTENT)
                if (notificationItent == AppConstants.COMMENT_NOTIFICATION) {
                    val notificationPostBean: PostListBean? = PostListBean()
                    notificationPostBean!!.id =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.POST_ID))
                    openCommunityDetail(notificationPostBean)
                } else if (notificationItent == AppConstants.REPLIES_NOTIFICATION) {
                    val clickPostBeanData: PostListBean? = PostListBean()
                    val mPostCommentBean: PostCommentBean? = PostCommentBean()
                    clickPostBeanData!!.userId =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.POST_USER_ID))
                    clickPostBeanData!!.totalPost =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT))
                    clickPostBeanData!!.commentCount =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT))
                    mPostCommentBean!!.id =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.COMMENT_ID))
                    mPostCommentBean!!.postId =
                        CommonUtils.isStringDataNullOrBlank(arguments!!.getString(ServerParsingConstants.COMMENT_POST_ID))
                    openRepliesDetail(clickPostBeanData, mPostCommentBean)
                }
            }
        }
    }

    /**
     * Clearing CHECK_NOTIFICATION first makes the redirect a one-time action.
     */
    private fun openCommunityDetail(postBean: PostListBean?) {
        AppConstants.CHECK_NOTIFICATION = false
        val intent = Intent(activity, CommunityDetailActivity::class.java)
        intent.putExtra(AppConstants.POST_BEAN, postBean)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * postBean must be non-null. Its comment count is also sent as a separate extra.
     */
    private fun openRepliesDetail(postBean: PostListBean?, commentBean: PostCommentBean?) {
        AppConstants.CHECK_NOTIFICATION = false
        val intent = Intent(activity, DetailCommentActivity::class.java)
        intent.putExtra(AppConstants.COMMENT_BEAN, commentBean)
        intent.putExtra(AppConstants.TOTAL_POST_VALUE, postBean)
        intent.putExtra(AppConstants.TOTAL_COMMENT_VALUE, postBean!!.commentCount)
        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)

    }

    /**
     * Called by the notification screen through the static reference. The readNotification flag
     * stops later ticks from overwriting the 0.
     */
    override fun updateCountToZero() {
        headerUserIV!!.text = "0"
        readNotification = true
    }

    /**
     * Shared by all three calculation paths. It is false until the counters are first shown, then
     * true for the rest of this instance's life.
     */
    var manage_status: Boolean? = false
    /**
     * Counts the given view from 0 up to the target over 800 ms, writing each animated value as
     * text. It serves the day, hour and minute views alike.
     */
    private fun startCountAnimation(dayTV: TextView, transCount: Int) {
        val animator = ValueAnimator.ofInt(0, transCount)
        animator.duration = 800
        animator.addUpdateListener { animation ->
            dayTV.text = animation.animatedValue.toString()
        }
        animator.start()
    }

    /**
     * Places ProFragment into proLayout on each init. add does not replace, so a second init adds
     * another instance. commitAllowingStateLoss avoids the exception a normal commit throws after
     * state is saved, at the cost that the transaction may be lost on restore.
     */
    private fun setFragment() {
            val fragment = ProFragment()
            val transaction = childFragmentManager!!.beginTransaction()
            transaction.add(R.id.proLayout, fragment)
            transaction.commitAllowingStateLoss()

    }

    /**
     * Runs only while SYNC_NEED_CUSTOM_NOTIFICATION is set. Each of the six reminder flags that is
     * on updates its switch in the view model and, when online, sends the settings list, so one
     * call can send it up to six times. None of the flags is cleared here.
     */
    private fun callToggleSyncApi() {
        if(AppPreference.getBoolean(PreferenceKeys.SYNC_NEED_CUSTOM_NOTIFICATION)) {
            if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_AVOIDED)) {
               viewModel.nicotineWeeklySwitch()
               if (CommonUtils.isInternetOn(activity!!)) {
                   viewModel.callChangeToggleSettingsList()
               }
           }
           if (AppPreference.getBoolean(PreferenceKeys.DAILY_AVOIDED)) {
                viewModel.nicotinDailySwitch()
               if (CommonUtils.isInternetOn(activity!!)) {
                   viewModel.callChangeToggleSettingsList()
               }
           }
           if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_SAVED)) {
                viewModel.saveWeeklySwitch()
               if (CommonUtils.isInternetOn(activity!!)) {
                   viewModel.callChangeToggleSettingsList()
               }
           }
           if (AppPreference.getBoolean(PreferenceKeys.DAILY_SAVED)) {
               viewModel.saveDailySwitch()
               if (CommonUtils.isInternetOn(activity!!)) {
                   viewModel.callChangeToggleSettingsList()
               }
           }

            if (AppPreference.getBoolean(PreferenceKeys.WEEKLY_REMINDME)) {
                viewModel.vapeWeeklySwitch()
                if (CommonUtils.isInternetOn(activity!!)) {
                    viewModel.callChangeToggleSettingsList()
                }
            }
            if (AppPreference.getBoolean(PreferenceKeys.DAILY_REMINDME)) {
                viewModel.vapeDailySwitch()
                if (CommonUtils.isInternetOn(activity!!)) {
                    viewModel.callChangeToggleSettingsList()
                }
            }


        }
    }

    companion object {
        /**
         * Static callback used by refreshFragment. It is not assigned in this class, and
         * refreshFragment requires it to be set.
         */
        var refreshProgress: RefreshProgress? = null
    }

    /**
     * Declared as a property, so it is built with the fragment and is ready before init attaches
     * it. Both targets cast the host to DrawerActivity.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.menuIV -> {
                (activity as DrawerActivity).onDrawerIconClick()
            }
            R.id.headerUserIV -> {
                (activity as DrawerActivity).openNotificationFromProgress()
            }
        }
    }

}
