package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientActivitySharingView

/**
 * Presentation logic for activity sharing permissions flow.
 */
interface AmbientActivitySharingPresenter :
    BasePresenter<AmbientActivitySharingView, LoginCommandHandler> {

    /**
     * Notifies the presenter that the user clicked the toggle.
     */
    fun onStepsAccepted(stepsAccept: Boolean)

    /**
     * Notifies the presenter that the user clicked continue.
     */
    fun onContinue()

    /**
     * Notifies the presenter that the flow should move on.
     */
    fun onAdvance()
}
