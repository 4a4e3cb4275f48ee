/*
 * Callbacks the new-post view model uses to report create and update results and to start a
 * submission.
 */
package com.wellevo.ui.newpost

import com.wellevo.utils.CommonNavigator

interface NewPostNavigator : CommonNavigator {
    fun submitPostSuccessfully(newPostResponse: NewPostResponse)
    fun updatePostSuccessfully(updatePostResponse: UpdatePostResponse)
    fun addPost()

}
