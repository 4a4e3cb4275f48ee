/*
 * Runs a questionnaire that shows one question at a time for the system and pod type passed in the
 * launching intent. It loads the questions from the server through ModeQuestionsViewModel, or from
 * the local database when offline, then steps forward and back through them with animated
 * transitions. The field i is the cursor every navigation method shares: after each forward step
 * it holds the 1-based number of the question on screen, so answers are written to
 * questionArrayList[i - 1]. Every question except the last takes a number; the last takes free
 * text, which is also saved as the quit reason. After the last answer the list is serialized into
 * preferences; a signed-in user with a connection also posts it, while guests and offline users
 * see the success dialog at once.
 */
package com.wellevo.ui.modpodquestions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.ActivityModQuestionBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.ui.splash.model.SystemBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the view model's navigator, so server results, errors and progress state come back
 * through the overridden callbacks below, such as getQuestionResponse and
 * submitQuestionsSuccessfully.
 */
class ModeQuestionsActivity : BaseActivityMvvm<ActivityModQuestionBinding, ModeQuestionsViewModel>(),
    ModeQuestionsNavigator {
    override fun getViewModel(): ModeQuestionsViewModel = mModeQuestionsViewModel
    /**
     * Question cursor. It is 0 before the first question is shown and afterwards the 1-based
     * number of the visible question, so it equals questionArrayList.size while the last question
     * is on screen. It is incremented inside the delayed block in setNextQuestion, not at the
     * moment a question is requested.
     */
    private var i = 0
    private var systemBean: SystemBean? = null
    private var podType: String? = null
    private var dateTime: String? = null
    private var currency: String? = null
    /**
     * Holds the loaded questions. Answers are written back into these beans as the user moves
     * forward, and the whole list is what gets serialized and submitted.
     */
    private val questionArrayList: ArrayList<QuestionAnswerBean> = ArrayList()

    var mModeQuestionsViewModel: ModeQuestionsViewModel = ModeQuestionsViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModeQuestionsViewModel.setNavigator(this)
        mModeQuestionsViewModel.initViews()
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

    /**
     * The force-update dialog reports through ItemEventListener, whose onForceUpdate opens the
     * store listing.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    /**
     * Retry handler for the no-internet screen. Unlike init, it does not fall back to the local
     * database; it only requests from the server again or shows the offline layout again.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {
            findViewById<View>(R.id.main_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.GONE
            getIntentValue()
            val systemBeanId = systemBean?.id?.toInt()
            // A non-empty access token selects the signed-in request; otherwise the guest request
            // is used. Both need systemBean.id and podType from the intent, so a launch without
            // them fails at the !! here.
            if (AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN) != null && AppPreference.getValue(
                    PreferenceKeys.ACCESS_TOKEN
            )!!.length > 0
            ) mModeQuestionsViewModel.callToGetQuestionsAPi(
                systemBeanId!!,
                podType!!
            ) else mModeQuestionsViewModel.callToGetQuestionsAPIForGuestUser(
                systemBeanId!!,
                podType!!
            )
        } else {
            // Without a connection the questionnaire is hidden behind the no-internet layout and
            // an alert is shown.
            findViewById<View>(R.id.main_layout).visibility = View.GONE
            findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Loading entry point: reads the intent, then either requests the questions online or, without
     * a connection, loads the cached questions for this system id and pod type from AppDatabase.
     */
    override fun init() {
        findViewById<View>(R.id.imgBack).setOnClickListener(clickListener)
        getIntentValue()
        val systemBeanId = systemBean?.id?.toInt()
        findViewById<View>(R.id.txtHeader1).visibility = View.GONE
        if (CommonUtils.isInternetOn(this)) {
            findViewById<View>(R.id.main_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.GONE
            if (AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN) != null && AppPreference.getValue(
                    PreferenceKeys.ACCESS_TOKEN
                )!!.length > 0
            ) mModeQuestionsViewModel.callToGetQuestionsAPi(
                systemBeanId!!,
                podType!!
            ) else mModeQuestionsViewModel.callToGetQuestionsAPIForGuestUser(
                systemBeanId!!,
                podType!!
            )
        } else {
            // Offline path: an empty result or any exception, including a null database or DAO
            // hitting the !!, shows the no-internet layout instead of the questionnaire.
            try {
                val list = AppDatabase.getInstance(this)!!.questionsDao()!!
                    .getQuestionList(systemBeanId.toString(), podType!!) as ArrayList<QuestionAnswerBean>
                if (list.size > 0) {
                    findViewById<View>(R.id.main_layout).visibility = View.VISIBLE
                    findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.GONE
                    // Same sequence as getQuestionResponse: replace the list, set the counters,
                    // then show the first question while i is still 0.
                    questionArrayList.clear()
                    questionArrayList.addAll(list)
                    setListener()
                    setNextQuestion()
                } else {
                    findViewById<View>(R.id.main_layout).visibility = View.GONE
                    findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                findViewById<View>(R.id.main_layout).visibility = View.GONE
                findViewById<View>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            }
        }
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    /**
     * Extras are read only when present; otherwise the fields keep the values they already had.
     */
    private fun getIntentValue() {
        if (intent.extras != null) {
            // SystemBean arrives as a Serializable extra; its id is later converted with toInt for
            // the question requests.
            systemBean = intent.getSerializableExtra(AppConstants.SYSTEM_BAEN) as SystemBean?
            podType = intent.getStringExtra(AppConstants.POD_TYPE)
            dateTime = intent.getStringExtra(AppConstants.DATE_TIME)
            currency = intent.getStringExtra(AppConstants.CURRENCY)
            isModSystem = intent.getBooleanExtra(AppConstants.IS_MOD_TYPE, false)
        }
    }

    /**
     * Set from the IS_MOD_TYPE extra and false by default. It only chooses between the mod and pod
     * labels in the question caption.
     */
    private var isModSystem = false
    /**
     * Prepares the header and counter before the first question. With i at 0 and five questions,
     * the counter reads 1 and the total reads /5. setNextQuestion then replaces the header with
     * the question title.
     */
    private fun setListener() {
        findViewById<TextView>(R.id.txtHeader).text = getString(R.string.previous_habit)
        findViewById<TextView>(R.id.txtQuestionCount).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtQuestionCount).text = (i + 1).toString()
        findViewById<TextView>(R.id.txtQuestionTotalCount).text =
            "/" + questionArrayList.size.toString()
    }

    override fun next() {
        onnextClick()
    }

    /**
     * Forward step: the answer is stored and the cursor moves on only when validation passes.
     */
    private fun onnextClick() {
        if (validate()) {
            addAnswerWithQues()
            setNextQuestion()
        }
    }

    /**
     * Checks the answer to the question on screen and sets an error on the field when it fails.
     * The checks run in order: empty, then the literal zero, then the numeric parse. A value
     * containing a point is checked only for its number of fraction digits, so "12.5" passes and
     * "12.345" fails. A whole number must lie between 1 and 999, so "1000" fails.
     */
    private fun validate(): Boolean {
        var isvalidation = true
        try {
            if (findViewById<EditText>(R.id.edtAnswer).text == null
                || findViewById<EditText>(R.id.edtAnswer).text.toString() == ""
            ) {
                findViewById<EditText>(R.id.edtAnswer).error = resources.getString(R.string.enter_date_to_continue)
                isvalidation = false
            } else if (findViewById<EditText>(R.id.edtAnswer).text.toString() == "0.0"
                || findViewById<EditText>(R.id.edtAnswer).text.toString() == "0"
            ) {
                findViewById<EditText>(R.id.edtAnswer).error = resources.getString(R.string.unit_should_be_between)
                isvalidation = false
            } else {
                // a non-numeric answer throws here; the catch below accepts it only for the last,
                // free-text question
                val answerValue = findViewById<EditText>(R.id.edtAnswer).text.toString().toDouble()
                if (CommonUtils.isStringNullOrBlank(findViewById<EditText>(R.id.edtAnswer).text.toString().trim())) {
                    findViewById<EditText>(R.id.edtAnswer).error = resources.getString(R.string.enter_date_to_continue)
                    isvalidation = false
                } else if (findViewById<EditText>(R.id.edtAnswer).text.toString().contains(".")) {
                    if (findViewById<EditText>(R.id.edtAnswer).text.toString().split(".")[1].length > 2) {
                        findViewById<EditText>(R.id.edtAnswer).error =
                            resources.getString(R.string.please_enter_decimal)
                        isvalidation = false
                    }
                } else if (answerValue < 1 || answerValue > 999) {
                    findViewById<EditText>(R.id.edtAnswer).error = resources.getString(R.string.unit_should_be_between)
                    isvalidation = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (i != questionArrayList.size) {
                findViewById<EditText>(R.id.edtAnswer).error = resources.getString(R.string.enter_date_to_continue)
                isvalidation = false
            }
        }
        return isvalidation
    }

    /**
     * Writes the field text into the bean of the visible question, at index i - 1. Nothing is
     * written before the first question has been shown. When that question is the last one, for
     * example i = 5 in a list of 5, the text is also saved as the quit reason.
     */
    private fun addAnswerWithQues() {
        if (i > 0) {
            val questionAnswerBean = questionArrayList[i - 1]
            questionAnswerBean.answer = findViewById<EditText>(R.id.edtAnswer).text.toString()
            questionArrayList[i - 1] = questionAnswerBean
            if (i == questionArrayList.size) {
                AppPreference.addValue(
                    PreferenceKeys.QUIT_REASON,
                    findViewById<EditText>(R.id.edtAnswer).text.toString()
                )
            }
        }
    }

    /**
     * Shows the question at index i (0-based here, because i has not been incremented yet) or
     * submits once i has reached the list size. The code after the posted block still runs with
     * the old i, so the input setup and prefill below apply to the incoming question, while the
     * counters and i++ take effect 100 ms later.
     */
    private fun setNextQuestion() {
        if (questionArrayList != null && questionArrayList.size > i) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.half_bottom_to_top)
            findViewById<TextView>(R.id.txtQuestion).startAnimation(animation)
            findViewById<TextView>(R.id.unit).text = questionArrayList[i].unit
            findViewById<TextView>(R.id.txtHeader).text = questionArrayList[i].title
            // Swaps in the new text, counters and caption, then advances i. With i = 2, the
            // counter and caption show 3 and i becomes 3.
            Handler().postDelayed({
                findViewById<TextView>(R.id.txtQuestionCount).text =
                    (i + 1).toString()
                findViewById<TextView>(R.id.txtQuestionTotalCount).text =
                    "/" + questionArrayList.size.toString()
                if (isModSystem) {
                    findViewById<TextView>(R.id.modeQuestionTV).text =
                        getString(R.string.mod) + " " + getString(R.string.question) + " " + (i + 1).toString()
                } else {
                    findViewById<TextView>(R.id.modeQuestionTV).text =
                        getString(R.string.pod) + " " + getString(R.string.question) + " " + (i + 1).toString()
                }
                findViewById<TextView>(R.id.txtQuestion).text =
                    questionArrayList[i].question
                val animation1 = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top)
                findViewById<TextView>(R.id.txtQuestion).startAnimation(animation1)
                i++
                if (i == questionArrayList.size) {
                    findViewById<TextView>(R.id.btnNext).text =
                        resources.getString(R.string.submit_answer)
                }
            }, 100)
            // Every question except the last takes a number of up to six characters, aligned to
            // the end, with the unit shown. The last question takes up to 30 characters of text,
            // centered, with the unit hidden and a reason hint.
            if (i != questionArrayList.size - 1) {
                val filterArray = arrayOfNulls<InputFilter>(1)
                filterArray[0] = InputFilter.LengthFilter(6)
                findViewById<EditText>(R.id.edtAnswer).filters = filterArray
                findViewById<EditText>(R.id.edtAnswer).setHint(R.string.enter_only_text)
                findViewById<EditText>(R.id.edtAnswer).gravity = Gravity.END
                findViewById<EditText>(R.id.edtAnswer).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                findViewById<View>(R.id.unit).visibility = View.VISIBLE
            } else {
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(30)
                findViewById<EditText>(R.id.edtAnswer).filters = FilterArray
                findViewById<EditText>(R.id.edtAnswer).inputType = InputType.TYPE_CLASS_TEXT
                findViewById<EditText>(R.id.edtAnswer).gravity = Gravity.CENTER
                findViewById<View>(R.id.unit).visibility = View.GONE
                findViewById<EditText>(R.id.edtAnswer).setHint(R.string.enter_reason)
            }
            // Resets the field to the answer already stored in the bean, so moving forward again
            // after going back shows the earlier entry.
            findViewById<EditText>(R.id.edtAnswer)
                .setSelection(findViewById<EditText>(R.id.edtAnswer).text.toString().length)
            findViewById<EditText>(R.id.edtAnswer).text.clear()
            findViewById<EditText>(R.id.edtAnswer).setText(
                questionArrayList[i].answer.toString()
            )
            // guest user or offline: prefill the answer from the locally saved answers
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))
                || !CommonUtils.isInternetOn(applicationContext)
            ) {
                // The stored JSON has the shape written by prepareRequestHashMapLocally: an object
                // whose questionAnswer array holds question_id and answer pairs. The first entry
                // whose id matches the incoming question replaces the text set above.
                val getQuestionLocal =
                    AppPreference.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS)
                if (getQuestionLocal != null && getQuestionLocal.length > 0) {
                    val jsonObject = JSONObject(getQuestionLocal)
                    val jsonArray: JSONArray = jsonObject.optJSONArray("questionAnswer")
                    for (j in 0 until jsonArray.length()) {
                        if (jsonArray.optJSONObject(j).optString("question_id") == questionArrayList[i].id.toString()) {
                            findViewById<EditText>(R.id.edtAnswer).setSelection(
                                findViewById<EditText>(R.id.edtAnswer)
                                    .text.toString().length
                            )
                            findViewById<EditText>(R.id.edtAnswer).text.clear()
                            findViewById<EditText>(R.id.edtAnswer).setText(
                                jsonArray.optJSONObject(j).optString("answer").toString()
                            )
                            break
                        }
                    }
                }
            }
            // Focus and the soft keyboard are requested after a 700 ms delay; any exception there
            // is ignored.
            Handler().postDelayed({
                try {
                    findViewById<View>(R.id.edtAnswer).requestFocus()
                    val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(
                        findViewById(R.id.edtAnswer),
                        InputMethodManager.SHOW_IMPLICIT
                    )
                } catch (e: Exception) {
                }
            }, 700)
        } else {
            // Submission. Every branch saves the answers as JSON under SAVE_QUESTIONS_ANSWERS,
            // which is the data the prefill above reads back.
            val isGuestUser =
                CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))
            // Guests never reach the server here: the quit details are stored locally and the
            // success dialog is shown at once.
            if (isGuestUser) {
                AppPreference.addValue(
                    PreferenceKeys.SYSTEM_ID,
                    systemBean?.id.toString()
                )
                AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, dateTime!!)
                AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)
                AppPreference.addValue(PreferenceKeys.CURRENCY, currency!!)
                AppPreference.addValue(PreferenceKeys.POD_TYPE, podType!!)
                val jsonString = Gson().toJson(prepareRequestHashMapLocally())
                AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, jsonString)
                DialogUtils.dialogWithSuccessSubmitQuestionnaireEvent(
                    this,
                    resources.getString(R.string.success),
                    "UNUSED MESSAGE",
                    ItemEventListener()
                )
            } else if (CommonUtils.isInternetOn(applicationContext)) {
                // Signed in and online: the local copy is written first, then the answers are
                // posted. The remaining quit details are saved only later, in
                // submitQuestionsSuccessfully.
                val jsonString = Gson().toJson(prepareRequestHashMapLocally())
                AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, jsonString)
                mModeQuestionsViewModel.callToPostModeQuestionAPI(prepareRequestHashMap())
            } else {
                // Signed in but offline: the same local storage as the guest path, plus SYNC_NEED
                // set to true.
                AppPreference.addValue(
                    PreferenceKeys.SYSTEM_ID,
                    systemBean?.id.toString()
                )
                AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, dateTime!!)
                AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)
                AppPreference.addValue(PreferenceKeys.CURRENCY, currency!!)
                AppPreference.addValue(PreferenceKeys.POD_TYPE, podType!!)
                val request = prepareRequestHashMapLocally()
                val jsonString = Gson().toJson(request)
                AppPreference.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, jsonString)
                AppPreference.addBoolean(PreferenceKeys.SYNC_NEED, true)
                DialogUtils.dialogWithSuccessSubmitQuestionnaireEvent(
                    this,
                    resources.getString(R.string.success),
                    "UNUSED MESSAGE",
                    ItemEventListener()
                )
            }
        }
    }

    /**
     * Builds the payload kept on the device: a questionAnswer list of question_id and answer
     * strings, plus the quit date time, currency, system id and pod type. The date is kept exactly
     * as received in the intent. The loop variable i shadows the cursor field, so the cursor is
     * left unchanged.
     */
    private fun prepareRequestHashMapLocally(): HashMap<String, Any> {
        val requestHashMap = HashMap<String, Any>()
        val questionsArray = ArrayList<Any>()
        if (questionArrayList != null && questionArrayList.size > 0) {
            for (i in questionArrayList.indices) {
                val questionsObj = HashMap<String, Any>()
                questionsObj["question_id"] = questionArrayList[i].id.toString()
                questionsObj["answer"] = questionArrayList[i].answer.toString()
                questionsArray.add(questionsObj)
            }
        }
        requestHashMap["questionAnswer"] = questionsArray
        requestHashMap["quit_date_time"] = dateTime.toString()
        requestHashMap["currency"] = currency!!
        requestHashMap["system_id"] = systemBean?.id.toString()
        requestHashMap["pod_type"] = podType!!
        return requestHashMap
    }

    /**
     * Builds the same payload for the server. The only difference is quit_date_time, which is
     * passed through CommonUtils.localToUTC with the pattern shown.
     */
    private fun prepareRequestHashMap(): HashMap<String, Any> {
        val requestHashMap = HashMap<String, Any>()
        val questionsArray = ArrayList<Any>()
        if (questionArrayList != null && questionArrayList.size > 0) {
            for (i in questionArrayList.indices) {
                val questionsObj = HashMap<String, Any>()
                questionsObj["question_id"] = questionArrayList[i].id.toString()
                questionsObj["answer"] = questionArrayList[i].answer.toString()
                questionsArray.add(questionsObj)
            }
        }
        requestHashMap["questionAnswer"] = questionsArray
        requestHashMap["quit_date_time"] = CommonUtils.localToUTC(
            "yyyy-MM-dd HH:m",
            dateTime.toString()
        )
        requestHashMap["currency"] = currency!!
        requestHashMap["system_id"] = systemBean?.id.toString()
        requestHashMap["pod_type"] = podType!!
        return requestHashMap
    }

    /**
     * Called after a successful post. It saves the quit details that the guest and offline paths
     * save before their dialog, then shows the same success dialog.
     */
    override fun submitQuestionsSuccessfully(message: String) {
        AppPreference.addValue(PreferenceKeys.SYSTEM_ID, systemBean?.id.toString())
        AppPreference.addValue(PreferenceKeys.QUIT_DATE_TIME, dateTime!!)
        AppPreference.addBoolean(PreferenceKeys.UPDATE_QUIT_DATE_TIME_FLAG, true)
        AppPreference.addValue(PreferenceKeys.SYSTEM_ID, systemBean?.id.toString())
        AppPreference.addValue(PreferenceKeys.CURRENCY, currency!!)
        AppPreference.addValue(PreferenceKeys.POD_TYPE, podType!!)
        DialogUtils.dialogWithSuccessSubmitQuestionnaireEvent(
            this,
            resources.getString(R.string.success),
            "UNUSED MESSAGE",
            ItemEventListener()
        )
    }

    /**
     * Only the back arrow is wired to this listener; a click steps back one question.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> setPreviousQuestion()
        }
    }

    /**
     * Moves the cursor back one question. With i = 3, i becomes 2 and the question at index 1 is
     * shown with its stored answer. On the first question (i of 1 or less) the screen is closed
     * instead. Text typed on the question being left is not saved.
     */
    private fun setPreviousQuestion() {
        if (i > 1) {
            i--
            if (i < questionArrayList.size) {
                findViewById<TextView>(R.id.btnNext).text = resources.getString(R.string.next)
            }
            findViewById<TextView>(R.id.txtQuestionCount).text = i.toString()
            findViewById<TextView>(R.id.txtQuestionTotalCount).text =
                "/" + questionArrayList.size.toString()
            if (isModSystem) {
                findViewById<TextView>(R.id.modeQuestionTV).text =
                    getString(R.string.mod) + " " + getString(R.string.question) + " " + i.toString()
            } else {
                findViewById<TextView>(R.id.modeQuestionTV).text =
                    getString(R.string.pod) + " " + getString(R.string.question) + " " + i.toString()
            }
        } else {
            finishActivity()
        }
        if (questionArrayList != null && questionArrayList.size > 0 && i >= 1) {
            var animation = AnimationUtils.loadAnimation(this, R.anim.half_top_to_bottom)
            findViewById<TextView>(R.id.txtQuestion).startAnimation(animation)
            // After 100 ms, swaps in the previous question's text, stored answer, title and unit,
            // matching the timing of the forward transition.
            Handler().postDelayed({
                findViewById<TextView>(R.id.txtQuestion).text = questionArrayList[i - 1].question
                findViewById<EditText>(R.id.edtAnswer).setText(
                    questionArrayList[i - 1].answer.toString()
                )
                findViewById<TextView>(R.id.txtHeader).text = questionArrayList[i - 1].title
                findViewById<TextView>(R.id.unit).text = questionArrayList[i - 1].unit
                val animation1 = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
                findViewById<TextView>(R.id.txtQuestion).startAnimation(animation1)
            }, 100)
            if (i != questionArrayList.size) {
                findViewById<EditText>(R.id.edtAnswer).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                findViewById<EditText>(R.id.edtAnswer).setHint(R.string.enter_only_text)
                findViewById<EditText>(R.id.edtAnswer).gravity = Gravity.END
                findViewById<View>(R.id.unit).visibility = View.VISIBLE
                findViewById<EditText>(R.id.edtAnswer).inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(30)
                findViewById<EditText>(R.id.edtAnswer).filters = FilterArray
                findViewById<EditText>(R.id.edtAnswer).inputType = InputType.TYPE_CLASS_TEXT
            }
            // Uses the same delayed focus and keyboard request as setNextQuestion.
            Handler().postDelayed({
                try {
                    findViewById<View>(R.id.edtAnswer).requestFocus()
                    val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(
                        findViewById(R.id.edtAnswer),
                        InputMethodManager.SHOW_IMPLICIT
                    )
                } catch (e: Exception) {
                }
            }, 700)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * Receives the questions from the server and follows the same sequence as the offline path in
     * init.
     */
    override fun getQuestionResponse(data: ArrayList<QuestionAnswerBean>) {
        questionArrayList.clear()
        questionArrayList.addAll(data)
        setListener()
        setNextQuestion()
    }

    override fun getBindingVariable(): Int = 19
    override fun getLayoutId(): Int = R.layout.activity_mod_question

    /**
     * Handles dialog events: a confirmed successful submission opens the dashboard, and a forced
     * update opens this app's Google Play listing.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onsuccessEvent() {
            openDashboard(this@ModeQuestionsActivity)
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // The market URI needs a store app to handle it. If none can, the Play Store web page
            // is opened instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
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
