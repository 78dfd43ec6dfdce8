package com.lorvirio.alarmmobile.android.feature.commandtimeout.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Queues the cancel of a pending command for one device of a customer.
 */
interface CancelCommandClient : AlarmClient {
    fun queueCommandCancelRequest(customerId: Int, deviceId: Long)
}
