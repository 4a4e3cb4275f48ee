/*
 * Shows a splash screen, fetches setup data in the background when online, and after a fixed delay
 * sends the user to the next screen based on saved preferences. onCreate sets this activity as the
 * view model's navigator, and the view model's initView calls back into init, which starts the
 * fetches and schedules the redirect. Downloaded questions come back through insertIntoDatabase
 * and are written to the local database on a background task, while the system list is saved to
 * preferences. Where the user goes depends on the access token, saved answers, system id and pod
 * type preferences.
 */
package com.wellevo.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.facebook.FacebookSdk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.QuestionsDao
import com.wellevo.databinding.ActivitySplashBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.ui.splash.response.GetSystemResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

@Suppress("DEPRECATION")
class SplashActivity : BaseActivityMvvm<ActivitySplashBinding, SplashViewModel>(), SplashNavigator {
    var mSplashViewModel = SplashViewModel()
    private var systemList = ArrayList<SystemBean>()

    override fun getBindingVariable(): Int = BR.splashVM

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModel(): SplashViewModel {
        return mSplashViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features can only be requested before content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // This must run before initView, because initView uses the navigator with !! and would
        // throw if it were unset.
        mSplashViewModel.setNavigator(this)
        FirebaseCrashlytics.getInstance();
        // This calls back into init(), which starts both the fetches and the delayed redirect.
        mSplashViewModel.initView()
        val tv: TextView = findViewById(R.id.version)
        tv.setText("version: " + mSplashViewModel.versionName)
    }

    override fun init() {
        // When offline, nothing is fetched, but delayFun below still runs, so the splash screen
        // still moves on.
        if (CommonUtils.isInternetOn(applicationContext)) {
            try {
                // The system list is fetched only when no list is saved or the saved list is
                // empty, so a stored non-empty list skips the request.
                if (AppPreference.getArrayList(this) != null) {
                    val list = AppPreference.getArrayList(this)
                    if (list!!.isEmpty()) {
                        GetSystemApi()
                    }
                } else {
                    GetSystemApi()

                }
                // An exception anywhere in this block is caught and ignored, and the redirect is
                // still scheduled.
                val db = AppDatabase.getInstance(this)
                val questionBeanDao: QuestionsDao = db!!.questionsDao()!!
                var listLocal: ArrayList<QuestionAnswerBean> = questionBeanDao.getAll() as ArrayList<QuestionAnswerBean>
                // Questions are downloaded only when the local table is empty, and they arrive
                // later through insertIntoDatabase.
                if (listLocal.size == 0) {
                    mSplashViewModel.callToGetAllQuestionFromAPI()
                }
            } catch (e: Exception) {
            }
        }
        delayFun()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result coming back to this activity closes the splash screen.
        finish()
    }

    override fun insertIntoDatabase(list: ArrayList<QuestionAnswerBean>) {
        // The insert runs on a background thread so the database write stays off the main thread.
        insertAllQuestionTask().execute(list)
    }

    private fun delayFun() {
        // The redirect fires 2500 ms after init, whether or not the fetches have finished.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                moveToWelcomeScreen()
            }
        }, 2500)
    }

    private fun moveToWelcomeScreen() {
        // With no token, non-empty saved answers open the dashboard and anything else opens the
        // launch screen. With a token, a SYSTEM_ID of "0" plus a pod type that fails checkString
        // goes to device selection; every other case opens the dashboard.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            if (AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS) != null && !AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)
                    .equals("")
            ) {
                openDashboard(this)
            } else {
                openLaunch(this, findViewById<ImageView>(R.id.splash_logo))
            }
        } else {
            if (AppPreference.getValue(PreferenceKeys.SYSTEM_ID).equals("0") && !(
                        CommonUtils.checkString(
                            AppPreference.getValue(PreferenceKeys.POD_TYPE)
                        ))
            ) {
                finish()
                openDeviceSelectionFromLaunch()
            } else {
                openDashboard(this)
            }

        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())


    }

    /**
     * Handles the buttons of the force-update dialog.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName: String = packageName
            try {
                // This tries the store app first and falls back to the web store page when no
                // activity can handle the market link.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        override fun onsuccessEvent() {
            openLogin(this@SplashActivity)

        }

    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }
    /**
     * As a nested class rather than an inner one, the task keeps no reference to the activity, so
     * it takes its context from FacebookSdk.
     */
    private class insertAllQuestionTask : AsyncTask<ArrayList<QuestionAnswerBean>, Void?, Void?>() {
        protected override fun doInBackground(vararg params: ArrayList<QuestionAnswerBean>): Void? {
            val db: AppDatabase =
                AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!
            // Only the first list passed to execute is inserted.
            db.questionsDao()!!.insertAll(params[0]!!)
            return null
        }

        override fun onPreExecute() {
        }

        override fun onPostExecute(result: Void?) {
        }
    }
    /**
     * A successful response replaces the contents of systemList and saves it to preferences.
     * Failures leave nothing saved, so the check in init requests the list again on the next
     * online launch.
     */
    private fun GetSystemApi() {
        val accountAPI =
            GetSystemResponse()
        accountAPI.doNetworkRequest(object : NetworkResponseCallback<ArrayList<SystemBean>> {
            override fun onResponse(data: ArrayList<SystemBean>) {
                systemList.clear()
                systemList.addAll(data)
                AppPreference.saveArrayList(systemList, this@SplashActivity)
            }

            override fun onFailure(message: String) {}

            override fun onSessionExpire(error: String) {}

            override fun onUpdateAppVersion(message: String) {}

            override fun onServerError(error: String) {}
        })
    }

}
