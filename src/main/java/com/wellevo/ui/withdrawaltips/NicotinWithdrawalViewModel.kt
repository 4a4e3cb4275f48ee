/*
 * Loads pages of nicotine withdrawal tips and marks tips as read, reporting every outcome to the
 * attached navigator. Each call shows a progress indicator, passes a request map and AppPreference
 * to a response object's doNetworkRequest, and in every callback hides the indicator before
 * forwarding the result or error. The navigator must be attached before any method runs, because
 * every use dereferences it with !!. currentPage, isFirstTime and isLoadingCheck carry paging
 * state between calls, but isFirstTime is only ever read here.
 */
package com.wellevo.ui.withdrawaltips

import android.net.Uri
import android.webkit.MimeTypeMap

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class NicotinWithdrawalViewModel : BaseViewModel<NicotinWithdrawalNavigator?>() {


    /**
     * Sent as the "page" request parameter. This class never advances it, and steps it back when
     * a later page request fails.
     */
    var currentPage = 1

    /**
     * Decides which indicator a tips request shows (the full progress bar when true, the bottom
     * one when false) and whether a failed request steps currentPage back.
     */
    var isFirstTime: Boolean = true
    /**
     * Set to true when a page returns at least one tip or a later page request fails. This class
     * never resets it.
     */
    var isLoadingCheck = false

    fun initView() {
        navigator!!.init()
    }

    fun tryAgain() {
        navigator!!.tryAgain()
    }


    fun callWithdrawalTipsApi() {

        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        } else {
            navigator!!.showProgressBar()
        }

        val prop = HashMap<String, String>()

        // The page number is sent as text, so currentPage 3 becomes "page" = "3".
        prop["page"] = currentPage.toString()
        NicotinWithdrawalResponse().doNetworkRequest(
            prop,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    // Both indicators are hidden because the callback does not record which one
                    // was shown.
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // The cast expects doNetworkRequest to deliver the same response type; any
                    // other object throws ClassCastException here.
                    val response = data as NicotinWithdrawalResponse
                    // An empty page leaves isLoadingCheck as it was, and the navigator still
                    // receives the response.
                    if (response.withdrawalTipsArrayList.size > 0) {
                        isLoadingCheck = true
                    }

                    navigator!!.getWithdrawalTipsResponse(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // Only later pages roll back, so a failed request for page 3 leaves
                    // currentPage at 2; a failed first load keeps its page number.
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    // A server error handles paging state the same way a network failure does.
                    if (!isFirstTime) {
                        currentPage--
                        isLoadingCheck = true
                    }
                    navigator!!.showNetworkError(error)
                }

                // Session expiry hides the indicators but leaves paging state untouched.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }

            })
    }

    /**
     * Sends the caller's map as the request body without changes and passes only the response
     * message to readTipsSyncSuccessfully; only the full progress bar is used.
     */
    fun callWithdrawalReadTipsSyncApi(requestParam: HashMap<String, Any>){
        navigator!!.showProgressBar()

        NicotinWithdrawalReadResponse().doNetworkRequest(
            requestParam,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    navigator!!.hideProgressBar()
                    var response = data as NicotinWithdrawalReadResponse

                    navigator!!.readTipsSyncSuccessfully(response.getMessage())

                }



                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }


    /**
     * Wraps a single id as {"items": [{"id": id}]} and hands position back unchanged with the
     * response message.
     */
    fun callWithdrawalReadTipsApi(id:String,position:Int) {

        navigator!!.showProgressBar()
        val prop = HashMap<String, Any>()

         var itemList=ArrayList<Any>()
         var itemList1=HashMap<String,String>()

        itemList1["id"]=id
        // Index 0 on the new empty list is the same as appending, so the list always holds exactly
        // one item.
        itemList.add(0,itemList1)

       prop["items"]=itemList
        NicotinWithdrawalReadResponse().doNetworkRequest(prop, AppPreference, object : NetworkResponseCallback<Any> {
            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val response = data as NicotinWithdrawalReadResponse
                navigator!!.getWithdrawalReadTipsResponse(response.getMessage(),position)
            }



            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }

        })
    }


    /**
     * A null file yields an empty map. If no MIME type is registered for the file's extension, the
     * part is sent without a content type.
     */
    private fun prepareRequestHashMap(mFile: File?): HashMap<String, RequestBody> {

        var map = HashMap<String, RequestBody>()

        if (mFile != null) {
            // The extension is read from the file's URI string, so a file named a.jpg yields "jpg"
            // for the MIME lookup.
            val fileExtension =
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(mFile)?.toString())
            val mimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            val requestFile = RequestBody.create(mimeType?.toMediaTypeOrNull(), mFile)
            // The key carries both the part name and a filename clause, so a.jpg gives the key
            // file"; filename="a.jpg".
            map["file\"; filename=\"" + mFile?.getName() + "\""] = requestFile
        }
        return map
    }

}
