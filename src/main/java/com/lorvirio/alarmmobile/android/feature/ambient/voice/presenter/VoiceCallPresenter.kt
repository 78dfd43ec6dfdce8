/*
 * Declares the presenter contract for the voice call screen. It binds VoiceCallView to a
 * ConferenceRequestHandler model and adds voice flow actions and call control operations.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceCallView
import ambient.voice.flow.VoiceFlowActionActor
import app.mvp.BasePresenter
import app.voice.ConferenceRequestHandler

interface VoiceCallPresenter : BasePresenter<VoiceCallView, ConferenceRequestHandler>,
    VoiceFlowActionActor {
    fun endCall()
    fun muteCall()
    fun refreshCallDuration()
    fun refreshCallStatus()
    fun callBack()
    fun disableBackButton()
    fun dismissView()
    fun hangUp()
}
