/*
 * Runs the sign-up screen and acts as the navigator for SignupViewModel, which calls back into it
 * through init, getImageResponse, signupResponse and the dialog and permission hooks. A horizontal
 * image strip loads pages into one shared list and scrolls itself every three seconds. A profile
 * photo can be taken with the camera or picked from the gallery. That choice passes through a
 * permission check, a picker dialog and onActivityResult, which compresses the image into mFile
 * for validation. The date of birth comes from a date picker, and after a successful sign-up a
 * dialog event leads to signUpSuccess, which posts saved answers or opens device selection.
 */
package com.wellevo.ui.signup

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivitySignupBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.signup.adapter.SignupImageAdapter
import com.wellevo.ui.signup.model.SignupImageListBean
import com.wellevo.ui.signup.response.SignupImageListResponse
import com.wellevo.ui.signup.response.SignupResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.CommonUtils.checkString
import com.wellevo.utils.CommonUtils.getDateInFormat
import com.wellevo.utils.CommonUtils.getDiffYears
import com.wellevo.utils.CommonUtils.getRealPathFromURI
import com.wellevo.utils.CommonUtils.isInternetOn
import com.wellevo.utils.CommonUtils.localToUTC
import com.wellevo.utils.CommonUtils.onlyCurrentDate
import com.wellevo.utils.CommonUtils.showMessage
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.SpeedyLinearLayoutManager
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * getViewModel returns the same mCustomViewModel instance that onCreate gives this navigator, so
 * the base class and the callbacks share one view model.
 */
class SignupActivity :  BaseActivityMvvm<ActivitySignupBinding, SignupViewModel>(),SignupNavigator {


    /**
     * Assigned in initializeAdapter, which init runs before it requests the first page or adds the
     * scroll listener; the later !! uses depend on that order.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Holds the most recent page response; its nextPageUrl decides whether scrolling may request
     * another page.
     */
    private var signupImageListResponse: SignupImageListResponse? = null

    //validate string
    private var userNameNameStr = ""
    /**
     * Holds the birth date as yyyy-MM-dd once updateDateInView has run, and is passed to validate
     * as is.
     */
    private var dobStr = ""
    /**
     * Whole years between the picked birth date and the current date, written only by
     * updateDateInView.
     */
    private var diffrenceCurrentDate: Int = 0
    private var emailStr = ""
    private var passwordStr = ""
    private var confirmPasswordStr = ""


    /**
     * Source file of the chosen photo before compression; the profile preview shows this file.
     */
    private var file: File? = null
    /**
     * Output URI given to the camera app: a FileProvider URI on N and later, a file URI before
     * that.
     */
    private var mImageUri: Uri? = null
    /**
     * Compressed photo that onClickOnSignup passes to validate.
     */
    private var mFile: File? = null
    /**
     * Absolute path recorded by createImagefile; after a camera result on N and later, the file is
     * rebuilt from this path.
     */
    private var imageFilePath: String? = null


    /**
     * Stores the picked birth date; it starts at now, so the first picker opens on today and later
     * pickers reopen on the last choice.
     */
    var cal = Calendar.getInstance()
    /**
     * Shared with SignupImageAdapter; each page is appended and the list is never cleared.
     */
    private var list = ArrayList<SignupImageListBean>()
    /**
     * Next page number to request; it starts at 1 and rises by one after each response.
     */
    private var pageCount = 1

    /**
     * Set to false while a page request is in flight so repeated scroll events cannot request the
     * same page twice; getImageResponse sets it back to true.
     */
    private var paginationCheck: Boolean? = true

