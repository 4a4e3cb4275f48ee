/*
 * Holds the state and server calls for a screen that manages custom notifications and their daily
 * and weekly toggle settings. The click handlers pass straight through to the navigator. The call
 * methods show a progress bar, send a request through a response class's doNetworkRequest with
 * AppPreference, and hand every callback outcome back to the navigator after hiding the bar.
 * validate stores the description, time, days and item id that the add and update request builders
 * later read with !!, so it must run before callAddCustomNotification or
 * callUpdateCustomNotification. The six Switch methods scan the current settings list and set
 * noti_type_str, noti_key_str and noti_value_str, which callChangeToggleSettingsList then sends.
 */
package com.wellevo.ui.custom_notification

import android.content.Context
import android.text.format.DateFormat
import com.miverio.ui.base.BaseViewModel
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.custom_notification.model.ChangeNotificationSettingsListBean
import com.wellevo.ui.custom_notification.response.NewAddCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationListResponse
import com.wellevo.ui.custom_notification.response.NewCustomNotificationSettingsListResponse
import com.wellevo.ui.custom_notification.response.NewDeleteCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateCustomNotificationResponse
import com.wellevo.ui.custom_notification.response.NewUpdateToggleNotificationResponse
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import java.util.Date

/**
 * Every method reaches the screen through navigator!!, which throws if no navigator is attached
 * when the method or one of its callbacks runs.
 */
class CustomNotificationViewModel : BaseViewModel<CustomNotificationNavigator>() {

    var isFirstTime = true
    /**
     * Set to true by both list calls when the server returns a non-empty list; no code in this
     * class sets it back to false.
     */
    var isLoadingCheck = false
    /**
     * Set by the Switch methods: false when the list already held the matching type and key with
     * value on or off, true when no such entry was found.
     */
    var isFirstTimeToggle: Boolean? = false
    /**
     * These four are filled by validate and read by the two request builders; they stay null until
     * validate runs.
     */
    var description: String? = null
    var seperateTime: String? = null
    var selected_days: String? = null
    var updateItemId: String? = null

    /**
     * The three values sent by callChangeToggleSettingsList; they keep their initial values until
     * one of the Switch methods has run.
     */
    var noti_type_str: String = ""
    var noti_key_str: String = ""
    var noti_value_str: String = ""

    /**
     * This and the following one-line methods forward a UI action to the navigator without
     * changing any state of their own.
     */
    fun initView() {
        navigator!!.init()
    }

    fun save() {
        navigator!!.save()
    }

    fun clickTimePicker() {
        navigator!!.clickTimePicker()
    }

    fun repeatWeekly() {
        navigator!!.repeatWeekly()
    }

    fun nicotine_weekly_switch() {
        navigator!!.nicotine_weekly_switch()
    }

    fun save_weekly_switch() {
        navigator!!.save_weekly_switch()
    }

    fun vape_weekly_switch() {
        navigator!!.vape_weekly_switch()
    }

    fun vape_daily_switch() {
        navigator!!.vape_daily_switch()
    }

    fun save_daily_switch() {
        navigator!!.save_daily_switch()
    }

    fun nicotine_daily_switch() {
        navigator!!.nicotine_daily_switch()
    }

