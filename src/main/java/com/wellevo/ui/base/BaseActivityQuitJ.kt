/*
 * Base activity that screens extend to get data binding, a bottom navigation bar, a progress
 * dialog, runtime permission checks and helpers that start the app's other screens. onCreate binds
 * the layout to the subclass's view model, registers the activity with the process-wide lifecycle
 * and wires the bottom navigation, and onStart then checks the tab named by
 * getNavigationMenuItemId. A tab tap, 300 ms later, calls the subclass's finishAllActivity and
 * reports the item id to the static myTabSelectedListener, which must be assigned before any tap.
 * Permission checks start at checkRequiredPermission, which requests missing ones under code 111
 * and answers through overridable hooks. The open* helpers pack their arguments as intent extras;
 * the quit-plan and craving helpers use startActivityForResult while the account and setup helpers
 * use startActivity.
 */
package com.wellevo.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.miverio.ui.base.BaseViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.accountabilitypost.almostthere.AlmstThereActivity
import com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsActivity
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateActivity
import com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitActivity
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonActivity
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonActivity
import com.wellevo.ui.accountabilitypost.socialpost.SharePostActivity
import com.wellevo.ui.change_password.ChangePasswordActivity
import com.wellevo.ui.datecurrencyselection.DateCurrencyActivity
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.forget_password.ForgotPasswordActivity
import com.wellevo.ui.launch.LaunchActivity
import com.wellevo.ui.login.LoginActivity
import com.wellevo.ui.modpodquestions.ModeQuestionsActivity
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
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.ui.terms_condition.TermsConditionActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CustomProgressDialog

/**
 * T is the generated binding type and V the view model placed into it; subclasses supply both
 * through getLayoutId, getBindingVariable and getViewModel.
 */
