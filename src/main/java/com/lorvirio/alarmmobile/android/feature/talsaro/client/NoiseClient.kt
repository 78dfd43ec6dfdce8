package com.lorvirio.alarmmobile.android.feature.talsaro.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Asks for the noise sensors list.
 */
interface NoiseClient : AlarmClient {
    fun doGetNoiseSensorsListRequest(forceLoad: Int)
}
