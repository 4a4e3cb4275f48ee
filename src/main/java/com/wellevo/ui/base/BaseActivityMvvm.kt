/*
 * Base class for data-bound activities: on creation it inflates the subclass's layout through data
 * binding and binds the subclass's view model to it, and the rest of the class offers shared
 * helpers. The two progress-dialog methods keep at most one tracked dialog in pDialog. A
 * permission check starts at checkRequiredPermission, which calls checkPermissions. That either
 * runs the already-granted hook at once or requests the missing permissions under code 111, and
 * onRequestPermissionsResult then picks the granted or the denied hook from the reply. The open*
 * methods start other screens with fixed extras, request codes and slide animations, and a few
 * also finish this one.
 */
package com.wellevo.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitActivity
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonActivity
import com.wellevo.ui.blockuserlist.BlockUserActivity
import com.wellevo.ui.change_password.ChangePasswordActivity
import com.wellevo.ui.datecurrencyselection.DateCurrencyActivity
import com.wellevo.ui.deviceselection.DeviceSelectionActivity
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.edit_profile.EditProfileActivity
import com.wellevo.ui.forget_password.ForgotPasswordActivity
import com.wellevo.ui.launch.LaunchActivity
import com.wellevo.ui.login.LoginActivity
import com.wellevo.ui.modpodquestions.ModeQuestionsActivity
import com.wellevo.ui.news.NewsArticleActivity
import com.wellevo.ui.notification.NotificationActivity
import com.wellevo.ui.recomendations.RecommendationsActivity
import com.wellevo.ui.resetpassword.ResetPasswordActivity
import com.wellevo.ui.signup.SignupActivity
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.ui.terms_condition.TermsConditionActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CustomProgressDialog

/**
 * T is the generated binding type and V the view model; subclasses supply the layout, the binding
 * variable id and the view model, and hosted fragments report through the Callback methods.
 */
