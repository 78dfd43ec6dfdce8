/*
 * Presenter contract for the check-in confirmation screen, whose model component is a
 * LoginCommandHandler.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInConfirmationView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface CheckInConfirmationPresenter : BasePresenter<CheckInConfirmationView, LoginCommandHandler> {
    fun onConfirmClicked()
}
