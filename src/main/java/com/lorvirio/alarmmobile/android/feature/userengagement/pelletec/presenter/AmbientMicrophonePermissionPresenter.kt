package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.controller.LoginCommandHandler
import app.camera.control.Refreshable
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientMicrophonePermissionView

/**
 * Presentation logic for microphone permissions flow.
 */
interface AmbientMicrophonePermissionPresenter :
    Refreshable,
    BasePresenter<AmbientMicrophonePermissionView, LoginCommandHandler> {

    /**
     * Notifies the presenter that the user chose the secondary action.
     */
    fun onSecondaryAction()

    /**
     * Notifies the presenter that the user clicked continue.
     */
    fun onContinue()
}