abstract class BaseActivityMvvm<T : ViewDataBinding, V : BaseViewModel<*>> : AppCompatActivity(),
    BaseFragmentMvvm.Callback {
    /**
     * Null until onCreate runs performDataBinding; the !! uses on it rely on that order.
     */
    var viewDataBinding: T? = null
    /**
     * Filled from getViewModel() in performDataBinding only if still null, so that instance is the
     * one bound to the layout.
     */
    private var mViewModel: V? = null
    /**
     * Set to this activity in onCreate; null before that.
     */
    var context: Context? = null
    /**
     * hasAllPermissionsGranted sets this to true once a reply comes back with every result granted.
     * onRequestPermissionsResult calls invokedWhenPermissionGranted only while it is true. It is
     * never reset here, so it stays true for the rest of this instance's life.
     */
    var allPermissionDenie = false
    /**
     * The one dialog the show/hide pair tracks; hideProgressDialog acts only on this reference.
     */
    private var pDialog: CustomProgressDialog? = null
    /**
     * Last list given to checkRequiredPermission; onCreate resets it to null.
     */
    private var permission: Array<String>? = null
    var appreference: AppPreference? = null
    /**
     * Request code for the block-list and notification screens; their results return through
     * onActivityResult.
     */
    val requestActivityCode = 1

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * @return layout resource id
     */
    abstract fun getLayoutId(): Int

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    abstract fun getViewModel(): V

    // Screens also read these two in property form.
    val viewModel: V
        @JvmName("viewModelValue") get() = getViewModel()
    val layoutId: Int
        /**
         * Renamed for the same reason, since the default getter would clash with getLayoutId().
         */
        @JvmName("layoutIdValue") get() = getLayoutId()

    /**
     * performDataBinding runs inside this method, so in a subclass viewDataBinding is set only
     * once super.onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.permission = null
        this.context = this
        performDataBinding()
        initFonts()
    }

    /**
     * Called with the raw results when request 111 returns and any result is denied.
     */
    protected open fun invokedWhenDeniedWithResult(grantResults: IntArray) {

    }

    /**
     * Called by checkPermissions when no permission is missing, or at once on devices below API
     * 23.
     */
    open fun invokedWhenNoOrAllreadyPermissionGranted() {

    }

    protected open fun invokedWhenNoOrAlreadyPermissionGranted() {

    }

    /**
     * Called after request 111 returns with all results granted, and only while
     * allPermissionDenie is true.
     */
    open fun invokedWhenPermissionGranted() {

    }
    /**
     * Called from BaseFragmentMvvm.onAttach; empty here, so only a subclass override gives it any
     * effect.
     */
    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String) {
    }

    /**
     * Each call first dismisses any earlier dialog, then builds a new one and replaces pDialog.
     * Failures are logged, never thrown.
     */
    fun showProgressDialog(context: Context, loadingText: String) {
        try {
            // Dismissing the earlier dialog first means a repeated call never leaves an untracked
            // dialog on screen.
            hideProgressDialog()
            pDialog = CustomProgressDialog.show(context, false, loadingText)
            if (pDialog != null) {
                // show() is called only when the dialog returned by CustomProgressDialog.show is
                // not already showing.
                if (!pDialog!!.isShowing) {
                    pDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses the tracked dialog, then cancels it if it still reports showing; pDialog keeps its
     * reference, so a later call finds isShowing false and does nothing.
     */
    fun hideProgressDialog() {
        try {
            if (pDialog != null) {
                if (pDialog!!.isShowing) {
                    pDialog!!.dismiss()
                }
                if (pDialog!!.isShowing) {
                    pDialog!!.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The outcome arrives through the invokedWhen* hooks, not through a return value.
     */
    fun checkRequiredPermission(permission: Array<String>) {
        this.permission = permission
        checkPermissions(*permission)
    }

    fun checkPermission(context: Context, vararg permissions: String) {
    }

    fun checkPermissionRx(context: Context, vararg permissions: String) {
    }

    protected fun rxPermissionGranted() {
    }

    protected fun rxPermissionDenied() {
    }

    fun finishActivity() {
        finish()
        // Called after finish() so that the exit uses the right-slide animations.
        overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out)
    }

    private fun checkPermissions(vararg permissions: String) {
        // Below API 23 permissions are granted at install time, so the granted hook runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionsNeeded = ArrayList<String>()

            // Keeps only the permissions not yet granted; for example, with CAMERA granted and
            // ACCESS_FINE_LOCATION not, only the location permission is requested.
            for (i in permissions.indices) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(permissions[i])
            }
            if (!permissionsNeeded.isEmpty()) {

                // Code 111 is the value onRequestPermissionsResult matches on.
                ActivityCompat.requestPermissions(this, permissionsNeeded.toTypedArray(), 111)
            } else {
                invokedWhenNoOrAllreadyPermissionGranted()
            }

        } else {
            invokedWhenNoOrAllreadyPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // hasAllPermissionsGranted sets allPermissionDenie before it is tested, so the first
        // all-granted reply already reaches invokedWhenPermissionGranted; a reply such as
        // [GRANTED, DENIED] goes to invokedWhenDeniedWithResult instead, and other request codes
        // are ignored here.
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

    /**
     * Returns false on the first denied result; an empty array returns true without setting
     * allPermissionDenie, so no hook runs unless an earlier reply set the flag.
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        if (grantResults.size > 0) {
            // Every result is checked
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
            allPermissionDenie = true
        }
        return true
    }

    fun hideKeyboard() {
        // Only when a view has focus
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * setContentView inflates getLayoutId() as the content view; the view model is bound under
     * getBindingVariable(), and executePendingBindings applies it now instead of on the next
     * frame.
     */
    private fun performDataBinding() {
        this.viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        this.mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        this.viewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
        this.viewDataBinding!!.executePendingBindings()
    }


    fun openPlanToQuit() {
        val intent = Intent(this, PlanToQuitActivity::class.java)
        // Request code 12, which openLaunch also uses; the result returns through
        // onActivityResult.
        startActivityForResult(intent, 12)
    }

    fun openSignup(mcontext: Context) {
        val intent = Intent(mcontext, SignupActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openForgotPassword(mcontext: Context) {
        val intent = Intent(mcontext, ForgotPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openLogin(mcontext: Context) {
        val intent = Intent(mcontext, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        // This activity finishes after starting login, so pressing back does not return to it.
        finish()
    }

    fun openTermCondition(checkURL: String) {
        val returnIntent = Intent(this, TermsConditionActivity::class.java)
        // The given URL string travels under AppConstants.KEY.
        returnIntent.putExtra(AppConstants.KEY, checkURL)
        startActivity(returnIntent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openLaunch(mcontext: Context, splash_logo: View) {
        val intent = Intent(mcontext, LaunchActivity::class.java)
        // Transition Names
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, splash_logo, "logo")
        // The options bundle carries the transition and goes out with request code 12.
        startActivityForResult(intent, 12, options.toBundle())
    }

    fun openEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java)
        // Tags the launch with AppConstants.SETTING under AppConstants.FROM; the result returns
        // under AppConstants.requestCode.
        intent.putExtra(AppConstants.FROM, AppConstants.SETTING)
        startActivityForResult(intent, AppConstants.requestCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)

    }

    fun openUserBlockList() {
        val intent = Intent(this, BlockUserActivity::class.java)
        startActivityForResult(intent, requestActivityCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openNotification() {
        val intent = Intent(this, NotificationActivity::class.java)
        startActivityForResult(intent, requestActivityCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openNews() {
        val intent = Intent(this, NewsArticleActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openRecommendations() {
        val intent = Intent(this, RecommendationsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openDashboard(mcontext: Context) {
        val intent = Intent(mcontext, DrawerActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the task and makes DrawerActivity its root;
        // finish() then also ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        finish()
    }

    fun openDeviceSelectionFromLaunch() {
        val intent = Intent(this, DeviceSelectionActivity::class.java)
        // Same task-clearing flags as openDashboard, so the existing task is replaced even though
        // finish() is not called.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    fun openWelleVoFromLaunch() {
        val intent = Intent(this, ModeQuestionsActivity::class.java)
        // No transition is overridden here, so the default animation applies.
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
        // Uses the vertical slide animations, unlike the other screens.
        overridePendingTransition(R.anim.slide_up_animation, R.anim.slide_down_animation)
    }

    fun openQuitIncludeReason(
        aboutQuit: String, quitDate: String
    ) {
        val intent = Intent(this, QuitIncludeReasonActivity::class.java)
        intent.putExtra(AppConstants.ABOUT_QUIT, aboutQuit)
        intent.putExtra(AppConstants.QUIT_DATE, quitDate)
        // Request code 23 carries back the quit-reason result.
        startActivityForResult(intent, 23)
    }

    fun openDateCurrency(
        mcontext: Context,
        systemBean: SystemBean?,
        podType: String?,
        isModSys: Boolean,
        dateTime: String?,
        currency: String?,
        list: ArrayList<SystemBean>
    ) {
        // Sends every selection value plus the full system list as extras.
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

    /**
     * Sends the same extras as openDateCurrency except the system list, this time to
     * ModeQuestionsActivity, and takes a non-null currency.
     */
    fun openModQuestionForDateCurrency(
        mcontext: Context,
        systemBean: SystemBean?,
        podType: String?,
        dateTime: String?,
        currency: String,
        isModSys: Boolean
    ) {
        val intent = Intent(mcontext, ModeQuestionsActivity::class.java)
        intent.putExtra(AppConstants.SYSTEM_BAEN, systemBean)
        intent.putExtra(AppConstants.POD_TYPE, podType)
        intent.putExtra(AppConstants.DATE_TIME, dateTime)
        intent.putExtra(AppConstants.IS_MOD_TYPE, isModSys)
        intent.putExtra(AppConstants.CURRENCY, currency)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * init font settings
     */
    private fun initFonts() {
    }

}
