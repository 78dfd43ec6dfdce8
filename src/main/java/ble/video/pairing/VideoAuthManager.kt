/*
 * Contract for BLE video device authentication: exchange parameters, start the exchange, then
 * observe success or failure on results.
 */
package ble.video.pairing

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.FirmwareParams
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.MobileParams

import kotlinx.coroutines.flow.Flow

/**
 * In the implementation shown, read mobileParams and call setFirmwareParams before
 * startAuthentication.
 */
interface VideoAuthManager {
    val results: Flow<VideoAuthResult>
    val mobileParams: MobileParams
    fun setFirmwareParams(firmwareParams: FirmwareParams)
    fun startAuthentication(blePassword: String, macAddress: String)
}
