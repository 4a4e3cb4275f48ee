/*
 * Screen where the user picks Facebook or Twitter to share a post, then presses done to record it.
 * Picking a platform first makes sure the storage permission is held and the app is installed. It
 * then asks interfaceRef to take a screenshot and share it, and sets facebookShare or
 * twitterShare. Done sends the post details from the launching intent to the view model, or stores
 * them in the local database when no access token is saved. Either way a dialog is shown whose
 * success event returns RESULT_OK and closes the screen, and back is blocked with a prompt once
 * something has been shared.
 */
package com.wellevo.ui.accountabilitypost.socialpost

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivitySharePostBinding
import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.ui.accountabilitypost.almostthere.takescreenshot
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.util.HashMap

class SharePostActivity : BaseActivityQuitJ<ActivitySharePostBinding, SharePostViewModel>(),
    SharePostNavigator {
    var mViewModel: SharePostViewModel = SharePostViewModel()
    /**
     * Set once a share to that platform has been started. Together with twitterShare it gates back
     * navigation and chooses the share value sent on done.
     */
    var facebookShare = false
    var twitterShare = false
    /**
     * Becomes true in the permission callback and is never reset, so later taps share directly
     * without asking again.
     */
    var isPermission = false
    /**
     * Remembers which platform was tapped (true for Facebook, false for Twitter) so the permission
     * callback can resume the same share.
     */
    var selectSocial = false

    override fun getBindingVariable() = 64

    override fun getLayoutId() = R.layout.activity_share_post

    override fun getViewModel(): SharePostViewModel {
        return mViewModel
    }

    override fun getNavigationMenuItemId() = R.id.timmer

    override fun getContentViewId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.initView()
        val tvTitle = findViewById<TextView>(R.id.txtHeader)
        tvTitle.text = resources.getString(R.string.platform_title)
        val rlBack = findViewById<RelativeLayout>(R.id.imgBack)
        // The header back button is hidden, so leaving goes through onBackPressed and
        // checkAndCompleteTheProcess.
        rlBack.visibility = View.INVISIBLE
    }

    override fun init() {
        setListener()
    }

    private fun setListener() {
        val rlBack = findViewById<RelativeLayout>(R.id.imgBack)
        rlBack.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.toolbar_back_img -> checkAndCompleteTheProcess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 56 passes RESULT_OK back to the caller and
        // closes this screen; any other result leaves it open.
        if ((RESULT_OK == resultCode) && (requestCode == 56)) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun onBackPressed() {
        checkAndCompleteTheProcess()
    }

    /**
     * Leaving is allowed only while nothing has been shared; after a share has started, the user
     * is told to press done instead, which is where the post gets recorded.
     */
    fun checkAndCompleteTheProcess() {
        if (!facebookShare && !twitterShare) {
            finish()
        } else {
            val title = resources.getString(R.string.oops)
            val msg = resources.getString(R.string.press_done_to_complete)

            DialogUtils.dialogWithoutEvent(this@SharePostActivity, title, msg)
        }
    }

    /**
     * Receives dialog events from DialogUtils for the force-update dialog and the post result
     * dialogs shown here.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // Tries the store app's market scheme first; if no activity handles it, the same
            // package page is opened through the web store URL.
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
        /**
         * Confirming the post result dialog returns RESULT_OK to the caller and ends the screen.
         */
        override fun onsuccessEvent() {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    companion object {
        /**
         * Shared across all instances. It must be non-null when a share starts, because every
         * share path dereferences it with !!.
         */
        var interfaceRef: takescreenshot? = null
    }

    /**
     * Records Facebook as the choice before anything else, so that a permission request can resume
     * it in invokedWhenNoOrAllreadyPermissionGranted.
     */
    override fun facebookCV() {
        selectSocial = true
        if (isPermission) {
            if (CommonUtils.isFacebookAppInstalled()) {
                showProgressBar()
                interfaceRef!!.takeScreenhotAndShare(selectSocial)
                // The progress dialog is hidden after a fixed 2000 ms, no matter when the
                // screenshot share finishes.
                Handler().postDelayed({
                    hideProgressBar()
                }, 2000)

                // The flag is set as soon as the share is started; the code gets no confirmation
                // that the post was published.
                facebookShare = true
            } else {
                val title = resources.getString(R.string.error)
                val msg = resources.getString(R.string.please_install_facebook_app)
                // A missing app only shows an error, and facebookShare stays false.
                DialogUtils.showFacebookDialog(this@SharePostActivity, title, msg)
            }
        } else {
            runTimePermission()

        }

    }

    /**
     * Mirrors facebookCV for Twitter; selectSocial false tells takeScreenhotAndShare which
     * platform to use.
     */
    override fun twitterCV() {
        selectSocial = false
        if (isPermission) {
            if (CommonUtils.isTwitterAppInstalled()) {
                showProgressBar()
                interfaceRef!!.takeScreenhotAndShare(selectSocial)
                Handler().postDelayed({
                    hideProgressBar()
                }, 2000)

                twitterShare = true
            } else {
                val title = resources.getString(R.string.error)
                val msg = resources.getString(R.string.please_install_twitter_app)
                // The same showFacebookDialog helper also shows the Twitter install message.
                DialogUtils.showFacebookDialog(this@SharePostActivity, title, msg)

            }
        } else {
            runTimePermission()

        }
    }

    /**
     * Asks for the AppConstants.READ_WRITE_PERMISSION set; a grant leads to
     * invokedWhenNoOrAllreadyPermissionGranted.
     */
    fun runTimePermission() {
        checkRequiredPermission(AppConstants.READ_WRITE_PERMISSION)
    }

    /**
     * Called once the permission is granted or was already held. It sets isPermission and replays
     * the share for the platform stored in selectSocial, repeating the install checks of
     * facebookCV and twitterCV.
     */
    override fun invokedWhenNoOrAllreadyPermissionGranted() {
        super.invokedWhenNoOrAllreadyPermissionGranted()
        isPermission = true
        if (selectSocial) {
            if (CommonUtils.isFacebookAppInstalled()) {
                showProgressBar()
                interfaceRef!!.takeScreenhotAndShare(selectSocial)
                Handler().postDelayed({
                    hideProgressBar()
                }, 2000)

                facebookShare = true
            } else {
                val title = resources.getString(R.string.error)
                val msg = resources.getString(R.string.please_install_facebook_app)
                DialogUtils.showFacebookDialog(this@SharePostActivity, title, msg)
            }
        } else {
            if (CommonUtils.isTwitterAppInstalled()) {
                showProgressBar()

                interfaceRef!!.takeScreenhotAndShare(selectSocial)
                Handler().postDelayed({
                    hideProgressBar()
                }, 2000)
                twitterShare = true
            } else {
                val title = resources.getString(R.string.error)
                val msg = resources.getString(R.string.please_install_twitter_app)
                DialogUtils.showFacebookDialog(this@SharePostActivity, title, msg)

            }
        }


    }

    /**
     * Needs a connection even when the post is only saved locally; when offline, neither path runs
     * and a no-internet alert is shown.
     */
    private fun callAPIOnPlateForm(facebookShare: Boolean, twitterShare: Boolean) {
        if (CommonUtils.isInternetOn(this@SharePostActivity)) {
            val inputMap: HashMap<String, Any> = HashMap()

            // The quit date comes from the intent when it is non-empty, otherwise from the saved
            // preference. It is converted from local time to UTC with the pattern yyyy-MM-dd HH:m.
            // The extra must be present, since !! throws on a missing one.
            if (intent.getStringExtra(AppConstants.QUIT_DATE)!!.length > 0) {
                val quitdate = intent.getStringExtra(AppConstants.QUIT_DATE)!!
                inputMap["quit_date"] = CommonUtils.localToUTC(
                    "yyyy-MM-dd HH:m",
                    quitdate
                )
            } else {
                val quitdate = AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!
                inputMap["quit_date"] = CommonUtils.localToUTC(
                    "yyyy-MM-dd HH:m",
                    quitdate
                )
            }


            // Each remaining extra is required because of !!; a missing one throws before any
            // request or insert.
            val quitPlan = intent.getStringExtra(AppConstants.ABOUT_QUIT)!!
            inputMap["quit_plan"] = quitPlan

            val quitpost = intent.getStringExtra(AppConstants.QUIT_POST)!!
            inputMap["quit_post"] = quitpost

            val arrayOfReason = intent.getStringExtra(AppConstants.ARRAY_OF_REASON)!!
            inputMap["reason"] = arrayOfReason

            val progress = intent.getStringExtra(AppConstants.CHECK_IN_PROGRESS)!!
            inputMap["progress"] = progress

            // The three checks exclude each other, and btnDone ensures at least one flag is true,
            // so share is always set. For example, facebookShare true and twitterShare false gives
            // Facebook.
            if (facebookShare && twitterShare) {
                inputMap["share"] = "Both"
            }
            if (twitterShare && !facebookShare) {
                inputMap["share"] = "Twitter"
            }
            if (!twitterShare && facebookShare) {
                inputMap["share"] = "Facebook"
            }
            // Without a session the post is stored locally instead of being sent
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                val postData = AccountabilityPostBean()
                postData.quit_plan = quitPlan
                postData.quit_post = quitpost


                // Spaces are removed from the reason text for the local copy only, e.g. "a, b"
                // becomes "a,b"; inputMap keeps the original text.
                val quit_reason: String =
                    (arrayOfReason).replace(" ", "")


                postData.reason = quit_reason

                // The local record keeps the quit date in local time, unlike the UTC value placed
                // in inputMap.
                if (intent.getStringExtra(AppConstants.QUIT_DATE)!!.length > 0) {
                    postData.quit_date = intent.getStringExtra(AppConstants.QUIT_DATE)!!
                } else {
                    val quit_date = AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)
                    postData.quit_date = quit_date!!
                }
                postData.progress = progress

                if (facebookShare && twitterShare) {
                    postData.shareOn = "Both"
                }
                if (twitterShare && !facebookShare) {
                    postData.shareOn = "Twitter"
                }
                if (!twitterShare && facebookShare) {
                    postData.shareOn = "Facebook"
                }
                postData.created_at = (CommonUtils.getCurrentDate())
                val appDatabase = AppDatabase.getInstance(this@SharePostActivity)!!
                val accountabilityPostDao = appDatabase.accountabilityPostDao()!!
                accountabilityPostDao.insert(postData)
                // The local save reports through the same success dialog as the server response,
                // so confirming it also returns RESULT_OK.
                DialogUtils.dialogWithEvent(
                    this@SharePostActivity,
                    resources.getString(R.string.oops),
                    "Post Successfully",
                    ItemEventListener()
                )
            } else {
                viewModel.callSharePostAPI(inputMap)
            }
        } else {
            val title = resources.getString(R.string.error_type)
            val msg = resources.getString(R.string.no_internet)
            DialogUtils.showAlertDialog(this@SharePostActivity, title, msg)
        }
    }

    /**
     * Shows the server's message in the same dialog as the local save; its success event closes
     * the screen with RESULT_OK.
     */
    override fun sharePostSuccessfully(sharePostResponse: SharePostResponse) {
        DialogUtils.dialogWithEvent(
            this@SharePostActivity,
            resources.getString(R.string.oops),
            sharePostResponse.getMessage(),
            ItemEventListener()
        )
    }

    /**
     * Sharing to both platforms in one step is not offered; done sends Both only after separate
     * Facebook and Twitter shares.
     */
    override fun bothCV() {
        val title = resources.getString(R.string.error_type)
        DialogUtils.showAlertDialog(this@SharePostActivity, title, "Coming soon")
    }

    /**
     * Cancel reports RESULT_OK just like a completed post, and skips the shared-platform check
     * that back navigation applies.
     */
    override fun btnCancel() {
        setResult(RESULT_OK, Intent())
        finish()

    }

    /**
     * Refuses to submit until at least one platform share has been started.
     */
    override fun btnDone() {
        if (!facebookShare && !twitterShare) {
            val title = resources.getString(R.string.oops)
            val msg = resources.getString(R.string.select_platform)
            DialogUtils.dialogWithoutEvent(this@SharePostActivity, title, msg)

        } else {
            callAPIOnPlateForm(facebookShare, twitterShare)
        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@SharePostActivity, resources.getString(R.string.LOADING))
    }

    /**
     * The message must be non-null because of !!.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this@SharePostActivity,
            resources.getString(R.string.msg_type),
            error!!
        )

    }

    /**
     * Uses ItemEventListener, whose onForceUpdate opens the store page for this package.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this@SharePostActivity,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@SharePostActivity)
    }

    override fun getStringResource(id: Int): String {

        return resources.getString(id)
    }
}
