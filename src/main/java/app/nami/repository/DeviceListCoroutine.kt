/*
 * Sends a list of device ids for a zone through MoveDevices. It maps the returned
 * RemotePlaceDeviceResponse into Device models, one for each entry of its data list, in the same
 * order.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.device.RemotePlaceDeviceResponse
import ai.nami.sdk.model.Device
import app.jobs.MoveDevices
import app.mapper.toDevice

class DeviceListCoroutine(
    private val repository: DeviceRepository,
    private val zoneId:Int,
    private val response:List<String>
){
    suspend fun fetch():List<Device>{
        // Each id string is parsed to ULong before the call is built, so "42" becomes 42UL, while
        // "-1" or "abc" throws NumberFormatException and no request is made.
        return unwrapped(
            response = repository.deviceRemoteDataSource.callApi(MoveDevices(repository.deviceRemoteDataSource, zoneId, response.map(String::toULong))::invoke),
            map = ::toDeviceList
        )
    }

    companion object {
        private  fun toDeviceList(response: RemotePlaceDeviceResponse):List<Device>{
            return response.data.map { it.toDevice() }
        }
    }
}
