/*
 * Describes a DELETE call that cancels a commissioning session for one fabric and node, with the
 * three ids placed in the path as segments; the reply body is ignored.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CancelCommissioningDeviceResponse
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response

class CancelCommissioningRequest(
    sessionId: String,
    fabricId: String,
    nodeId: String
) : TeldeZoRequest<CancelCommissioningDeviceResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.CustomerMatter

    override val requestMethod: HttpMethod
        get() = HttpMethod.DELETE

    override val requestPath: String = "api/v1/CommissioningSession/$sessionId/fabricId/$fabricId/nodeId/$nodeId"

    /**
     * The body is never read; every call returns a new, empty response object whatever the server
     * sent.
     */
    override fun parseResponse(response: Response): CancelCommissioningDeviceResponse {
        return CancelCommissioningDeviceResponse()
    }
}
