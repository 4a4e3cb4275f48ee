/*
 * Fetches the question list for a system ID and pod type with an access token and delivers it to a
 * NetworkResponseCallback as QuestionAnswerBean objects. doNetworkRequest stores the callback,
 * builds a token client and enqueues the call. Retrofit's onResponse passes the raw response to
 * parseResponse, which reports a parsed list, a server error or an app-update message, or hands
 * the response to the shared error handler. Transport failures and exceptions thrown while parsing
 * both end in onFailure. The callback and the result list are fields, so every request made on one
 * instance shares them.
 */
package com.wellevo.ui.modpodquestions.response

import android.util.Log

import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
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

class GetQuestionResponse {
    /**
     * Each doNetworkRequest call replaces this, so a response to an earlier request on the same
     * instance goes to whichever callback was stored last.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?>? = null
    /**
     * Nothing in this class clears this list, so each successful parse on one instance appends its
     * beans after earlier ones, and the same list object is passed to onResponse every time.
     */
    private val arrayList=ArrayList<QuestionAnswerBean?>()
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            when {
                // Only a successful 200 takes this branch. A 201, for example, is neither 200 nor
                // 403 and falls to errorResponseHandler. A null body fails the !! below and is
                // reported from the catch block.
                response.isSuccessful && response.code() == 200 -> {

                    val responseData = ServerResponseHandler.getResponseBody(response)!!
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.optString(AppConstants.SUCCESS)
                                    .equals(AppConstants.TRUE, ignoreCase = true)) {

                        val jsonArray = jsonObject.optJSONArray(ServerParsingConstants.DATA)
                        // If the body has no DATA array, optJSONArray returns null and length()
                        // throws, so the caller gets onFailure instead of an empty list.
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.optJSONObject(i)
                            var id =jsonObject.optString(ServerParsingConstants.ID)
                            var question =jsonObject.optString(ServerParsingConstants.QUESTION)
                            var system_id =jsonObject.optString(ServerParsingConstants.SYSTEM_ID)
                            var type =jsonObject.optString(ServerParsingConstants.TYPE)
                            var created_at =jsonObject.optString(ServerParsingConstants.CREATED_AT)
                            var updated_at =jsonObject.optString(ServerParsingConstants.UPDATED_AT)
                            var unit =jsonObject.optString(ServerParsingConstants.UNIT)
                            var title =jsonObject.optString(ServerParsingConstants.TITLE)
                            // Stays empty when the item has no QUESTION_ANSWER object, so an
                            // unanswered question still produces a bean.
                            var questionAnswer="";
                            val jsonObjectAns = jsonObject.optJSONObject(ServerParsingConstants.QUESTION_ANSWER)
                            if(jsonObjectAns !=null){
                                questionAnswer =jsonObjectAns.optString(ServerParsingConstants.ANSWER)
                                questionAnswer =CommonUtils.isStringDataNullOrBlank(questionAnswer!!)
                            }
                            var questionAnswerBean = QuestionAnswerBean()
                                    // parseInt throws on text that is not a whole number, such as
                                    // "12a". The catch block then reports onFailure, and beans
                                    // added in earlier iterations stay in arrayList without being
                                    // delivered.
                                    questionAnswerBean.id=Integer.parseInt(CommonUtils.isStringDataNullOrBlank(id!!));
                                    questionAnswerBean.question=CommonUtils.isStringDataNullOrBlank(question!!);
                                    questionAnswerBean.answer=questionAnswer
                                    questionAnswerBean.system_id=CommonUtils.isStringDataNullOrBlank(system_id!!);
                                    questionAnswerBean.type=CommonUtils.isStringDataNullOrBlank(type!!);
                                    questionAnswerBean.created_at=CommonUtils.isStringDataNullOrBlank(created_at!!);
                                    questionAnswerBean.updated_at=CommonUtils.isStringDataNullOrBlank(updated_at!!);
                                    questionAnswerBean.unit=CommonUtils.isStringDataNullOrBlank(unit!!);
                                    questionAnswerBean.title=CommonUtils.isStringDataNullOrBlank(title!!);

                            arrayList.add(questionAnswerBean)
                        }
                        mNetworkResponseCallback!!.onResponse(arrayList)
                    } else if (jsonObject.optString(AppConstants.SUCCESS)
                                    .equals(AppConstants.FALSE, ignoreCase = true)) {
                        // The error detail comes from the first element of an ERROR array, or from
                        // the whole body when there is no such array. If SUCCESS matches neither
                        // TRUE nor FALSE, no callback runs at all.
                        val jsonArray = jsonObject.optJSONArray(AppConstants.ERROR)
                        if (jsonArray == null)
                            mNetworkResponseCallback!!.onServerError(
                                    ServerResponseHandler.checkJsonErrorBody(jsonObject))
                        else
                            mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
                // 403 means the app version has to be updated
                response.code()==403 ->{
                    val responseData = ServerResponseHandler.getResponseBody(response)!!
                    // A body without an ERROR object makes optJSONObject return null, so the
                    // chained optString throws and the catch block handles it.
                    mNetworkResponseCallback!!.onUpdateAppVersion(JSONObject(responseData).optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }
                else -> CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Any parse failure hides the progress dialog and is reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }

    }


    fun doNetworkRequest(accessToken: String,systemID: Int?,podType: String?, networkResponseCallback: NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?>) {
        // This is stored before enqueue, so it is already set when either Retrofit callback runs,
        // which the !! uses depend on.
        this.mNetworkResponseCallback = networkResponseCallback
        val api = ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java)
        val requestData = api.getQuestionAPI(systemID,podType)
        requestData.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Runs when no HTTP response arrived, for example on a lost connection or a
                // timeout. The throwable's message is passed on, or its toString when the message
                // is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
