package app.camera.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Sends a list of integers (such as video device types) or one value for the camera being
 * installed. Its action and parameter names are given by no file, so getting the action throws.
 */
class IntegerListRequest private constructor(customerId: Int, val values: List<Int>, val value: String?) :
    BaseSessionRequest<BaseMwsResponse>(customerId) {

    constructor(customerId: Int, values: List<Int>) : this(customerId, values, null)

    constructor(customerId: Int, value: String) : this(customerId, emptyList(), value)

    override fun getActionName(): String {
        throw UnsupportedOperationException("The action and parameter names of IntegerListRequest are given by no file")
    }
}