    /**
     * Copies the picked year, 0-based month and day into cal, then refreshes the date field and
     * dobStr.
     */
    val dateSetListener:  DatePickerDialog.OnDateSetListener? = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePicker, year: Int, monthOfYear: Int,
            dayOfMonth: Int
        ) {
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }
    var mCustomViewModel =SignupViewModel()
    /**
     * Created on the thread that builds the activity and runs the auto-scroll loop; onDestroy
     * clears it.
     */
    var handler = Handler()

    override fun getViewModel(): SignupViewModel {
        return mCustomViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The navigator is set before initView so that any callback initView triggers reaches this
        // activity.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()

    }

    /**
     * Appends the page to the shared list and refreshes the adapter. The strip is hidden while the
     * list is empty. For example, a first page of 10 images gives a list size of 10 and moves
     * pageCount to 2. The pagination gate is then reopened and both loaders are hidden.
     */
    override fun getImageResponse(signupImageListResponse1: SignupImageListResponse) {
        this.signupImageListResponse = signupImageListResponse1
        list.addAll(signupImageListResponse1.imageArrayList)
        if (recyclerView!!.adapter != null) {
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
        if (list.size < 1) {
            recyclerView!!.visibility = View.GONE
        } else {
            recyclerView!!.visibility = View.VISIBLE
        }

        pageCount++
        paginationCheck = true

        DialogUtils.hideProgressDialog()
        findViewById<ProgressBar>(R.id.progressBarImg).setVisibility(View.GONE)

    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Error text must be non-null because of !!; the alert uses the msg_type title.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // The dialog's ItemEventListener opens the store through onForceUpdate.
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())

    }

    /**
     * The adapter is built first so recyclerView exists before the first page request and before
     * the scroll listener is attached.
     */
    override fun init() {
        initializeAdapter()
        setListener()
        mCustomViewModel.callGetSignupImageList(pageCount)

          recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Requests the next page when the last item comes into view. For example, with 10
            // items in total, the first visible at 7 and 3 visible, 3 + 7 equals 10, so page
            // pageCount is requested. If the adapter is missing, the strip is rebuilt instead.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (isInternetOn(this@SignupActivity)) {
                    if (recyclerView.adapter != null) {
                        // Requires nextPageUrl to pass checkString and no request to be
                        // outstanding.
                        if (checkString(signupImageListResponse?.nextPageUrl) && paginationCheck!!)
                            if (visibleItemCount + firstVisibleItemPosition == totalItemCount && firstVisibleItemPosition >= 0) {
                                // The gate closes before the request so that scroll callbacks
                                // arriving in between are ignored.
                                paginationCheck = false
                                if (isInternetOn(this@SignupActivity)) {
                                    mCustomViewModel.callGetSignupImageList(pageCount)
                                }
                            }
                    }
                    else {
                        initializeAdapter()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)

    }

    override fun getStringResource(id: Int): String
    {
        return resources.getString(id)
    }

    /**
     * Builds an adapter over the shared list with a horizontal SpeedyLinearLayoutManager and
     * starts a runnable that posts itself again. Each call starts another such chain, and
     * onDestroy removes them all.
     */
    fun initializeAdapter() {
        var adapter = SignupImageAdapter(applicationContext, list)
        recyclerView = findViewById<RecyclerView>(R.id.imageRecyclerView)
         recyclerView!!.layoutManager = SpeedyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.adapter = adapter
        // Keep scrolling the image strip every 3 seconds
        val runnable = object : Runnable {
            override fun run() {
                // Scrolls toward the current item count, then schedules the next scroll 3000 ms
                // later.
                recyclerView!!.smoothScrollToPosition(adapter.getItemCount())
                handler.postDelayed(this, 3000)
            }
        }
        handler.post(runnable)
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable and message, which stops the auto-scroll
        // loop before the views are destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> back()
        }
    }

    /**
     * Stops at the first media permission whose rationale check returns false and shows the
     * instruction popup. If every permission allows a rationale, it asks for them again.
     */
    override fun invokedWhenDeniedWithResult(grantResults: IntArray) {
        super.invokedWhenDeniedWithResult(grantResults)
        for (i in AppConstants.MEDIA_PERMISSION.indices) {
            if (!shouldShowRequestPermissionRationale(AppConstants.MEDIA_PERMISSION[i])) {
                CommonUtils.showInstructionPopup(this@SignupActivity)
                return
            }
        }
        checkRequiredPermission(AppConstants.MEDIA_PERMISSION)
    }

    private fun back()
    {
        hideKeyboard()
        finish()
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        finish()
    }

    /**
     * Starts the permission flow; the granted callbacks below open the camera or gallery choice
     * dialog.
     */
    override fun onGetImage() {
        checkRequiredPermission(AppConstants.MEDIA_PERMISSION)
    }

    override fun showDatePicker()
    {
        val newCalendar = Calendar.getInstance()
        // Opens on the date held in cal, and the chosen date comes back through dateSetListener.
        val datePickerDialog = DatePickerDialog(this, R.style.datepicker, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        val datePicker =datePickerDialog.getDatePicker()
        // Capping the picker at the moment it opens prevents a future birth date.
        datePicker.maxDate = newCalendar.timeInMillis
        val window = datePickerDialog.window
        window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        datePickerDialog.show()


    }

    override fun callLoginPage() {
        openLogin(this)
    }

    override fun termsConditions()
    {
        openTermCondition(AppConstants.TERME_CONDITION)
    }

    /**
     * Reads and trims all four fields on each tap. Validation also receives the terms checkbox
     * state and the photo file, and the sign-up call is made only when validation passes and a
     * connection exists.
     */
    override fun onClickOnSignup()
    {
        userNameNameStr = (findViewById<EditText>(R.id.edtUserName)).text.toString().trim()
        emailStr = (findViewById<EditText>(R.id.edtEmail)).text.toString().trim()
          passwordStr = (findViewById<EditText>(R.id.edtPassword)).text.toString().trim()
        confirmPasswordStr =  (findViewById<EditText>(R.id.edtConfirmPassword)).text.toString().trim()
        // Makes sure mFile is non-null so the !! in the validate call cannot throw when no photo
        // was chosen; validate decides whether this placeholder passes.
        if (mFile == null) {
            mFile = File("")
        }
        if(mCustomViewModel.validate(this, userNameNameStr, emailStr,  dobStr, passwordStr, confirmPasswordStr, findViewById<CheckBox>(R.id.checkbox).isChecked, mFile!!))
        {
            if (isInternetOn(applicationContext))
            {
                mCustomViewModel.callSignupApi()
            }
            else
            { val context: Context = this

                DialogUtils.showAlertDialog(context, resources.getString(R.string.error_type), resources.getString(R.string.no_internet));
            }
        }

    }

    /**
     * Marks FIRST_LAUNCH in two preference files. commit writes them synchronously before the
     * dialog appears. The dialog's success event then runs signUpSuccess through
     * ItemEventListener.
     */
    override fun signupResponse(signupResponse: SignupResponse)
    {
        var sharedPreferences = getSharedPreferences(AppConstants.PREFS_MESSAGE, Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(AppConstants.FIRST_LAUNCH, true).commit()
        var sharedPreferences1 = getSharedPreferences(AppConstants.PREFS_POST, Context.MODE_PRIVATE)
        sharedPreferences1.edit().putBoolean(AppConstants.FIRST_LAUNCH, true).commit()

        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops), signupResponse.getMessage(), ItemEventListener())

    }

    override fun invokedWhenNoOrAllreadyPermissionGranted() {
        super.invokedWhenNoOrAllreadyPermissionGranted()
        DialogUtils.pickImagedialog(this, ItemEventListener())
    }

    override fun invokedWhenPermissionGranted() {
        super.invokedWhenPermissionGranted()
        DialogUtils.pickImagedialog(this, ItemEventListener())
    }

    /**
     * Ignores the data and opens the dashboard.
     */
    override fun submitAnswersForGuestUser(data: String) {
        openDashboard(this@SignupActivity)
    }

    /**
     * Reads the saved answers JSON, and !! requires it to be non-null. A non-empty value is parsed
     * into a map whose quit_date_time is converted with localToUTC using the pattern yyyy-MM-dd
     * HH:m. Currency, system id, pod type and the unconverted local quit time are stored, then the
     * map is posted. With no saved answers, device selection opens.
     */
    private fun signUpSuccess() {
        var answers = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)
        if (answers!!.length > 0) {
            val type = object : TypeToken<HashMap<String, Any>>() {

            }.getType()
            val map = Gson().fromJson<HashMap<String, Any>>(answers, type)
            // A missing key gives the text null here, because toString is called on a nullable
            // value.
            var quitDateTime = map["quit_date_time"].toString()
            map.remove("quit_date_time")
            map.put("quit_date_time",localToUTC("yyyy-MM-dd HH:m",quitDateTime))

            if (isInternetOn(getApplicationContext())) {
                AppPreference.addValue(PreferenceKeys.CURRENCY, map["currency"].toString())
                AppPreference.addValue(PreferenceKeys.SYSTEM_ID, map["system_id"].toString())
                AppPreference.addValue(PreferenceKeys.POD_TYPE, map["pod_type"].toString())

                // Stores the local time taken before conversion, while the posted map carries the
                // converted value.
                AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, quitDateTime)
                mCustomViewModel.callToPostModeQuestionAPI(map)
            } else {
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet));

            }

        } else {
            openDeviceSelectionFromLaunch()
        }
    }

    /**
     * Builds a file in the public Pictures folder under IMAGE_DIRECTORY_NAME, named IMG_ plus a
     * yyyyMMdd_HHmmss timestamp and .jpg. It returns null if the folder cannot be created. It
     * records imageFilePath for onActivityResult but does not create the file itself.
     */
    private fun createImagefile(): File? {
        // External sdcard location
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), AppConstants.IMAGE_DIRECTORY_NAME
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val image = File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
        imageFilePath = image.absolutePath
        return image
    }

    private fun getOutputmediafileuri(type: Int): Uri {
        return Uri.fromFile(getOutputmediafile(type))
    }

    /**
     * Uses the same folder and naming as createImagefile, but returns a file only for type 1 and
     * does not record imageFilePath.
     */
    private fun getOutputmediafile(type: Int): File? {
        // External sdcard location
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), AppConstants.IMAGE_DIRECTORY_NAME
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        return if (type == 1) {
            File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
        } else {
            null
        }

    }

    /**
     * For a camera result on N and later, the file comes from imageFilePath, because the
     * FileProvider URI is a content URI rather than a file path; before N it comes from the file
     * URI's path. Both camera and gallery results are compressed into mFile, and the original file
     * is shown in profile_image. Any exception is printed and leaves mFile unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = File(imageFilePath!!)
                } else {
                    file = File(mImageUri!!.path!!)
                }


                try {
                    mFile = Compressor(this).compressToFile(file!!)
                    CommonUtils.showProfile(application, file!!.absolutePath, findViewById(R.id.profile_image))

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else if (requestCode == AppConstants.PICK_IMAGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data ) {
                    val picUri = data.data
                    // Turns the gallery content URI into a file path; picUri must be non-null.
                    val realPath = getRealPathFromURI(this@SignupActivity, picUri!!)

                    file = File(realPath)
                    try {

                        // Rejects any path that contains .gif anywhere and shows a message instead
                        // of compressing.
                        if (!file!!.absolutePath.contains(".gif")) {

                            mFile = Compressor(this).compressToFile(file!!)
                            CommonUtils.showProfile(application, file!!.absolutePath, findViewById(R.id.profile_image))

                        } else {
                            showMessage(resources.getString(R.string.gif_image_supported), this@SignupActivity)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun tryAgain() {

    }
    /**
     * Formats cal in Locale.US as yyyy-MM-dd into dobStr, computes the age in years, and shows the
     * date as MMM dd, yyyy. The picker's month is 0-based, so a month index of 2 is printed as 03.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dobStr = sdf.format(cal.time)!!
        diffrenceCurrentDate = getDiffYears(dobStr, onlyCurrentDate)
        (findViewById<EditText>(R.id.edtDateOfBirth)).setText(
            getDateInFormat(
                "yyyy-MM-dd",
                "MMM dd, yyyy",
                sdf.format(cal.time)!!
            )
        )
    }

    override fun getBindingVariable(): Int  {
        return BR.signupVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_signup
    }

    /**
     * One listener shared by the force-update, sign-up and image-picker dialogs; each dialog calls
     * the override that matches its action.
     */
    inner class ItemEventListener: ClickListener() {

        override fun onsuccessEvent() {
            signUpSuccess()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            try {
                // Tries the store app's market scheme first and falls back to the web store page
                // if no activity handles it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        /**
         * On N and later, a request is sent only if a camera app resolves and createImagefile
         * returns a file; the URI comes from FileProvider with the package name as authority.
         * Before N, a file URI from getOutputmediafileuri(1) is used. The result arrives under
         * CAMERA_REQUEST.
         */
        override fun onPickImagefromcamera() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (pictureIntent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImagefile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (photoFile != null) {

                        mImageUri =
                            FileProvider.getUriForFile(this@SignupActivity, application.packageName, photoFile)
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                        startActivityForResult(pictureIntent, AppConstants.CAMERA_REQUEST)
                    }
                }

            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                mImageUri = getOutputmediafileuri(1)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                startActivityForResult(intent, AppConstants.CAMERA_REQUEST)
            }

        }

        override fun onPickImagefromgallery() {
            // Picks from external image media, and the result arrives under PICK_IMAGE_REQUEST.
            val getIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(getIntent, AppConstants.PICK_IMAGE_REQUEST)
        }
    }

}
