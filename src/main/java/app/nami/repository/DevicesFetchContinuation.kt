/*
 * Fetches all devices of a place's zone and maps each remote device to the SDK Device model.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.model.Device
import app.jobs.getAllDevicesOfZone
import app.mapper.toDevice

internal suspend fun fetchDevices(
    repo: DeviceRepository,
    placeId: Int,
): List<Device> = when (val result = repo.deviceRemoteDataSource.callApi {
    repo.deviceRemoteDataSource.getAllDevicesOfZone(placeId)
}) {
    is NamiDataResult.Success -> {
        val devicesRemote = result.data
        val devices = devicesRemote.devices
        // A success with a null devices list yields an empty list; an error result is thrown as
        // its exception rather than returned.
        devices?.map { it.toDevice() } ?: emptyList()
    }

    is NamiDataResult.Error -> throw result.exception
}
