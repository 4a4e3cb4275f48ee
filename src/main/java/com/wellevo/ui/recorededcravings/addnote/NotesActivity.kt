/*
 * Shows a screen where the user types a note for a craving whose other answers arrive as intent
 * extras. On submit, the trimmed note is checked and then handed to openCravingDetails together
 * with those extras. The view model is bound as the layout's notesVM variable and gets this
 * activity as its navigator in onCreate. Its initView then calls back into init to attach the
 * back-button listener. Results from screens opened from here are passed back up with setResult
 * before this screen finishes.
 */
package com.wellevo.ui.recorededcravings.addnote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.ActivityNotesBinding
import com.wellevo.ui.base.BaseActivityQuitJ
import com.wellevo.utils.AppConstants
import com.wellevo.utils.DialogUtils

class NotesActivity : BaseActivityQuitJ<ActivityNotesBinding, NotesViewModel>(), NotesNavigator {

    /**
     * Created eagerly so that getViewModel and onCreate share one instance.
     */
    var mViewModel: NotesViewModel = NotesViewModel()

    override fun getContentViewId() = layoutId

    override fun getBindingVariable() = BR.notesVM

    override fun getLayoutId(): Int {
        return R.layout.activity_notes
    }

    override fun getViewModel(): NotesViewModel {
        return mViewModel
    }

    override fun getNavigationMenuItemId(): Int = R.id.timmer

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator must be set before initView, because initView calls init through it.
        mViewModel.setNavigator(this)
        mViewModel.initView()

        val headerTitle = findViewById<TextView>(R.id.txtHeader)
        headerTitle.text = resources.getString(R.string.notes_title)
    }

    override fun init() {
        setListener()
    }

    /**
     * set listeners
     */
    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
    }


    /**
     * handle activity result.
     *
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from request 89 finishes this screen with RESULT_OK as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 89) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // A 7356 result from any request is passed up unchanged, the same code that
        // finishAllActivity sets.
        if (resultCode == 7356) {
            setResult(7356, Intent())
            finish()
        }

        Log.e("onActivityResult:- ", " CheckIns")
    }

    /**
     * close this screen with the close-all result.
     *
     */
    override fun finishAllActivity() {
        setResult(7356, Intent())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * listeners.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            //Finish the activity.
            R.id.imgBack -> finishActivity()
        }
    }

    /**
     * These navigator callbacks have no effect on this screen.
     */
    override fun tryAgain() {

    }

    override fun showBottomProgress() {

    }

    override fun hideBottomProgress() {

    }

    override fun onUpdateAppVersion(error: String?) {

    }

    /**
     * Cancel the view.
     */
    override fun btnCancelClick() {
        // Cancel reports RESULT_OK with an empty intent, the same result a completed request 89
        // produces.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * submit click
     */
    override fun btnSubmitClick() {
        // A note made only of spaces trims to empty and shows the validation dialog instead.
        if (findViewById<EditText>(R.id.craving_note_et).text.toString().trim().isNotEmpty()) {

            // Each extra read with !! must be present in the starting intent, or submit throws
            // NullPointerException.
            val cravingDate = intent.getStringExtra(AppConstants.CRAVINGS_DATE)!!

            val causeOfCravings = intent.getStringExtra(AppConstants.CAUSE_OF_CRAVINGS)!!

            val feelingEmotional = intent.getStringExtra(AppConstants.FEELING_EMOTIONAL)!!

            val urgency = intent.getStringExtra(AppConstants.URGENCY_VALUE)!!

            val vapedBefore = intent.getStringExtra(AppConstants.VAPED_VALUE)!!

            val resetProgress = intent.getStringExtra(AppConstants.RESET_PROGRESS)!!

            val noteDesc = findViewById<EditText>(R.id.craving_note_et).text.toString().trim()

            val resetQuitDate = intent.getStringExtra(AppConstants.RESET_QUIT_DATE)!!

            openCravingDetails(
                cravingDate,
                causeOfCravings,
                feelingEmotional,
                urgency,
                vapedBefore,
                resetProgress,
                noteDesc,
                resetQuitDate
            )
        } else {
            val title = resources.getString(R.string.oops)
            val desc = resources.getString(R.string.notes_valdiation)
            DialogUtils.dialogWithoutEvent(this@NotesActivity, title, desc)
        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        val loginTitle = resources.getString(R.string.LOADING)
        showProgressDialog(this@NotesActivity, loginTitle)
    }

    override fun showNetworkError(error: String?) {
        val title = resources.getString(R.string.msg_type)
        // A null error throws here, because the message is dereferenced with !!.
        DialogUtils.showAlertDialog(this@NotesActivity, title, error!!)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this@NotesActivity)
    }
}
