package app.jobs

import ai.nami.sdk.data.model.device.MoveDevicesRequest

/**
 * ULong toString gives unsigned decimal, so 2^64-1 becomes "18446744073709551615", never negative.
 */
class MoveDevices(private val holder: DeviceRepository, private val placeId: Int, private val deviceIds: List<ULong>) {
    // Device ids are sent as unsigned decimal strings
    suspend operator fun invoke() = holder.deviceApi.moveDevices(placeId, MoveDevicesRequest(deviceIds.map { it.toString() }))
}
