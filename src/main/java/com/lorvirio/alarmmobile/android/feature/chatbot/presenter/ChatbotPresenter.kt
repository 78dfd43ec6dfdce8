/*
 * Declares the chatbot screen's presenter contract. It adds sending messages and positive
 * feedback, clearing history, receiving activity results and sizing the input area during
 * bottom-sheet slides. All of this sits on top of the base MVP presenter and the message and
 * nav-link listener callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.presenter

import chathelper.ChatbotHelper
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.view.ChatbotView
import kbmessage.ChatbotMessageListener
import app.mvp.BasePresenter
import navigation.NavLinkListener
import results.ActivityResultData

interface ChatbotPresenter :
    BasePresenter<ChatbotView, ChatbotHelper>,
    ChatbotMessageListener,
    NavLinkListener {

    fun sendUserMessage(message: String)

    fun resetMessages()

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: ActivityResultData
    )

    /**
     * Negative feedback arrives instead through onActivityResult.
     */
    fun sendPositiveFeedback(
        messageId: Int,
        interactionIds: List<String>
    )

    fun onBottomSheetSlide(
        expandedRatio: Float,
        height: Int,
        paddingBottom: Int,
        handleHeight: Int
    )
}
