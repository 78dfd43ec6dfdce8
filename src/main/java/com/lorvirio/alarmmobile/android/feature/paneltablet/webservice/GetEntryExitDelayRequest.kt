package com.lorvirio.alarmmobile.android.feature.paneltablet.webservice

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import teldezo.request.BaseSessionRequest

/**
 * Asks for one customer's panel entry and exit delays (away and stay), which the arming screen counts down.
 */
class GetEntryExitDelayRequest(customerId: Int) : BaseSessionRequest<GetEntryExitDelayResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetEntryExitDelay"

    override fun parseResponse(response: Response): GetEntryExitDelayResponse? {
        val text = response.body?.string() ?: return null
        return JSONParser.moshi.adapter(GetEntryExitDelayResponse::class.java).fromJson(text)
    }
}
