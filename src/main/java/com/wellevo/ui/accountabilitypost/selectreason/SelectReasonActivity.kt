/*
 * Collects the user's reasons as removable rows and sends them on as a JSON array string. addView
 * turns the input text into a row and an entry in finalReasonArrayList, and the row's remove
 * button deletes that entry again. btnNextClick may also append whatever is still typed in the
 * field, marking it with status_add, so a later addView or Next with the same or blank text does
 * not leave a duplicate. On Next the list goes to openCheckIns together with three extras from the
 * launching intent. Results coming back from request 42, or the code 7356, close this screen and
 * pass the result on.
 */
package com.wellevo.ui.accountabilitypost.selectreason

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.JsonArray
import com.wellevo.R
import com.wellevo.databinding.ActivityYourReasonsReasonBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import org.json.JSONArray

class SelectReasonActivity : BaseActivityQuitJ<ActivityYourReasonsReasonBinding, SelectReasonViewModel>(),
    SelecteReasonNavigator {
    /**
     * Created here rather than injected; getViewModel hands this same instance to the base class.
     */
    var mViewModel: SelectReasonViewModel = SelectReasonViewModel()
    override fun getViewModel(): SelectReasonViewModel {
        return mViewModel
    }

    override fun getContentViewId(): Int {
        return getLayoutId()
    }

    /**
     * Scratch holder for the trimmed input text; addView and btnNextClick reset it to "" after
     * each use.
     */
    var et_reason_str: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which calls navigator!!.init() and would throw on a null
        // navigator.
        mViewModel.setNavigator(navigator = this)
        // Calls back into init() below, which attaches the back button listener.
        mViewModel.initView()
        (findViewById<TextView>(R.id.txtHeader)).text = resources.getString(R.string.your_reason_title)
        (findViewById<RelativeLayout>(R.id.imgBack)).visibility = View.VISIBLE
    }

    override fun init() {
        setListener()
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    private fun setListener() {
        (findViewById<RelativeLayout>(R.id.imgBack)).setOnClickListener(clickListener)
    }

    /**
     * Reasons in the order they were added. addView, each row's remove listener and btnNextClick
     * all change it, and btnNextClick serializes it.
     */
    private var finalReasonArrayList = ArrayList<String>()

    override fun getNavigationMenuItemId(): Int = R.id.timmer

    override fun getBindingVariable(): Int = 63

    override fun getLayoutId(): Int = R.layout.activity_your_reasons_reason
    private val reasonjsonArray = JsonArray()
    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun onUpdateAppVersion(error: String?) {
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun showNetworkError(error: String?) {
        // A null error message makes the !! throw instead of showing the dialog.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun tryAgain() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so both take effect.
        finishActivity()
    }

    /**
     * Holds "added" while the last list entry came from btnNextClick rather than from a row, and
     * "" otherwise.
     */
    var status_add: String = ""
    override fun addView() {
        (findViewById<EditText>(R.id.et_reason)).requestFocus()
        et_reason_str = ""
        // Text that is blank after trimming adds nothing and shows the reason_please dialog
        // instead.
        if (!CommonUtils.isStringNullOrBlank((findViewById<EditText>(R.id.et_reason)).text.toString().trim())) {
            et_reason_str = (findViewById<EditText>(R.id.et_reason)).text.toString().trim()
            reasonjsonArray.add((findViewById<EditText>(R.id.et_reason)).text.toString().trim())
            // The row is inflated against LinearMain without attaching, so it gets that parent's
            // layout params. It is then added explicitly below.
            val layout: View = layoutInflater.inflate(
                R.layout.custon_your_reaspns_reason,
                findViewById<LinearLayout>(R.id.LinearMain), false
            )
            val edt_reason: EditText = layout.findViewById(R.id.edt_reason)
            val remove: ImageView = layout.findViewById(R.id.remove)
            findViewById<LinearLayout>(R.id.LinearMain).addView(layout)
            edt_reason.setText(et_reason_str)
            // Kept as a copy because et_reason_str is cleared further down, and the remove
            // listener needs the text this row was created with.
            val addedReason = et_reason_str
            // Removes the first list entry that equals the reason this row was added with, even if
            // the row's text was edited since.
            remove.setOnClickListener {
                findViewById<LinearLayout>(R.id.LinearMain).removeView(layout)
                et_reason_str = ""
                if (!finalReasonArrayList.isNullOrEmpty()) {
                    for (i in 0 until finalReasonArrayList.size) {
                        if (finalReasonArrayList[i] == addedReason) {
                            finalReasonArrayList.removeAt(i)
                            break
                        }
                    }
                    // Removing a row re-checks the limit. For example, ["a","b"] minus "b" leaves
                    // one entry and enables adding again.
                    if (finalReasonArrayList.size == 2) {
                        findViewById<ImageView>(R.id.imageAdd).isEnabled = false
                    } else {
                        findViewById<ImageView>(R.id.imageAdd).isEnabled = true
                    }
                }

            }

            // A repeat of the most recent entry is skipped only when btnNextClick appended it, so
            // the row takes over that entry. Clearing status_add makes that reason permanent.
            if (!finalReasonArrayList.isNullOrEmpty()) {
                // Example: Next appended "walk" and set status_add. Tapping add with "walk" then
                // finds it as the last entry with a non-blank flag, so the row reuses that entry
                // instead of adding a second one.
                if (finalReasonArrayList[finalReasonArrayList.size - 1] != et_reason_str || CommonUtils.isStringNullOrBlank(status_add)) {
                    finalReasonArrayList.add(et_reason_str!!)
                }
                status_add = ""
            } else {
                finalReasonArrayList.add(et_reason_str!!)
            }
            et_reason_str = ""
            (findViewById<EditText>(R.id.et_reason)).setText("")

            // Adding is disabled once two reasons are listed
            if (finalReasonArrayList.size == 2) {
                findViewById<ImageView>(R.id.imageAdd).isEnabled = false
            } else {
                findViewById<ImageView>(R.id.imageAdd).isEnabled = true
            }


        } else {
            DialogUtils.dialogWithoutEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.reason_please)
            )
        }

    }

    override fun btnNextClick() {
        et_reason_str = ""
        // The field's current trimmed text, which may already be in the list.
        et_reason_str = (findViewById<EditText>(R.id.et_reason)).text.toString().trim()

        // Blank text or text already in the list is not appended again.
        if (CommonUtils.isStringNullOrBlank(et_reason_str) || finalReasonArrayList.contains(et_reason_str!!)) {
            // If the field was cleared after an earlier Next appended its text, that entry is
            // withdrawn. For example, ["a","b"] with status "added" and an empty field becomes
            // ["a"].
            if (finalReasonArrayList.size > 0 && CommonUtils.isStringNullOrBlank(et_reason_str) && !CommonUtils.isStringNullOrBlank(
                    status_add
                )
            ) {
                finalReasonArrayList.removeAt(finalReasonArrayList.size - 1)
                status_add = ""
            }

        } else {
            status_add = "added"
            finalReasonArrayList.add(et_reason_str!!)
        }
        et_reason_str = ""
        // With no reasons at all, the add_reason dialog is shown and nothing proceeds.
        if (finalReasonArrayList.size > 0) {
            // A local array built fresh on every click, so repeated taps send only the current
            // list, such as ["a","b"].
            val reasonjsonArray = JSONArray()
            for (i in 0 until finalReasonArrayList.size) {
                reasonjsonArray.put(finalReasonArrayList[i])
            }
            // All three extras are required, and the !! throws if the launching intent lacks any
            // of them.
            openCheckIns(
                intent.getStringExtra(AppConstants.ABOUT_QUIT)!!,
                intent.getStringExtra(AppConstants.QUIT_DATE)!!,
                intent.getStringExtra(AppConstants.QUIT_POST)!!,
                reasonjsonArray.toString()
            )
        } else {
            DialogUtils.dialogWithoutEvent(
                this,
                resources.getString(R.string.oops),
                resources.getString(R.string.add_reason)
            )
        }
    }

    override fun cancelClick() {
        // Cancelling reports RESULT_OK with an empty intent rather than RESULT_CANCELED.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK from request 42 closes the screen on success. Other OK results leave it open.
        if (resultCode == RESULT_OK && requestCode == 42) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        // This code is passed back to the caller unchanged, whatever the request code was.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " CheckIns")

    }

    /**
     * Uses the same 7356 result that onActivityResult forwards.
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }
    /**
     * Both bottom progress callbacks do nothing on this screen.
     */
    override fun hideBottomProgress() {

    }

    override fun showBottomProgress() {

    }

}
