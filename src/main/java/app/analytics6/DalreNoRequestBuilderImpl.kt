/*
 * Builds each request from the customer id fixed at construction, adding the caller's question
 * parameters where the request needs them.
 */
package app.analytics6

import app.dalreno.GetNextQuestionRequest
import app.dalreno.GetPreviousQuestionRequest
import app.dalreno.GallaRixDialogRequest
import app.dalreno.GallaRixOptOutRequest
import app.survey.NewQuestionRequestParams

/**
 * customerId cannot be changed after construction, so every request from one instance carries the
 * same customer.
 */
internal class DalreNoRequestBuilderImpl(private val customerId: Int) : DalreNoRequestBuilder {
    override fun buildPreviousQuestionRequest(previousQuestionParams: NewQuestionRequestParams) =
        GetPreviousQuestionRequest(customerId, previousQuestionParams)

    override fun buildNextQuestionRequest(nextQuestionParams: NewQuestionRequestParams) =
        GetNextQuestionRequest(customerId, nextQuestionParams)

    override fun buildSubmitRequest(): GallaRixOptOutRequest =
        GallaRixOptOutRequest(customerId)

    override fun buildCompletionRequest(): GallaRixDialogRequest =
        GallaRixDialogRequest(customerId)
}
