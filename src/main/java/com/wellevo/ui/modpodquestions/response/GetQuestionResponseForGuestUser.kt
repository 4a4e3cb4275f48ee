/*
 * Fetches the question list for a system ID and pod type without an access token and turns it into
 * QuestionAnswerBean objects for a NetworkResponseCallback. doNetworkRequestGuestUser saves the
 * callback, builds a client with no header and enqueues the tokenless question call. A received
 * response goes to parseResponse, while a transport failure goes straight to onFailure.
 * parseResponse branches on the HTTP code and the body's SUCCESS flag to deliver a list, a server
 * error or an app-update message, and hands other codes to CommonUtils.errorResponseHandler. The
 * callback and result list live in fields shared by all requests on one instance.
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

class GetQuestionResponseForGuestUser {
    /**
     * Each doNetworkRequestGuestUser call overwrites this, so an earlier request still in flight
     * on the same instance reports to the newest callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?>? = null
    /**
     * This class never clears the list, so a second successful parse on the same instance appends
     * to the first one's beans before the list is handed to onResponse again.
     */
    private val arrayList = ArrayList<QuestionAnswerBean?>()
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            when {
                // Both conditions must hold, so a successful code such as 204 skips this branch
                // and the 403 branch and reaches errorResponseHandler. A null body fails the !!
                // below and ends in the catch block.
                response.isSuccessful && response.code() == 200 -> {

                    val responseData = ServerResponseHandler.getResponseBody(response)!!
                    val jsonObject = JSONObject(responseData)
                    if (jsonObject.optString(AppConstants.SUCCESS)
                                    .equals(AppConstants.TRUE, ignoreCase = true)) {

                        val jsonArray = jsonObject.optJSONArray(ServerParsingConstants.DATA)
                        // A missing DATA array gives null here, and the length() call throws, so
                        // the result is onFailure rather than an empty list.
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.optJSONObject(i)
                            val id =jsonObject.optString(ServerParsingConstants.ID)
                            val question =jsonObject.optString(ServerParsingConstants.QUESTION)
                            val system_id =jsonObject.optString(ServerParsingConstants.SYSTEM_ID)
                            val type =jsonObject.optString(ServerParsingConstants.TYPE)
                            val created_at =jsonObject.optString(ServerParsingConstants.CREATED_AT)
                            val updated_at =jsonObject.optString(ServerParsingConstants.UPDATED_AT)
                            val unit =jsonObject.optString(ServerParsingConstants.UNIT)
                            val title =jsonObject.optString(ServerParsingConstants.TITLE)
                            // Defaults to empty so that items without a QUESTION_ANSWER object
                            // still yield a bean.
                            var questionAnswer="";
                            val jsonObjectAns = jsonObject.optJSONObject(ServerParsingConstants.QUESTION_ANSWER)
                            if(jsonObjectAns !=null){
                                questionAnswer =jsonObjectAns.optString(ServerParsingConstants.ANSWER)
                                questionAnswer =CommonUtils.isStringDataNullOrBlank(questionAnswer!!)
                            }
                            val questionAnswerBean = QuestionAnswerBean()
                            // Text that is not a whole number, such as "7.5", makes parseInt
                            // throw. The catch block reports onFailure, and the beans already
                            // added stay in arrayList undelivered.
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
                        // Only the first element of an ERROR array is used; without the array, the
                        // whole body goes to checkJsonErrorBody. A SUCCESS value matching neither
                        // TRUE nor FALSE produces no callback.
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
                    // If the body lacks an ERROR object, optJSONObject returns null and the
                    // optString call throws, which the catch block handles.
                    mNetworkResponseCallback!!.onUpdateAppVersion(JSONObject(responseData).optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE))
                }
                else -> CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            // Parse failures hide the progress dialog and are reported through onFailure.
            e.printStackTrace()
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }

    }


    fun doNetworkRequestGuestUser(systemID: Int?,podType: String?, networkResponseCallback: NetworkResponseCallback<ArrayList<QuestionAnswerBean?>?>) {
        // This is saved before enqueue, which guarantees the !! dereferences in both Retrofit
        // callbacks find it set.
        this.mNetworkResponseCallback = networkResponseCallback
        val api = ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
        val requestData = api.getQuestionAPIWithoutAccessToken(systemID,podType)
        requestData.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Called only when no HTTP response exists, such as on a timeout. The message is
                // used, or toString when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }

}
