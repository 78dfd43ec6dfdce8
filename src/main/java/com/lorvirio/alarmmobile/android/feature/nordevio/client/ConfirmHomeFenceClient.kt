package com.lorvirio.alarmmobile.android.feature.nordevio.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Saves the home fence and reads the fence radius settings of a recipient group.
 */
interface ConfirmHomeFenceClient : AlarmClient {
    fun doAddEditFenceRequest(recipientGroupId: Int, accountId: Long, fenceName: String, lat: Double, lon: Double, fenceId: Int)

    fun doGetGeoFenceRadiusSizeSettingsRequest(recipientId: Int)
}
