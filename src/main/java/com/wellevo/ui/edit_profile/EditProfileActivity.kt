/*
 * Shows the user's profile for editing and sends changes through EditProfileViewModel. On creation
 * the fields are filled from AppPreference; a date picker sets the birth date, a checkbox sets a
 * Yes/No status, and a camera or gallery image is compressed into mFile. Update passes name,
 * username, birth date, status and mFile to the view model's validate, and only a passing result
 * calls callEditProfileApi; the view model answers through the EditProfileNavigator overrides, and
 * success writes DOB and status back to preferences. Image picking goes from a permission check to
 * a picker dialog whose ItemEventListener starts the camera or gallery, with results handled in
 * onActivityResult. Account deletion clears all local data and replaces the stack with login.
 */
package com.wellevo.ui.edit_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.DatePicker

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.wellevo.MyApplication
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN
import com.wellevo.data.local.PreferenceKeys.CURRENCY
import com.wellevo.data.local.PreferenceKeys.DOB
import com.wellevo.data.local.PreferenceKeys.EMAIL
import com.wellevo.data.local.PreferenceKeys.FACEBOOK_ID
import com.wellevo.data.local.PreferenceKeys.FULL_NAME
import com.wellevo.data.local.PreferenceKeys.IMAGE_URL
import com.wellevo.data.local.PreferenceKeys.ROLE
import com.wellevo.data.local.PreferenceKeys.USER_NAME
import com.wellevo.data.local.PreferenceKeys.USER_STAT
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityEditProfileBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.drawer.response.DeleteAccountResponse
import com.wellevo.ui.edit_profile.response.EditProfileResponse
import com.wellevo.ui.login.LoginActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

import id.zelory.compressor.Compressor

