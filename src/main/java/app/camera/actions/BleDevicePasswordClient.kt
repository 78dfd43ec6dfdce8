/*
 * Client contract that suspends while it fetches a BLE device password for a JSON web token.
 */
package app.camera.actions

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetBleDevicePasswordResponse

interface BleDevicePasswordClient : ViewCallbacks {

    suspend fun getBleDevicePassword(jsonWebToken: String): GetBleDevicePasswordResponse
}
