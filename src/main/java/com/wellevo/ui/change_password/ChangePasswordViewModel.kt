/*
 * Checks the change-password inputs and sends the request for the screen behind its navigator.
 * validate stores the three values and shows an alert for the first rule they break.
 * callChangePwdApi then builds the request map from the stored values and sends it with the saved
 * access token. Every network outcome hides the progress dialog before handing the result to the
 * navigator. The navigator must be set before any method runs, since each one dereferences it with
 * !!.
 */
package com.wellevo.ui.change_password

import android.content.Context
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.change_password.response.ChangePasswordResponse
import com.wellevo.utils.AppConstants.DEVICE_TYPE
import com.wellevo.utils.CommonUtils.isStringNullOrBlank
import com.wellevo.utils.CommonUtils.validatePassword
import com.wellevo.utils.DialogUtils.showAlertDialog
import com.wellevo.utils.NetworkResponseCallback
import java.util.HashMap

class ChangePasswordViewModel : BaseViewModel<ChangePasswordNavigator>() {

    /**
     * These are null until validate runs. validate assigns them before any check, so even failed
     * input is stored. The request map reads them with !!.
     */
    var currentPassword:String? =null
    var newPassword:String? =null
    var confirmPassword:String? =null
     fun initView(){
         navigator!!.init()
     }
    /**
     * These forward to the activity, which does the real work for these actions.
     */
    fun onclickResetPwdApi(){
        navigator!!.onclickResetPwdApi()
    }
     fun onCancelClick(){
        navigator!!.onCancelClick()
    }
    /**
     * Checks run in order and stop at the first failure, so only one alert shows. If the new
     * password passes validatePassword and the confirmation does not, the user sees the
     * stronger-password message rather than the mismatch one.
     */
    fun validate(context: Context,currentPassword:String,newPassword:String,confirmPassword:String): Boolean {
                       this.currentPassword= currentPassword
                       this.newPassword= newPassword
                       this.confirmPassword= confirmPassword

        if (isStringNullOrBlank(currentPassword)) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_current_password))

            return false
        } else if (isStringNullOrBlank(newPassword)) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_new_password))
            return false
        }else if (!validatePassword(newPassword)) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_a_stronger_password))
            return false
        }  else if (isStringNullOrBlank(confirmPassword)) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_confirm_password))
            return false
        } else if (!validatePassword(confirmPassword)) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.please_enter_a_stronger_password))
            return false
        } else if (newPassword != confirmPassword) {
            showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.pass_not_match))

            return false
        } else {
            return true
        }
    }

    fun callChangePwdApi() {
        navigator!!.showProgressBar()
        val changePasswordResponse = ChangePasswordResponse()
        // The stored token is required; if it is null, !! throws and no request is sent.
        val token = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        changePasswordResponse.doNetworkRequest(token, prepareRequestHashMap(), object : NetworkResponseCallback<Any> {
            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val changePasswordResponse = data as ChangePasswordResponse
                navigator!!.changePasswordApiResponse(changePasswordResponse)

            }
            // Transport failures and server errors are shown the same way.
            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            // The error text is not shown; the session-expiry dialog takes its place.
            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()

            }

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }
        })
    }

    // The confirmed password is sent as the new one; validate() has already ensured both match.
    private fun prepareRequestHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["device_type"] = DEVICE_TYPE
        hashMap["current_password"] = currentPassword!!
        hashMap["new_password"] = confirmPassword!!
        return hashMap
    }

}
