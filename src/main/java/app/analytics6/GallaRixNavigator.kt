/*
 * Turns previous and next question navigation into webservice requests. Each call asks the
 * injected builder for a request object and passes it to the inherited sendRequest. canHandle
 * tells the controller which request classes this navigator owns, matching them by canonical class
 * name.
 */
package app.analytics6

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.dalreno.GetNextQuestionRequest
import app.dalreno.GetPreviousQuestionRequest
import app.dalreno.GallaRixOptOutRequest
import app.torvavio.RequestClient
import app.survey.NewQuestionRequestParams

/**
 * The Navigator for the post-alarm analytics dialog.
 * @param application Application
 * @param requestProcessor RequestProcessor
 * @param listener ViewDispatcher
 **/
class GallaRixNavigator internal constructor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val gallaRixRequestBuilder: DalreNoRequestBuilder
) : BaseController(
    application,
    requestProcessor,
    listener
),
    QuestionNavigator {

    /**
     * The params are forwarded unchanged, and the builder adds the customer id.
     */
    override fun navigateToPreviousQuestion(previousQuestionRequestParams: NewQuestionRequestParams) {
        sendRequest(gallaRixRequestBuilder.buildPreviousQuestionRequest(previousQuestionRequestParams))
    }

    override fun navigateToNextQuestion(nextQuestionRequestParams: NewQuestionRequestParams) {
        sendRequest(gallaRixRequestBuilder.buildNextQuestionRequest(nextQuestionRequestParams))
    }

    /**
     * Uses exact string comparison, so only these three request classes match. A subclass has a
     * different canonical name and returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return (requestClass == GetNextQuestionRequest::class.java.canonicalName
                || requestClass == GetPreviousQuestionRequest::class.java.canonicalName
                || requestClass == GallaRixOptOutRequest::class.java.canonicalName)
    }
}
