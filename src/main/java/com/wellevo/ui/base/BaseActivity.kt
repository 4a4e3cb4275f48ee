/*
 * Abstract base for the app's screens: it inflates the subclass's layout, runs a
 * runtime-permission check that ends in one of three overridable hooks, and offers helpers that
 * build intents to open other screens. Permission control goes from checkRequiredPermission to
 * checkPermissions, which either calls a hook at once or shows the system dialog with request code
 * 111, whose answer arrives in onRequestPermissionsResult. The shared permission state is the
 * allPermissionDenie flag, which is set while results are handled. The navigation helpers put
 * String extras under AppConstants keys, and most play the slide_for animation; several finish the
 * current screen, and the account-post and craving helpers use startActivityForResult with fixed
 * request codes.
 */
package com.wellevo.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.wellevo.R
import com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsActivity
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateActivity
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonActivity
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonActivity
import com.wellevo.ui.blockuserlist.BlockUserActivity
import com.wellevo.ui.change_password.ChangePasswordActivity
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.forget_password.ForgotPasswordActivity
import com.wellevo.ui.launch.LaunchActivity
import com.wellevo.ui.login.LoginActivity
import com.wellevo.ui.news.NewsArticleActivity
import com.wellevo.ui.notification.NotificationActivity
import com.wellevo.ui.recorededcravings.addnote.NotesActivity
import com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseActivity
import com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsActivity
import com.wellevo.ui.recorededcravings.difficulty.DifficultyActivity
import com.wellevo.ui.recorededcravings.emotionaltrigger.EmotionalTriggerActivity
import com.wellevo.ui.recorededcravings.newquitdate.QuitDateCravingsActivity
import com.wellevo.ui.recorededcravings.progress.ProgresActivity
import com.wellevo.ui.recorededcravings.vaped.VapedActivity
import com.wellevo.ui.resetpassword.ResetPasswordActivity
import com.wellevo.ui.signup.SignupActivity
import com.wellevo.ui.terms_condition.TermsConditionActivity
import com.wellevo.ui.welcome.WelcomActivity
import com.wellevo.utils.AppConstants

/**
 * A subclass must supply only getLayoutId; the permission hooks have empty default bodies, so
 * overriding them is optional.
 */