abstract class BaseActivityQuitJ<T : ViewDataBinding, V : BaseViewModel<*>> : AppCompatActivity(), BaseFragmentMvvm.Callback,
    BottomNavigationView.OnNavigationItemSelectedListener, LifecycleObserver {

    /**
     * Becomes true once a result for request 111 contains no denial; onRequestPermissionsResult
     * calls the granted hook only while it is true.
     */
    var allPermissionDenie = false
    /**
     * Holds the array last passed to checkRequiredPermission; onCreate resets it to null.
     */
    private var permission: Array<out String>? = null
    /**
     * Only one progress dialog is tracked: showProgressDialog replaces this reference and
     * hideProgressDialog dismisses the dialog without clearing the reference.
     */
    private var pDialog: CustomProgressDialog? = null
    /**
     * Set to this activity in onCreate, so it is null before that.
     */
    var context: Context? = null
    /**
     * Null until performDataBinding runs in onCreate.
     */
    var viewDataBinding: T? = null
    var appreference: AppPreference? = null
    /**
     * Filled on the first performDataBinding call; later calls reuse it instead of asking
     * getViewModel again.
     */
    private var mViewModel: V? = null
    /**
     * Null when the layout has no bottom_navigation view of this type; every use below goes
     * through a safe call.
     */
    protected var navigationView: BottomNavigationView? = null

    /**
     * Data-binding variable id that receives the view model in performDataBinding.
     */
    abstract fun getBindingVariable(): Int
    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): V

    // Screens also read these two in property form.
    val viewModel: V
        /**
         * A property named viewModel would compile to a getter getViewModel() and clash with the
         * abstract function of that name, so the getters get other JVM names. This getter calls
         * getViewModel() on every read instead of returning the cached mViewModel.
         */
        @JvmName("viewModelValue") get() = getViewModel()
    val layoutId: Int
        @JvmName("layoutIdValue") get() = getLayoutId()
    /**
     * Menu item id that onStart marks as checked in the bottom bar.
     */
    abstract fun getNavigationMenuItemId(): Int
    abstract fun getContentViewId(): Int
    /**
     * Called inside the delayed tab-selection callback, before the listener is told which tab was
     * picked.
     */
    abstract fun finishAllActivity()


    companion object {
        // Shared by every subclass through the companion, so the last assignment wins. It is
        // lateinit, so a tab tap before any assignment throws UninitializedPropertyAccessException
        // when the delayed callback runs.
        lateinit var myTabSelectedListener: MyTabSelectedListener
    }

    /**
     * Registered with ProcessLifecycleOwner, so this fires when the whole app stops being visible,
     * not when only this activity stops; each registered instance logs separately.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onAppBackgrounded() {
        //App in background
        Log.d("MyApp", "App in background..")
    }

    /**
     * addObserver brings a new observer up to the lifecycle's current state, so this also fires
     * right after onCreate registers the activity while the app is already in the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onAppForegrounded() {
        // App in foreground
        Log.d("MyApp", "App in foreground..")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // performDataBinding inflates this layout again and installs the bound view tree as
        // content, so the findViewById below finds views owned by viewDataBinding.
        setContentView(getLayoutId())
        context = this
        // Any exception from registration is ignored; the activity then runs without the
        // background and foreground callbacks.
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this);
        } catch (ex: Exception) {

        }

        permission = null
        // Binding must come before the bottom_navigation lookup, since it replaces the content
        // view.
        performDataBinding()
        initFonts()
        // The safe cast yields null when the id is missing or belongs to another view type.
        navigationView = findViewById<View>(R.id.bottom_navigation) as? BottomNavigationView
        navigationView?.setOnNavigationItemSelectedListener(this)
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, not only after creation, so this screen's tab is checked again
        // whenever the activity returns to view.
        updateNavigationBarState()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // navigationView is non-null here because this listener is only ever set on it. The work
        // runs 300 ms later on the UI thread.
        navigationView?.postDelayed({

            val selectedId = item.itemId
            // finishAllActivity runs first, then transitions are switched off, then the shared
            // listener gets the id; an unassigned myTabSelectedListener throws inside this posted
            // runnable.
            finishAllActivity()
            overridePendingTransition(0, 0)

            myTabSelectedListener.tabSelected(selectedId)

        }, 300L)

        // Returning true makes BottomNavigationView show the tapped item as selected at once,
        // before the delayed work runs.
        return true
    }



    open fun updateNavigationBarState() {
        val actionId = getNavigationMenuItemId()
        selectBottomNavigationBarItem(actionId)
    }

    /**
     * Does nothing when the bar is absent or its menu has no item with this id.
     */
    open fun selectBottomNavigationBarItem(itemId: Int) {
        val item = navigationView?.getMenu()?.findItem(itemId)
        item?.setChecked(true)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Without removal, the process-wide lifecycle would keep a reference to this destroyed
        // activity and keep calling it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }



    /**
     * Empty implementations of the fragment callback; fragments attached here get no extra
     * handling.
     */
    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String) {

    }

    fun showProgressDialog(context: Context, loadingText: String) {
        try {
            // Each call first dismisses any earlier dialog, then stores the new one.
            // Failures are printed and ignored, so callers never see them.
            hideProgressDialog()
            pDialog = CustomProgressDialog.show(context, false, loadingText);


            if (pDialog != null) {
                // CustomProgressDialog.show may return a dialog already on screen, so show is
                // called only when it is not.
                if (!pDialog!!.isShowing) {
                    pDialog!!.show()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    fun hideProgressDialog() {
        try {

            // Dismisses only a showing dialog; pDialog still refers to it afterwards, and the next
            // showProgressDialog call replaces the reference.
            if (pDialog != null) {
                if (pDialog!!.isShowing) {
                    pDialog!!.dismiss()
                }
                if (pDialog!!.isShowing) {
                    pDialog!!.dismiss();
                }

            }

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }


    /**
     * Subclasses pass every permission they need and then hear back through
     * invokedWhenNoOrAllreadyPermissionGranted, invokedWhenPermissionGranted or
     * invokedWhenDeniedWithResult.
     */
    fun checkRequiredPermission(permission: Array<out String>) {
        this.permission = permission
        checkPermissions(*permission)
    }


    private fun checkPermissions(vararg permissions: String) {

        // Below API 23 permissions are granted at install time, so the no-request hook is called
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val permissionNeeded: ArrayList<String> = ArrayList()

            // Only permissions not yet granted are collected; with CAMERA granted and
            // ACCESS_FINE_LOCATION not, only the location permission is requested.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionNeeded.add(permission)
                }
            }
            if (!permissionNeeded.isEmpty()) {
                // Request code 111 is the one onRequestPermissionsResult matches; the answer
                // arrives asynchronously.
                ActivityCompat.requestPermissions(this, permissionNeeded.toTypedArray(), 111)
            } else {
                invokedWhenNoOrAllreadyPermissionGranted()
            }
        } else {
            invokedWhenNoOrAllreadyPermissionGranted()
        }
    }



    protected open fun invokedWhenNoOrAlreadyPermissionGranted() {
    }

    /**
     * checkPermissions calls this spelling when nothing has to be requested, on any API level.
     */
    open fun invokedWhenNoOrAllreadyPermissionGranted(){

    }

    /**
     * Reached through allPermissionsGranted only when a request-111 result had no denial and
     * allPermissionDenie is set.
     */
    open fun invokedWhenPermissionGranted() {
    }

    /**
     * Receives the raw results for request 111 when at least one entry is denied; their order
     * follows the permissions actually requested, which leaves out any already granted.
     */
    protected open fun invokedWhenDeniedWithResult(grantResults: IntArray) {

    }




    fun finishActivity()
    {
        finish()
    }




    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For [GRANTED, GRANTED] the check sets allPermissionDenie and the granted hook runs; for
        // [GRANTED, DENIED] the denied hook gets the array. An empty result counts as granted
        // without setting the flag, so the granted hook then runs only if an earlier full grant
        // already set it. Other request codes are left to super.
        if (requestCode == 111 && hasAllPermissionsGranted(grantResults)) {
            if (allPermissionDenie) {

                allPermissionsGranted()
            }

        } else if (requestCode == 111) {
            invokedWhenDeniedWithResult(grantResults)
        }
    }


    private fun allPermissionsGranted() {
        invokedWhenPermissionGranted()

    }

    protected fun rxPermissionGranted() {


    }

    /**
     * Every result is inspected. For example, [GRANTED, DENIED] returns false and empty
     * returns true. The flag is set when no result is denied and is never cleared in this
     * class.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {

        if (grantResults.isNotEmpty()) {
            if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                return false
            }
            allPermissionDenie = true
        }
        return true
    }

    protected fun rxPermissionDenied() {
    }

    fun checkPermission(context: Context, vararg permissions: String) {

    }

    fun checkPermissionRx(context: Context, vararg permissions: String) {

    }

    fun hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view: View? = this.getCurrentFocus()
        if (view != null) {
            val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    private fun initFonts() {
    }

    private fun performDataBinding() {
        // DataBindingUtil.setContentView inflates the layout and makes it the activity's content.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // getViewModel is asked only while nothing is cached.
        this.mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        viewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
        // Applies the binding now rather than on the next frame, so views hold view model values
        // before onStart.
        viewDataBinding!!.executePendingBindings()

    }


    fun openPlanToQuit() {

        // Request code 12 is also used by openIdentifyCauseCraving, so a result handler that
        // switches on the code alone treats these two screens alike.
        val intent = Intent(this, PlanToQuitActivity::class.java)
        startActivityForResult(intent, 12)
        overridePendingTransition(0, 0)
    }

    /**
     * The Intent is built from mcontext but started and animated by this activity, which then
     * finishes so that Back does not return to it; openLogin, openLaunch and openDashboard work
     * the same way.
     */
    fun openSignup(mcontext: Context) {
        val intent = Intent(mcontext, SignupActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * Unlike openSignup, this keeps the current screen on the back stack, as openResetPassword
     * does.
     */
    fun openForgotPassword(mcontext: Context) {
        val intent = Intent(mcontext, ForgotPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openLogin(mcontext: Context) {
        val intent = Intent(mcontext, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * The given string travels under AppConstants.KEY for TermsConditionActivity to read.
     */
    fun openTermCondition(checkURL: String) {
        val intent = Intent(this@BaseActivityQuitJ, TermsConditionActivity::class.java)
        intent.putExtra(AppConstants.KEY, checkURL)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * No overridePendingTransition call here, so the platform's default animation plays.
     */
    fun openLaunch(mcontext: Context) {
        val intent = Intent(mcontext, LaunchActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openDashboard(mcontext: Context) {
        val intent = Intent(mcontext, DrawerActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    /**
     * Opens ModeQuestionsActivity with no extras, unlike openModQuestionForDateCurrency, so that
     * screen finds all those keys absent.
     */
    fun openWelleVoFromLaunch() {
        val intent = Intent(this, ModeQuestionsActivity::class.java)
        startActivity(intent)
    }

    fun openResetPassword(mcontext: Context) {
        val intent = Intent(mcontext, ResetPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openChangePassword(mcontext: Context) {
        val intent = Intent(mcontext, ChangePasswordActivity::class.java)
        startActivity(intent)
        // Change password uses the up/down slide pair instead of the sideways one.
        overridePendingTransition(R.anim.slide_up_animation, R.anim.slide_down_animation)
    }

    fun openQuitIncludeReason(aboutQuit: String, quitDate: String) {
        val intent = Intent(this, QuitIncludeReasonActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        // Request code 23 is shared with openNewQuitDate and openEmotionalTrigger.
        startActivityForResult(intent, 23)
        overridePendingTransition(0, 0)
    }


    /**
     * Every argument, nulls included, is put as an extra; openModQuestionForDateCurrency sends the
     * same keys except SYSTEM_LIST.
     */
    fun openDateCurrency(mcontext: Context, systemBean: SystemBean?, podType: String?, isModSys: Boolean, dateTime: String?, currency: String?, list: ArrayList<SystemBean>) {
        val intent = Intent(mcontext, DateCurrencyActivity::class.java)
        intent.putExtra(AppConstants.SYSTEM_BAEN, systemBean)
        intent.putExtra(AppConstants.POD_TYPE, podType)
        intent.putExtra(AppConstants.DATE_TIME, dateTime)
        intent.putExtra(AppConstants.IS_MOD_TYPE, isModSys)
        intent.putExtra(AppConstants.CURRENCY, currency)
        intent.putExtra(AppConstants.SYSTEM_LIST, list)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }


    fun openModQuestionForDateCurrency(mcontext: Context, systemBean: SystemBean?, podType: String?, dateTime: String?, currency: String, isModSys: Boolean) {
        val intent = Intent(mcontext, ModeQuestionsActivity::class.java)
        intent.putExtra(AppConstants.SYSTEM_BAEN, systemBean)
        intent.putExtra(AppConstants.POD_TYPE, podType)
        intent.putExtra(AppConstants.DATE_TIME, dateTime)
        intent.putExtra(AppConstants.IS_MOD_TYPE, isModSys)
        intent.putExtra(AppConstants.CURRENCY, currency)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openNewQuitDate(aboutQuit: String) {

        val intent = Intent(this, EnterQuitDateActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        startActivityForResult(intent, 23)
        overridePendingTransition(0, 0)
    }

    /**
     * Each helper from here to openShareActivity re-sends the earlier values and adds more:
     * SelectReason adds QUIT_POST, CheckIns adds ARRAY_OF_REASON, AlmostThere and SharePost add
     * CHECK_IN_PROGRESS. SelectReason and CheckIns share request code 42.
     */
    fun openSelectReason(aboutQuit: String, quitDate: String, quitPost: String) {
        val intent = Intent(this, SelectReasonActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        startActivityForResult(intent, 42)
        overridePendingTransition(0, 0)
    }

    fun openCheckIns(aboutQuit: String, quitDate: String, quitPost: String, arrayOfReason: String) {
        val intent = Intent(this, CheckInsActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        intent.putExtra(AppConstants.ARRAY_OF_REASON, arrayOfReason)
        startActivityForResult(intent, 42)
        overridePendingTransition(0, 0)
    }

    fun openAlmostThere(aboutQuit: String, quitDate: String, quitPost: String, arrayOfReason: String, checkInProgress: String) {
        val intent = Intent(this, AlmstThereActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        intent.putExtra(AppConstants.ARRAY_OF_REASON, arrayOfReason)
        intent.putExtra(AppConstants.CHECK_IN_PROGRESS, checkInProgress)
        // Request code 78 is shared with openProgress, openNotes and openNewQuitDateCravings.
        startActivityForResult(intent, 78)
        overridePendingTransition(0, 0)
    }


    fun openShareActivity(aboutQuit: String, quitDate: String, quitPost: String, arrayOfReason: String, checkInProgress: String) {
        val intent = Intent(this, SharePostActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        intent.putExtra(AppConstants.QUIT_POST, quitPost)
        intent.putExtra(AppConstants.ARRAY_OF_REASON, arrayOfReason)
        intent.putExtra(AppConstants.CHECK_IN_PROGRESS, checkInProgress)
        startActivityForResult(intent, 98)
        overridePendingTransition(0, 0)
    }

    /**
     * The craving helpers build up extras the same way: IdentifyCause gets CRAVINGS_DATE,
     * EmotionalTrigger adds CAUSE_OF_CRAVINGS, Difficulty adds FEELING_EMOTIONAL, Vaped adds
     * URGENCY_VALUE and Progress adds VAPED_VALUE.
     */
    fun openIdentifyCauseCraving(selectedDate: String) {
        val intent = Intent(this, IdentifyCauseActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, selectedDate)
        startActivityForResult(intent, 12)
        overridePendingTransition(0, 0)
    }

    fun openEmotionalTrigger(cravingsDate: String, cravingCause: String) {
        val intent = Intent(this, EmotionalTriggerActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        startActivityForResult(intent, 23)
        overridePendingTransition(0, 0)
    }

    fun openDifficulty(cravingsDate: String, cravingCause: String, feelingStr: String) {

        val intent = Intent(this, DifficultyActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        startActivityForResult(intent, 45)
        overridePendingTransition(0, 0)
    }

    fun openVaped(cravingsDate: String, cravingCause: String, feelingStr: String, selectedValue: String) {

        val intent = Intent(this, VapedActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        startActivityForResult(intent, 56)
        overridePendingTransition(0, 0)
    }

    fun openProgress(cravingsDate: String, cravingCause: String, feelingStr: String, selectedValue: String, vapedValue: String) {
        val intent = Intent(this, ProgresActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        startActivityForResult(intent, 78)
        overridePendingTransition(0, 0)
    }

    /**
     * cravingsQuiteDate is stored under RESET_QUIT_DATE, the key openCravingDetails uses for
     * resetProgressQuitDate, next to RESET_PROGRESS.
     */
    fun openNotes(cravingsDate: String, cravingCause: String, feelingStr: String, selectedValue: String, vapedValue: String, resetProgress: String, cravingsQuiteDate: String) {
        val intent = Intent(this, NotesActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        intent.putExtra(AppConstants.RESET_QUIT_DATE, cravingsQuiteDate)
        startActivityForResult(intent, 78)
        overridePendingTransition(0, 0)
    }


    /**
     * Same extras as openNotes except RESET_QUIT_DATE.
     */
    fun openNewQuitDateCravings(cravingsDate: String, cravingCause: String, feelingStr: String, selectedValue: String, vapedValue: String, resetProgress: String) {
        val intent = Intent(this, QuitDateCravingsActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        startActivityForResult(intent, 78)
        overridePendingTransition(0, 0)
    }

    /**
     * The fullest set of extras: everything openNotes sends plus CRAVINGS_NOTE, under request code
     * 89, which no other helper here uses.
     */
    fun openCravingDetails(cravingsDate: String, cravingCause: String, feelingStr: String, selectedValue: String, vapedValue: String, resetProgress: String, notes: String, resetProgressQuitDate: String) {

        val intent = Intent(this, CravingDetailsActivity::class.java)
        intent.putExtra(AppConstants.CRAVINGS_DATE, cravingsDate)
        intent.putExtra(AppConstants.CAUSE_OF_CRAVINGS, cravingCause)
        intent.putExtra(AppConstants.FEELING_EMOTIONAL, feelingStr)
        intent.putExtra(AppConstants.URGENCY_VALUE, selectedValue)
        intent.putExtra(AppConstants.VAPED_VALUE, vapedValue)
        intent.putExtra(AppConstants.RESET_PROGRESS, resetProgress)
        intent.putExtra(AppConstants.CRAVINGS_NOTE, notes)
        intent.putExtra(AppConstants.RESET_QUIT_DATE, resetProgressQuitDate)
        startActivityForResult(intent, 89)
        overridePendingTransition(0, 0)

    }



    /**
     * Receives the menu item id of a tapped bottom-bar tab after the 300 ms delay in
     * onNavigationItemSelected.
     */
    interface MyTabSelectedListener {
        fun tabSelected(tab: Int)
    }

}
