/*
 * Marks the first input seen for each device identifier with startInstall = true and passes later
 * inputs with the same identifier through unchanged.
 */
package app.camera.actions

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInput

internal class DeviceProgressFilter {
    private val filterNewDevices = mutableSetOf<String>()

    fun filterNewDevice(device: DeviceProgressInput): DeviceProgressInput {
        // The set only grows, so an identifier seen once never gets startInstall again from this
        // filter.
        return if (!filterNewDevices.contains(device.identifier)) {
            filterNewDevices.add(device.identifier)
            // first time seen, start the install
            device.copy(startInstall = true)
        } else {
            device
        }
    }
}
