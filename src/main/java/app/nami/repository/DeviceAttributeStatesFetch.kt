package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemoteDeviceAttributeStateResponse
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import app.mapper.DeviceMapper

/**
 * Fetches the device attribute state history for the given filters and time range,
 * then maps it with DeviceMapper.toDeviceAttributeStateResponse.
 */
internal class DeviceAttributeStatesFetch(
    private val repository: DeviceRepository,
    private val deviceIds: List<String>,
    private val attributeNames: List<String>,
    private val stateKeys: List<String>,
    private val groupIds: List<String>,
    private val fromTime: Long?,
    private val toTime: Long?,
    private val filter: String,
) {

    suspend fun fetch(): DeviceAttributeStateResponse {
        val dataSource = repository.deviceRemoteDataSource

        return dataSource.callApi {
            // Arguments are positional, and four of them are List<String>. Swapping two lists
            // still compiles but sends the wrong filters. A null fromTime or toTime is passed on
            // as null.
            dataSource.api.getDeviceAttributeStates(
                deviceIds,
                attributeNames,
                stateKeys,
                groupIds,
                fromTime,
                toTime,
                filter,
            )
        }.unwrapped(::toAttributeStateResponse)
    }

    /**
     * All mapping lives in DeviceMapper. This wrapper only lets unwrapped take a function
     * reference.
     */
    private fun toAttributeStateResponse(remote: RemoteDeviceAttributeStateResponse): DeviceAttributeStateResponse =
        DeviceMapper.toDeviceAttributeStateResponse(remote)
}
