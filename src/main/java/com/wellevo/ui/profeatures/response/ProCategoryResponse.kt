/*
 * Fetches per-category pro values, using the token endpoint when an access token is stored and the
 * guest endpoint otherwise. doNetworkRequest keeps the callback and enqueues the call.
 * parseResponse then turns the data array into ProCategoryBean objects and delivers them on a new
 * ProCategoryResponse. Server errors, 403 app-update messages and other status codes go to their
 * own callback methods. Which JSON key fills each bean's value depends on the entry's position in
 * the array, so the server's ordering decides what is read. Parsing exceptions hide the progress
 * dialog and report a generic failure.
 */
package com.wellevo.ui.profeatures.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.profeatures.model.ProCategoryBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProCategoryResponse : BaseModel<String, String>() {

    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * Replaced with a fresh list on each successful parse, and that list is also set on the
     * delivered instance.
     */
    var proCategoryBeanArrayList  = ArrayList<ProCategoryBean>()

    /**
     * Requests the pro category counts, with the access token if one is stored.
     */
    override fun doNetworkRequest(requestParam: HashMap<String, String>, appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>) {
        mNetworkResponseCallback = networkResponseCallback

        // Declared without a value because exactly one branch below assigns it.
        val call:retrofit2.Call<ResponseBody>

       // if user is not logged in then call without token
       if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))){
           // The token is read a second time here; the !! relies on the blank check having found a
           // value.
           val apiInterface = ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!).create(ApiInterface::class.java)
           call = apiInterface.getCategoriesCount()
       }else{
           val apiInterface = ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
           // Guests use a client without headers and a separate endpoint, so no token is needed.
           call = apiInterface.getCategoriesCountGuestUser()
       }


        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures report one fixed message, and the Throwable is dropped.
                mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            }
        })
    }

    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful && response.code() == 200) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // The success field is read as text, and the comparison ignores case.
                val isDone = jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)

                if (isDone) {

                    val proCategoryResponse = ProCategoryResponse()

                    // optJSONArray returns null when data is missing or not an array;
                    // jsonArray.length() then throws, and the catch reports a failure.
                    val jsonArray = jsonObject.optJSONArray(ServerParsingConstants.DATA)

                    proCategoryBeanArrayList = ArrayList()
                    (0 until jsonArray.length()).mapTo(proCategoryBeanArrayList) { i ->
                        val objects = jsonArray.optJSONObject(i)
                        // optString gives an empty string for a missing key, so the helper
                        // receives text rather than null.
                        val title = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.PRO_TITLE))
                        val proValue: String?
                        var savingGoalCount: String? = ""

                        // The position picks the key: 0 reads CRAVINGS_DATE, 1 EXERCISE, 2
                        // READ_TIPS, 3 QUIT_JOURNAL, 4 ACCOUNTABILITY, 5 SAVING_GOALS plus
                        // SAVING_GOALS_COUNT and 6 NOTIFICATIONS. From index 7 on, the value is
                        // empty. For example, a three-entry array gives values from CRAVINGS_DATE,
                        // EXERCISE and READ_TIPS.
                        when (i) {
                            0 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.CRAVINGS_DATE))
                            1 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.EXERCISE))
                            2 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.READ_TIPS))
                            3 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.QUIT_JOURNAL))
                            4 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.ACCOUNTABILITY))
                            5 -> {
                                // Only this entry carries a second field, so it is the only bean
                                // with a non-empty savingGoalCount.
                                proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.SAVING_GOALS))
                                savingGoalCount = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.SAVING_GOALS_COUNT))
                            }
                            6 -> proValue = CommonUtils.isStringDataNullOrBlank(objects.optString(ServerParsingConstants.NOTIFICATIONS))
                            else -> proValue = ""
                        }


                        // A null from isStringDataNullOrBlank makes these !! throw. The catch
                        // below then reports a failure.
                        ProCategoryBean().apply {
                            this.title = title!!
                            this.proValue = proValue!!
                            this.savingGoalCount = savingGoalCount!!
                        }
                    }
                    // mapTo filled a new list for this instance, and that same list is handed over
                    // here, so each request delivers only its own entries.
                    proCategoryResponse.proCategoryBeanArrayList = proCategoryBeanArrayList
                    // The receiver gets a new instance, so it reads the list from that object
                    // rather than from this one.
                    mNetworkResponseCallback!!.onResponse(proCategoryResponse)

                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {

                    // An error array has only its first object checked; without an array, the
                    // whole body is checked.
                    val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                val responseBody = ServerResponseHandler.getResponseBody(response)
                val jsonObject = JSONObject(responseBody!!)
                // optJSONObject returns null when error is absent, so optString then throws and
                // the catch reports a failure.
                val errorMsg = jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)

                mNetworkResponseCallback!!.onUpdateAppVersion(errorMsg)

            } else {
                // Any other non-200 or unsuccessful code is left to the shared handler, which gets
                // an empty string as its first argument.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (ex: Exception) {
            // Parsing failures hide the progress dialog and are reported as a failure.
            ex.printStackTrace()
            DialogUtils.hideProgressDialog()
            try {
                // The inner try stops an exception thrown by the callback itself from leaving this
                // handler.
                mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
            } catch (ignored: Exception) {
            }
        }
    }
}
