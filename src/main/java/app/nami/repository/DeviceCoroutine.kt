/*
 * Fetches one device of a zone by running EditDeviceCall through the device data source. It then
 * hands the response and a mapper to unwrapped, which turns the DeviceRemote into the app's Device
 * model.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.DeviceRemote
import ai.nami.sdk.model.Device
import app.jobs.EditDeviceCall
import app.mapper.toDevice

class DeviceCoroutine(
    private val repository: DeviceRepository,
    private val zoneId: Int,
    private val deviceId: String
){
    suspend fun fetch():Device{
        return unwrapped(
            response = repository.deviceRemoteDataSource.callApi(EditDeviceCall(repository.deviceRemoteDataSource, zoneId, deviceId)::invoke),
            map = ::toDevice
        )
    }

    private companion object {
        /**
         * Lets the mapper be passed by reference; it only delegates to the toDevice extension.
         */
        private  fun toDevice(response: DeviceRemote):Device{
            return response.toDevice()
        }
    }
}
