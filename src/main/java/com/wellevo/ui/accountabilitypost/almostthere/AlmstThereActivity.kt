/*
 * Shows the final step before an accountability post is shared: a summary of the quit plan, the
 * quit date and the user's reasons, and then sends, stores or hands off that post. The activity
 * gets its data from intent extras and preferences, and it reacts to calls through the
 * AlmstThereNavigator and takescreenshot interfaces. The CHECK_IN_PROGRESS extra picks the path
 * for both the layout and sharePost: "No" sends the post to the view model, or saves it to the
 * local database when there is no access token, while any other value opens the share activity.
 * Results go back to the caller through setResult codes, so whatever started this activity can
 * close in a chain.
 */
package com.wellevo.ui.accountabilitypost.almostthere

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityCravingDetailsBinding
import com.wellevo.ui.accountabilitypost.almostthere.adapter.ReasonAdapter
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.ui.accountabilitypost.socialpost.SharePostActivity
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.AppConstants.ABOUT_QUIT
import com.wellevo.utils.AppConstants.CHECK_IN_PROGRESS
import com.wellevo.utils.AppConstants.QUIT_DATE
import com.wellevo.utils.AppConstants.QUIT_POST
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.ServerParsingConstants

import java.io.File
import java.io.FileOutputStream

import org.json.JSONArray

/**
 * Acts as both the navigator for its view model and the takescreenshot target that
 * SharePostActivity reaches through a static reference.
 */
