package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemoteDeviceAttributeStateResponse
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import app.mapper.toDeviceAttributeStateResponse

/**
 * Fetches the device attribute state history for the given filters and time range,
 * then maps it with DeviceMapper.toDeviceAttributeStateResponse.
 */
internal class DeviceAttributeStatesFetch(
    private val repository: DeviceRepository,
    private val deviceIds: List<Int>,
    private val attributeNames: List<Int>,
    private val stateKeys: List<Int>,
    private val groupIds: List<ULong>,
    private val fromTime: Long?,
    private val toTime: Long?,
    private val filter: String,
) {

    suspend fun fetch(): DeviceAttributeStateResponse {
        val dataSource = repository.deviceRemoteDataSource

        return dataSource.callApi {
            // Arguments are positional, and three of them are List<Int>. Swapping two lists
            // still compiles but sends the wrong filters. A null fromTime or toTime is passed on
            // as null.
            dataSource.deviceApi.getDeviceAttributeStateHistory(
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
        remote.toDeviceAttributeStateResponse()
}
