/*
 * Callbacks the drawer view model drives: one per menu action, plus result handlers that receive
 * the server's message string after logout, timer reset or account deletion.
 */
package com.wellevo.ui.drawer

import com.wellevo.utils.CommonNavigator

interface DrawerNavigator : CommonNavigator {
    fun signInView()
    fun rateApplication()
    fun userBlock()
    fun logout()

    fun logoutSuccessfully(message : String)
    fun resetTimerSuccessfully(data : String)
    fun faq()
    fun contactUS()
    fun news()
    fun notification()
    fun termsConditions()
    fun privacyPolicy()
    fun manageQuestions()
    fun editProfile()
    fun recommendation()
    fun deleteAccount()
    fun deleteAccountSuccessfully(message : String)

}
