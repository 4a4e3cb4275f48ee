/*
 * Backs the login screen: click handlers forward straight to the navigator, validate checks and
 * stores the credentials, and each call method sends one network request and routes its outcome
 * back to the navigator. validate must run before callLoginApi, because prepareRequestHashMap
 * reads the email, password and device ID that validate stores and asserts they are non-null. Each
 * request method shows the progress bar first and hides it at the start of every callback branch,
 * before any other navigator call. Server and network failures share one error display, while
 * session expiry and app-version updates get their own navigator calls.
 */
package com.wellevo.ui.login

import android.content.Context
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.login.response.AddHealthResponse
import com.wellevo.ui.login.response.LoginResponse
import com.wellevo.ui.login.response.SocialLogInResponse
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.ui.modpodquestions.response.GetQuestionResponse
import com.wellevo.ui.modpodquestions.response.PostQuestionAnsResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import okhttp3.RequestBody

class LoginViewModel : BaseViewModel<LoginNavigator>() {

    /**
     * These are set only by validate and read by prepareRequestHashMap, so they stay null until
     * validate has run once.
     */
    var email: String?=null
    var password: String?=null
    var deviceID: String?=null

    fun initView() {
        navigator!!.init()
    }

    fun signupClick() {
        navigator!!.signupClick()
    }

    fun facebookClick() {
        navigator!!.facebookClick()
    }

    fun forgetPasswordClick() {
        navigator!!.forgetPasswordClick()
    }

    fun onLoginClick() {
        navigator!!.onLoginClick()
    }

    /**
     * All three arguments are stored before any check, so the fields hold the latest input even
     * when validation fails. Email is checked before password, so with both blank only the email
     * alert appears and the method returns false. The device ID is stored but never checked.
     */
    fun validate(
            context: Context,
            email: String,
            password: String,
            deviceId: String
    ): Boolean {
        this.email = email
        this.password = password
        this.deviceID = deviceId

        var validData = true;
        if (CommonUtils.isStringNullOrBlank(email)) {
            validData = false;
            DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_your_email))
        } else if (CommonUtils.isStringNullOrBlank(password)) {
            validData = false;
            DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_password))
        }
        return validData;
    }


    /*api call*/

    fun callLoginApi() {
        // The progress bar shown here is hidden at the start of each of the five callback
        // branches, so every outcome clears it.
        navigator!!.showProgressBar()

        LoginResponse().doNetworkRequest(prepareRequestHashMap(), object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(response: Any) {
                navigator!!.hideProgressBar()
                // The callback is typed Any, so this cast assumes the request delivers a
                // LoginResponse; any other type throws ClassCastException.
                navigator!!.loginSucess(response as LoginResponse)
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            // Server errors and transport failures reach the user through the same
            // showNetworkError call.
            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }


        })
    }

    fun callToPostModeQuestionAPI(paramHashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()

        // The caller's map is sent with the stored access token, which is asserted non-null, so
        // the call throws if no token is saved. On success the raw response string goes to
        // submitQuestionsSuccessfully.
        PostQuestionAnsResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,paramHashMap, object : NetworkResponseCallback<String> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(response: String) {
                navigator!!.hideProgressBar()
                navigator!!.submitQuestionsSuccessfully(response)
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        });
    }

    fun callToPostHealthData(paramHashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()

        // The result of posting health data is ignored.
        AddHealthResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,paramHashMap, object : NetworkResponseCallback<String> {

            // Every branch only hides the progress bar, so no error, session-expiry or version
            // message reaches the navigator from this request.
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
            }

            override fun onResponse(response: String) {
                navigator!!.hideProgressBar()
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
            }
        });
    }

    /**
     * Builds the form for callLoginApi from the fields that validate stored. Each !! throws
     * NullPointerException if validate has not been called yet. Device type and user type are
     * fixed constants, so only the email, password and device ID vary between logins.
     */
    fun prepareRequestHashMap(): HashMap<String, String> {
        val requestmap = hashMapOf<String, String>()
        requestmap[AppConstants.EMAIL] = this.email!!
        requestmap[AppConstants.PASSWORD] = this.password!!
        requestmap[AppConstants.DEVICE_ID] = this.deviceID!!
        requestmap[AppConstants.DEVICE_TYPE] = AppConstants.ANDROID
        requestmap[AppConstants.TYPE] = AppConstants.USER


        requestmap[AppConstants.CERTIFICATION_TYPE]=""

        return requestmap
    }

    /**
     * Requests the question-and-answer list for the given system ID and pod type with the stored
     * access token, and hands the result to getQuestionResponse.
     */
    fun callToSaveAnswersIfAvailable(systemId: Int, podType: String) {

        navigator!!.showProgressBar()

        GetQuestionResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,systemId,podType, object : NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(response: ArrayList<QuestionAnswerBean?>?) {
                navigator!!.hideProgressBar()
                // A null list throws on the !!. Otherwise null entries are dropped, so a response
                // of [a, null, b] reaches the navigator as a new ArrayList [a, b].
                navigator!!.getQuestionResponse(ArrayList(response!!.filterNotNull()))
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }


        })
    }

    /**
     * The caller builds the RequestBody map, which is sent unchanged. Outcomes are handled as in
     * callLoginApi, except that success goes to fbloginSucess.
     */
    fun callFbLoginApi(requestmap: HashMap<String, RequestBody>) {
        navigator!!.showProgressBar()

        SocialLogInResponse().doNetworkRequest(requestmap, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(response: Any) {
                navigator!!.hideProgressBar()
                // This is the same Any-typed cast as the login path, so the response must be a
                // SocialLogInResponse.
                navigator!!.fbloginSucess(response as SocialLogInResponse)
            }

            override fun onFailure(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }

        })

    }
}
