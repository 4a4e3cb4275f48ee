/*
 * Forwards screen actions to the navigator and runs two network calls: a paged list of
 * accountability posts and a share request. Every callback of both calls first hides progress,
 * then passes the result or error back to the navigator. The list call reads currentPage and
 * isFirstTime and may set isLoadingCheck, but it never changes the first two, so the caller moves
 * the page and clears the first-load flag. Each navigator call uses !!, so a navigator must be
 * attached for as long as requests can answer.
 */
package com.wellevo.ui.accountabilitypost

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.accountabilitypost.almostthere.SharePostResponse
import com.wellevo.utils.NetworkResponseCallback

import java.util.HashMap

class AccountabilityPostViewModel : BaseViewModel<AccountabilityPostNavigator>() {
    /**
     * Set to true when a page comes back with at least one post. It is never set back to false
     * here, so whoever reads it must clear it.
     */
    var isLoadingCheck:Boolean = false
      /**
       * Sent as the "page" parameter, for example page 2 sends "2". It is never incremented here.
       */
      var currentPage = 1
      /**
       * Only chooses which spinner the list call shows.
       */
      var isFirstTime = true

    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }
    fun addPosts(){
        getNavigator()!!.addPosts()
    }
    fun initView(){
        getNavigator()!!.init()
    }

     fun callAccountabilityPostList(){
         // The first load shows the full-screen progress bar, and later loads show the bottom
         // spinner used while paging.
         if(!isFirstTime){
             getNavigator()!!.showBottomProgress()
         }else {
             getNavigator()!!.showProgressBar()
         }
         val mRequestParams = HashMap<String, String>()
         mRequestParams.put("page",currentPage.toString())
         AccountabilityPostResponse().doNetworkRequest(mRequestParams, AppPreference,object :
            NetworkResponseCallback<Any>{
             override fun onUpdateAppVersion(error: String) {
                 // Both spinners are hidden in every callback, so whichever one was shown is
                 // dismissed without checking isFirstTime again.
                 getNavigator()!!.hideBottomProgress()
                 getNavigator()!!.hideProgressBar()
                 getNavigator()!!.onUpdateAppVersion(error)
             }

             override fun onResponse(data: Any) {
                 getNavigator()!!.hideBottomProgress()
                 getNavigator()!!.hideProgressBar()
                 // Assumes the request delivers an AccountabilityPostResponse. Any other type
                 // throws a ClassCastException here.
                 var accountabilityPostResponse:AccountabilityPostResponse = data as AccountabilityPostResponse
                 // An empty page leaves isLoadingCheck as it was, and the response is still passed
                 // to the navigator.
                 if(accountabilityPostResponse.accountabilityPostBeanArrayList.size > 0){
                     isLoadingCheck = true
                 }

                 getNavigator()!!.getAccountabilityPostResponse(accountabilityPostResponse)
             }

             override fun onFailure(message: String) {
                 getNavigator()!!.hideBottomProgress()
                 getNavigator()!!.hideProgressBar()
                 getNavigator()!!.showNetworkError(message)
             }

             override fun onServerError(error: String) {
                 getNavigator()!!.hideBottomProgress()
                 getNavigator()!!.hideProgressBar()
                 getNavigator()!!.showNetworkError(error)
             }

             override fun onSessionExpire(error: String) {
                 getNavigator()!!.hideBottomProgress()
                 getNavigator()!!.hideProgressBar()
                 getNavigator()!!.showSessionExpireAlert()
             }

         })
    }

    /**
     * The caller's parameters go to the request unchanged, and only the full-screen progress bar
     * is used.
     */
    fun callSharePostAPI(requestParam:HashMap<String,Any>){
        getNavigator()!!.showProgressBar()
        SharePostResponse().doNetworkRequest(requestParam, AppPreference,object  : NetworkResponseCallback<Any>{
            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                var sharePostResponse:SharePostResponse = data as SharePostResponse

                getNavigator()!!.sharePostSuccessfully(sharePostResponse)
            }

            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showSessionExpireAlert()
            }

        })
    }

}
