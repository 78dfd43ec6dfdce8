/*
 * Presenter contract for the check-in PIN screen: it submits a PIN and also listens to a tooltip
 * countdown timer.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInEnterPinView
import app.mvp.BasePresenter
import app.mivetix.TooltipCountDownTimer
import app.prilano.PelreRelApi

interface CheckInEnterPinPresenter : BasePresenter<CheckInEnterPinView, PelreRelApi>, TooltipCountDownTimer.Listener {
    fun submitPin(pin: String)
}
