package com.wellevo.ui.modpodquestions

import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean
import com.wellevo.utils.CommonNavigator

/**
 * Actions ModeQuestionsViewModel forwards to the questionnaire screen, on top of CommonNavigator.
 */
interface ModeQuestionsNavigator : CommonNavigator {
    fun next()
    fun tryAgain()

    /**
     * Receives the questions of the chosen system and pod type.
     */
    fun getQuestionResponse(data: ArrayList<QuestionAnswerBean>)

    /**
     * Called once the server has stored the answers.
     */
    fun submitQuestionsSuccessfully(message: String)
}
