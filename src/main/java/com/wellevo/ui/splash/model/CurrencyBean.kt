package com.wellevo.ui.splash.model

/**
 * A currency from the systems list; symbola holds its symbol. Also the CurrencyBean table row.
 */
class CurrencyBean {
    var id: Int? = null
    var currency: String? = null
    var country: String? = null
    var symbol: String? = null
    var symbola: String? = null
}
