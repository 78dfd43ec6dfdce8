/*
 * Declares the feature-screen presenter contract: sending a silence command and showing the
 * confirmation behind the snooze or silence button.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.SWAView
import app.mvp.BasePresenter
import app.fennora.SilenceRequestApi
import mivofen.SilenceCommand

interface SWAPresenter : BasePresenter<SWAView, SilenceRequestApi> {
    fun sendCommand(command: SilenceCommand)

    fun updateSnoozeButton()

    fun updateSilenceButton()
}
