/*
 * Builds a PATCH to the intercom service that accepts one call, with the call id placed in the
 * path. The device uid and application type are sent as string parameters. The TeldeZoRequest base
 * reads the four overridden properties to send it.
 */
package app.intercom

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomAcceptCallResponse
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response

@StabilityInferred(parameters = 0)
internal class IntercomAcceptCallRequest(callId: Long, mobileDeviceUid: String, mobileApplicationType: Int = 4)
    : TeldeZoRequest<IntercomAcceptCallResponse>() {

    private val api = TeldeZo.IntercomTeldeZo
    private val method = HttpMethod.PATCH
    private val path = "api/v1/Call/$callId/accept"

    /**
     * Values must be strings, so the application type's default of 4 is sent as "4".
     */
    private val params = hashMapOf(
        "mobileDeviceUid" to mobileDeviceUid,
        "mobileApplicationType" to mobileApplicationType.toString()
    )

    override val teldeZoType get() = api
    override val requestMethod get() = method
    override val requestParams get() = params
    override val requestPath get() = path

    /**
     * The reply body is ignored, so a reply always maps to an empty response object.
     */
    override fun parseResponse(response: Response) = IntercomAcceptCallResponse()
}
