/*
 * Builds a mobile credential authentication request from a token, optional account id, optional
 * card format, facility code and haiku string. It attaches a listener that forwards the response
 * to the presenter and submits the request through a RequestProcessor. It also answers, by class
 * name, whether an update belongs to that request type.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.client

import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenter
import lorrovik.MobileCredentialAuthenticationRequest
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.request.MobileCredentialAuthenticationRequestListener
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient
import app.security.WebRequest

class GalmeNiaClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    clientListener: AlarmClient.AlarmClientListener,
    private val presenter: GalmeNiaPresenter
) : AlarmClientImpl(application, requestProcessor, clientListener), GalmeNiaClient {

    override fun doMobileCredentialAuthenticationRequest(
        requestToken: String,
        accountId: Long?,
        cardFormat: String?,
        faclityCode: Int,
        haiku: String,
    ) {
        val request: WebRequest<MobileCredentialAuthenticationResponse> =
            MobileCredentialAuthenticationRequest(
                requestToken, accountId, cardFormat, faclityCode, haiku
            )

        // The listener is set before submitRequest, so the presenter is already attached when the
        // request is handed off.
        request.setListener(MobileCredentialAuthenticationRequestListener(presenter))

        val requestProcessor = RequestProcessor()
        requestProcessor.submitRequest(request)
    }

    override fun isUpdateRelevant(className: String?): Boolean {
        // Only the pair's first element, the request class's canonical name, is compared with
        // className. The result is therefore true only when className names
        // MobileCredentialAuthenticationRequest exactly, and a null className does not match.
        return Pair<String?, String?>(
            MobileCredentialAuthenticationRequest::class.java.getCanonicalName(), className
        ).first == className
    }
}
