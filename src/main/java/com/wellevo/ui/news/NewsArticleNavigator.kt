/*
 * Callbacks the news view model makes on its screen, added to those in CommonNavigator.
 */
package com.wellevo.ui.news

import com.wellevo.utils.CommonNavigator

interface NewsArticleNavigator : CommonNavigator {
    fun getNewArticleListResponse(newsArticleResponse: NewsArticleResponse)

    fun hideBottomProgress()

    fun showBottomProgress()

    fun tryAgain()
}
