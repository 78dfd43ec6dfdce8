package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view

import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.presenter.VideoSettingsSignalStrengthPresenter
import devicenetwork.DeviceConnection
import app.capability.MvpView
import signal.HistoryState
import signal.SignalStrengthState

/**
 * Contract for the Video Settings Signal Strength screen view
 */
interface VideoSettingsSignalStrengthView : MvpView<VideoSettingsSignalStrengthPresenter> {
    /**
     * Handles when the data has changed in the view.
     *
     * @param info Current network info of the device.
     */
    fun showNetworkInfo(info: DeviceConnection)

    /**
     * Handles when the data has changed in the view.
     *
     * @param signalStrength Current signal strength state.
     */
    fun showSignalStrength(
        deviceId: Int,
        signalStrength: SignalStrengthState
    )

    /**
     * Handles when the data has changed in the view.
     *
     * @param state Current state of the entire History UI
     */
    fun showHistory(state: HistoryState)

    /**
     * Shows the info dialog for the history section
     */
    fun showHistoryInfo()

    /**
     * Opens the FAQ page in a browser fragment for the given [url]
     */
    fun openFaq(url: String)
}
