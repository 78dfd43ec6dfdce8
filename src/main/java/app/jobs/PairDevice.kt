/*
 * Pairs a device with a place by forwarding the given pairing request to the device API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.DevicePairingRequest

class PairDevice(private val holder: DeviceRepository, private val placeId: Int, private val data: DevicePairingRequest) {
    suspend operator fun invoke() = holder.deviceApi.pairDevice(placeId, data)
}
