/*
 * Declares the explainer dialog's presenter contract: from an integer source code, decide which
 * explanation to show and which title string to use.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.presenter

import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.GlobalPresenceExplainerDialogView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface GlobalPresenceExplainerDialogPresenter :
    BasePresenter<GlobalPresenceExplainerDialogView, LoginCommandHandler> {
    fun handleDialogSource(dialogSource: Int)

    fun getDialogTitleRes(dialogSource: Int): Int
}
