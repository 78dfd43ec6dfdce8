package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import app.jobs.GetAllDevicesOfPlace
import app.mapper.DeviceMapper

internal suspend fun DeviceRepository.devicesCoroutine(
    index: Int
) = deviceRemoteDataSource.run {
    // A null device list becomes an empty list, and an error rethrows its exception instead of
    // returning.
    when (
        val response = callApi(
            apiCall = GetAllDevicesOfPlace(
                dataSource = deviceRemoteDataSource,
                index = index,
            )
        )
    ) {
        is NamiDataResult.Success -> response.data.devices?.map { DeviceMapper.toDevice(it) } ?: listOf()
        is NamiDataResult.Error -> throw response.exception
    }
}
