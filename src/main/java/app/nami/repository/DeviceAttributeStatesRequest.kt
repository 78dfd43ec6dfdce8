/*
 * Requests recent device attribute states in one call. Invoking it builds a
 * DeviceAttributeStateRecentRequest from the constructor values and runs it through the device
 * repository's remote data source. unwrapped then maps the remote response to a
 * DeviceAttributeStateResponse.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemoteDeviceAttributeStateResponse
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import app.jobs.DeviceAttributeStateRecentRequest
import app.mapper.toDeviceAttributeStateResponse

class DeviceAttributeStatesRequest(
    private val repository: DeviceRepository,
    private val deviceId: List<Int>,
    private val attributes: List<Int>,
    private val attrValues: List<Int>,
    private val attrStates: List<ULong>,
    private val attrStateValue: String,
) {
    /**
     * The lists and the string reach the request by position, so their order must match its
     * constructor. The data source both receives the callApi call and is passed into the request.
     */
    suspend operator fun invoke() = unwrapped(
        repository.deviceRemoteDataSource.callApi(
            DeviceAttributeStateRecentRequest(
                repository.deviceRemoteDataSource,
                deviceId,
                attributes,
                attrValues,
                attrStates,
                attrStateValue
            )::invoke
        )
    ) {
        it.toDeviceAttributeState()
    }

    companion object {
        fun RemoteDeviceAttributeStateResponse.toDeviceAttributeState(): DeviceAttributeStateResponse {
            return toDeviceAttributeStateResponse()
        }
    }
}
