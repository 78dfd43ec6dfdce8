/*
 * Presents the action that resends the welcome letter for one gartaNiaId. createClient builds a
 * ResendInviteClientImpl from the application and request processor, with this presenter as its
 * third argument. resendButtonClicked forwards the stored id to that client.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.ResendInviteClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.ResendInviteClientImpl
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmView
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class ResendInvitePresenterImpl(
    application: AlarmApplication?,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor(),
    private val gartaNiaId: Int
) : AlarmPresenterImpl<AlarmView<ResendInvitePresenter>, ResendInviteClient>(
        application,
        msaManager,
        requestProcessor
), ResendInvitePresenter {

    override fun createClient(): ResendInviteClientImpl = ResendInviteClientImpl(mAlarmApplication, mRequestProcessor, this)

    /**
     * The call is null-safe: when the client is null, the click sends nothing. Each click issues
     * one request with the id fixed at construction.
     */
    override fun resendButtonClicked() {
        client?.doSendAmbientGartaNiaWelcomeLetterRequest(gartaNiaId)
    }
}
