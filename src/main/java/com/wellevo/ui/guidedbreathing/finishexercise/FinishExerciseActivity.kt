/*
 * Runs a timed guided breathing session. After a short intro delay, a three-count animation plays,
 * then a two-minute CountDownTimer ticks once per second and alternates two ripple views to pace
 * breathing phases whose lengths depend on the exercise title. The activity makes itself the view
 * model's navigator and calls its startTimer and initView. startTimer, init and the other
 * overrides are the navigator callbacks that carry the session forward. Pausing works through a
 * flag that the running timer reads on its next tick, and resume builds a new timer from the saved
 * remaining time. Once the timer ends, finishing stores the exercise in the local database when no
 * access token is saved, or sends it through the view model otherwise.
 */
package com.wellevo.ui.guidedbreathing.finishexercise

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityFinishExerciseTimerBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.CountDownAnimation
import com.wellevo.utils.DialogUtils

import java.text.DecimalFormat
import java.text.NumberFormat

import kotlinx.android.synthetic.main.activity_finish_exercise_timer.*

/**
 * Activity for Finish Exercise
 */
class FinishExerciseActivity :
    BaseActivityMvvm<ActivityFinishExerciseTimerBinding, FinishExerciseViewModel>(),
    FinishExerciseNavigator, CountDownAnimation.CountDownListener {
    // Created here and returned from getViewModel, so the binding and the activity share this
    // single instance.
    var mFinishExerciseViewModel: FinishExerciseViewModel = FinishExerciseViewModel()
    // Set only in the timer's onFinish; finishExercise saves the exercise only when this is true
    // and otherwise asks for confirmation.
    private var isFinished = false
    private var title: String? = null
    // Whole session length in milliseconds: 120000 ms is two minutes.
    var millisInFuture: Long = 120000
    // One tick per 1000 ms, so every ripple count below is a number of seconds.
    var countDownInterval: Long = 1000
    // Ticks spent in the current breathing phase; reset to 0 in the same tick it reaches
    // rippleOne.
    var count = 0
    // Number of completed two-phase cycles; onPause sets it back to 0.
    var repeatCount = 0
    // Both flags are read inside onTick, which is where a pause actually stops the timer.
    private var isPaused = false
    private var isCancelled = false
    // Remaining time, refreshed on every tick and used by resume to build the replacement timer.
    private var resumeFromMillis: Long = 0
    private var id: String? = null
    var rippleOne = 4
    var rippleTwo = 5
    // Flipped at the end of each phase when both phases have the same length, because rippleOne
    // alone cannot tell the phases apart then.
    private var inExStatus = false

    // Phase lengths in ticks, chosen by init from the title; rippleOne holds the length of
    // whichever phase is active.
    var rippleStart = 0
    var rippleEnd = 0
    private var deepEx = false
    var repeatTime = 0
    // Pads to two digits, so 1 minute 5 seconds is shown as "01:05".
    val f: NumberFormat = DecimalFormat("00")
    private var countDownAnimation: CountDownAnimation? = null
    private var countDownTimer: CountDownTimer? = null
    // Holds the delayed intro step; onDestroy removes its callbacks so the step cannot touch views
    // after the activity is gone.
    private val handler = Handler()

    interface TimmersListner {
        fun timeInSecond(time_data: Long)
    }

    // Static holder that outlives any one activity instance; onDestroy clears it.
    companion object Timmers {
        var timmersListners: TimmersListner? = null
    }

    override fun getViewModel(): FinishExerciseViewModel {
        return mFinishExerciseViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.FinishExerciseVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_finish_exercise_timer
    }

    // Reads the id and title extras, then schedules the intro layout change; the breathing timer
    // is started further down the chain, not here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFinishExerciseViewModel.navigator = this
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        txtHeader.text = title
        breathTheshape.text = getString(R.string.breath_with_shape)

        // After 3000 ms the text is centred with a margin of 100, the four circles are hidden, and
        // changePosition moves the text to the top.
        handler.postDelayed(Runnable {

            (breathTheshape.layoutParams as RelativeLayout.LayoutParams).apply {

                topMargin = 100
                addRule(RelativeLayout.CENTER_IN_PARENT)

            }
            circle_inhaling.visibility = View.GONE
            circle_inhaling1.visibility = View.GONE
            circle_exhaling.visibility = View.GONE
            circle_exhaling1.visibility = View.GONE
            changePosition()

        }, 3000)
    }

    private fun changePosition() {
        // Must run before the layout params change so the move to the top is animated instead of
        // jumping.
        TransitionManager.beginDelayedTransition(main_layout)
        val lp = breathTheshape.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = 250
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        breathTheshape.layoutParams = lp
        breathTheshape.text = getString(R.string.breath_with_shape)
        // Hands control to the view model; the 3-2-1 intro follows in startTimer.
        mFinishExerciseViewModel.startTimer()
    }

    override fun startTimer() {
        timer_layout.visibility = View.VISIBLE
        // Counts down from 3 on textView and reports to onCountDownEnd when it reaches the end.
        countDownAnimation = CountDownAnimation(textView, 3)
        countDownAnimation!!.setCountDownListener(this)

        val scaleAnimation: Animation =
            ScaleAnimation(1f, 0f, 1f, 0f, 1, 0.5f, 1, 0.5f)
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        // false lets each child animation keep its own interpolator instead of sharing one.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        countDownAnimation!!.setAnimation(animationSet)
        countDownAnimation!!.setStartCount(3)
        countDownAnimation!!.start()
    }

    override fun onCountDownEnd(animation: CountDownAnimation) {
        // The countdown can end after the user has left the screen, so views are not touched once
        // the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        timer_layout.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        mFinishExerciseViewModel.initView()
    }


    // Resets all phase state before picking lengths, so a second call starts a clean cycle. title
    // must be non-null. If it matches none of the four strings, both lengths stay 0 and each tick
    // only flips inExStatus without running any ripple fade.
    override fun init() {
        blink.startRippleAnimation()
        blink2.startRippleAnimation()
        blink2.animate().alpha(0.0f)
        blink.animate().alpha(1.0f)
        setListener()
        id = intent.getStringExtra(AppConstants.ID)
        title = intent.getStringExtra(AppConstants.TITLE)
        txtHeader.text = title
        rippleStart = 0
        rippleEnd = 0
        inExStatus = false
        deepEx = false
        repeatCount = 0
        // Deep exhales use a 5-tick first phase and a 6-tick second phase.
        if (title!! == resources.getString(R.string.deep_exhales)) {
            inExStatus = false
            rippleStart = 5
            rippleEnd = 6
        } else if (title!! == resources.getString(R.string.abdominal)) {
            inExStatus = false
            rippleStart = 4
            rippleEnd = 5
        } else if (title!! == resources.getString(R.string.breath_focus)) {

            inExStatus = false
            rippleStart = 4
            rippleEnd = 5
        } else if (title!! == resources.getString(R.string.equal_breathing)) {

            inExStatus = false
            rippleStart = 4
            rippleEnd = 4
        }
        // The session always begins on the first phase.
        rippleOne = rippleStart
        rippleTwo = rippleEnd

        Log.e("Count:- ", "ONE $rippleOne TWO $rippleTwo")
        start()
    }

    override fun pauseTimer() {
        pause()

    }

    // A reset relaunches the whole screen instead of rewinding the timer.
    override fun resetTimer() {
        restart()

    }

    // Closes with RESULT_OK and an empty result intent.
    fun btnBack() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // Does nothing while paused. resumeFromMillis starts at the full length, so a pause before the
    // first tick resumes from two minutes.
    fun start() {
        if (!isPaused) {
            blink.startRippleAnimation()
            blink2.startRippleAnimation()
            resumeFromMillis = millisInFuture
            countDownTimer = timer(millisInFuture, countDownInterval).apply { start() }
            isCancelled = false
            isPaused = false
        }
    }

    // Relaunches with the same intent so the id and title extras carry over, while every field
    // starts fresh in the new instance; the zero transitions suppress the window animation.
    fun restart() {

        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    // Toggles: a second call resumes. The ripples pause at once, but the timer keeps running until
    // its next tick sees isPaused and cancels itself, at most one second later.
    fun pause() {
        if (!isPaused) {
            isPaused = true
            isCancelled = false
            ivPause.text = getString(R.string.resume_exercise)
            blink.pauseRippleAnimation()
            blink2.pauseRippleAnimation()
        } else {
            resume()
        }

    }

    fun resume() {
        if (isPaused) {
            // If resume comes before that next tick, the old timer has not yet cancelled itself;
            // without this cancel, two timers would drive the same views.
            countDownTimer?.cancel()
            countDownTimer = timer(resumeFromMillis, countDownInterval).apply { start() }
            isPaused = false
            isCancelled = false
            ivPause.text = getString(R.string.pause_exercise)
            blink.resumeRippleAnimation()
            blink2.resumeRippleAnimation()
        }
    }

    // Each tick first advances the breathing phase and then renders the remaining time, so phase
    // logic still runs on the tick that stops a pause.
    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                var seconds = millisUntilFinished / 1000
                resumeFromMillis = millisUntilFinished
                Log.e("SpecCount:- ", "count $repeatCount")

                // Trace for lengths 4 and 5: ticks 1–4 take the first branch (blink fades out,
                // blink2 in). At count 4 rippleOne becomes 5, ticks 5–9 take the else branch, then
                // repeatCount becomes 1 and rippleOne returns to 4, giving a 9-second cycle.
                if (count < rippleOne) {
                    count++
                    if (rippleOne == rippleStart && !inExStatus) {
                        blink.animate().alpha(0.2f)
                        blink.animate().alpha(0.0f)
                        Log.e("Timer:- ", "SameData  1111")
                        blink2.animate().alpha(0.7f)
                        blink2.animate().alpha(1.0f)
                    } else {
                        blink2.animate().alpha(0.7f)
                        blink2.animate().alpha(0.0f)
                        blink.animate().alpha(0.2f)
                        blink.animate().alpha(1.0f)
                        Log.e("Timer:- ", "SameData  2222")

                    }
                }
                if (count == rippleOne) {
                    if (rippleStart == rippleEnd) {
                        if (inExStatus) {
                            inExStatus = false
                        } else {
                            inExStatus = true
                        }
                    }
                    count = 0
                    // repeatCount rises only when the second phase ends. With equal lengths
                    // rippleOne always equals rippleStart here, so repeatCount stays 0 for that
                    // exercise.
                    if (rippleOne == rippleStart) {
                        rippleOne = rippleEnd
                    } else {
                        repeatCount++
                        Log.e("DeepExhales:- ", "DeepExhalesCount $repeatCount")
                        rippleOne = rippleStart
                    }
                }
                if (repeatCount > 3 && !deepEx && repeatTime > 0) {
                    repeatCount = 0
                    deepEx = true
                    rippleStart = 4
                    rippleEnd = 6
                    rippleOne = rippleStart
                    rippleTwo = rippleEnd
                }
                if (repeatCount == 2 && deepEx && repeatTime == 0) {
                    repeatCount = 0
                    deepEx = false
                    if (repeatTime == 0) {
                        rippleStart = 3
                        rippleEnd = 5
                        rippleOne = rippleStart
                        rippleTwo = rippleEnd
                    }
                    repeatTime++
                }
                // Example: 119000 ms left gives 119 s, so minutes is 1 and seconds is 59, shown as
                // "01:59".
                val days = seconds / (60 * 60 * 24)
                val hours = seconds % (60 * 60 * 24) / (60 * 60)
                val minutes = seconds % (60 * 60 * 24) % (60 * 60) / 60
                seconds = seconds % (60 * 60 * 24) % (60 * 60) % 60

                Log.e("", "**********************************")


                // A paused tick still shows the time and saves the remaining milliseconds before
                // the timer cancels itself.
                if (isPaused) {
                    tvTimer.text = (f.format(minutes)) + ":" + f.format(
                        seconds
                    )
                    resumeFromMillis = millisUntilFinished
                    cancel()
                } else {
                    if (isCancelled) {
                        tvTimer.text = (f.format(minutes)) + ":" + f.format(
                            seconds
                        )
                        cancel()

                    } else {
                        tvTimer.text = (f.format(minutes)) + ":" + f.format(
                            seconds
                        )
                    }
                }

            }

            /**
             * Locks the pause button and swaps the disabled next button for the enabled one;
             * isFinished now lets finishExercise save.
             */
            override fun onFinish() {
                tvTimer.text = "00:00"
                isFinished = true
                isCancelled = true

                blink.pauseRippleAnimation()
                blink2.pauseRippleAnimation()
                ivPause.background = resources.getDrawable(R.drawable.light_orang_background)
                ivPause.isEnabled = false
                btnNextDisabled.visibility = View.GONE
                btnNext.visibility = View.VISIBLE
                deepEx = false
            }
        }
    }

    // error must be non-null. The dialog's force-update callback leads to onForceUpdate, which
    // opens the store page.
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    /**
     * Method to finish exercise and check timer has been finished or not
     */
    override fun finishExercise() {
        // Only a completed session is saved directly; an unfinished one goes through the
        // confirmation dialog.
        if (isFinished) {
            if (!CommonUtils.isInternetOn(this)) {
                DialogUtils.showAlertDialog(
                    this,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
                return
            }
            // Without a saved access token the exercise is kept in the local database; with one it
            // is sent to the server through the view model.
            if (CommonUtils.isStringNullOrBlank(
                    AppPreference.getValue(
                        PreferenceKeys.ACCESS_TOKEN
                    )
                )
            ) {
                val breathingExerciseBean = BreathingExerciseBean().apply {
                    // The id extra must be a numeric string, because parseInt throws
                    // NumberFormatException otherwise.
                    this.id = Integer.parseInt(this@FinishExerciseActivity.id!!)
                    this.title = this@FinishExerciseActivity.title
                }
                val guidedBreathingDao = AppDatabase.getInstance(this)!!.guidedBreathingDao()!!
                guidedBreathingDao.insert(breathingExerciseBean)
                DialogUtils.dialogWithexerciseGettingFinished(this,resources.getString(R.string.success), "", ItemEventListener())

            } else {
                mFinishExerciseViewModel.callFinishExerciseApi(this@FinishExerciseActivity.id!!)
            }
        } else {
            // When this dialog reports ondeleteAccount, ItemEventListener saves or sends the
            // exercise even though the timer has not finished.
            DialogUtils.onDeleteDialog(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.want_to_finish_exercise),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                ItemEventListener()
            )
        }
    }

    /**
     * This method will inform user about token expiry
     */

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    /**
     *This method will return the string value of provided id
     */

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    // The server path ends with the same success dialog as the local path, and its onsuccessEvent
    // closes the screen with RESULT_OK.
    override fun finishExerciseSuccesfully(finishExerciseResponse: FinishExerciseResponse) {
        DialogUtils.dialogWithexerciseGettingFinished(
            this,
            resources.getString(R.string.success),
            "",
            ItemEventListener()
        )
    }


    /**
     * Invokes OnClick of UI Views.
     */
    private fun setListener() {
        // Called from init, so the back icon gets its listener only after the intro countdown has
        // ended.
        imgBack.setOnClickListener(clickListener)

    }


    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }


    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> finishActivity()
        }
    }

    // Receives callbacks from every dialog this activity shows.
    inner class ItemEventListener : ClickListener() {
        /**
         * Early-finish path that follows the same save-or-send choice as finishExercise but does
         * not check isFinished.
         */
        override fun ondeleteAccount() {
            if (CommonUtils.isInternetOn(this@FinishExerciseActivity)) {
                // Checked first because pause toggles and would resume an already paused session.
                if (!isPaused) pause()
                if (CommonUtils.isStringNullOrBlank(
                        AppPreference.getValue(
                            PreferenceKeys.ACCESS_TOKEN
                        )
                    )
                ) {
                    val breathingExerciseBean = BreathingExerciseBean().apply {
                        this.id = Integer.parseInt(this@FinishExerciseActivity.id!!)
                        this.title = this@FinishExerciseActivity.title
                    }
                    val guidedBreathingDao =
                        AppDatabase.getInstance(this@FinishExerciseActivity)!!.guidedBreathingDao()!!
                    guidedBreathingDao.insert(breathingExerciseBean)
                    DialogUtils.dialogWithexerciseGettingFinished(
                        this@FinishExerciseActivity,
                        resources.getString(R.string.success),
                        "",
                        ItemEventListener()
                    )

                } else {
                    mFinishExerciseViewModel.callFinishExerciseApi(this@FinishExerciseActivity.id!!)
                }
            } else {
                DialogUtils.showAlertDialog(
                    this@FinishExerciseActivity,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }

        override fun onReport(reason: String) {

        }

        /**
         * Success dialogs end here: the screen closes with RESULT_OK and an empty intent.
         */
        override fun onsuccessEvent() {
            val i = Intent()
            setResult(Activity.RESULT_OK, i)
            finish()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName =
                this@FinishExerciseActivity.packageName
            // The market URI needs a store app. When no activity handles it,
            // ActivityNotFoundException sends the user to the web store page.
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


    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()

    }

    // Cancels the timer and any pending intro step so neither runs against destroyed views.
    override fun onDestroy() {
        super.onDestroy()
        Timmers.timmersListners = null
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    // Only the cycle counters are reset; count, rippleOne and the timer itself keep running while
    // the activity is paused.
    override fun onPause() {
        super.onPause()
        repeatCount = 0
        deepEx = false
    }

}
