/*
 * Fetches all devices of a place by index and maps each remote device to a Device, rethrowing the
 * exception of an error result.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import app.jobs.getAllDevicesOfPlace
import app.mapper.toDevice

internal suspend fun DeviceRepository.devicesCoroutine(
    index: Int
) = deviceRemoteDataSource.run {
    // A null devices list in a success result yields an empty list, not an error.
    when (
        val response = callApi(
            block = { getAllDevicesOfPlace(index) }
        )
    ) {
        is NamiDataResult.Success -> response.data.devices?.map { it.toDevice() } ?: listOf()
        is NamiDataResult.Error -> throw response.exception
    }
}
