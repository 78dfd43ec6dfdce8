/*
 * Sends a PATCH with no parameters to the intercom service to end the call whose id is in the
 * path, for example api/v1/Call/42/end. It ignores the reply and returns an empty
 * IntercomEndCallResponse.
 */
package app.intercom

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomEndCallResponse
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response

@StabilityInferred(parameters = 0)
internal class IntercomEndCallRequest(callId: Long) : TeldeZoRequest<IntercomEndCallResponse>() {

    private val api = TeldeZo.IntercomTeldeZo
    private val method = HttpMethod.PATCH
    private val path = "api/v1/Call/$callId/end"

    override val teldeZoType get() = api
    override val requestMethod get() = method
    override val requestPath get() = path

    override fun parseResponse(response: Response) = IntercomEndCallResponse()
}
