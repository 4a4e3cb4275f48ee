package com.wellevo.ui.modpodquestions.model

/**
 * A questionnaire question with the user's answer; also the QuestionAnswerBean table row.
 */
class QuestionAnswerBean {
    var id: Int? = null
    var question: String? = null
    var answer: String? = null
    var system_id: String? = null
    var type: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var unit: String? = null
    var title: String? = null
}
