/*
 * Requests one customer's websocket token, token version and endpoint as JSON, and turns the reply
 * body into a GetWebsocketAuthTokenResponse through the shared Moshi instance.
 */
package com.lorvirio.alarmmobile.android.websocket.webservice.request

import com.lorvirio.alarmmobile.android.websocket.webservice.response.GetWebsocketAuthTokenResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import teldezo.request.BaseSessionRequest

/**
 * Asks for the token, token version and endpoint that open one customer's websocket.
 */
class GetWebsocketAuthTokenRequest(customerId: Int) :
    BaseSessionRequest<GetWebsocketAuthTokenResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetWebsocketAuthToken"

    override fun parseResponse(response: Response): GetWebsocketAuthTokenResponse? {
        // string() reads the body once; a reply without a body yields null instead of a parsed
        // response.
        val text = response.body?.string() ?: return null
        return JSONParser.moshi.adapter(GetWebsocketAuthTokenResponse::class.java).fromJson(text)
    }
}
