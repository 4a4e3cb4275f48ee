/*
 * Screen where the user picks between two system types, mod and pod, from a list of SystemBean
 * entries. The list comes from preferences, or from GetSystemApi when the cached list is empty.
 * Both paths then call setListener, setSelection and getIntentValue in that order. isModSystem is
 * the shared state: setSelection restyles both tiles from it and picks systemBean from list index
 * 0 (mod) or 1 (pod). next either opens the date and currency step at once for mod, or shows a pod
 * type dialog whose onPodtype callback continues the same way. When launched from settings, stored
 * preferences preselect the earlier choice.
 */
package com.wellevo.ui.deviceselection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityDeviceSelectionBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.ui.splash.response.GetSystemResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

import kotlinx.android.synthetic.main.activity_device_selection.*

import java.util.ArrayList
import java.util.Calendar

class DeviceSelectionActivity : BaseActivityMvvm<ActivityDeviceSelectionBinding, DeviceSelectionViewModel>(), DeviceSelectionNavigator {
    /**
     * getViewModel returns this same instance, so the base class and this activity share one view
     * model.
     */
    var mDeviceSelectionViewModel : DeviceSelectionViewModel= DeviceSelectionViewModel()
    var cal = Calendar.getInstance()
    private var dateStr = ""
    /**
     * Filled either from preferences or from the network. Index 0 is the mod system and index 1
     * the pod system.
     */
    private var systemList = ArrayList<SystemBean>()
    private var systemBean: SystemBean? = null
    /**
     * Pod type read from preferences when launched from settings. next passes it to the pod
     * dialog, and it stays empty otherwise.
     */
    private var podType: String? = ""
    private var selectedDate = ""
    private var selectCurrency: String? = null
    /**
     * Pod type that openMode saves and forwards. setSelection clears it to an empty string
     * whenever mod is selected.
     */
    private var podTypeStr: String? = ""
    private var from: String? = null
    private var selectedHour = 0
    private var selectedMinute = 0
    var isModSystem: Boolean = true
    override fun getViewModel(): DeviceSelectionViewModel {
        return mDeviceSelectionViewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigator must be set before initViews, because the view model calls
        // getNavigator()!!.init() straight away.
        mDeviceSelectionViewModel.setNavigator(this)
        mDeviceSelectionViewModel.initViews()
    }

