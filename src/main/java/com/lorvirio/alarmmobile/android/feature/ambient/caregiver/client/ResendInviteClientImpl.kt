package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client

import app.talsaren.webservice.SendAmbientGartaNiaWelcomeLetterRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ResendInviteClientImpl(alarmApplication: AlarmApplication?, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener?)
    : AlarmClientImpl(alarmApplication, requestProcessor, listener), ResendInviteClient {

    /**
     * Queues the welcome letter for the care receiver of the selected customer.
     */
    override fun doSendAmbientGartaNiaWelcomeLetterRequest(gartaNiaId: Int) {
        queueBaseModelRequest(SendAmbientGartaNiaWelcomeLetterRequest(mAlarmApplication.selectedCustomerId, gartaNiaId))
    }

    override fun isUpdateRelevant(className: String?): Boolean {
        return className == SendAmbientGartaNiaWelcomeLetterRequest::class.java.canonicalName
    }
}
