/*
 * Builds a PATCH to the intercom service that buzzes one call, with the call id in the path. It
 * sends the notification flag, device uid and application type as string parameters, and the
 * TeldeZoRequest base reads the overridden properties.
 */
package app.intercom

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomBuzzCallResponse
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response

@StabilityInferred(parameters = 0)
internal class IntercomBuzzCallRequest(callId: Long, isNotification: Boolean, mobileDeviceUid: String, mobileApplicationType: Int = 4)
    : TeldeZoRequest<IntercomBuzzCallResponse>() {

    private val api = TeldeZo.IntercomTeldeZo
    private val method = HttpMethod.PATCH
    private val path = "api/v1/Call/$callId/buzz"

    /**
     * isNotification becomes "true" or "false". For callId 7 the path is api/v1/Call/7/buzz.
     */
    private val params = hashMapOf(
        "isNotification" to isNotification.toString(),
        "mobileDeviceUid" to mobileDeviceUid,
        "mobileApplicationType" to mobileApplicationType.toString()
    )

    override val teldeZoType get() = api
    override val requestMethod get() = method
    override val requestParams get() = params
    override val requestPath get() = path

    /**
     * The reply body is not read, and an empty IntercomBuzzCallResponse is returned.
     */
    override fun parseResponse(response: Response) = IntercomBuzzCallResponse()
}
