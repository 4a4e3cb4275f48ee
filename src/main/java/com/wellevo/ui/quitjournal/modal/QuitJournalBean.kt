package com.wellevo.ui.quitjournal.modal

/**
 * A quit journal entry; also the QuitJournalBean table row.
 */
class QuitJournalBean {
    var id: Int? = null
    var user_id: String? = null
    var journal_date: String? = null
    var title: String? = null
    var description: String? = null
    var status: String? = null
    var created_at: String? = null
}