abstract class BaseActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set inside onCreate right after super, so a subclass can look up its views
        // as soon as its own super.onCreate call returns.
        setContentView(getLayoutId())
        // Permissions stored by an earlier checkRequiredPermission call are dropped each time the
        // screen is created.
        permission = null

    }

    fun checkRequiredPermission(permission: Array<String>) {
        this.permission = permission
        // The array is spread into the vararg. An empty array leaves nothing to request, so on API
        // 23+ it goes straight to invokedWhenNoOrAllreadyPermissionGranted.
        checkPermissions(*this.permission!!)
    }

    /**
     * This overload differs from the one-argument openTermCondition only by also passing
     * WEB_VIEW_URL to the terms screen.
     */
    fun openTermCondition(checkURL: String, webViewUrl: String) {
        val intent = Intent(this, TermsConditionActivity::class.java)
        intent.putExtra(AppConstants.KEY, checkURL)
        intent.putExtra(AppConstants.WEB_VIEW_URL, webViewUrl)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * This runs only after the user granted everything in the system dialog, never on the
     * no-dialog path.
     */
    private fun allPermissionsGranted() {
        invokedWhenPermissionGranted()
    }

    /**
     * This returns true only for a non-empty array with no denied entry. In that case it also sets
     * allPermissionDenie as a side effect, which onRequestPermissionsResult reads right after the
     * call.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        if (grantResults.size > 0) {
            // Every result is examined, and -1 is PackageManager.PERMISSION_DENIED. An empty
            // array is treated as a cancellation and returns false.
            if (grantResults.any { it == -1 }) {
                return false
            } else {
                // This is the only place in this class that changes the flag, and it only ever
                // sets it to true.
                allPermissionDenie = true
            }
        }
        return grantResults.size > 0
    }

    private fun checkPermissions(vararg permission: String) {
        // Below API 23 (M), permissions are granted at install time, so no dialog is shown and the
        // no-dialog hook is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsNeeded = ArrayList<String?>()
            val permissionList = ArrayList(
                listOf(
                    *permission
                )
            )
            for (per in permissionList) {
                // Only permissions that are not yet granted are collected. For example, with
                // CAMERA already granted and a location permission not granted, only the location
                // permission is requested.
                if (ContextCompat.checkSelfPermission(this@BaseActivity, per) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(per)
                }
            }
            if (permissionsNeeded.isNotEmpty()) {
                // Request code 111 must match the value checked in onRequestPermissionsResult,
                // otherwise the answer is ignored there.
                ActivityCompat.requestPermissions(
                    this@BaseActivity,
                    permissionsNeeded.toTypedArray(),
                    111
                )
            } else {
                // When every listed permission is already held, no dialog appears and this hook is
                // the only callback.
                invokedWhenNoOrAllreadyPermissionGranted()
            }
        } else {
            invokedWhenNoOrAllreadyPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for request codes other than 111 get only the superclass handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant reaches invokedWhenPermissionGranted only when allPermissionDenie is true. If
        // the request returns an empty result, it is handled as a denial.
        if (requestCode == 111 && hasAllPermissionsGranted(grantResults)) {
            // hasAllPermissionsGranted has just set the flag to true on this path, so this check
            // passes whenever it is reached. That works only because the helper runs before this
            // read.
            if (allPermissionDenie)
                allPermissionsGranted()
        } else if (requestCode == 111) {
            // This covers both a partial denial and an empty result. For example, grantResults [0,
            // -1] arrive here unchanged, while [0, 0] would take the grant branch.
            invokedWhenDeniedWithResult(grantResults)
        }
    }

    override fun onBackPressed() {
        // finish is called after the default back handling, so the screen closes even if that
        // handling does not close it.
        super.onBackPressed()
        finish()
    }


    fun finishActivity() {
        this.finish()
    }

    /**
     * Unlike most helpers here, this one plays no custom transition; it finishes the current
     * screen so it leaves the back stack.
     */
    fun openWelcome(mcontext: Context) {
        val intent = Intent(mcontext, WelcomActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * mcontext is used only to build the intent. This activity starts the login screen and then
     * finishes itself.
     */
    fun openLogin(mcontext: Context) {
        val intent = Intent(mcontext, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * This overload finishes the current screen, while the three-argument openSignup keeps it on
     * the back stack.
     */
    fun openSignup(mcontext: Context) {
        val intent = Intent(mcontext, SignupActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * This version passes only the KEY extra; WEB_VIEW_URL is added only by the two-argument
     * overload.
     */
    fun openTermCondition(checkURL: String) {
        val intent = Intent(this, TermsConditionActivity::class.java)
        intent.putExtra(AppConstants.KEY, checkURL)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openNews() {
        val intent = Intent(this, NewsArticleActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * Opening the dashboard finishes the current screen, so pressing back there does not return
     * here.
     */
    fun openDashboard(mcontext: Context) {
        val intent = Intent(mcontext, DrawerActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * The notification and block-list screens share request code 1 (requestActivityCode), so a
     * result handler cannot tell them apart by code alone.
     */
    fun openNotification() {
        val intent = Intent(this, NotificationActivity::class.java)
        startActivityForResult(intent, requestActivityCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openUserBlockList() {
        val intent = Intent(this, BlockUserActivity::class.java)
        startActivityForResult(intent, requestActivityCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * The extras use the literal keys "imagePath" and "userName" instead of AppConstants, so the
     * signup screen must read those exact strings.
     */
    fun openSignup(imagePath: String, userName: String, mcontext: Context) {
        val intent = Intent(mcontext, SignupActivity::class.java)
        intent.putExtra("imagePath", imagePath)
        intent.putExtra("userName", userName)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openForgotPassword(mcontext: Context) {
        val intent = Intent(mcontext, ForgotPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * Like openWelcome, this finishes the current screen without a custom transition.
     */
    fun openLaunch(mcontext: Context) {
        val intent = Intent(mcontext, LaunchActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openResetPassword(mcontext: Context) {
        val intent = Intent(mcontext, ResetPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openChangePassword(mcontext: Context) {
        val intent = Intent(mcontext, ChangePasswordActivity::class.java)
        startActivity(intent)
        // This is the only helper here that uses the slide-up and slide-down animations instead of
        // slide_for_in and slide_for_out.
        overridePendingTransition(R.anim.slide_up_animation, R.anim.slide_down_animation)
    }

    abstract fun getLayoutId(): Int

    /**
     * This flag is public, so subclasses can read it or reset it. Nothing in this class sets it
     * back to false.
     */
    var allPermissionDenie = false
    private var permission: Array<String>? = null

    /**
     * This receives the raw grant results, so an override can inspect which entries are -1.
     */
    open fun invokedWhenDeniedWithResult(grantResults: IntArray) {

    }

    open fun invokedWhenPermissionGranted() {

    }

    /**
     * A subclass that needs the same action whether or not a dialog was shown must override both
     * this and invokedWhenPermissionGranted.
     */
    open fun invokedWhenNoOrAllreadyPermissionGranted() {

    }

    val requestActivityCode: Int = 1

    /**
     * The activity argument is used only as the intent's context; this instance performs the start
     * and plays the slide animation.
     */
    fun startActivity(activity: Activity, tClass: Class<*>) {
        val intent = Intent(activity, tClass)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)

    }

    fun openNewQuitDateCravings(
        cravingsDate: String, cravingCause: String, feelingStr: String,
        selectedValue: String, vapedValue: String, resetProgress: String
    ) {
        val intent = Intent(this, QuitDateCravingsActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        // Request code 78 is shared with openProgress and openNotes. The extras match openProgress
        // plus RESET_PROGRESS.
        startActivityForResult(intent, 78)
    }

    fun openQuitIncludeReason(aboutQuit: String, quitDate: String) {
        val intent = Intent(this, QuitIncludeReasonActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        // Request code 23 is also used by openNewQuitDate and openEmotionalTrigger.
        startActivityForResult(intent, 23)
    }

    fun openNewQuitDate(aboutQuit: String) {
        val intent = Intent(this, EnterQuitDateActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        startActivityForResult(intent, 23)
    }

    fun openIdentifyCauseCraving(selectedDate: String) {
        val intent = Intent(this, IdentifyCauseActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, selectedDate)
        // This starts the craving chain with only the date. Each later helper forwards the earlier
        // extras and adds its own.
        startActivityForResult(intent, 12)
    }

    fun openEmotionalTrigger(cravingsDate: String, cravingCause: String) {
        val intent = Intent(this, EmotionalTriggerActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        // This adds CAUSE_OF_CRAVINGS to the date passed to openIdentifyCauseCraving.
        startActivityForResult(intent, 23)
    }

    fun openSelectReason(aboutQuit: String, quitDate: String, quitPost: String) {
        val intent = Intent(this, SelectReasonActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        // Request code 56 is shared with openCheckIns and openVaped.
        startActivityForResult(intent, 56)
    }

    fun openCheckIns(aboutQuit: String, quitDate: String, quitPost: String, arrayOfReason: String) {
        val intent = Intent(this, CheckInsActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        intent.putExtra(AppConstants.ARRAY_OF_REASON, arrayOfReason)
        // These are the same extras as openSelectReason plus ARRAY_OF_REASON.
        startActivityForResult(intent, 56)
    }

    fun openDifficulty(cravingsDate: String, cravingCause: String, feelingStr: String) {
        // These println calls write the date and cause to standard output before the intent is
        // built.
        println("====cravingsDate==444======$cravingsDate")
        println("====cravingCause==444======$cravingCause")
        val intent = Intent(this, DifficultyActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        // This is the only helper using request code 45. It adds FEELING_EMOTIONAL to the date and
        // cause.
        startActivityForResult(intent, 45)
    }

    fun openVaped(
        cravingsDate: String, cravingCause: String, feelingStr: String,
        selectedValue: String
    ) {
        val intent = Intent(this, VapedActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        // URGENCY_VALUE is added to the three extras passed by openDifficulty.
        startActivityForResult(intent, 56)
    }

    fun openProgress(
        cravingsDate: String, cravingCause: String, feelingStr: String,
        selectedValue: String, vapedValue: String
    ) {
        val intent = Intent(this, ProgresActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        // VAPED_VALUE is added to the four extras of openVaped.
        startActivityForResult(intent, 78)
    }

    fun openNotes(
        cravingsDate: String, cravingCause: String, feelingStr: String,
        selectedValue: String, vapedValue: String, resetProgress: String,
        cravingsQuiteDate: String
    ) {
        val intent = Intent(this, NotesActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        // These are the same six extras as openNewQuitDateCravings plus RESET_QUIT_DATE, sent
        // under request code 78.
        intent.putExtra(AppConstants.RESET_QUIT_DATE, cravingsQuiteDate)
        startActivityForResult(intent, 78)
    }

    fun openCravingDetails(
        cravingsDate: String, cravingCause: String, feelingStr: String,
        selectedValue: String, vapedValue: String, resetProgress: String,
        notes: String, resetProgressQuitDate: String
    ) {
        val intent = Intent(this, CravingDetailsActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        intent.putExtra(AppConstants.CRAVINGS_NOTE, notes)
        intent.putExtra(AppConstants.RESET_QUIT_DATE, resetProgressQuitDate)
        // Request code 89 is used only here. CRAVINGS_NOTE is added to the seven extras that
        // openNotes sends.
        startActivityForResult(intent, 89)
    }


}