import kotlinx.android.synthetic.main.activity_edit_profile.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditProfileActivity : BaseActivityMvvm<ActivityEditProfileBinding, EditProfileViewModel>(), EditProfileNavigator {


    /**
     * Assigned when the camera is launched and restored if the screen is recreated; below N,
     * onActivityResult reads the captured file's path back from it.
     */
    private lateinit var mImageUri: Uri
    /**
     * Absolute path of the camera target created by createImagefile on Android N and above;
     * onActivityResult reads it there, and it is saved and restored with the instance state.
     */
    private var imageFilePath: String? = null
    /**
     * Uncompressed source file of the last captured or picked image; the profile preview is loaded
     * from this path.
     */
    private var file: File? = null
    var mCustomViewModel : EditProfileViewModel = EditProfileViewModel()
    /**
     * Compressed copy of the chosen image that is handed to validate; it stays null until a
     * compression succeeds.
     */
    private var mFile: File? = null
    private var fullNameStr:String = ""
    /**
     * Holds "Yes" or "No"; loaded from USER_STAT, changed by the checkbox, and saved back only
     * after a successful update.
     */
    private var userStats:String =""
    private var userNameStr:String = ""
    /**
     * Birth date in yyyy-MM-dd form, from the DOB preference or the date picker; this is the value
     * sent to validate.
     */
    private var dobStr:String = ""
    /**
     * Whole years between the selected birth date and today, as returned by
     * CommonUtils.getDiffYears in checkselectDOB.
     */
    private var diffrenceCurrentDate: Int = 0

    /**
     * Keeps the last picked date so the picker reopens on it; it starts at the current time.
     */
    var cal = Calendar.getInstance()
    val dateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker,
                               year: Int,
                               monthOfYear: Int,
                               dayOfMonth: Int) {
            // The picker's month is zero-based like Calendar.MONTH, so the values go in unchanged;
            // March arrives as 2.
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
    }

    /**
     * Returns the same instance that onCreate gives this activity as navigator, so the base class
     * and the callbacks share one view model.
     */
    override fun getViewModel(): EditProfileViewModel = mCustomViewModel

    override fun getLayoutId(): Int  = R.layout.activity_edit_profile
    override fun getBindingVariable(): Int = 43

    /**
     * The picker opens at cal's date, and its maximum is set to now, so no future birth date can
     * be chosen.
     */
    private fun showDatePicker() {
        val dialog = DatePickerDialog(this, R.style.datepicker, dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        val datePicker = dialog.datePicker
        val date = Calendar.getInstance()
        datePicker.maxDate = date.timeInMillis
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.ZoomDialogAnimation
        dialog.show()
    }
    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mImageUri is only assigned when the bundle holds one, so on a first start the lateinit
        // field stays unset until the camera is launched.
        savedInstanceState?.getParcelable<Uri>("mImageUri")?.let { mImageUri = it }
        imageFilePath = savedInstanceState?.getString("imageFilePath")
        txtHeader.text = resources.getString(R.string.edit_profile)
        // The navigator must be set before initView and before any API call, or the view model's
        // callbacks would have no target.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
        setListener()
        getPreferenceData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unset lateinit field throws UninitializedPropertyAccessException, so it is
        // saved only after a camera launch assigned it.
        if (::mImageUri.isInitialized) outState.putParcelable("mImageUri", mImageUri)
        outState.putString("imageFilePath", imageFilePath)
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
        edtDateOfBirthPro.setOnClickListener(clickListener)
        checkbox.setOnClickListener(clickListener)
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                onBackPressed()
            }
            R.id.edtDateOfBirthPro -> {
                showDatePicker()
            }
            R.id.checkbox -> {
                checkUserStat()
            }
        }
    }

    /**
     * Runs from the click listener after the checkbox has already toggled, so isChecked is the new
     * state.
     */
    private fun checkUserStat(){
        if (checkbox.isChecked) {
            userStats="Yes"
            println("checkBox" + userStats)
        } else {
            userStats="No"
            print("checkBox" + userStats)
        }
    }

    private fun getPreferenceData() {
        editFullNamePro.setText(AppPreference.getValue(FULL_NAME))
        edtUserNamePro.setText(AppPreference.getValue(USER_NAME))
        // DOB and USER_STAT are unwrapped with !!, so a missing preference throws a
        // NullPointerException here.
        dobStr =   AppPreference.getValue(DOB)!!
        userStats = AppPreference.getValue(USER_STAT)!!
        // Only the exact string "Yes" checks the box; any other stored value leaves it unchecked.
        if(userStats == "Yes"){
            checkbox.isChecked=true
        }
        // The year difference is computed only when CommonUtils.checkString accepts the stored
        // date.
        if(CommonUtils.checkString(dobStr)){
            checkselectDOB(dobStr)
        }
        // The stored yyyy-MM-dd date is shown using the "MMM dd,yyyy" pattern, which has no space
        // before the year, unlike updateDateInView.
        edtDateOfBirthPro.setText(
               CommonUtils.getDateInFormat("yyyy-MM-dd","MMM dd,yyyy",AppPreference.getValue(DOB)!!))
        edtEmailPro.setText(AppPreference.getValue(EMAIL))
        CommonUtils.showProfile(application,AppPreference.getValue(IMAGE_URL),imageViewProfile)
        var roleStr =  AppPreference.getValue(ROLE)

        var currencyStr =  AppPreference.getValue(CURRENCY)

        // The email is shown but cannot be edited, and it is not passed to validate.
        edtEmailPro.isEnabled=false

        AppPreference.getValue(FACEBOOK_ID)

        // Moves the cursor to the end of the prefilled name and username.
        editFullNamePro.setSelection(editFullNamePro.text!!.length)
        edtUserNamePro.setSelection(edtUserNamePro.text!!.length)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }


    // Get Image from Camera and Gallery
    override fun onGetImage() {
        // The outcome arrives in one of the three invokedWhen overrides below, and each path that
        // grants access shows the picker dialog.
        checkRequiredPermission(AppConstants.MEDIA_PERMISSION)
    }

    // Permission already granted: show the image picker
    override fun invokedWhenNoOrAllreadyPermissionGranted() {
        super.invokedWhenNoOrAllreadyPermissionGranted()
        DialogUtils.pickImagedialog(this, ItemEventListener())
    }

    // Ask again, or show instructions when the permission was permanently denied
    override fun invokedWhenDeniedWithResult(grantResults: IntArray) {
        super.invokedWhenDeniedWithResult(grantResults)
        // Re-requests once while the system still offers a rationale for every permission; at
        // the first permission that gives none, the instructions popup is shown instead.
        for (index in AppConstants.MEDIA_PERMISSION.indices) {
            if (!shouldShowRequestPermissionRationale(AppConstants.MEDIA_PERMISSION[index])) {
                CommonUtils.showInstructionPopup(this)
                return
            }
        }
        checkRequiredPermission(AppConstants.MEDIA_PERMISSION)
    }

    // Initiate After Permission Granted
    override fun invokedWhenPermissionGranted() {
        super.invokedWhenPermissionGranted()
        DialogUtils.pickImagedialog(this, ItemEventListener())
    }

    /**
     * commit writes synchronously, so the remember-me data is already gone when the activity stack
     * is replaced right after.
     */
    private fun cleaRememberPreference(){
        val preferences = getSharedPreferences(
                AppConstants.PREFS_REMEMBER_ME,
                Context.MODE_PRIVATE
        )
        val systemToken = preferences.edit()
        systemToken.clear()
        systemToken.commit()
    }
    /**
     * Every callback hides the progress dialog first; only onResponse clears local state, and the
     * other callbacks keep the user on this screen.
     */
    private fun callDeleteApi() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        DeleteAccountResponse().doNetworkRequest(
                AppPreference.getValue(ACCESS_TOKEN)!!,
                object : NetworkResponseCallback<String> {
                    override fun onUpdateAppVersion(message: String) {
                        DialogUtils.hideProgressDialog()
                        DialogUtils.dialogForceUpdate(this@EditProfileActivity,
                                resources.getString(R.string.oops),
                                message,
                                ItemEventListener()
                        )
                    }
                    // Order on successful deletion: wipe preferences and local tables, drop the
                    // socket, wipe remember-me data, then replace the whole activity stack with login.
                    override fun onResponse(data: String) {
                        DialogUtils.hideProgressDialog()
                        AppPreference.clearSharedPreference()
                        AppDatabase.getInstance(this@EditProfileActivity)!!.clearAllTables()
                        MyApplication.instance!!.socketDisconnect()
                        cleaRememberPreference()
                        CommonUtils.clearAllActivity(
                                this@EditProfileActivity,
                                LoginActivity::class.java)
                    }
                    override fun onFailure(message: String) {
                        DialogUtils.hideProgressDialog()
                        DialogUtils.showAlertDialog(
                                this@EditProfileActivity,
                                resources.getString(R.string.msg_type),
                                resources.getString(R.string.please_try_agian_later)
                        )
                    }
                    override fun onServerError(error: String) {
                        DialogUtils.hideProgressDialog()
                        DialogUtils.showAlertDialog(
                                this@EditProfileActivity,
                                resources.getString(R.string.msg_type),
                                error
                        )
                    }
                    override fun onSessionExpire(error: String) {
                        DialogUtils.hideProgressDialog()
                        DialogUtils.sessionExpireDialog(this@EditProfileActivity)
                    }
                }
        )


    }
    /**
     * Creates a uniquely named JPEG in the app's own external Pictures folder; createTempFile adds
     * random characters after the IMG_timestamp_ prefix, so two shots in the same second still
     * differ. The path is also stored in imageFilePath for onActivityResult.
     */
    @Throws(IOException::class)
    private fun createImagefile(): File {
        val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val
                imageFileName = "IMG_${timeStamp}_"
        val storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
        val image =
                File.createTempFile(imageFileName,".jpg",storageDir)
        imageFilePath = image.absolutePath
        return image
    }

    fun getOutputmediafileuri(type: Int): Uri {
        return Uri.fromFile(getOutputmediafile(type))
    }

    /**
     * Builds a path in the public Pictures folder under AppConstants.IMAGE_DIRECTORY_NAME,
     * creating the folder if needed. It returns null when the folder cannot be made or when type
     * is not 1; type 1 at 14:30:05 on 5 March 2024 gives IMG_20240305_143005.jpg.
     */
    private fun getOutputmediafile(type: Int): File? {
        val mediaStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConstants.IMAGE_DIRECTORY_NAME)
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return if (type == 1) {
            File(mediaStorageDir.path+File.separator+"IMG_"+timeStamp+".jpg")
        }else{
            null
        }
    }
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                file =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) File(imageFilePath!!)
                        else  File(mImageUri.path!!)
                try {
                    // A failed compression is only printed, so mFile keeps any earlier image and
                    // the preview is not changed.
                    mFile = Compressor(this).compressToFile(file!!)
                    CommonUtils.showProfile(application,file!!.absolutePath,imageViewProfile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == AppConstants.PICK_IMAGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val imageUri = data.data
                // The gallery Uri is turned into a file path by CommonUtils.getRealPathFromURI
                // before compression.
                file = File(CommonUtils.getRealPathFromURI(this, imageUri!!))
                try {
                    // The check is case-sensitive, so a name ending in ".GIF" is still compressed.
                    if(!file!!.absolutePath.endsWith(".gif")){
                        mFile = Compressor(this).compressToFile(file!!)
                        CommonUtils.showProfile(application,file!!.absolutePath,imageViewProfile)
                    }else {
                        CommonUtils.showMessage(resources.getString(R.string.gif_image_supported),this)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A new instance is passed to each dialog; it turns dialog buttons into account deletion,
     * closing, store links and image capture.
     */
    inner class ItemEventListener : ClickListener() {
        /**
         * Reached from the deactivate confirmation; without a connection only an error dialog is
         * shown.
         */
        override fun ondeleteAccount() {
            if(CommonUtils.isInternetOn(this@EditProfileActivity))
                callDeleteApi()
            else
                DialogUtils.showAlertDialog(this@EditProfileActivity,resources.getString(R.string.error_type), resources.getString(R.string.no_internet))

        }

        /**
         * Reached from the dialog shown after a successful update; RESULT_OK tells the caller that
         * the profile changed.
         */
        override fun onsuccessEvent() {
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK,resultIntent)
            finishActivity()
        }

        /**
         * Opens the store app through the market scheme and falls back to the web listing if no
         * app handles that Uri.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = this@EditProfileActivity.packageName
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
        override fun onPickImagefromcamera() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (cameraIntent.resolveActivity(this@EditProfileActivity.packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImagefile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (photoFile != null) {
                        mImageUri = FileProvider.getUriForFile(
                                this@EditProfileActivity,
                                application.packageName,
                                photoFile
                        )
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                        startActivityForResult(cameraIntent, AppConstants.CAMERA_REQUEST)
                    }
                }
            } else {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val outputFile = getOutputmediafile(1)
                if (outputFile != null) {
                    mImageUri = Uri.fromFile(outputFile)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                    startActivityForResult(cameraIntent,AppConstants.CAMERA_REQUEST)
                }
            }
        }
        override fun onPickImagefromgallery() {
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            i.type = "image/*"
            startActivityForResult(i, AppConstants.PICK_IMAGE_REQUEST)

        }

    }

    /**
     * The full name is trimmed and the username is not, so spaces around a username reach
     * validate.
     */
    override fun onclickUpdateProfile() {
        if(CommonUtils.isInternetOn(applicationContext)){
            fullNameStr  =  editFullNamePro.text.toString().trim()
            userNameStr = edtUserNamePro.text.toString()
            // validate takes a non-null File, so when no image was compressed a File built from an
            // empty path is passed.
            if(mFile==null){
                mFile= File("")
            }
            println("===== mFile_beforeApi =====" + mFile)
            println("userstat" + userStats)
            if(mCustomViewModel.validate(this,fullNameStr,userNameStr,dobStr,userStats,mFile!!)){
                mCustomViewModel.callEditProfileApi()
            }
        }else{
            DialogUtils.showAlertDialog(this,resources.getString(R.string.error_type), resources.getString(R.string.no_internet))

        }


    }
    /**
     * Locale.US keeps the stored date in ASCII digits whatever the device locale is; dobStr gets
     * the yyyy-MM-dd value and the field shows it with the "MMM dd, yyyy" pattern.
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        dobStr = sdf.format(cal.time)
        checkselectDOB(dobStr)
        edtDateOfBirthPro.setText(CommonUtils.getDateInFormat("yyyy-MM-dd","MMM dd, yyyy",sdf.format(cal.time)))    }
    private fun checkselectDOB(selectDate:String) {
        // The getDiffYears result is unwrapped with !!, so a null result throws here.
        var currentDate = CommonUtils.onlyCurrentDate
        diffrenceCurrentDate = CommonUtils.getDiffYears(selectDate, currentDate)!!
    }
    /**
     * Only DOB and USER_STAT are written back here, using the values that were sent; the dialog's
     * success event then finishes the screen with RESULT_OK.
     */
    override fun editProfileApiResponse(editProfileResponse: EditProfileResponse) {
        AppPreference.addValue(DOB,dobStr)
        AppPreference.addValue(USER_STAT,userStats)
        DialogUtils.dialogWithEvent(this,resources.getString(R.string.oops),editProfileResponse.message,ItemEventListener())
    }

    override fun changePasswordClick() {
        openChangePassword(this)
    }

    /**
     * Asks for confirmation first; the confirm button calls ItemEventListener.ondeleteAccount,
     * which starts callDeleteApi.
     */
    override fun clickDeactive() {
        DialogUtils.onDeactivateAccount(
                this,
                resources.getString(R.string.logout_alert),
                resources.getString(R.string.want_to_deactivate),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                ItemEventListener()
        )
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * A null message throws at the !! before any dialog appears; onUpdateAppVersion below unwraps
     * in the same way.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.msg_type),
                error!!
        )
    }

    override fun onUpdateAppVersion(error: String?) {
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
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
}
