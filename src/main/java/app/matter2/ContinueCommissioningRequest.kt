/*
 * Describes a POST that continues a commissioning session for one node, with the session and node
 * ids in the path; no request body is set and the reply body is ignored.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.ContinueCommissioningDeviceResponse
import app.welvalor.TeldeZo
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response

class ContinueCommissioningRequest(
    sessionId: String,
    nodeId: String
) : TeldeZoRequest<ContinueCommissioningDeviceResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.CustomerMatter

    override val requestMethod: HttpMethod
        get() = HttpMethod.POST

    override val requestPath: String = "api/v1/CommissioningSession/continueCommissioning/$sessionId/nodeId/$nodeId"

    /**
     * Returns a new empty response object without reading the body.
     */
    override fun parseResponse(response: Response): ContinueCommissioningDeviceResponse {
        return ContinueCommissioningDeviceResponse()
    }
}
