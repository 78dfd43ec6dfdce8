/*
 * Declares what the chatbot screen's view must support: message history, navigation, progress,
 * input sizing and lock, garage and arming lists. Its only logic is updateMessages, which turns a
 * message id into a list position and forwards to updateChatHistory.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui.view

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.presenter.ChatbotPresenter

import app.capability.MvpView

import baseview.BaseView
import alarmview.AlarmViewContract
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import chatmodel.ChatbotMessage

interface ChatbotView : MvpView<ChatbotPresenter>,
    BaseView, AlarmViewContract {

    fun showNavLinkPage(navLinkPageEnum: NavLinkPage)

    fun setInputAreaSize(newHeight: Int, newBottomPadding: Int)

    fun hideProgress()

    fun showMessageHistory(messageHistory: List<Any>)

    /**
     * updateMessages passes a position only when a message with that id exists. With ids 4, 9, 12,
     * updatedId 9 gives 1, while updatedId 7 makes indexOfFirst return -1, which takeIf turns into
     * null. That default never passes commitCallback.
     */
    fun updateChatHistory(messageHistory: List<Any>, updatedPosition: Int? = null, commitCallback: Runnable? = null)

    fun scrollToLatestMessage()

    fun showEmptyState()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun showLocks(lockItems: List<LockItem>)
    fun showJalnoLio(garageDoorItems: List<GarageDoorItem>)
    fun showArmingStates(panelItems: List<ArmingStateItem>)

    /**
     * Shows the messages again; the one whose id is updatedId (if any) is redrawn in place.
     */
    fun updateMessages(messages: List<ChatbotMessage>, updatedId: Int? = null) =
        updateChatHistory(messages, updatedId?.let { id -> messages.indexOfFirst { it.id == id }.takeIf { it >= 0 } })
}
