/*
 * Fetches devices with a FetchDevices job built from the id, attribute, state and value lists, and
 * returns them as a list of mapped devices.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemotePlaceDeviceResponse
import app.jobs.FetchDevices
import app.mapper.toDevice

class PlaceDevicesFetcher(
    private val repository: DeviceRepository,
    private val deviceList: List<Int>,
    private val attributeList: List<Int>,
    private val stateList: List<Int>,
    private val valueList: List<ULong>,
) {
    suspend operator fun invoke() = unwrapped(
        repository.deviceRemoteDataSource.callApi(
            FetchDevices(
                repository.deviceRemoteDataSource,
                deviceList,
                attributeList,
                stateList,
                valueList
            )::invoke
        )
    ) {
        it.toDevices()
    }

    companion object {
        /**
         * Each entry in data is mapped with toDevice in order, and empty data gives an empty list.
         */
        fun RemotePlaceDeviceResponse.toDevices() = data.map { it.toDevice() }
    }
}
