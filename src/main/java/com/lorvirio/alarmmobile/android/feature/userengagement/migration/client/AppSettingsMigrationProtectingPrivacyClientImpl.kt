/*
 * Sends the third-party analytics sharing authorization for a property during migration. It queues
 * one SetThirdPartyAnalyticsAuthStatusRequest as a model request and accepts updates only for that
 * request class.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client

import analytics.request.SetThirdPartyAnalyticsAuthStatusRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class AppSettingsMigrationProtectingPrivacyClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener
) : AlarmClientImpl(application, requestProcessor, listener), AppSettingsMigrationProtectingPrivacyClient {

    /**
     * The match is exact on the canonical class name, and a null name returns false.
     */
    override fun isUpdateRelevant(responseModelClassName: String?): Boolean {
        return responseModelClassName == SetThirdPartyAnalyticsAuthStatusRequest::class.java.canonicalName
    }

    /**
     * Sets the authorization status for sharing with third parties.
     */
    override fun sendThirdPartyAnalyticsAuthStatusRequest(targetPropertyId: Int, accessLevel: Int) {
        // Both values go into the request as given. accessLevel has no range or validity check at
        // this point.
        queueBaseModelRequest(SetThirdPartyAnalyticsAuthStatusRequest(targetPropertyId, accessLevel))
    }
}
