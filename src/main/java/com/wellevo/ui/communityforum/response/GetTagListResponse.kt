/*
 * Fetches the forum tag list with an access token and turns the JSON reply into TagListBean items.
 * doNetworkRequest stores the caller's callback and then enqueues the call. Retrofit hands each
 * HTTP response to parseResponse, which picks one outcome by status code and the success field and
 * reports it through that stored callback. On success the caller receives a new instance and reads
 * the items with getTagListBean.
 */
package com.wellevo.ui.communityforum.response

import android.util.Log
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTagListResponse {
    /**
     * Each doNetworkRequest call replaces this, so a reply to an earlier request reports to the
     * newest callback.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<GetTagListResponse>? = null
    private var next_page_url: String? = null
    /**
     * parseResponse appends to this list and never clears it, and it hands this same list object
     * to the new instance it reports.
     */
    private var arrayList = ArrayList<TagListBean>()

    fun getTagListBean(): ArrayList<TagListBean> {
        return arrayList
    }

    fun setTagListBean(list: ArrayList<TagListBean>) {
        this.arrayList = list
    }


    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only 200 counts here; a 201, though isSuccessful, goes to errorResponseHandler
            // below.
            if (response.isSuccessful && response.code() == 200) {
                val strResponse = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(strResponse)
                // The comparison ignores case. A success value that is neither TRUE nor FALSE, or
                // a missing one, matches no branch, and no callback is called.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, ignoreCase = true)) {

                    // The data array below is declared non-null, so a missing data field throws
                    // and ends in onFailure; an empty array reports an empty list.
                    val parsedResponse = GetTagListResponse()
                    /// getting tag list
                    val mJSONArray: JSONArray = jsonObject.optJSONArray(ServerParsingConstants.DATA)
                    run {
                        var i = 0
                        val n: Int = mJSONArray.length()
                        while (i < n) {
                            // An element that is not an object yields null here, and the optString
                            // calls below then throw, failing the whole parse.
                            val dataObj = mJSONArray.optJSONObject(i)
                            val idString: String? = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.ID))
                            val title: String? = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.TITLE))
                            val statusString: String? = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.STATUS))
                            // Only created-at is converted from UTC to local time; updated-at
                            // keeps its server form for splitting.
                            val createdat: String? = CommonUtils.convertUTCToLocal(CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.CREATED_AT)))
                            val updatedat: String? = CommonUtils.isStringDataNullOrBlank(dataObj.optString(ServerParsingConstants.UPDATED_AT))
                            // The updated-at value must be a "yyyy-MM-dd" date, one space, then a
                            // time. With no space, arrSplit[1] throws, and a null value fails the
                            // !!. Either way the catch ends parsing and reports a failure.
                            val arrSplit: List<String> = updatedat!!.split(" ")

                            val objItem = TagListBean()
                            objItem.id = idString
                            objItem.title = title
                            objItem.status = statusString
                            objItem.setSelected(false)

                             if (createdat != null) {
                                objItem.setCreatedAt(createdat)
                            }
                            // The date part is reformatted from yyyy-MM-dd to MMM dd, yyyy, and
                            // the time part is formatted separately and joined after one space.
                            val serverDateConvrted: String? =
                                CommonUtils.getDateInFormat("yyyy-MM-dd", "MMM dd, yyyy", arrSplit[0])
                            objItem.setUpdatedAt(serverDateConvrted + " " + CommonUtils.convertTimeAMPM(arrSplit[1]))
                            arrayList.add(objItem)
                            ++i
                        }
                    }


                    parsedResponse.setTagListBean(arrayList)

                    mNetworkResponseCallback!!.onResponse(parsedResponse)


                } else if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.FALSE, ignoreCase = true)) {
                    // An error array is reduced to its first object before checkJsonErrorBody
                    // reads it; without one, the whole reply object is passed.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (jsonArray == null) {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonObject))
                    } else {
                        mNetworkResponseCallback!!.onServerError(ServerResponseHandler.checkJsonErrorBody(jsonArray.optJSONObject(0)))
                    }
                }
            } else if (response.code() == 403) {
                // A 403 is reported as an app update request carrying the error object's message;
                // a body that lacks that object throws and ends in onFailure.
                val strResponse = ServerResponseHandler.getResponseBody(response)!!
                val mObj = JSONObject(strResponse)
                val mErrObj = mObj.optJSONObject(AppConstants.ERROR)
                mNetworkResponseCallback!!.onUpdateAppVersion(mErrObj.optString(AppConstants.MESSAGE))
            } else {
                CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The progress dialog is hidden only on this exception path.
            DialogUtils.hideProgressDialog()
            mNetworkResponseCallback?.onFailure(e.message ?: e.toString())
        }
    }


    fun doNetworkRequest(
        accessToken: String, networkResponseCallback: NetworkResponseCallback<GetTagListResponse>) {
        mNetworkResponseCallback = networkResponseCallback

        ApiFactory.getClientWithToken(accessToken).create(ApiInterface::class.java).getTagsList().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.v("onResponse", "Response Code :" + response.code())
                parseResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure has no HTTP response, so parseResponse is skipped and the
                // throwable's message is reported, or its text form when the message is null.
                mNetworkResponseCallback!!.onFailure(t.message ?: t.toString())
            }
        })
    }
}
