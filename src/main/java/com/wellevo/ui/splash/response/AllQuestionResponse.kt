/*
 * Fetches every question from the server, turns each JSON item into a QuestionAnswerBean and hands
 * the list to a NetworkResponseCallback. doNetworkRequest stores the callback, then enqueues the
 * Retrofit call. The Retrofit callback passes each HTTP response to parseResponse. parseResponse
 * branches on the status code and the success flag and reports exactly one callback method per
 * outcome, or none when the flag is neither true nor false. The callback field must be set before
 * parseResponse runs, and only doNetworkRequest sets it.
 */
package com.wellevo.ui.splash.response

import android.util.Log

import com.facebook.FacebookSdk
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.QuestionsDao
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance keeps the callback and the last parsed list, so a second request on the same
 * instance replaces both.
 */
class AllQuestionResponse {
    /* Network callback object */
    private var mNetworkResponseCallback: NetworkResponseCallback<AllQuestionResponse>? = null


    /* Array List for question answer beans */
    var questionAnswerBeanArrayList: ArrayList<QuestionAnswerBean> = arrayListOf()

    /**
     * @param response     Retrofit handler for getting response
     */
    private fun parseResponse(
        response: Response<ResponseBody>
    ) {
        // Any exception below, including the non-null assertions and JSON errors, ends in the
        // catch block rather than reaching Retrofit.
        try {
            if (response.isSuccessful && response.code() == 200) {
                val pJsonObject = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                // The success flag is compared case-insensitively as text, so "TRUE" and "true"
                // both count.
                if (pJsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {
                    val mJsonArray = pJsonObject.optJSONArray(ServerParsingConstants.DATA)
                    // A missing data array gives null here, so this throws. The outer catch then
                    // hides the dialog and reports a failure.
                    val length = mJsonArray.length()
                    // A fresh object is what the callback receives; it is given this instance's
                    // list.
                    val allQuestionResponse = AllQuestionResponse()
                    // The list is reset on every successful parse, so repeated responses never
                    // pile up entries.
                    questionAnswerBeanArrayList = arrayListOf()
                    // The question table is cleared only when the data array has items, so an
                    // empty array leaves stored rows untouched.
                    if (length > 0) {
                        // A database failure here is swallowed and parsing continues with the
                        // network data.
                        try {
                            val questionsDao: QuestionsDao = AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.questionsDao()!!
                            questionsDao.nukeTableQuestionAnswerBean()
                        } catch (ex: Exception) {

                        }
                    }

                    for (i in 0 until length) {
                        val dataObj = mJsonArray.optJSONObject(i)
                        val id = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.ID))
                        val question = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.QUESTION))
                        val system_id = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants
                            .SYATEM_ID))
                        val type = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TYPE))
                        val created_at = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants
                            .CREATED_AT))
                        val updated_at = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants
                            .UPDATED_AT))
                        val unit = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.UNIT))
                        val title = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TITLE))
                        // The answer is a nested object that may be absent; then the answer stays
                        // an empty string.
                        val answerJsonObjet = dataObj.optJSONObject(ServerParsingConstants.QUESTION_ANSWER)
                        var answera = ""
                        if(answerJsonObjet!=null){
                            answera = CommonUtils.isStringDataNullOrBlank(answerJsonObjet.optString(ServerParsingConstants
                                .ANSWER))
                        }

                        val questionBean = QuestionAnswerBean()
                        // A non-numeric id throws here, and the outer catch drops the whole
                        // response, not just this item.
                        questionBean.id = id.toInt()
                        questionBean.question = question
                        questionBean.answer = answera
                        questionBean.system_id = system_id
                        questionBean.type = type
                        questionBean.created_at = created_at
                        questionBean.updated_at = updated_at
                        questionBean.unit = unit
                        questionBean.title = title
                        // Beans go into this instance's list, new for each response.
                        questionAnswerBeanArrayList.add(questionBean)
                    }

                    // The bean list is handed over only after every item parsed, so the callback
                    // never sees a partial list.
                    allQuestionResponse.questionAnswerBeanArrayList = questionAnswerBeanArrayList
                    mNetworkResponseCallback!!.onResponse(allQuestionResponse)
                } else if (pJsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // Only the first entry of an error array is reported. A top-level body without
                    // that array is passed whole to the error checker.
                    val errorArray = pJsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorArray == null)
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(pJsonObject))
                    else
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(errorArray
                            .optJSONObject(0)))
                }
            } else if (response.code() == 403) {
                val forceUpdateResponse = JSONObject(ServerResponseHandler.getResponseBody(response)!!)
                mNetworkResponseCallback!!.onUpdateAppVersion(forceUpdateResponse.optJSONObject(AppConstants
                    .ERROR).optString(AppConstants.MESSAGE))
            } else {
                // Every other status code goes to the shared handler, which receives this same
                // callback.
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // A parse failure logs, hides the progress dialog and reports a failure to the
            // callback.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            // Unlike the other branches, this uses a safe call, so a missing callback is ignored
            // rather than throwing.
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }

    /**
     * Start network request for getting all questions
     *
     * @param networkResponseCallback network callback for getting status of request
     */
    fun doNetworkRequest(networkResponseCallback: NetworkResponseCallback<AllQuestionResponse>) {
        // The callback is stored before the call is enqueued because the asynchronous handlers
        // read it from the field.
        mNetworkResponseCallback = networkResponseCallback
        val apiInterface = ApiFactory.getClientWithoutHeader()!!.create(
            ApiInterface::class.java
        )
        val call = apiInterface.getAllQuestions()
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure reports the throwable's message, or its string form when the
                // message is null. Unlike parse failures, it does not hide the progress dialog.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
