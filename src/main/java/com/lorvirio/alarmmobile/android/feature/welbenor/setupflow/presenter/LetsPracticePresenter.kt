/*
 * Declares the three practice-screen actions that a LetsPracticeView forwards, with a
 * LoginCommandHandler as component.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.LetsPracticeView

interface LetsPracticePresenter : BasePresenter<LetsPracticeView, LoginCommandHandler> {

    fun onContinue()

    fun onSkip()

    fun onReplay()
}
