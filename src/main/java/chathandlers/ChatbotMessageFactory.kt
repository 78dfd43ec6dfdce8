package chathandlers

import android.content.res.Resources
import chatrequests.SendMessageRequest
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.AiCoordinatorResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.KbResponse
import kbmessage.ChatbotMessageListener
import kbmessage.KbResponseText
import strings.ChatbotStrings
import textmessage.TextMessage

/**
 * Builds the help assistant's messages from the service's replies, and the ones shown when no answer
 * came.
 */
class ChatbotMessageFactory(
    private val resources: Resources?,
    private val chatbotStrings: ChatbotStrings,
    private val listener: ChatbotMessageListener
) {
    /** The app page that an answer links, by its app link name; UNKNOWN for none. */
    fun getNavLinkPage(navLink: String): NavLinkPage = NavLinkPage.fromPageName(navLink)

    fun buildKbResponseText(kbResponse: KbResponse, messageId: Int): KbResponseText =
        KbResponseText(kbResponse.summaryContent.ifBlank { kbResponse.errorResponse.rsp }, kbResponse.interactionId)

    /** A reply without knowledge base answers or commands: its report, else its first error. */
    fun buildResponseText(response: AiCoordinatorResponse): String =
        response.reportResponse.rsp.ifBlank { response.errorResponses.firstOrNull()?.rsp.orEmpty() }
            .ifBlank { chatbotStrings.timedOutMessage }

    /** The message that stands for the answer that a failed question never got. */
    fun createErrorMessage(request: SendMessageRequest, position: Int): TextMessage =
        TextMessage(position, request.message, chatbotStrings.timedOutMessage)

    /** The message that stands for a reply whose commands name no device of the system. */
    fun createFallbackMessage(kPayloadId: String, position: Int): TextMessage =
        TextMessage(position, kPayloadId, chatbotStrings.timedOutMessage)
}
