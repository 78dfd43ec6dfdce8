package com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener

import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import teldezo.request.BaseSessionRequest

/**
 * Once a buzz-open command for one reader succeeds, the polling manager is told, so that the
 * reader is polled until it closes again.
 */
class BuzzOpenRequestListener(
    request: BaseSessionRequest<BuzzOpenReaderResponse>,
    private val application: AlarmAppContract,
    private val deviceId: Int,
    private val comingFrom: String
) : MwsRequest<BuzzOpenReaderResponse>(request, application) {

    override fun onResponse(response: BuzzOpenReaderResponse) {
        application.repository.onBuzzOpen(deviceId, customerId, comingFrom)
    }
}
