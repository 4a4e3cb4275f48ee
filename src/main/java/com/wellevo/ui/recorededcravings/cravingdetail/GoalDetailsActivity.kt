/*
 * Shows one saving goal passed in through the intent, fills the detail views from it, and handles
 * the delete and adjust actions. onCreate must set the navigator before calling initView, because
 * the view model calls back into init through it. Delete runs against the local database when no
 * access token is stored; otherwise the view model calls the server and reports back through the
 * navigator methods here. Every success dialog, and an OK result from the adjust screen, finishes
 * this screen with RESULT_OK.
 */
package com.wellevo.ui.recorededcravings.cravingdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityGoalDetailBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.savinggoals.creategoal.CreateGoalActivity
import com.wellevo.ui.savinggoals.goaldetail.DeleteGoalResponse
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import java.text.DecimalFormat

class GoalDetailsActivity : BaseActivityMvvm<ActivityGoalDetailBinding, GoalDetailsViewModel>(),
    GoalDetailsNavigator {
    /**
     * Created here rather than supplied; getViewModel returns this same instance.
     */
    var mGoalDetailsViewModel = GoalDetailsViewModel()
    /**
     * Set only in init from the intent extra; it stays null when the extra is absent, and
     * adjustGoal and deleteGoal read it.
     */
    private var savingGoalsBean: SavingGoalsBean? = null

    override fun getViewModel(): GoalDetailsViewModel {
        return mGoalDetailsViewModel
    }

    override fun getBindingVariable() = BR.GoalDetailVM

    override fun getLayoutId() = R.layout.activity_goal_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which dereferences the navigator with !! to reach init.
        mGoalDetailsViewModel.setNavigator(this)
        viewModel.initView()
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }


    override fun adjustGoal() {
        val createGoalIntent = Intent(this, CreateGoalActivity::class.java)
        createGoalIntent.putExtra(AppConstants.SAVING_GOAL_BEAN, savingGoalsBean)
        // Request code 78 is the one onActivityResult checks before passing RESULT_OK upward.
        startActivityForResult(createGoalIntent, 78)
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun init() {
        setListener()
        findViewById<TextView>(R.id.txtHeader).text = getString(R.string.goal_details)

        //if goal bean was set
        if (intent.hasExtra(AppConstants.SAVING_GOAL_BEAN)) {
            // The hasExtra check means the cast only runs when the key is present.
            savingGoalsBean =
                intent.getSerializableExtra(AppConstants.SAVING_GOAL_BEAN) as SavingGoalsBean
            savingGoalsBean?.let {
                findViewById<TextView>(R.id.link_url).text = it.link
                findViewById<TextView>(R.id.saving_for).text = CommonUtils.firstLetterCapital(it.saving_for)

                //set details of the pods
                val mPodsCount = DecimalFormat("#0.0000")
                val StartStr = resources.getString(R.string.thats_str)
                val endStr = resources.getString(R.string.pods_description)
                // Four fixed decimals, so 1.5 becomes "1.5000" and 0.25 becomes "0.2500". The font
                // tag lets Html.fromHtml color only the number inside the sentence.
                val pods =
                    "<font color=#FF4619>" + mPodsCount.format(it.pods!!.toDouble()) + "</font>"
                findViewById<TextView>(R.id.podsDetail).text =
                    Html.fromHtml("$StartStr $pods $endStr")

                // A null percentage makes !! throw, and the catch absorbs it. toInt truncates, so
                // 45.9 shows as "45%" and the bar is set to 45.
                try {
                    val amountPercentage = it.saved_money_percentage!!
                    val mAchieveStatus =
                        findViewById<ProgressBar>(R.id.circularProgressbar)
                    mAchieveStatus.progress = amountPercentage.toInt()
                    findViewById<TextView>(R.id.percent).text =
                        prependZero(amountPercentage.toInt()) + "%"
                } catch (e: Exception) {
                    // progress stays unchanged when the percentage can't be read
                }

                //setting details of created date
                if (it.created_at!!.isNotEmpty()) {
                    val onlyDate = it.created_at!!
                    findViewById<TextView>(R.id.created_goal_date).text = (CommonUtils
                        .getDateInFormat(
                            "yyyy-MM-dd",
                            "MM/dd/yyyy", onlyDate
                        ))
                } else {
                    findViewById<TextView>(R.id.created_goal_date).text = "-/-/-"
                }

                //setting details of achieved by date
                if (it.achieved_by!!.isNotEmpty()) {
                    val onlyDate = it.achieved_by!!
                    findViewById<TextView>(R.id.achieved_date).text = (CommonUtils.getDateInFormat(
                        "yyyy-MM-dd",
                        "MM/dd/yyyy", onlyDate
                    ))
                } else {
                    findViewById<TextView>(R.id.achieved_date).text = "-/-/-"
                }

                //amount saved and needed
                val mAmount = DecimalFormat("#0.00")
                //if saved amount reaches the needed save amount
                if (it.saved_money!!.toDouble() >= it.need_save!!.toDouble()) {
                    (findViewById<TextView>(R.id.amount)).text =
                        "$" + mAmount.format(it.need_save!!.toDouble()) + " / $" + mAmount.format(it.need_save!!.toDouble())
                } else {
                    (findViewById<TextView>(R.id.amount)).text =
                        "$" + mAmount.format(it.saved_money!!.toDouble()) + " / $" + mAmount.format(
                            it.need_save!!.toDouble()
                        )
                }
            }
        }
    }


    /**
     * Pads only 1 through 9 to two digits: 7 gives "07", while 0, negatives and 10 or more are
     * unchanged, for example 100 gives "100".
     */
    fun prependZero(number: Int): String {
        return if (number < 10 && number > 0) {
            "0$number"
        } else {
            "" + number
        }
    }


    /**
     * Uses ItemEventListener, so confirming the dialog finishes this screen with RESULT_OK.
     */
    override fun deleteGoalSuccessfully(deleteGoalResponse: DeleteGoalResponse) {
        DialogUtils.dialogWithEvent(
            this,
            resources.getString(R.string.oops),
            deleteGoalResponse.getMessage(),
            ItemEventListener()
        )
    }

    private fun setListener() {
        (findViewById<RelativeLayout>(R.id.imgBack)).setOnClickListener(clickListener)
    }


    /**
     * Only the server delete needs a connection; the local-only delete does not.
     */
    override fun deleteGoal() {
        //check internet connection
        if (CommonUtils.isInternetOn(this) || CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            // Without a token the goal is removed from the local database only, whatever the
            // connection state. With a token, the outer check has already required a connection.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                val db = AppDatabase.getInstance(this)!!
                // Runs on the calling (main) thread, and savingGoalsBean must be non-null here.
                db.savingGoalsDao()!!.delete(savingGoalsBean!!)
                DialogUtils.dialogWithEvent(
                    this,
                    resources.getString(R.string.oops),
                    "Deleted Goal Successfully",
                    ItemEventListener()
                )
            } else {
                // Progress and the outcome come back through the navigator callbacks that the view
                // model invokes.
                viewModel.callDeleteGoalApi(savingGoalsBean!!.id.toString())
            }

        } else {
            // Reached only when the device is offline and a token is stored.
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(
                    R.string.no_internet
                )
            )
        }
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(
            this,
            resources.getString(R.string.msg_type),
            error!!
        )
    }

    /**
     * finishActivity is called after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    //on back pressed click
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the adjust screen's request 78 closes this screen and forwards
        // RESULT_OK; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 78) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        Log.e("onActivityResult:- ", " YourReason")
    }

    /**
     * Shared by the force-update, delete-success and local-delete dialogs. Its success event
     * always ends the screen with RESULT_OK.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }

        override fun onReport(reason: String) {
        }
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName

            // Opens the store app's page for this package first. If no activity handles that
            // scheme, the catch falls back to the web page for the same package.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )

            } catch (error: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }
}
