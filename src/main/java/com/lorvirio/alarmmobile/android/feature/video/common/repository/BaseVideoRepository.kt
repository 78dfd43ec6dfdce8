package com.lorvirio.alarmmobile.android.feature.video.common.repository

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Interface to contain shared logic for repositories.
 */
interface BaseVideoRepository : AlarmClient.AlarmClientListener {
    /**
     * To register as the delegate to the [AlarmClient] for callbacks.
     */
    fun registerAsDelegate()

    /**
     * To unregister from the [AlarmClient] for callbacks.
     */
    fun unregisterFromDelegates()
}
