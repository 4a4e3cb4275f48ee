/*
 * Holds the edit-profile form state and relays button clicks straight to the navigator. The screen
 * is expected to call validate first: it copies the form values into the fields and shows an alert
 * for the first blank required name. callEditProfileApi then reads those fields, packs them into
 * multipart bodies and hands them, with the stored access token, to EditProfileResponse. That
 * class's callback hides the progress bar before routing each outcome back to the navigator. Every
 * navigator call uses !!, so a view must be attached while these methods and callbacks run.
 */
package com.wellevo.ui.edit_profile

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.edit_profile.response.EditProfileResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The form fields start as empty strings and mFile as null. validate overwrites all of them and
 * prepareRequestHashMap reads them, so without validate the request sends empty text parts and no
 * image.
 */
class EditProfileViewModel : BaseViewModel<EditProfileNavigator>() {
    //Global Variables
    var fullNameStr: String? = ""
    var userNameStr: String? = ""
    var dobStr: String? = ""
    var mFile: File? = null
    var userStats: String? = ""

    /**
     * Forwards to the navigator's init from CommonNavigator; like the click relays below, it has
     * no logic of its own.
     */
    fun initView() {
        getNavigator()!!.init()
    }
    fun changePasswordClick() {
        getNavigator()!!.changePasswordClick()
    }
    fun clickDeactive() {
        getNavigator()!!.clickDeactive()
    }

    fun onclickUpdateProfile() {
        getNavigator()!!.onclickUpdateProfile()
    }
    fun onGetImage() {
        getNavigator()!!.onGetImage()
    }



    /**
     * Stores all five arguments before checking, so the fields change even when validation fails.
     * Only the two names are checked, full name first: with both names blank, only the full-name
     * alert appears and false is returned. dobStr, userStats and mFile are not checked.
     */
    fun validate(
        context: Context,
        fullNameStr: String,
        userNameStr: String,
        dobStr: String,
        userStats:String,
        mFile: File
    ): Boolean {
        this.fullNameStr = fullNameStr
        this.userNameStr = userNameStr
        this.dobStr = dobStr
        this.mFile = mFile
        this.userStats = userStats

        return if (CommonUtils.isStringNullOrBlank(fullNameStr)) {
            val title = context.resources.getString(R.string.msg_type)
            val message = context.resources.getString(R.string.enter_full_name)
            DialogUtils.showAlertDialog(context, title, message)
            false
        } else if (CommonUtils.isStringNullOrBlank(userNameStr)) {
            val title = context.resources.getString(R.string.msg_type)
            val message = context.resources.getString(R.string.enter_user_name)
            DialogUtils.showAlertDialog(context, title, message)
            false
        }  else {
            true
        }

    }

    /**
     * Shows the progress bar, then sends the request asynchronously. Each of the five callback
     * branches hides the bar again before reporting, and the request fields come from the last
     * validate call.
     */
    fun callEditProfileApi() {
        getNavigator()!!.showProgressBar()
        val editProfileResponse = EditProfileResponse()
        // The request needs a stored access token; with none, !! throws here after the progress
        // bar is already showing.
        val token = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        editProfileResponse.doNetworkRequest(token, prepareRequestHashMap(),
            object : NetworkResponseCallback<Any> {
                // Reached on an HTTP 403, with the message from the error object of the body.
                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                // The parser in EditProfileResponse passes a new EditProfileResponse carrying the
                // server message here, which the cast relies on.
                override fun onResponse(data: Any) {
                    getNavigator()!!.hideProgressBar()
                    val editProfileResp = data as EditProfileResponse
                    getNavigator()!!.editProfileApiResponse(editProfileResp)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(message)
                }

                // Errors reported by the server reuse the network-error display.
                override fun onServerError(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(error)
                }

                // The error text is dropped; the navigator shows its own session-expired alert.
                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }
            })
    }

    //Prepare Request Hash Map
    private fun prepareRequestHashMap(): HashMap<String, RequestBody> {
        // Each text field becomes a body of the AppConstants.MULTIPART media type, and the !!
        // calls rely on the fields not having been set to null.
        val paramsMap: HashMap<String, RequestBody> = hashMapOf()

        val fullName = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), fullNameStr!!)
        val userName = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), userNameStr!!)
        val dob = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), dobStr!!)
        val userStats = RequestBody.create(AppConstants.MULTIPART.toMediaTypeOrNull(), this.userStats!!)


        // The image part is added only when a file is set; with mFile null, the request carries
        // just the four text parts.
        if (mFile != null) {
            if (!mFile!!.equals("") && !CommonUtils.isStringNullOrBlank(mFile.toString())) {
                // The MIME type comes from the file extension. For example, a file ending in .jpg
                // gives "jpg" and then image/jpeg. With no known extension, mimeType is null and
                // the part is sent without a content type.
                val fileName = Uri.fromFile(mFile).toString()
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val fileBody = RequestBody.create(mimeType?.toMediaTypeOrNull(), mFile!!)
                // The key closes the quoted part name and appends a filename attribute. For
                // example, a file photo.png gives the key image"; filename="photo.png", so the
                // part is named image and carries that file name.
                paramsMap["image\"; filename=\"" + mFile!!.name + "\""] = fileBody
            }
        }
        // These four text parts are always sent, even when their values are empty strings.
        paramsMap["full_name"] = fullName
        paramsMap["username"] = userName
        paramsMap["date_of_birth"] = dob
        paramsMap["user_stats"] = userStats

        return paramsMap
    }

}
