/*
 * Signs a user in either with email and password or through Facebook, then routes them to device
 * selection, to posting saved questionnaire answers, or to the dashboard. The activity is the
 * navigator for LoginViewModel: it reads input and hands it to the view model, which calls the
 * APIs and reports back through navigator callbacks such as loginSucess, fbloginSucess,
 * getQuestionResponse and submitQuestionsSuccessfully. State shared across these steps includes
 * the FCM token in device_id, the Facebook profile fields, and the remember-me preference file,
 * whose editor is created in init(). Both login paths record the login time and then join in
 * loginSucessfull.
 */
package com.wellevo.ui.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityLoginBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.login.response.LoginResponse
import com.wellevo.ui.login.response.SocialLogInResponse
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Implements LoginNavigator so the view model can show dialogs, report results and trigger
 * navigation through this activity.
 */
class LoginActivity : BaseActivityMvvm<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {

    private var mFile: File? = null
    /**
     * Filled from the text fields in onLoginClick and later written to the remember-me file if the
     * checkbox was ticked.
     */
    private var email = ""
    private var password = ""
    /**
     * The Facebook profile values are set inside the Graph callback and read back by
     * prepareFbRequestHashMap when the social login request is built.
     */
    internal var mFbIdStr = ""
    internal var mFbFirstnameStr = ""
    internal var mFbLastNameStr = ""
    internal var mFbEmailStr = ""
    internal var mFbImageStr = ""
    /**
     * Holds the FCM registration token; it stays empty until the token task in init() succeeds,
     * and it is passed to both the email login and the Facebook request.
     */
    private var device_id = ""
    // Remember Me
    private var rememberPref: SharedPreferences? = null
    private var rememberPrefEditor: SharedPreferences.Editor? = null
    /**
     * Loaded from the saved preference at startup, then overwritten from the checkbox when a login
     * is sent.
     */
    private var isRemember =false
    /**
     * The same instance is returned by getViewModel, so the data binding and this activity work on
     * one view model.
     */
    var mCustomViewModel = LoginViewModel()

    // Call back manager for facebook login
    private var callbackManager: CallbackManager? = null

    override fun getBindingVariable(): Int {
        return BR.loginVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getViewModel(): LoginViewModel {
        return mCustomViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState)
        // The navigator is attached before initView so that any callback the view model makes can
        // already reach this activity.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
        // Reads rememberPref, which init() assigns, so this must run after init().
        setRememberData()
    }

