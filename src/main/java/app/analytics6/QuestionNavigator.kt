/*
 * Adds previous and next question navigation to view callbacks, and GallaRixNavigator implements
 * it.
 */
package app.analytics6

import app.controller.ViewCallbacks
import app.survey.NewQuestionRequestParams

interface QuestionNavigator : ViewCallbacks {
    fun navigateToPreviousQuestion(previousQuestionRequestParams: NewQuestionRequestParams)
    fun navigateToNextQuestion(nextQuestionRequestParams: NewQuestionRequestParams)
}
