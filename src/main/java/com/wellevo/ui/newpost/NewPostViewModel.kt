/*
 * Connects the new-post screen to the create and update requests. initView and addPost only
 * forward to the navigator. callAddNewPost and callUpdatePost show a progress bar, start a new
 * request object and route its callback back to the navigator. Each callback hides the progress
 * bar before acting, so the bar stays up from the start of the request until its reply is handled.
 */
package com.wellevo.ui.newpost

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback

import java.util.HashMap

class NewPostViewModel : BaseViewModel<NewPostNavigator>() {

    fun initView() {
        getNavigator()!!.init()
    }

    fun addPost() {
        getNavigator()!!.addPost()
    }

    /**
     * The map is passed unchanged to the create-post request, so the caller decides its keys.
     */
    fun callAddNewPost(hashMap: HashMap<String, String>) {
        getNavigator()!!.showProgressBar()
        // A new instance per call gives each request its own stored callback, so overlapping calls
        // do not overwrite each other.
        val addPostResponse = NewPostResponse()
        addPostResponse.doNetworkRequest(hashMap, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                // Replies arrive later, so a navigator must still be attached then or
                // getNavigator()!! throws.
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                // The cast holds because NewPostResponse passes its own type to onResponse on
                // success.
                val newPostResponse = data as NewPostResponse
                getNavigator()!!.submitPostSuccessfully(newPostResponse)

            }

            override fun onFailure(message: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(message)
            }

            // Server-side errors and transport failures reach the user through the same
            // network-error display.
            override fun onServerError(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.showNetworkError(error)
            }

            override fun onSessionExpire(error: String) {
                getNavigator()!!.hideProgressBar()
                // The error text is not used; the navigator shows its own session alert.
                getNavigator()!!.showSessionExpireAlert()
            }
        })

    }


    fun callUpdatePost(hashMap: HashMap<String, String>) {
        getNavigator()!!.showProgressBar()
        val editPostResponse = UpdatePostResponse()
        editPostResponse.doNetworkRequest(hashMap, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                getNavigator()!!.hideProgressBar()
                getNavigator()!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                getNavigator()!!.hideProgressBar()
                // On success UpdatePostResponse passes an UpdatePostResponse, so this cast holds
                // in the same way as in callAddNewPost.
                val updatePostResponse = data as UpdatePostResponse
                getNavigator()!!.updatePostSuccessfully(updatePostResponse)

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
