/*
 * Actions the incoming-call screen can trigger: answer directly, answer after a lock-screen check,
 * or decline.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.presenter

import com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.view.BrireVoView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface BrireVoPresenter : BasePresenter<BrireVoView, LoginCommandHandler> {
    fun answer()

    fun answerChecked()

    fun decline()
}
