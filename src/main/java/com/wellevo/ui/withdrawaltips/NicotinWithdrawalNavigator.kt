/*
 * Callbacks the withdrawal-tips screen implements to show progress, receive fetched tips, get a
 * read-tip result with its list position, retry, and confirm a sync.
 */
package com.wellevo.ui.withdrawaltips

import com.wellevo.utils.CommonNavigator

interface NicotinWithdrawalNavigator : CommonNavigator {
    fun showBottomProgress()
    fun hideBottomProgress()
    fun  getWithdrawalTipsResponse( hotOfferResponse:NicotinWithdrawalResponse)
    fun  getWithdrawalReadTipsResponse( message:String, position:Int)
    fun tryAgain()
    fun readTipsSyncSuccessfully(msg:String)
}
