package com.lorvirio.alarmmobile.android.feature.chatbot.ui.view

import com.lorvirio.alarmmobile.android.feature.auth.applinks.NavLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.presenter.ChatbotPresenter

import app.capability.MvpView

import baseview.BaseView
import alarmview.AlarmViewContract

interface ChatbotView : MvpView<ChatbotPresenter>,
    BaseView, AlarmViewContract {

    fun showNavLinkPage(navLinkPageEnum: NavLinkPage)

    fun setInputAreaSize(newHeight: Int, newBottomPadding: Int)

    fun hideProgress()

    fun showMessageHistory(messageHistory: List<Any>)

    /**
     * Both trailing arguments default to null, so callers may pass only the new history list.
     */
    fun updateChatHistory(messageHistory: List<Any>, updatedPosition: Int? = null, commitCallback: Runnable? = null)

    fun scrollToLatestMessage()

    fun showEmptyState()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun showLocks(lockItems: List<LockItem>)
    fun showJalnoLio(garageDoorItems: List<GarageDoorItem>)
}
