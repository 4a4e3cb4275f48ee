/*
 * Navigator contract for the article-details screen, adding nothing beyond CommonNavigator.
 */
package com.wellevo.ui.articaldetails

import com.wellevo.utils.CommonNavigator

interface ArticleDetailsNavigator : CommonNavigator {
}
