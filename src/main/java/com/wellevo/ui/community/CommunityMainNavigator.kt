/*
 * Declares the community main screen's navigator, which adds nothing to CommonNavigator.
 */
package com.wellevo.ui.community

import com.wellevo.utils.CommonNavigator

interface CommunityMainNavigator : CommonNavigator {

}
