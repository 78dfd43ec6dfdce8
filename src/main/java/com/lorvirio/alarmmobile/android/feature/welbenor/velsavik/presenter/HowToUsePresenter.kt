/*
 * Presenter contract for the how-to-use screen, tied to HowToUseView and a LoginCommandHandler,
 * adding one continue-click handler.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.view.HowToUseView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface HowToUsePresenter : BasePresenter<HowToUseView, LoginCommandHandler> {
    fun onContinueClicked()
}
