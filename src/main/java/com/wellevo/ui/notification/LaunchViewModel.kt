/*
 * Forwards letsGo to the attached navigator, which must be set first.
 */
package com.wellevo.ui.notification

import com.miverio.ui.base.BaseViewModel

class LaunchViewModel: BaseViewModel<LaunchNavigator>() {

     fun letsGo(){
         navigator!!.letsGo()
     }
}
