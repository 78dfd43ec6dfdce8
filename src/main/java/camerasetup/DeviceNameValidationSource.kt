/*
 * Contract for a source that can start and stop watching and suspends to supply device-name
 * validation regex info, or null.
 */
package camerasetup

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceNameValidationRegExInfo

interface DeviceNameValidationSource {
    fun startWatching(): Unit
    fun stopWatching(): Unit
    suspend fun fetchDeviceNameValidationRegExInfo(): DeviceNameValidationRegExInfo?
}
