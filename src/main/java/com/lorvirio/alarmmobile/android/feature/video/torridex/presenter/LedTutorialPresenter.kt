/*
 * Declares the LED tutorial presenter contract: a view and a login command handler, plus finish
 * and next-step actions.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.LedTutorialView
import app.mvp.BasePresenter

interface LedTutorialPresenter : BasePresenter<LedTutorialView, LoginCommandHandler> {
    fun onFinishClicked()
    fun goToNextStep()
}
