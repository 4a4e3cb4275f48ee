package com.wellevo.ui.withdrawaltips.model

/**
 * A nicotine withdrawal tip. readTips marks it as read; tips parsed from the server
 * have offlineMode false.
 */
class WithdrawalBean {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var readTips: Boolean? = null
    var offlineMode: Boolean? = null
}
