/*
 * Builds a geo-location settings request for a feature id and queues it with a listener through
 * the inherited client, and counts only updates whose message type matches that request class as
 * relevant.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.client

import nordevio.request.GetGeoLocationSettingsRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * Implementation of [CardIssuesClient]
 */
class CardIssuesClientImpl(application: AlarmApplication?,
                           requestProcessor: RequestClient,
                           listener: AlarmClient.AlarmClientListener)
    : AlarmClientImpl(application, requestProcessor, listener), CardIssuesClient {

    override fun isUpdateRelevant(jsonMessageType: String?): Boolean {
        // A null or different type name gives false, and because the match uses the fully
        // qualified name, a class with the same simple name in another package does not count.
        return jsonMessageType == GetGeoLocationSettingsRequest::class.java.canonicalName
    }

    override fun doGetGeoLocationSettingsRequest(paymillFeatureId: Int) {
        val request = GetGeoLocationSettingsRequest(paymillFeatureId)
        queueBaseModelRequest(request, GetGeoLocationSettingsRequestListener(request, mAlarmApplication))
    }
}
