/*
 * Drives the chatbot conversation. It keeps the message list in memory, sends user text and
 * feedback through the helper model, and turns replies into messages for the view. A coordinator
 * reply becomes exactly one appended message: knowledge-base items, a command message or plain
 * text. A feedback reply updates the matching knowledge-base message. Command messages are run
 * through CommandHandler, and their output is routed to the view by command type. The presenter
 * also scales the input area as the bottom sheet slides, using a size captured once per view
 * attach.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.presenter

import app.webservice.coroutine.ResponseBase
import android.os.Bundle
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import chathandlers.ChatbotMessageFactory
import chathandlers.CommandHandler
import chathelper.ChatbotHelper
import chathelper.ChatbotHelperImpl
import chathelper.FeedbackRequest
import chatmodel.ChatbotMessage
import chatrequests.SendFeedbackRequest
import chatrequests.SendMessageRequest
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.view.ChatbotView
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.AiCoordinatorResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.AiFeedbackResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import commandoutputs.GarageDoorCommandOutput
import commandoutputs.LockCommandOutput
import commandoutputs.PanelCommandOutput
import commands.ChatbotCommand
import commands.CommandMessage
import device.type.SmartDeviceType as CommandType
import kbmessage.KbMessage
import kbmessage.KbMessageItem
import app.ambient.data.SystemGroupStore as MsaManager
import app.http.HttpException2
import app.torvavio.RequestClient
import results.ActivityResultData
import strings.ChatbotStrings
import textmessage.TextMessage
import app.security.WebRequest

class ChatbotPresenterImpl(
    application: AlarmApplication?,
    msaManager: MsaManager,
    requestProcessor: RequestClient,
    private val chatbotStrings: ChatbotStrings
) : AlarmPresenterImpl<ChatbotView, ChatbotHelper>(
    application,
    msaManager,
    requestProcessor
),
    ChatbotPresenter {

    private val messageFactory by lazy { ChatbotMessageFactory(hostResources, chatbotStrings, this@ChatbotPresenterImpl) }
    val commandHandler by lazy { CommandHandler(this, mAlarmApplication) }
    /**
     * Always starts with the welcome TextMessage, id 0. messages.size is used as the index for new
     * requests and error messages, so with only the welcome present the next index is 1.
     */
    private var messages: MutableList<ChatbotMessage> = createInitialMessages()
    /**
     * -1 means the expanded size has not been captured yet. onViewReady restores -1.
     */
    private var expandedHeight = -1
    private var expandedPadding = -1
    /**
     * Recorded from the first slide of each view attach: true when that slide reported a handle
     * height above zero.
     */
    private var hasHandle = false

    override fun <T : WebRequest<*>?> onNoConnection(request: T) {
        if (request is SendMessageRequest) {
            // A failed send is turned into an error message and appended. A failed feedback
            // request only redraws the message it targeted, leaving its feedback state unchanged.
            appendMessage(messageFactory.createErrorMessage(request, messages.size))
        } else if (request is SendFeedbackRequest) {
            view?.let { view ->
                view.updateMessages(messages, request.feedback.messageId)
            }
        }
    }

    override fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
        if (request is SendMessageRequest) {
            appendMessage(messageFactory.createErrorMessage(request, messages.size))
        } else if (request is SendFeedbackRequest) {
            view?.let { view ->
                view.updateMessages(messages, request.feedback.messageId)
            }
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        super.showResultWithState(response, extraData)
        if (response is AiCoordinatorResponse) {
            handleCoordinatorResponse(response)
        } else if (response is AiFeedbackResponse) {
            // Despite its name, updatedId holds the matching KbMessage itself, or null when no
            // knowledge-base message has the response's id.
            val updatedId = messages.find { message ->
                message is KbMessage && message.id == response.messageId
            }?.let { it as KbMessage }

            // Only a "Success" status records the positive or negative choice and marks feedback
            // as submitted. The view is redrawn in every case.
            if (response.status == "Success") {
                updatedId?.feedback?.let { feedback ->
                    feedback.setPositiveSelected(response.isPositive)
                    feedback.setNegativeSelected(!response.isPositive)
                }
                updatedId?.setFeedbackSubmitted(true)
            }

            view?.let { view ->
                view.updateMessages(messages, updatedId?.id)
            }
        }
    }

    private fun handleCoordinatorResponse(response: AiCoordinatorResponse) {
        // Knowledge base answers take precedence over commands, plain text is the last resort
        val message: ChatbotMessage = if (response.kbResponses.isNotEmpty()) {
            val knowledgeBaseResponse = response.kbResponses
                .map { singleResponse ->
                    val feedbackButtonDisplayInfo = messageFactory
                        .getNavLinkPage(singleResponse.navLink)
                    val linkInfo = messageFactory
                        .buildKbResponseText(singleResponse, response.messageId)
                    KbMessageItem(
                        linkInfo,
                        feedbackButtonDisplayInfo,
                        singleResponse.sourceTitle,
                        singleResponse.sourceUrl
                    )
                }
            KbMessage(
                response.messageId,
                response.kPayloadId,
                knowledgeBaseResponse,
            )
        } else if (response.commandResponses.isNotEmpty()) {
            // distinctBy keeps only the first response of each command type. For example, two
            // LOCKS responses and one PANELS response give two inputs. Null results from
            // createCommands are dropped and the rest are flattened into one list.
            val commands = response.commandResponses
                .distinctBy { it.commandType }
                .mapNotNull { commandResponse ->
                    commandHandler.createCommands(commandResponse, response.messageId)
                }
                .flatten()
            if (commands.isNotEmpty()) {
                commandHandler.createCommandMessage(
                    response.messageId,
                    response.kPayloadId,
                    commands,
                    chatbotStrings.commandsMessage
                )
            } else {
                // Reached when every command response produced nothing; the fallback is indexed by
                // the current list size.
                messageFactory.createFallbackMessage(
                    response.kPayloadId,
                    messages.size
                )
            }
        } else {
            TextMessage(
                response.messageId,
                response.kPayloadId,
                messageFactory.buildResponseText(response)
            )
        }
        appendMessage(message)
    }

    /**
     * The message is added before the view calls, so showMessageHistory always receives the list
     * including it.
     */
    private fun appendMessage(message: ChatbotMessage) {
        messages.add(message)
        view?.showEmptyState()
        view?.showMessageHistory(messages)
    }

    private fun createInitialMessages(): MutableList<ChatbotMessage> =
        mutableListOf(
            TextMessage(
                id = 0,
                kPayloadId = "",
                msg = chatbotStrings.welcomeMessage
            )
        )

    override fun createPresenterHelper(): ChatbotHelperImpl =
        ChatbotHelperImpl(mAlarmApplication, mRequestProcessor, this, (mAlarmApplication as? AlarmApplication)?.sessionInfo)

    override fun sendUserMessage(message: String) {
        view?.scrollToLatestMessage()
        model?.sendMessage(messages.size, message)
    }

    override fun resetMessages() {
        // Replaces the list with a fresh one holding only the welcome message, which resets the
        // size-based indices to 1.
        messages = createInitialMessages()
        view?.updateMessages(messages)
    }

    override fun updateCommands(commands: List<ChatbotCommand>) {
        if (messages.isEmpty()) {
            return
        }
        // Overwrites the last message with a CommandMessage that keeps its id and kPayloadId, then
        // redraws that position.
        messages[messages.lastIndex] = CommandMessage(messages.last().id, messages.last().kPayloadId, commands)
        refreshMessage(messages.lastIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: ActivityResultData) {
        // Codes 1 and 2 match NegativeFeedbackDialogFragment's request code and the result code it
        // sends on dismiss.
        if (requestCode == 1 &&
            resultCode == 2
        ) {
            val messageId = data.messageId
            val list = data.interactionIds
            val message = data.feedbackMessage
            val isHelpful = data.isHelpful
            val isAccurate = data.isAccurate
            sendFeedback(messageId, list, message, isHelpful, isAccurate)
        } else if (requestCode == CHATBOT_COMMAND_TYPE_REQUEST_CODE) {
            commandHandler.handleActivityResult(
                resultCode,
                data.intent
            )
        }
    }

    override fun sendPositiveFeedback(messageId: Int, interactionIds: List<String>) {
        // Sends one request per interaction id, marking each as positive, helpful and accurate.
        interactionIds.map { interactionId ->
            model?.sendFeedback(
                FeedbackRequest(
                    messageId,
                    interactionId,
                    true,
                    true,
                    true
                )
            )
        }
    }

    fun sendFeedback(messageId: Int, interactionIds: List<String>, message: String, isHelpful: Boolean, isAccurate: Boolean) {
        // One request per interaction id, marked non-positive, carrying the dialog's switch
        // answers and comment.
        interactionIds.map { interactionId ->
            model?.sendFeedback(
                FeedbackRequest(
                    messageId,
                    interactionId,
                    false,
                    isHelpful,
                    isAccurate,
                    message
                )
            )
        }
    }

    override fun onBottomSheetSlide(
        expandedRatio: Float,
        height: Int,
        paddingBottom: Int,
        handleHeight: Int
    ) {
        // The fully expanded size is captured once and then scaled by the slide ratio
        if (expandedHeight == -1 || expandedPadding == -1) {
            expandedHeight = height
            expandedPadding = paddingBottom
            hasHandle = handleHeight > 0
        }
        // Example: a first slide with height 800, padding 40 and handleHeight 0 sets hasHandle to
        // false. A later slide at ratio 0.5 with handleHeight 24 then gives 400 - 24 = 376 and
        // padding 20. Had the first handleHeight been above zero, nothing would be subtracted.
        val targetHeight = (expandedHeight * expandedRatio).toInt() -
                (if (hasHandle) 0 else handleHeight)
        val targetPadding = (expandedPadding * expandedRatio).toInt()
        view?.setInputAreaSize(targetHeight, targetPadding)
    }

    override fun onViewReady() {
        super.onViewReady()
        expandedHeight = -1
        expandedPadding = -1
        // The retained message list is redrawn into the newly attached view.
        view?.updateMessages(messages)
    }

    override fun onNavLinkClicked(navLinkPageEnum: NavLinkPage) {
        view?.let { view ->
            view.hideProgress()
            view.showNavLinkPage(navLinkPageEnum)
        }
    }

    override fun refreshMessage(updatedMessageId: Int) {
        view?.let { view ->
            view.updateMessages(
                messages,
                updatedId = updatedMessageId
            )
        }
    }

    override fun runMessageCommands(messageId: Int) {
        // Does nothing unless the id belongs to a CommandMessage. startCommands runs before any
        // individual command, and the message is redrawn afterwards.
        val message = messages.find { it.id == messageId } as? CommandMessage ?: return
        commandHandler.startCommands(messageId)
        message.commands.forEach { command ->
            commandHandler.runCommand(command, mAlarmApplication.context)
        }
        view?.let { view ->
            view.updateMessages(
                messages,
                updatedId = messageId
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // commandHandler is lazy, so if it was never used, this reference creates it just to
        // release it.
        commandHandler.release()
    }

    override fun executeCommand(command: ChatbotCommand) {
        when (command.type) {
            CommandType.LOCKS -> {
                view?.let { view ->
                    val output = command.output as? LockCommandOutput
                    view.showLocks(output?.items ?: emptyList())
                }
            }

            CommandType.GARAGE_DOOR -> {
                view?.let { view ->
                    val output = command.output as? GarageDoorCommandOutput
                    view.showJalnoLio(output?.items ?: emptyList())
                }
            }

            CommandType.PANELS -> {
                view?.let { view ->
                    val output = command.output as? PanelCommandOutput
                    view.showArmingStates(output?.items ?: emptyList())
                }
            }

            else -> Unit
        }
    }

    companion object {

        private const val CHATBOT_COMMAND_TYPE_REQUEST_CODE = 23230
    }
}