    override fun init() {
        generatedHashKey()
        // The token arrives asynchronously; on failure it is only logged and device_id keeps its
        // previous value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    Log.e(
                        "TAG",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return
                }
                device_id = task.result!!
            }
        })
        setListener()
        // Opens the private remember-me file and keeps one editor for all later writes.
        rememberPref = getSharedPreferences(
            AppConstants.PREFS_REMEMBER_ME,
            MODE_PRIVATE
        )
        rememberPrefEditor = rememberPref!!.edit()
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        // The !! means a null error message throws instead of showing an empty dialog.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        // ItemEventListener handles the dialog's update action by opening the store listing.
        DialogUtils.dialogForceUpdate(
                this, resources.getString(R.string.oops),
                error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(clickListener)
    }

    override fun signupClick() {
        openSignup(this)
    }

    override fun facebookClick() {
        facebookLogin()
    }

    override fun forgetPasswordClick() {
        openForgotPassword(this)
    }

    private fun back() {
        hideKeyboard()
        finishActivity()
    }

    /**
     * Only the back image is routed here; the other buttons reach the activity through the
     * navigator methods.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> back()
        }
    }

    /**
     * Flow: a fresh callback manager, a login request for profile and email permissions, then a
     * callback that runs a Graph "me" request whose result fills the Facebook fields and calls the
     * social login API.
     */
    private fun facebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        // Registering after starting the login still works, because the login result comes back
        // later through onActivityResult and callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.e(AppConstants.LOG_CAT, loginResult.accessToken.toString())
                    val request = GraphRequest.newMeRequest(
                            loginResult.accessToken
                    ) { `object`, response ->
                        Log.v(AppConstants.LOG_CAT, response.toString())
                        try {
                            mFbIdStr = `object`.optString("id")
                            val strFBname = `object`.optString("name")
                            // Splits the display name on runs of whitespace, for example "Ana
                            // Maria Lopez" gives first name "Ana" and last name "Maria"; words
                            // after the second are not used.
                            val str = strFBname.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            mFbFirstnameStr = str[0]
                            mFbLastNameStr = str[1]
                            mFbEmailStr = `object`.optString("email")
                            // The profile picture URL is built from the Facebook id rather than
                            // taken from the Graph response.
                            mFbImageStr = "http://graph.facebook.com/" + mFbIdStr + "/picture?type=large"
                            // Ends the Facebook SDK session once the profile has been read,
                            // because only the extracted values are used after this.
                            LoginManager.getInstance().logOut()
                            if (CommonUtils.isInternetOn(this@LoginActivity)) {
                                mCustomViewModel.callFbLoginApi(prepareFbRequestHashMap())
                            } else {
                                DialogUtils.showAlertDialog(this@LoginActivity, resources.getString(R.string.error_type),
                                        resources.getString(R.string.no_internet))
                            }
                        } catch (e: Exception) {
                            // Any exception while parsing the profile or sending the request ends
                            // here, hiding the progress dialog and logging the error.
                            DialogUtils.hideProgressDialog()
                            Log.e("FBError", e.toString())
                        }

                    }
                    // Sets the Graph fields to request; of these, the callback reads only id, name
                    // and email.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email,gender,birthday,link")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Log.d("MainActivity", "Facebook onCancel.")
                }

                override fun onError(error: FacebookException) {
                    Log.d("MainActivity", "Facebook onError.")
                }
            })
    }

    /**
     * Computes a SHA digest of each signing certificate of the named package and logs it in Base64
     * form.
     */
    private fun generatedHashKey() {
        try {
            val info = this.packageManager.getPackageInfo(
                "com.wellevo",
                android.content.pm.PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), android.util.Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.stackTrace
        } catch (e: Exception) {

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the activity result to the Facebook SDK so that the registered callback fires; the
        // safe call skips this when no Facebook login was started.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoginClick() {
        email = findViewById<EditText>(R.id.edtEmail).text.toString().trim()
        password = findViewById<EditText>(R.id.edtPassword).text.toString().trim()
        if (mCustomViewModel.validate(this, email, password,device_id)) {
            if (CommonUtils.isInternetOn(this)) {
                // The checkbox is read only once validation and the connectivity check pass, so
                // the value stored later matches the request that was sent.
                isRemember = findViewById<CheckBox>(R.id.checkbox).isChecked
                mCustomViewModel.callLoginApi()
            } else {
                val error = resources.getString(R.string.no_internet)
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), error)
            }
        }
    }

    /**
     * The response body is not used here; the following steps rely only on stored preferences.
     */
    override fun loginSucess(loginResponse: LoginResponse) {
        setCurrentDate()
        loginSucessfull()
    }


    /**
     * Before routing, copies currency, system id, pod type and the local quit date from any saved
     * questionnaire answers into preferences, so loginSucessfull sees a configured pod.
     */
    override fun fbloginSucess(socialLogInResponse: SocialLogInResponse) {
        setCurrentDate()
        val SAVE_QUESTIONS_ANSWERS = AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!
        if (SAVE_QUESTIONS_ANSWERS.isNotEmpty()) {
            val savedAnswers = Gson().fromJson<HashMap<String, Any>>(
                SAVE_QUESTIONS_ANSWERS,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
            // The map's quit_date_time is replaced with its UTC form, but the preference keeps the
            // local string in saveDate.
            val saveDate = savedAnswers["quit_date_time"].toString()
            savedAnswers.remove("quit_date_time")
            savedAnswers["quit_date_time"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m", saveDate)
            AppPreference.addValue(PreferenceKeys.CURRENCY, savedAnswers["currency"].toString())
            AppPreference.addValue(
                PreferenceKeys.SYSTEM_ID,
                savedAnswers["system_id"].toString()
            )
            AppPreference.addValue(PreferenceKeys.POD_TYPE, savedAnswers["pod_type"].toString())
            AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, saveDate)
        }
        loginSucessfull()
    }

    /**
     * This method is to prepare create facebook hashmap
     *
     * @return hashmap
     */
    internal fun prepareFbRequestHashMap(): HashMap<String, RequestBody> {
        // Each field becomes a RequestBody with the MULTIPART media type, keyed by the
        // AppConstants names the API expects; the CERTIFICATION_TYPE entry carries an empty body.
        val requestHashMap = HashMap<String, RequestBody>()
        val mFbId = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), mFbIdStr)
        val mFbFirstName = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), mFbFirstnameStr)
        val mFbLastName = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), mFbLastNameStr)
        val mDeviceId = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), device_id)
        val mFbEmail = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), mFbEmailStr)
        val mDeviceType = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), AppConstants.ANDROID)
        val mFbCertification = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), "user")
        val mFbImg = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), mFbImageStr)
        val Recommendation_id =  RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), "")
        requestHashMap.put(AppConstants.FACEBOOK_ID, mFbId)
        requestHashMap.put(AppConstants.FIRST_NAME, mFbFirstName)
        requestHashMap.put(AppConstants.LAST_NAME, mFbLastName)
        requestHashMap.put(AppConstants.EMAIL, mFbEmail)
        requestHashMap.put(AppConstants.DEVICE_ID, mDeviceId)
        requestHashMap.put(AppConstants.DEVICE_TYPE, mDeviceType)
        requestHashMap.put(AppConstants.IMAGE, mFbImg)
        requestHashMap.put(AppConstants.CERTIFICATION_TYPE, Recommendation_id)
        return requestHashMap
    }

    /**
     * Routing after either login. It saves the remember-me choice and clears SYNC_NEED. A
     * SYSTEM_ID of "0" together with a POD_TYPE that fails checkString leads to device selection.
     * Otherwise, saved answers are posted when online, stored answers are fetched when none are
     * saved and the device is online, and when offline with nothing saved the user goes straight
     * to the dashboard.
     */
    private fun loginSucessfull() {
        setRememberPrefrence()
        AppPreference.addBoolean(PreferenceKeys.SYNC_NEED, false)
        if(AppPreference.getValue(PreferenceKeys.SYSTEM_ID) == "0"
            && !CommonUtils.checkString(AppPreference.getValue(PreferenceKeys.POD_TYPE)) ){
            openDeviceSelectionFromLaunch()
        }else{
            val SAVE_QUESTIONS_ANSWERS =
                AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)!!
            if (SAVE_QUESTIONS_ANSWERS.isNotEmpty()) {
                val savedAnswers = Gson().fromJson<HashMap<String, Any>>(
                    SAVE_QUESTIONS_ANSWERS,
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                val saveDate = savedAnswers["quit_date_time"].toString()
                savedAnswers.remove("quit_date_time")
                // The same conversion as in fbloginSucess: the map sent to the API gets the UTC
                // quit time, while QUIT_DATE_TIME keeps the local value.
                savedAnswers["quit_date_time"] = CommonUtils.localToUTC("yyyy-MM-dd HH:m", saveDate)
                if (CommonUtils.isInternetOn(applicationContext)) {
                    AppPreference.addValue(
                        PreferenceKeys.CURRENCY,
                        savedAnswers["currency"].toString()
                    )
                    AppPreference.addValue(
                        PreferenceKeys.SYSTEM_ID,
                        savedAnswers["system_id"].toString()
                    )
                    AppPreference.addValue(
                        PreferenceKeys.POD_TYPE,
                        savedAnswers["pod_type"].toString()
                    )
                    AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, saveDate)
                    // On success the view model calls submitQuestionsSuccessfully, which opens the
                    // dashboard.
                    mCustomViewModel.callToPostModeQuestionAPI(savedAnswers)
                } else {
                    DialogUtils.showAlertDialog(
                        this, resources.getString(R.string.error_type),
                        resources.getString(R.string.no_internet)
                    )
                }
            } else {
                if (CommonUtils.isInternetOn(applicationContext)) {
                    // SYSTEM_ID must hold a numeric string here; toInt throws a
                    // NumberFormatException otherwise.
                    mCustomViewModel.callToSaveAnswersIfAvailable(
                        AppPreference.getValue(PreferenceKeys.SYSTEM_ID)!!.toInt(),
                        AppPreference.getValue(PreferenceKeys.POD_TYPE)!!
                    )
                } else {
                    openDashboard(this)
                }
            }
        }
    }

    /**
     * Builds the same JSON shape that loginSucessfull parses: a questionAnswer list of question_id
     * and answer pairs plus quit time, currency, system id and pod type from preferences. For
     * example, two questions produce a two-entry list, and an empty list still gets saved. Storing
     * it under SAVE_QUESTIONS_ANSWERS makes the next login take the branch that posts saved
     * answers.
     */
    override fun getQuestionResponse(questionArrayList: ArrayList<QuestionAnswerBean>) {
        val upload_data = HashMap<String, Any>()
        var listAnswers = ArrayList<HashMap<String, String>>()
        if (questionArrayList.size > 0) {
            for (i in 0 until questionArrayList.size) {
                val getAnsDetails = HashMap<String, String>()
                getAnsDetails["question_id"] = questionArrayList[i].id.toString()
                getAnsDetails["answer"] = questionArrayList[i].answer.toString()
                listAnswers.add(getAnsDetails)
            }

        }

        upload_data["questionAnswer"] = listAnswers
        upload_data["quit_date_time"] =
            AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME)!!
        upload_data["currency"] = AppPreference.getValue(PreferenceKeys.CURRENCY)!!
        upload_data["system_id"] = AppPreference.getValue(PreferenceKeys.SYSTEM_ID)!!
        upload_data["pod_type"] = AppPreference.getValue(PreferenceKeys.POD_TYPE)!!
        val gson = Gson()
        val json = gson.toJson(upload_data)
        AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, json)
        openDashboard(this)
    }

    override fun submitQuestionsSuccessfully(data: String) {
        openDashboard(this)
    }

    // Set Remember Me Preference...
    fun setRememberPrefrence() {
        if (isRemember) {
            rememberPrefEditor!!.putString(PreferenceKeys.EMAIL.toString(), email)
            rememberPrefEditor!!.putString(PreferenceKeys.PASSWORD.toString(), password)
            rememberPrefEditor!!.putBoolean(PreferenceKeys.IS_REMEMBER.toString(), isRemember)
            rememberPrefEditor!!.commit()
        } else {
            rememberPrefEditor!!.clear()
            rememberPrefEditor!!.commit()
        }
    }

    // Get Remember Me Preference...
    fun setRememberData() {
        // With no saved flag the default is false, so the fields stay empty on the first launch.
        isRemember = rememberPref!!.getBoolean(PreferenceKeys.IS_REMEMBER.toString(), false)
        if (isRemember) {
            val email = rememberPref!!.getString(PreferenceKeys.EMAIL.toString(), null)
            val password = rememberPref!!.getString(PreferenceKeys.PASSWORD.toString(), null)

            findViewById<EditText>(R.id.edtEmail).setText(email)
            findViewById<EditText>(R.id.edtPassword).setText(password)
            findViewById<CheckBox>(R.id.checkbox).isChecked = isRemember

            // A saved but empty email leaves the checkbox unticked even though the flag was true.
            if (email == "") {
                findViewById<CheckBox>(R.id.checkbox).isChecked = false
            }

        }
    }


    /**
     * Stores the login time in its own preference file as day/month/year with a 24-hour time; the
     * month has no leading zero.
     */
    fun setCurrentDate() {
        val dateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
        try {
            val date = Date()
            val dateTimePerf = getSharedPreferences(
                AppConstants.DATE_TIME_PREF,
                Context.MODE_PRIVATE
            )
            val dateTimePerfEditor = dateTimePerf.edit()
            dateTimePerfEditor.putString(AppConstants.LOGIN_DATE_TIME, dateFormat.format(date))
            dateTimePerfEditor.apply()
            dateTimePerfEditor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Class used for custom click listener
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // getPackageName() from Context or Activity object
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                )
            } catch (anfe: android.content.ActivityNotFoundException) {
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
