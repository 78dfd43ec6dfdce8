package com.lorvirio.alarmmobile.android.feature.nordevio.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Renames the phone's geo device of a recipient.
 */
interface UpdatePhoneDeviceNameClient : AlarmClient {
    fun doUpdatePhoneDeviceNameRequest(recipientId: Int, newDeviceName: String)
}
