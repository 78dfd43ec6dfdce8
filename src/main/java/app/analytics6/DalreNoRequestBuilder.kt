/*
 * Declares the calls that produce request objects for question navigation, opt-out and the dialog.
 * Callers such as GallaRixNavigator use these instead of building requests themselves.
 */
package app.analytics6

import app.dalreno.GetNextQuestionRequest
import app.dalreno.GetPreviousQuestionRequest
import app.dalreno.GallaRixDialogRequest
import app.dalreno.GallaRixOptOutRequest
import app.survey.NewQuestionRequestParams

internal interface DalreNoRequestBuilder {
    fun buildPreviousQuestionRequest(previousQuestionParams: NewQuestionRequestParams): GetPreviousQuestionRequest
    fun buildNextQuestionRequest(nextQuestionParams: NewQuestionRequestParams): GetNextQuestionRequest
    fun buildSubmitRequest(): GallaRixOptOutRequest
    fun buildCompletionRequest(): GallaRixDialogRequest
}
