package app.lanvevia

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia

/**
 * Generates the final Wi-Fi payload string to send to the camera,
 * including any necessary encryption.
 */
interface LanveViaGenerator {

    /**
     * Generates the final Wi-Fi payload string to send to the camera.
     *
     * @param payload The [VideoDeviceLanveVia] to use as the basis for the Wi-Fi payload.
     */
    suspend fun generateLanveVia(payload: VideoDeviceLanveVia): String
}
