/*
 * Runs the blocked-user screen: the view calls these methods, each request goes through a response
 * class's doNetworkRequest with the stored access token, and every callback reports back through
 * the navigator. The list is paged by currentPage, and isFirstTime decides whether the full-screen
 * or the bottom progress indicator is shown. Both network methods dereference navigator with !!,
 * so they must only run while a navigator is attached.
 */
package com.wellevo.ui.blockuserlist

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.blockuserlist.response.GetBlockUserResponse
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.utils.NetworkResponseCallback

class BlockUserViewModel : BaseViewModel<BlockUserNavigator>(){

    /**
     * Page number sent as the last argument of the list request; it starts at 1 and nothing in
     * this class advances it.
     */
    var currentPage = 1
    /**
     * True selects the full-screen progress bar for the list request, and false selects the bottom
     * one used while paging.
     */
    var isFirstTime = true
    fun initView(){
        navigator!!.init()
    }
    fun tryAgain(){
        navigator!!.tryAgain()
    }

    fun crossSearch(){
        navigator!!.crossSearch()
    }

    /**
     * Set to true once a list response holds at least one entry; nothing here sets it back to
     * false.
     */
    var isLoadingCheck = false

    /**
     * Requests one page of blocked users filtered by serchValue and hands the parsed response to
     * the navigator.
     */
    fun callBlockUserListApi(serchValue: String) {
        if (!isFirstTime) {
            navigator!!.showBottomProgress()
        } else {
            navigator!!.showProgressBar()
        }
        val param = HashMap<String, String>()
        param["page"] = currentPage.toString()
        val execute = GetBlockUserResponse()
        // The !! throws when no access token is stored, before any request is made.
        val accessToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
        execute.doNetworkRequest(
            accessToken,serchValue,object : NetworkResponseCallback<GetBlockUserResponse> {
                override fun onUpdateAppVersion(error: String) {
                    // Both indicators are hidden because which one was shown depends on
                    // isFirstTime at call time.
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }
                override fun onResponse(data: GetBlockUserResponse) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    if (data.userBlockListBeanArrayList.size > 0) {
                        isLoadingCheck = true
                    }
                    navigator!!.getBlockUserListResponse(data)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                // The error text is dropped, and the navigator only shows its session-expiry
                // alert.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideBottomProgress()
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }

            }, currentPage
        )
    }


    /**
     * Sends the map the caller built as the unblock request; on success the server's string goes
     * to unBlockUserSuccessfully.
     */
    fun callUnBlockUserApi(stringStringHashMap: HashMap<String, String>) {
        navigator!!.showProgressBar()
        val execute = UnBlockUserResponse()
            val accessToken = AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!
            execute.doNetworkRequest(accessToken,stringStringHashMap, object :
                  NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.unBlockUserSuccessfully(data)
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
}
