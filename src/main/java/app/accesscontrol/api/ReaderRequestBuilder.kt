/*
 * Builds the intercom request objects that the reader API sends, mapping plain customer and device
 * ids, plus a desired state, onto the request constructors.
 */
package app.accesscontrol.api

import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest

class ReaderRequestBuilder {
    fun buildBuzzOpenRequest(customerId: Int, deviceId: Int): BaseIntercomRequest {
        return BaseIntercomRequest(customerId, deviceId)
    }

    /**
     * The single device id is wrapped in a one-element list, and withPinCode is always set to
     * true.
     */
    fun buildOpenCloseRequest(customerId: Int, deviceInt: Int, desiredState: Int): OpenCloseIntercomRequest {
        return OpenCloseIntercomRequest(customerId = customerId,
            deviceIds = listOf(deviceInt),
            desiredState = desiredState,
            withPinCode = true
        )
    }
}
