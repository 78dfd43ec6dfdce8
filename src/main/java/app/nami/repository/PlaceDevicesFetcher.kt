package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemotePlaceDeviceResponse
import app.jobs.FetchDevices
import app.mapper.DeviceMapper

class PlaceDevicesFetcher(
    private val repository: DeviceRepository,
    private val deviceList: List<String>,
    private val attributeList: List<String>,
    private val stateList: List<String>,
    private val valueList: List<String>,
) {
    /**
     * The four filter lists go to FetchDevices unchanged.
     */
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
         * Each entry of data is mapped with DeviceMapper.toDevice in order. An empty data gives an
         * empty list.
         */
        fun RemotePlaceDeviceResponse.toDevices() = data.map { DeviceMapper.toDevice(it) }
    }
}
