/*
 * Declares the presenter contract for the incoming call screen. It combines the base presenter,
 * refresh, connection callback and connectivity roles with microphone permission, accepting the
 * call and going back.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceIncomingCallView
import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.Refreshable
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface VoiceIncomingCallPresenter :
    BasePresenter<VoiceIncomingCallView, LoginCommandHandler>,
    Refreshable,
    ConnectionCallback,
    ConnectivityPresenter {
    fun requestMicPermission(requestMicPermission: Boolean)
    fun acceptCall()
    fun goBack()
}
