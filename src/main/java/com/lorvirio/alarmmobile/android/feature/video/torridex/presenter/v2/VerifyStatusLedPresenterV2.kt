package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * Status Led Presenter
 */
interface VerifyStatusLedPresenterV2 : BaseInstallationPresenterV2 {
    /**
     * Check Status Led
     */
    fun checkStatusLed()

    /**
     * Confirm Status Led
     */
    fun confirmStatusLed()
}
