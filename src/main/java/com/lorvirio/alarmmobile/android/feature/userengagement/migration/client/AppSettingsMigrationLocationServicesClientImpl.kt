/*
 * Serves the location-services requests of the migration wizard. Each LocationRequestClient method
 * is forwarded to LocationRequestClientHelper, so both the request that gets sent and the updates
 * that are accepted are decided there and not in this class.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client

import com.lorvirio.alarmmobile.android.feature.nordevio.client.LocationRequestClient
import com.lorvirio.alarmmobile.android.feature.nordevio.client.LocationRequestClientHelper
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * [AlarmClientImpl] implementation of the [LocationRequestClient] for the APP setting migration wizard.
 */
class AppSettingsMigrationLocationServicesClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener
) : AlarmClientImpl(application, requestProcessor, listener), LocationRequestClient {

    // Implement LocationRequestClient interface methods
    override fun sendGetNordeVioFeaturesRequest(targetPropertyId: Int) {
        // Passes this client instance and the property ID on unchanged. Which request is built and
        // queued is up to the helper.
        LocationRequestClientHelper.sendGetNordeVioFeaturesRequest(this, targetPropertyId)
    }

    /**
     * Relevance is also left to the helper, so this client accepts whatever response names the
     * helper accepts.
     */
    override fun isUpdateRelevant(responseModelClassName: String?): Boolean {
        return LocationRequestClientHelper.isUpdateRelevant(responseModelClassName)
    }
}