class AlmstThereActivity : BaseActivityQuitJ<ActivityCravingDetailsBinding, AlmstThereViewModel>(),
    AlmstThereNavigator, takescreenshot {
    /**
     * The view model is built directly as a field, and getViewModel returns this same instance.
     */
    var mAlmstThereViewModel = AlmstThereViewModel()
    /**
     * Holds the reasons shown in the list and sent with the post; init fills it, so it stays null
     * until init has run.
     */
    var finalReasonArrayList: ArrayList<String>? = null

    override fun getViewModel(): AlmstThereViewModel {
            return mAlmstThereViewModel!!
        }

    /**
     * The navigator is set before initView so the view model already has this activity when
     * initView runs; interfaceRef is assigned last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAlmstThereViewModel!!.setNavigator(this)
        mAlmstThereViewModel!!.initView()
        SharePostActivity.interfaceRef = this
    }

    override fun onUpdateAppVersion( error: String?) {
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

    override fun getBindingVariable(): Int = 3


    /**
     * Returns the same id as getLayoutId, through the Kotlin property form of layoutId.
     */
    override fun getContentViewId(): Int = layoutId

    override fun getLayoutId(): Int = R.layout.activity_almost_there

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun getNavigationMenuItemId(): Int = R.id.timmer

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Ends with RESULT_OK even on cancel, so the caller gets the same result as after a finished
     * post.
     */
    override fun cancel() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun init() {
        setListener()
        (findViewById<View>(R.id.txtHeader) as TextView).text = getString(R.string.almost_there)

        // Kotlin's equals on a nullable String returns false for null, so a missing extra takes
        // the else branch and shows the check-in texts with the Post label.
        if (intent.getStringExtra(CHECK_IN_PROGRESS).equals("No")){
            (findViewById<View>(R.id.chekin_txt) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.stay_txt) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.btnPost) as TextView).text = getString(R.string.done)

        }else{
            (findViewById<View>(R.id.btnPost) as TextView).text = getString(R.string.post)
            (findViewById<View>(R.id.chekin_txt) as TextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.stay_txt) as TextView).visibility = View.VISIBLE
        }

        // When the plan is only to quit, the date is hidden. Otherwise the stored quit date is
        // converted from "yyyy-MM-dd HH:m" to "MM/dd/yyyy" for display.
        if (intent.getStringExtra(ABOUT_QUIT).equals(ServerParsingConstants.PLAN_TO_QUIT)){
            (findViewById<View>(R.id.decided_txt) as TextView).text = resources.getString(R.string.decided_quit_soon)
            (findViewById<View>(R.id.quit_date) as TextView).visibility = View.GONE
        }else{
            (findViewById<View>(R.id.decided_txt) as TextView).text = resources.getString(R.string.already_quit_on)
            (findViewById<View>(R.id.quit_date) as TextView).text =  CommonUtils.getDateInFormat(
               "yyyy-MM-dd HH:m","MM/dd/yyyy",
               AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!)
        }
        // Reasons come from a JSON array string in the intent. Any parse exception is swallowed,
        // so bad or missing JSON leaves the list empty, and elements added before the failure are
        // kept.
        finalReasonArrayList = ArrayList<String>()
        try {
            val reasonArray = JSONArray(intent.getStringExtra(AppConstants.ARRAY_OF_REASON))

            if (reasonArray.length() > 0) {
                for (i in 0 until reasonArray.length()) {
                    finalReasonArrayList!!.add((reasonArray.get(i).toString()))
                }
            }
        }catch (e:Exception){

        }

        // Three cases follow: reasons from the intent, then a single reason taken from the
        // QUIT_REASON preference, and finally a "no reason" text when both are empty.
        if (finalReasonArrayList!!.size > 0){
            (findViewById<View>(R.id.recyclerView) as RecyclerView).visibility = View.VISIBLE
            (findViewById<View>(R.id.no_reason_added) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.recyclerView) as RecyclerView?).let {
                if (it == null) {
                    return@let
                } else
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            val reasonAdapter = ReasonAdapter(this, finalReasonArrayList!!)
            (findViewById<View>(R.id.recyclerView) as RecyclerView?).let {
                if (it == null) {
                    return@let
                } else
                    it.adapter = reasonAdapter
            }
        } else if (AppPreference.getValue(PreferenceKeys.QUIT_REASON)!!.length> 0
            && AppPreference.getValue(PreferenceKeys.QUIT_REASON)!=null) {

            finalReasonArrayList!!.add(AppPreference.getValue(PreferenceKeys.QUIT_REASON)!!)
            (findViewById<View>(R.id.recyclerView) as RecyclerView).visibility = View.VISIBLE
            (findViewById<View>(R.id.no_reason_added) as TextView).visibility = View.GONE
            (findViewById<View>(R.id.recyclerView) as RecyclerView?).let {
                if (it == null) {
                    return@let
                } else
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            val reasonAdapter = ReasonAdapter(this, finalReasonArrayList!!)
            (findViewById<View>(R.id.recyclerView) as RecyclerView?).let {
                if (it == null) {
                    return@let
                } else
                    it.adapter = reasonAdapter
            }
        }
        else {
            (findViewById<View>(R.id.no_reason_added) as TextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.recyclerView) as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * Shows the server's message in a dialog, and confirming it finishes the activity with
     * RESULT_OK through ItemEventListener.
     */
    override fun sharePostSuccessfully(sharePostResponse: SharePostResponse) {
        DialogUtils.dialogWithEvent(
            this,
            resources.getString(R.string.oops),
            sharePostResponse.getMessage(),
            ItemEventListener()
        )
    }

    /**
     * Nothing is sent or stored while offline; only an alert is shown.
     */
    override fun sharePost() {
        if (CommonUtils.isInternetOn(this)) {

            if (intent.getStringExtra(CHECK_IN_PROGRESS).equals("No")) {
                val params = HashMap<String, Any>()

                // An empty QUIT_DATE extra falls back to the saved QUIT_DATE_TIME preference, and
                // the API receives the value converted to UTC.
                if (intent.getStringExtra(QUIT_DATE)!!.length > 0){
                    params["quit_date"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m",
                        intent.getStringExtra(QUIT_DATE)!!
                    )
                }else {
                    params["quit_date"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m",
                        AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!
                    )
                }

                params["quit_plan"] = intent.getStringExtra(ABOUT_QUIT)!!
                params["quit_post"] = intent.getStringExtra(QUIT_POST)!!
                // The list is flattened to comma-separated text by removing brackets and all
                // spaces. For example, [Health, Money saving] prints as "[Health, Money saving]"
                // and becomes "Health,Moneysaving", which also removes spaces inside each reason.
                params["reason"] = finalReasonArrayList.toString().replace("[", "")
                    .replace("]", "").replace(" ", "")
                params["progress"] = intent.getStringExtra(CHECK_IN_PROGRESS)!!
                // No network is named, since this path posts without social sharing.
                params["share"] = ""

                // Without an access token the post is kept in the local database instead of being sent
                if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(ACCESS_TOKEN))) {

                    // The stored row keeps the local, unconverted quit date string, unlike the UTC
                    // value in params.
                    val accountabilityPostBean = AccountabilityPostBean()
                    accountabilityPostBean.quit_plan = intent.getStringExtra(ABOUT_QUIT)!!
                    accountabilityPostBean.quit_post = intent.getStringExtra(QUIT_POST)!!
                    accountabilityPostBean.reason = finalReasonArrayList.toString().replace("[", "")
                        .replace("]", "").replace(" ", "")
                    if (intent.getStringExtra(QUIT_DATE)!!.length > 0) {
                        accountabilityPostBean.quit_date =
                            intent.getStringExtra(QUIT_DATE)!!
                    } else {
                        accountabilityPostBean.quit_date =
                            AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!
                    }

                    accountabilityPostBean.progress = intent.getStringExtra(CHECK_IN_PROGRESS)!!
                    accountabilityPostBean.created_at = CommonUtils.getCurrentDate()
                    accountabilityPostBean.shareOn = ""
                    val accountabilityViewModelDao =
                        AppDatabase.getInstance(this)!!.accountabilityPostDao()!!
                    accountabilityViewModelDao.insert(accountabilityPostBean)
                    // After the local insert the same dialog as a server success is shown, so both
                    // paths finish with RESULT_OK once it is confirmed.
                    DialogUtils.dialogWithEvent(
                        this,
                        resources.getString(R.string.oops),
                        "Post Successfully",
                        ItemEventListener()
                    )

                } else
                    mAlmstThereViewModel!!.callSharePostAPI(params)
            }else{
                    // Any CHECK_IN_PROGRESS value other than "No" hands the post data to the share
                    // screen instead of sending it here.
                    openShareActivity(intent.getStringExtra(ABOUT_QUIT)!!,  intent.getStringExtra(QUIT_DATE)!!,
                        intent.getStringExtra(QUIT_POST)!!,
                        finalReasonArrayList.toString().replace("[", "")
                            .replace("]", "").replace(" ", "")
                        ,intent.getStringExtra(CHECK_IN_PROGRESS)!!,
                    )
            }

        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }


    private fun setListener() {
        (findViewById<View>(R.id.imgBack) as RelativeLayout).setOnClickListener(clickListener)
    }

    private val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.imgBack -> {
                    // The back icon calls finishActivity, while the system back key goes through
                    // onBackPressed.
                    finishActivity()

                }
            }
        }
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 98 with RESULT_OK is passed on as RESULT_OK, and result code 7356 is passed on
        // as 7356 whatever the request was. In both cases the activity finishes, so the result
        // moves up the activity stack.
        if (resultCode == RESULT_OK && requestCode == 98) {
            setResult(RESULT_OK, Intent())
            finish()
        }

        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * Uses the same 7356 result as onActivityResult, so callers that check for it close as well.
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    /**
     * Captures only the result_popup card. The drawing cache is switched on, copied into a new
     * bitmap, and switched off again before the image is saved as a full-quality JPEG at a fixed
     * path in external storage, which overwrites the previous capture.
     */
    override fun takeScreenhotAndShare(selectSocial: Boolean) {
        try {
            val path =
                Environment.getExternalStorageDirectory().toString() + "/soacail_sharing.jpg"
            val rootView = window.decorView.rootView

            rootView.findViewById<CardView>(R.id.result_popup).isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(rootView.findViewById<CardView>(R.id.result_popup).drawingCache)
            rootView.findViewById<CardView>(R.id.result_popup).isDrawingCacheEnabled = false

            val pictureFile: File = File(path)


            val fos = FileOutputStream(pictureFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // True shares the bitmap, decoded again from the saved file, through the Facebook
            // ShareDialog. False sends the file as a FileProvider content URI in an ACTION_SEND
            // intent limited to one package.
            if (selectSocial) {
                val myBitmap = BitmapFactory.decodeFile(pictureFile.absolutePath)

                val photo: SharePhoto = SharePhoto.Builder().setBitmap(myBitmap).build()
                val content: SharePhotoContent = SharePhotoContent.Builder().addPhoto(photo).build()
                val shareDialog = ShareDialog(this)
                shareDialog.show(content)
            } else {


                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws and the catch below only prints the error.
                val contentUri = FileProvider.getUriForFile(this, "com.wellevo", File(pictureFile.path))


                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_STREAM, contentUri)
                share.type = "image/jpeg"
                share.setPackage("com.twitter.android")
                // Started for a result with request code 206, which onActivityResult has no branch
                // for.
                startActivityForResult(share, 206)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Dialog callbacks for this screen: success finishes with RESULT_OK, and force-update opens
     * the store listing for this app.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            val intent1 = Intent()
            setResult(Activity.RESULT_OK, intent1)
            finish()
        }

       override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName: String = packageName
            // First tries the store app through the market scheme. If no activity can handle that
            // intent, ActivityNotFoundException makes it fall back to the web listing.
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

        override fun onReport(reason: String) {
        }
    }
}
