package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.presenter

import app.baa.listitem.BaaActionListener
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view.VideoSettingsSignalStrengthView
import app.devicerequest.DeviceRequestApi
import app.mvp.BasePresenter

/**
 * Contract for the Video Settings Signal Strength screen presenter
 */
interface VideoSettingsSignalStrengthPresenter : BasePresenter<VideoSettingsSignalStrengthView, DeviceRequestApi>,
    BaaActionListener {

    /**
     * Handles the event when the info button in the history section is clicked
     */
    fun onHistoryInfoClicked()

    /**
     * Refreshes the device's signal strength
     */
    fun refreshSignalStrength()
}
