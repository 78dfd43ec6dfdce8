package app.camera.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Sends the installation search's query (ActionSinkImpl.sendName: the MAC or name typed or scanned).
 * Its action, parameter names and reply are given by no file, so getting the action throws.
 */
class NameRequest(customerId: Int, val name: String) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of NameRequest are given by no file")
    }
}