    /**
     * Sends a request map built by the caller, not by prepareAddUpdateRequestHashMap, through the
     * same add response class; success goes to notificationSyncSuccessfully rather than
     * notificationAddSuccessfully.
     */
    fun callAddCustomNotificationWhileSync(requestParam: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        NewAddCustomNotificationResponse().doNetworkRequest(requestParam, AppPreference, object : NetworkResponseCallback<Any> {
            // Every callback below hides the progress bar first, so the bar shown above is cleared
            // on each outcome.
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                // The cast throws ClassCastException if the callback hands back any other type.
                val response = data as NewAddCustomNotificationResponse
                navigator!!.notificationSyncSuccessfully(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            // Server errors and plain failures reach the user the same way, through
            // showNetworkError.
            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            // The error text is dropped; the navigator shows its own session alert.
            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        })
    }

    /**
     * Adds one notification from the fields stored by validate; prepareAddUpdateRequestHashMap
     * reads them with !!, so calling this before validate has stored them throws
     * NullPointerException.
     */
    fun callAddCustomNotification() {
        navigator!!.showProgressBar()
        NewAddCustomNotificationResponse().doNetworkRequest(prepareAddUpdateRequestHashMap(), AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NewAddCustomNotificationResponse
                navigator!!.notificationAddSuccessfully(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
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
     * Sends the flat map from prepareUpdateRequestHashMap instead of the items-list shape used for
     * adds; like the add call, it needs validate to have stored the fields first.
     */
    fun callUpdateCustomNotification() {
        navigator!!.showProgressBar()
        NewUpdateCustomNotificationResponse().doNetworkRequest(prepareUpdateRequestHashMap(), AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NewUpdateCustomNotificationResponse
                navigator!!.updateNotificationSuccessfully(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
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
     * Fetches the notification list with an empty request map.
     */
    fun callgetCustomNotificationList() {
        navigator!!.showProgressBar()
        NewCustomNotificationListResponse().doNetworkRequest(
            HashMap(),
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    navigator!!.hideProgressBar()
                    val response = data as NewCustomNotificationListResponse
                    // Only a non-empty list sets isLoadingCheck; an empty one leaves it as it was,
                    // and the response is passed on in both cases.
                    if (response.customNotificationArrayList.size > 0) {
                        isLoadingCheck = true
                    }
                    navigator!!.getCustomNotificationListResponse(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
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
     * Fetches the toggle settings with an empty request map and routes the callbacks the same way
     * as the list call above.
     */
    fun callgetCustomNotificationSettingsList() {
        NewCustomNotificationSettingsListResponse().doNetworkRequest(HashMap(), AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NewCustomNotificationSettingsListResponse
                // Shares isLoadingCheck with the notification list call, so a non-empty result
                // from either call sets it.
                if (response.customNotificationSettingList.size > 0) {
                    isLoadingCheck = true
                }
                navigator!!.getCustomNotificationSettingsListResponse(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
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
     * The id is sent as its decimal string under the key postID; for example, 42 becomes "42".
     */
    fun callDeleteCustomNotification(postID: Int) {
        val requestParam = HashMap<String, String>()
        requestParam["postID"] = postID.toString()

        navigator!!.showProgressBar()
        NewDeleteCustomNotificationResponse().doNetworkRequest(requestParam, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NewDeleteCustomNotificationResponse
                navigator!!.responseDeleteAPI(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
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
     * Sends whatever noti_type_str, noti_key_str and noti_value_str hold, so one of the Switch
     * methods must run first or the initial values are sent.
     */
    fun callChangeToggleSettingsList() {
        navigator!!.showProgressBar()
        NewUpdateToggleNotificationResponse().doNetworkRequest(prepareHashMapForToggle(), AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NewUpdateToggleNotificationResponse
                // The Switch fields are not reset after success, so they keep the last values
                // sent.
                navigator!!.getToggleSettingsListResponse(response)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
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
     * Stores all four arguments before checking, so they are kept even when validation fails.
     * Checks run in order and stop at the first blank field, which gets its own alert:
     * description, then time, then days. updateItemId is not checked, because the builders simply
     * omit the id key when it is blank. Example: a filled description with a blank time and blank
     * days shows only the time alert and returns false.
     */
    fun validate(context: Context, description: String, seperateTime: String, selected_days: String, updateItemId: String): Boolean {
        this.description = description
        this.seperateTime = seperateTime
        this.selected_days = selected_days
        this.updateItemId = updateItemId

        return when {
            CommonUtils.isStringNullOrBlank(description) -> {
                DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.notification_detail_validation))
                false
            }
            CommonUtils.isStringNullOrBlank(seperateTime) -> {
                DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.enter_time))
                false
            }
            CommonUtils.isStringNullOrBlank(selected_days) -> {
                DialogUtils.showAlertDialog(context, context.resources.getString(R.string.msg_type), context.resources.getString(R.string.select_days))
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Builds {"items": [ { noti_text, schedule_days, schedule_time, id? } ]}, a one-element list
     * that wraps the notification. seperateTime is joined to today's date in yyyy-MM-dd so the
     * converter gets a full date and time. The input pattern uses a 12-hour clock with an AM/PM
     * marker, so a time such as "08:30 PM" fits, and the output pattern keeps only HH:mm.
     */
    private fun prepareAddUpdateRequestHashMap(): HashMap<String, Any> {
        val requestParam = HashMap<String, Any>()
        val items = ArrayList<Any>()
        val itemsObj = HashMap<String, Any>()
        itemsObj["noti_text"] = description!!
        itemsObj["schedule_days"] = selected_days!!
        // DateFormat.format renders the current moment in the device's default time zone, so the
        // date part is the local calendar day.
        val stringDate = DateFormat.format("yyyy-MM-dd", Date().time)
        val date = "$stringDate ${seperateTime!!}"
        val utcDate = CommonUtils.localToUTCTimeOnly("yyyy-MM-dd hh:mm a", "HH:mm", date)
        itemsObj["schedule_time"] = utcDate

        // The id key is added only for a non-blank updateItemId, so the same map serves both a new
        // item and an existing one.
        if (!CommonUtils.isStringNullOrBlank(updateItemId)) {
            itemsObj["id"] = updateItemId!!
        }

        // Index 0 on an empty list is the same as a plain add; the list holds exactly this one
        // item.
        items.add(0, itemsObj)
        requestParam["items"] = items
        return requestParam
    }

    /**
     * Uses the same fields and time conversion as the add builder, but returns them as a flat
     * string map with no items wrapper.
     */
    private fun prepareUpdateRequestHashMap(): HashMap<String, String> {
        val requestParam = HashMap<String, String>()

        requestParam["noti_text"] = description!!
        requestParam["schedule_days"] =selected_days!!
        val stringDate = DateFormat.format("yyyy-MM-dd", Date().time)
        val date = "$stringDate ${seperateTime!!}"
        val utcDate = CommonUtils.localToUTCTimeOnly("yyyy-MM-dd hh:mm a", "HH:mm", date)
        requestParam["schedule_time"] = utcDate

        if (!CommonUtils.isStringNullOrBlank(updateItemId)) {
            requestParam["id"] = updateItemId!!
        }
        return requestParam
    }

    /**
     * Chooses the next Daily remind_me value from the current settings list. The defaults are
     * Daily, remind_me, on, with isFirstTimeToggle true. The loop stops at the first Daily
     * remind_me entry and flips it: on gives off and off gives on, both with isFirstTimeToggle
     * false. Daily entries with other keys and all Weekly entries are passed over. Example:
     * [Weekly remind_me on, Daily remind_me on] skips the first entry and sends off.
     */
    fun vapeDailySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {
        isFirstTimeToggle = true
        noti_type_str = "Daily"
        noti_key_str = "remind_me"
        noti_value_str = "on"
        // An empty list lands in the else branch, which gives the same defaults as above.
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Daily") {
                    if ((obj.noti_type == "Daily") && (obj.noti_key == "remind_me") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "remind_me"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Daily") && (obj.noti_key == "remind_me") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "remind_me"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Weekly") {
                    isFirstTimeToggle = true
                    noti_type_str = "Daily"
                    noti_key_str = "remind_me"
                    noti_value_str = "on"
                    break
                }


            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Daily"
            noti_key_str = "remind_me"
            noti_value_str = "on"
        }
    }

    /**
     * Runs the same scan as vapeDailySwitch, but for the Daily saved key. Example: [Daily saved
     * off] sends Daily, saved, on with isFirstTimeToggle false, while [Daily remind_me on] has no
     * match and keeps the defaults with isFirstTimeToggle true.
     */
    fun saveDailySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {

        isFirstTimeToggle = true
        noti_type_str = "Daily"
        noti_key_str = "saved"
        noti_value_str = "on"
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Daily") {
                    if ((obj.noti_type == "Daily") && (obj.noti_key == "saved") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "saved"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Daily") && (obj.noti_key == "saved") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "saved"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Weekly") {
                    isFirstTimeToggle = true
                    noti_type_str = "Daily"
                    noti_key_str = "saved"
                    noti_value_str = "on"
                    break
                }

            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Daily"
            noti_key_str = "saved"
            noti_value_str = "on"
        }
    }

    /**
     * Runs the same scan for the Daily avoided key. A matching entry whose value is neither on nor
     * off is passed over like a non-matching key, which leaves the defaults if nothing later
     * matches.
     */
    fun nicotinDailySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {
        isFirstTimeToggle = true
        noti_type_str = "Daily"
        noti_key_str = "avoided"
        noti_value_str = "on"
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Daily") {
                    if ((obj.noti_type == "Daily") && (obj.noti_key == "avoided") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "avoided"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Daily") && (obj.noti_key == "avoided") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Daily"
                        noti_key_str = "avoided"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Weekly") {
                    isFirstTimeToggle = true
                    noti_type_str = "Daily"
                    noti_key_str = "avoided"
                    noti_value_str = "on"
                    break
                }

            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Daily"
            noti_key_str = "avoided"
            noti_value_str = "on"
        }
    }

    /**
     * Mirrors vapeDailySwitch for Weekly remind_me. Weekly entries are the ones matched and Daily
     * entries are passed over; an entry of any other type resets to Weekly, remind_me, on and
     * stops the loop.
     */
    fun vapeWeeklySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {
        isFirstTimeToggle = true
        noti_type_str = "Weekly"
        noti_key_str = "remind_me"
        noti_value_str = "on"
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Weekly") {

                    if ((obj.noti_type == "Weekly") && (obj.noti_key == "remind_me") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "remind_me"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Weekly") && (obj.noti_key == "remind_me") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "remind_me"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Daily") {
                    isFirstTimeToggle = true
                    noti_type_str = "Weekly"
                    noti_key_str = "remind_me"
                    noti_value_str = "on"
                    break
                }

            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Weekly"
            noti_key_str = "remind_me"
            noti_value_str = "on"
        }
    }

    /**
     * Weekly saved counterpart. Example: [Daily saved on, Weekly saved on] skips the Daily entry
     * and sends Weekly, saved, off with isFirstTimeToggle false.
     */
    fun saveWeeklySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {
        isFirstTimeToggle = true
        noti_type_str = "Weekly"
        noti_key_str = "saved"
        noti_value_str = "on"
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Weekly") {
                    if ((obj.noti_type == "Weekly") && (obj.noti_key == "saved") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "saved"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Weekly") && (obj.noti_key == "saved") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "saved"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Daily") {
                    isFirstTimeToggle = true
                    noti_type_str = "Weekly"
                    noti_key_str = "saved"
                    noti_value_str = "on"
                    break
                }

            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Weekly"
            noti_key_str = "saved"
            noti_value_str = "on"
        }
    }

    /**
     * Weekly avoided counterpart. With an empty list, or with no Weekly avoided entry before an
     * entry of some other type, it sends Weekly, avoided, on with isFirstTimeToggle true.
     */
    fun nicotineWeeklySwitch(listChangSetNotifi: ArrayList<ChangeNotificationSettingsListBean>) {
        isFirstTimeToggle = true
        noti_type_str = "Weekly"
        noti_key_str = "avoided"
        noti_value_str = "on"
        if (listChangSetNotifi.size > 0) {
            for (obj in listChangSetNotifi) {
                if (obj.noti_type == "Weekly") {
                    if ((obj.noti_type == "Weekly") && (obj.noti_key == "avoided") && (obj.noti_value == "on")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "avoided"
                        noti_value_str = "off"
                        break
                    } else if ((obj.noti_type == "Weekly") && (obj.noti_key == "avoided") && (obj.noti_value == "off")) {
                        isFirstTimeToggle = false
                        noti_type_str = "Weekly"
                        noti_key_str = "avoided"
                        noti_value_str = "on"
                        break
                    }
                } else if (obj.noti_type != "Daily") {
                    isFirstTimeToggle = true
                    noti_type_str = "Weekly"
                    noti_key_str = "avoided"
                    noti_value_str = "on"
                    break
                }
            }
        } else {
            isFirstTimeToggle = true
            noti_type_str = "Weekly"
            noti_key_str = "avoided"
            noti_value_str = "on"
        }
    }

    /**
     * Packs the three strings set by the last Switch call under noti_type, noti_key and
     * noti_value; each call builds a new map, so nothing carries over between toggles.
     */
    private fun prepareHashMapForToggle(): HashMap<String, String> {
        val requestParam = HashMap<String, String>()
        requestParam["noti_type"] = noti_type_str
        requestParam["noti_key"] = noti_key_str
        requestParam["noti_value"] = noti_value_str
        return requestParam
    }


}
