/*
 * Adds two outcomes the setup presenter reports: a confirmed PIN with its setup flag, or moving on
 * to the next step.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.view

import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.SetupAlarmPinPresenter
import app.capability.MvpView
import noise.pin.PinEntryView

interface SetupAlarmPinView : MvpView<SetupAlarmPinPresenter>, PinEntryView {
    fun showPinConfirmation(alarmPin: String, isSetup: Boolean)
    fun showSetupNext()
}
