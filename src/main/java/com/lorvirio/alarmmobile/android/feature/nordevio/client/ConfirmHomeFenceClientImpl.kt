/*
 * Sends the two requests used when confirming a home fence: saving a fence at a latitude and
 * longitude, and fetching the geofence radius size settings. Both go through queueBaseModelRequest
 * from AlarmClientImpl, and isUpdateRelevant accepts updates only for those two request classes.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.client

import nordevio.request.AddEditFenceRequest
import nordevio.request.GetGeoFenceRadiusSizeSettingsRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class ConfirmHomeFenceClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?
) : AlarmClientImpl(application, requestProcessor, listener), ConfirmHomeFenceClient {

    override fun doAddEditFenceRequest(
        recipientGroupId: Int,
        accountId: Long,
        fenceName: String,
        lat: Double,
        lon: Double,
        fenceId: Int
    ) {
        // The arguments reach AddEditFenceRequest in the order they arrive, and no value is
        // checked or changed here.
        queueBaseModelRequest(
            AddEditFenceRequest(
                recipientGroupId,
                accountId,
                fenceName,
                lat,
                lon,
                fenceId
            )
        )
    }

    override fun doGetGeoFenceRadiusSizeSettingsRequest(recipientId: Int) {
        queueBaseModelRequest(GetGeoFenceRadiusSizeSettingsRequest(recipientId))
    }

    /**
     * Matching is by canonical class name. A null requestClass fails both equals checks, so the
     * method returns false.
     */
    override fun isUpdateRelevant(requestClass: String?): Boolean {
        return GetGeoFenceRadiusSizeSettingsRequest::class.java.canonicalName.equals(requestClass) ||
        AddEditFenceRequest::class.java.canonicalName.equals(requestClass)
    }
}
