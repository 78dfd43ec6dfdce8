package app.camera.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Sends a name for the camera being installed. Its action and parameter names are given by no
 * file, so getting the action throws.
 */
class NameRequest(customerId: Int, val name: String) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of NameRequest are given by no file")
    }
}
