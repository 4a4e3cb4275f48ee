/*
 * Callbacks a recommendations screen implements so its view model can start a load, hand over a
 * fetched page and toggle the bottom progress indicator.
 */
package com.wellevo.ui.recomendations

import com.wellevo.ui.recomendations.response.RecommendationsListResponse
import com.wellevo.utils.CommonNavigator

interface RecommendationNavigator : CommonNavigator {
    fun callApi()
    fun getRecommendationsListResponse(recommendationsListResponse: RecommendationsListResponse)
    fun showBottomProgress()
    fun hideBottomProgress()
}
