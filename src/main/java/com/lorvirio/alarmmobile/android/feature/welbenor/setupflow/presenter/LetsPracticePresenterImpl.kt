/*
 * Handles the practice screen by mapping each of its three user actions to a single view call. It
 * sends no requests, since its component is a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.LetsPracticeView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * Takes the base defaults for the store and the request client, and overrides no response or error
 * handling.
 */
class LetsPracticePresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<LetsPracticeView, LoginCommandHandler>(application, msaManager, requestProcessor), LetsPracticePresenter {

    /**
     * Create the component required by the presenter.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * With no view attached, this call and the two below do nothing.
     */
    override fun onContinue() {
        getView()?.showPracticeSkipped()
    }

    override fun onSkip() {
        getView()?.showPracticeDone()
    }

    override fun onReplay() {
        getView()?.showPracticeStart()
    }

}