    override fun init() {
        txtHeader.text = resources.getString(R.string.device_selection)
        // The back listener is attached before the try, so back still works if the setup below
        // throws.
        imgBack.setOnClickListener(clickListener)
        // Any exception during setup shows a try-again alert.
        try {
            // A missing or empty cached list falls through to a fetch, or to the no-internet alert
            // when offline.
            if (AppPreference.getArrayList(this) == null || !AppPreference.getArrayList(this)!!.equals("")) {
                // A null cached list becomes an empty one, so the size check falls through to the
                // network or offline branch.
                systemList = AppPreference.getArrayList(this) ?: ArrayList()
                if (systemList.size > 0) {
                    setListener()
                    setSelection()
                    // This runs after setSelection, so a settings launch can restyle the tiles
                    // again with the stored choice.
                    getIntentValue()
                } else {
                    if (!CommonUtils.isInternetOn(applicationContext)) {
                       DialogUtils.showAlertDialog(this@DeviceSelectionActivity, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
                    } else {
                        GetSystemApi()
                    }
                }
            }
        } catch (e: Exception) {
            DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type),
                resources.getString(R.string.please_try_agian_later))
        }
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
    }

    /**
     * Only a launch whose FROM extra equals SETTING restores state. String?.equals tolerates a
     * null extra. If the stored SYSTEM_ID equals systemList[0].id, the mod tile is selected. Any
     * other value, including null, selects the pod tile.
     */
    private fun getIntentValue() {
        if (intent.extras != null) {
            from = intent.getStringExtra(AppConstants.FROM)
            if (from.equals(AppConstants.SETTING)) {
                val system_id = AppPreference.getValue(PreferenceKeys.SYSTEM_ID)
                podType = AppPreference.getValue(PreferenceKeys.POD_TYPE)
                selectedDate = AppPreference.getValue(PreferenceKeys.QUIT_DATE_TIME) ?: ""
                selectCurrency = AppPreference.getValue(PreferenceKeys.CURRENCY)
                podTypeStr = podType
                if (system_id.equals(systemList[0].id)) {
                    isModSystem = true
                    setSelection()
                } else {
                    isModSystem = false
                    setSelection()
                }
            }
        }
    }

    private fun openMode() {
        // This saves podTypeStr (empty for mod) under POD_TYPE before opening the next step with
        // the current selection and the full list.
        AppPreference.addValue(PreferenceKeys.POD_TYPE, podTypeStr!!)
        openDateCurrency(this, systemBean, podTypeStr, isModSystem, selectedDate, selectCurrency, systemList)
    }

    /**
     * Declared as a property, so it is already initialised when onCreate calls init through the
     * view model.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    override fun next() {
        // Mod proceeds directly. Pod first asks for a pod type, and ItemEventListener.onPodtype
        // then calls openMode.
        if (isModSystem) openMode() else DialogUtils.podSystemDialog(this@DeviceSelectionActivity, podType!!, ItemEventListener())
    }

    override fun modSystem() {
        isModSystem = true
        setSelection()
    }

    override fun podSystem() {
        isModSystem = false
        setSelection()
    }

    /**
     * Example: tapping pod sets isModSystem to false, so this highlights the pod tile, greys the
     * mod tile and sets systemBean to systemList[1].
     */
    private fun setSelection() {
        if (isModSystem) {
            rlModSystem.setBackgroundDrawable(ContextCompat.getDrawable(this@DeviceSelectionActivity, R.drawable.bg_rounded_cornor_grad))
            rlPodSystem.setBackgroundDrawable(ContextCompat.getDrawable(this@DeviceSelectionActivity, R.drawable.bg_rounded_gray_cornor))
            modIV.setImageResource(R.mipmap.ic_mod_system_active)
            podIV.setImageResource(R.mipmap.ic_pod_system)
            txtModsystem.setTextColor(ContextCompat.getColor(this@DeviceSelectionActivity, R.color.orange_red))
            txtpodSystem.setTextColor(ContextCompat.getColor(this@DeviceSelectionActivity, R.color.dark_black))
            if (systemList.size > 0) systemBean = systemList[0]
            // Clearing this means that switching back to mod drops a pod type chosen earlier.
            podTypeStr = ""
        } else {
            rlModSystem.setBackgroundDrawable(ContextCompat.getDrawable(this@DeviceSelectionActivity, R.drawable.bg_rounded_gray_cornor))
            rlPodSystem.setBackgroundDrawable(ContextCompat.getDrawable(this@DeviceSelectionActivity, R.drawable.bg_rounded_cornor_grad))
            modIV.setImageResource(R.mipmap.ic_mod_system)
            podIV.setImageResource(R.mipmap.ic_pod_system_active)
            txtModsystem.setTextColor(ContextCompat.getColor(this@DeviceSelectionActivity, R.color.dark_black))
            txtpodSystem.setTextColor(ContextCompat.getColor(this@DeviceSelectionActivity, R.color.orange_red))
            if (systemList.size > 0) systemBean = systemList[1]
            DeviceSelectionActivity@ this.ItemEventListener()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * Receives the dialog callbacks for a force update and for the chosen pod type.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            super.onsuccessEvent()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // This tries the store app's market URI first and falls back to the web listing when
            // no app handles it.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        override fun onPodtype(podType: String) {
            podTypeStr = podType
            // A null or empty pod type from the dialog leaves the user on this screen.
            if (podTypeStr != null && podTypeStr != "") openMode()
        }

    }

    /**
     * The progress dialog shown here is hidden by every callback before that callback does
     * anything else.
     */
    private fun GetSystemApi() {
        DialogUtils.showProgressDialog(this@DeviceSelectionActivity, resources.getString(R.string.LOADING))
        val request = GetSystemResponse()
        request.doNetworkRequest(object : NetworkResponseCallback<ArrayList<SystemBean>> {
            override fun onUpdateAppVersion(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.dialogForceUpdate(this@DeviceSelectionActivity, resources.getString(R.string.oops), message, ItemEventListener())
            }
            override fun onResponse(data: ArrayList<SystemBean>) {
                // This replaces the list contents in place, then runs the same setup steps as the
                // cached path.
                systemList.clear()
                systemList.addAll(data)
                DialogUtils.hideProgressDialog()
                setListener()
                setSelection()
                getIntentValue()
            }

            override fun onFailure(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@DeviceSelectionActivity, resources.getString(R.string.msg_type), resources.getString(R.string.please_try_agian_later))
            }

            override fun onServerError(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@DeviceSelectionActivity, resources.getString(R.string.msg_type), error)
            }

            override fun onSessionExpire(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.sessionExpireDialog(this@DeviceSelectionActivity)
            }

        })
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this@DeviceSelectionActivity, resources.getString(R.string.LOADING))
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog( this@DeviceSelectionActivity)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun showNetworkError(error: String?) {
        // error must be non-null; a null value throws at the !! before any dialog appears.
        DialogUtils.showAlertDialog(this@DeviceSelectionActivity, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(this@DeviceSelectionActivity, resources.getString(R.string.oops), error!!, ItemEventListener())

    }
    override fun getBindingVariable(): Int {
        // Binding id under which the base class attaches the view model to the layout.
        return BR.DeviceSelectionVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_selection
    }
}
