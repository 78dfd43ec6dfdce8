/*
 * Alarm client that takes all its request handling from AlarmClientImpl and changes only the test
 * for which updates are relevant.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.GetDashboardRequest
import app.torvavio.RequestClient

class AlarmAssessmentClientImpl (
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener
) : AlarmClientImpl(application, requestProcessor, listener), AlarmAssessmentClient {
    /**
     * An update is relevant only when its tag equals the canonical class name of
     * GetDashboardRequest. A null tag or any other request name gives false.
     */
    override fun isUpdateRelevant(tag: String?) =
        tag == GetDashboardRequest::class.java.canonicalName
}
