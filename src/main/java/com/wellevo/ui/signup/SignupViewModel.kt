/*
 * Holds the signup form state, turns it into network calls and pushes each outcome back to the
 * screen through the navigator. Click handlers only forward to the navigator. validate copies the
 * form values into fields and checks them in a fixed order, showing the first failing rule as a
 * dialog. prepareRequestHashMap later reads those fields, so validate must run before
 * callSignupApi. Each network method passes an anonymous callback that hides the progress bar
 * first, then routes the result, failure, server error, version update or session expiry to the
 * matching navigator method.
 */
package com.wellevo.ui.signup

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.modpodquestions.response.PostQuestionAnsResponse
import com.wellevo.ui.signup.response.SignupImageListResponse
import com.wellevo.ui.signup.response.SignupResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class SignupViewModel : BaseViewModel<SignupNavigator>() {
    /**
     * Profile image set by validate; prepareRequestHashMap adds an image part only when this file
     * exists.
     */
    var mFile: File? = null
    /**
     * Terms flag, sent in is_terms_condition_accepted as the text true or false.
     */
    var checkbox: Boolean? = null
    /**
     * These text fields are filled by validate and read with !! in prepareRequestHashMap, so they
     * must be set before the request is built.
     */
    var userNameNameStr: String? = null
    var emailStr: String? = null
    var passwordStr: String? = null
    var confirmPasswordStr: String? = null
    var dobStr: String? = null

    /**
     * init is not declared in SignupNavigator, so it comes from the CommonNavigator contract.
     */
    fun initView() {
        getNavigator()!!.init()
    }

    /**
     * These click handlers hold no logic; each forwards to the navigator method of the same name.
     */
    fun onGetImage() {
        getNavigator()!!.onGetImage()
    }

    fun showDatePicker() {
        getNavigator()!!.showDatePicker()
    }

    fun callLoginPage() {
        getNavigator()!!.callLoginPage()
    }

    fun termsConditions() {
        getNavigator()!!.termsConditions()
    }

    fun onClickOnSignup() {
        getNavigator()!!.onClickOnSignup()
    }

    /**
     * Fetches the image list page given by pageCount; this method does not show the progress bar
     * itself, though every callback hides it.
     */
    fun callGetSignupImageList(pageCount: Int) {
        SignupImageListResponse().doNetworkRequest(pageCount, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                // The callback is typed Any, so the result is cast; any other type here would
                // throw ClassCastException.
                val response = data as SignupImageListResponse
                getNavigator()!!.getImageResponse(response)
            }

            // Transport failures and server errors both end in the same network error display.
            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            // Session expiry shows a fixed alert; the error text is not passed on.
            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }

        })
    }


    /**
     * Returns true only when every check passes; otherwise it shows one dialog for the first
     * failed check and returns false. Form values are stored in fields even when validation fails.
     */
    fun validate(context: Context, userNameNameStr: String, emailStr: String, dobStr: String,
                 passwordStr: String, confirmPasswordStr: String, checkbox: Boolean, mFile: File?): Boolean {
        this.userNameNameStr = userNameNameStr
        this.emailStr = emailStr
        this.dobStr = dobStr
        this.passwordStr = passwordStr
        this.confirmPasswordStr = confirmPasswordStr
        this.mFile = mFile
        if (mFile!!.exists()) {
            this.mFile = mFile
        } else {
            this.mFile = File("")
        }
        this.checkbox = checkbox
        // Order matters: email is checked before user name, so with both blank the user sees only
        // the email message.
        if (CommonUtils.isStringNullOrBlank(emailStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.enter_email))
        } else if (!CommonUtils.isEmailValid(emailStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.enter_valid_email))
        } else if (emailStr.endsWith(context.resources.getString(R.string.end_email_suffix))) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                context.resources.getString(R.string.enter_valid_email))
        } else if (CommonUtils.isStringNullOrBlank(userNameNameStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.enter_user_name))
        } else if (CommonUtils.isStringNullOrBlank(passwordStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.enter_password))
        } else if (!CommonUtils.validatePassword(passwordStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.please_enter_a_stronger_password))
        } else if (CommonUtils.isStringNullOrBlank(confirmPasswordStr)) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.enter_confirm_password))
        } else if (passwordStr != confirmPasswordStr) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.pass_did_not_match))
        } else if (!checkbox) {
            DialogUtils.showAlertDialog(context,
                    context.resources.getString(R.string.msg_type),
                    context.resources.getString(R.string.select_checkbox),
                    context.resources.getString(R.string.terms_and_condition))
        } else {
            return true
        }
        return false
    }


    /**
     * Builds the multipart parts keyed by form field name; each text value becomes a RequestBody
     * with the AppConstants.MULTIPART media type.
     */
    private fun prepareRequestHashMap(): HashMap<String, RequestBody> {

        val data = HashMap<String, RequestBody>()


        val username = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), userNameNameStr!!)
        val date_of_birth = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), dobStr!!)
        val password = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), passwordStr!!)
        val email = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), emailStr!!)
        val device_type = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), AppConstants.ANDROID)
        val termsAndCondition = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), checkbox.toString())

        if (mFile!!.exists()) {
            // The MIME type comes from the file extension: for photo.png the extension is png,
            // which the platform map resolves to image/png; an unknown extension gives null, and
            // the part is sent with no media type.
            val fileDiv = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(mFile).toString())
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileDiv)
            // For a file named photo.png the key below reads image"; filename="photo.png".
            val body = RequestBody.create(mimeType?.toMediaTypeOrNull(), mFile!!)
            // The part name carries the filename so the server receives it as a file upload
            data["image\"; filename=\"" + mFile!!.name + "\""] = body
        }

        data["username"] = username
        data["date_of_birth"] = date_of_birth
        data["password"] = password
        data["email"] = email
        data[AppConstants.DEVICE_TYPE] = device_type
        data["is_terms_condition_accepted"] = termsAndCondition

        return data
    }

    /**
     * Shows the progress bar, then builds the request from the fields set by validate, so call it
     * only after validate has returned true.
     */
    fun callSignupApi() {
        getNavigator()!!.showProgressBar()

        SignupResponse().doNetworkRequest(prepareRequestHashMap(), object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                val response = data as SignupResponse
                getNavigator()!!.signupResponse(response)
            }

            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }

        })
    }

    /**
     * Posts guest question answers with the saved access token; if no token is saved, the !!
     * throws. The raw string reply goes to submitAnswersForGuestUser.
     */
    fun callToPostModeQuestionAPI(hashMap: HashMap<String, Any>) {
        getNavigator()!!.showProgressBar()
        PostQuestionAnsResponse().doNetworkRequest(
                AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!, hashMap,
                object : NetworkResponseCallback<String> {
                    override fun onUpdateAppVersion(error: String) {
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.onUpdateAppVersion(error)
                    }

                    // This callback is typed String, so no cast is needed.
                    override fun onResponse(data: String) {
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.submitAnswersForGuestUser(data)
                    }

                    override fun onFailure(message: String) {
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showNetworkError(message)
                    }

                    override fun onServerError(error: String) {
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showNetworkError(error)
                    }

                    override fun onSessionExpire(error: String) {
                        getNavigator()!!.hideProgressBar()
                        getNavigator()!!.showSessionExpireAlert()
                    }

                })
    }
}
