/*
 * Declares the presenter for PIN entry: the view reports typed text, cancel and the action button,
 * and can ask whether the PIN is valid.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.SetupAlarmPinView
import app.mvp.BasePresenter

interface SetupAlarmPinPresenter : BasePresenter<SetupAlarmPinView, WelbenorClient> {
    fun setAlarmPin(alarmPin: String)
    fun onCancelClicked()
    fun isPinValid() : Boolean
    fun onActionButtonPressed(isSetup: Boolean)
}
