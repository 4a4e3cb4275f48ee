/*
 * Drives the tag-list fetch for the attached navigator. initView and tryAgain only forward to it,
 * while callTagListApi shows progress, starts the request on a new TagListResponse and maps each
 * result callback to hiding progress plus one navigator call. A navigator must be attached before
 * any method runs, since each one dereferences it with !!.
 */
package com.wellevo.ui.badge

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.utils.NetworkResponseCallback

class TrophiesBadgeViewModel : BaseViewModel<TrophiesBadgeNavigator>() {
    fun initView() {
        navigator!!.init()
    }

    fun tryAgain() {
        navigator!!.tryAgain()
    }

    /**
     * The callbacks run when the response returns, so the navigator has to be attached then as
     * well, not only at call time.
     */
    fun callTagListApi() {
        navigator!!.showProgressBar()
        // Left empty because TagListResponse never reads this map.
        val requestParam = HashMap<String, String>()
        val tagListResponse = TagListResponse()
        tagListResponse.doNetworkRequest(
            requestParam,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    navigator!!.hideProgressBar()
                    // The cast holds because parseResponse passes a new TagListResponse to
                    // onResponse.
                    val response = data as TagListResponse
                    navigator!!.getTagListResponse(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                // Server errors use the same display as transport failures.
                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)

                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            }
        )
    }
}
