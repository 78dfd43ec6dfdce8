/*
 * Asks the device remote data source to run deleteDevice for an index, returning true on success
 * and rethrowing the error's exception otherwise.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import app.jobs.deleteDevice

internal suspend fun DeviceRepository.checkSuccessCoroutine(
    index: Int,
) = deviceRemoteDataSource.run {
    when (
        val response = callApi(
            block = { deleteDevice(index) }
        )
    ) {
        is NamiDataResult.Success -> true
        is NamiDataResult.Error -> throw response.exception
    }
}
