package chathelper

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.core2.SettingsStore
import app.network.teldezo.TeldeZoRequestFactory
import app.torvavio.RequestClient
import chatrequests.SendFeedbackRequest
import chatrequests.SendMessageRequest

/**
 * Sends the help assistant's requests to its micro-API (the AI coordinator); the replies and failures go to [listener].
 * The micro-API's token names the user, so the session's settings add nothing to the requests.
 */
class ChatbotHelperImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    @Suppress("UNUSED_PARAMETER") sessionInfo: SettingsStore?
) : BaseController(application, requestProcessor, listener), ChatbotHelper {

    private val requestFactory = TeldeZoRequestFactory()

    override fun sendMessage(messageId: Int, message: String) {
        val request = SendMessageRequest(messageId, message)
        runWithCallback(request, requestFactory.createRequest(request, mAppNetworkInterface))
    }

    override fun sendFeedback(feedback: FeedbackRequest) {
        val request = SendFeedbackRequest(feedback)
        runWithCallback(request, requestFactory.createRequest(request, mAppNetworkInterface))
    }

    override fun canHandle(className: String): Boolean =
        className == SendMessageRequest::class.java.canonicalName ||
            className == SendFeedbackRequest::class.java.canonicalName
}
