package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientProtectingPrivacyView

/**
 * Presentation logic for privacy terms flow.
 */
interface AmbientProtectingPrivacyPresenter :
    BasePresenter<AmbientProtectingPrivacyView, LoginCommandHandler> {

    /**
     * Notifies the presenter that privacy declined.
     */
    fun onPrivacyDeclined()

    /**
     * Notifies the presenter that privacy is accepted.
     */
    fun onPrivacyAccepted()
}
