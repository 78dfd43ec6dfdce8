/*
 * Pairs a device into a zone. The constructor fields are packed into a DevicePairingRequest and
 * sent with PairDevice through the device data source. The success payload is returned as
 * DevicePairingRemote, and an error result rethrows its exception.
 */
package app.nami.repository

import ai.nami.sdk.data.common.NamiDataResult
import ai.nami.sdk.data.model.DevicePairingRemote
import ai.nami.sdk.data.model.datarequest.DevicePairingRequest
import app.jobs.PairDevice

class DevicePairingCoroutine(
    private val repository: DeviceRepository,
    private val zoneId:Int,
    private val serial:String,
    private val pairingCode:String,
    private val mac:String,
    private val model:String,
    private val firmware:String
){
    suspend fun fetch():DevicePairingRemote{
        // The mac field fills wifiMac and model fills deviceModel; the request is built anew on
        // every fetch call.
        val remoteRequest= DevicePairingRequest(
            deviceSerial = serial,
            pairingCode = pairingCode,
            wifiMac = mac,
            deviceModel = model,
            firmwareVersion = firmware
        )
        val result = repository.deviceRemoteDataSource.callApi(PairDevice(repository.deviceRemoteDataSource, zoneId, remoteRequest, null))
        // The success data is cast unchecked, so another payload type ends in ClassCastException.
        return when (result) {
            is NamiDataResult.Success -> result.data as DevicePairingRemote
            is NamiDataResult.Error -> throw result.exception
        }
    }
}
