package app.lanvevia

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia

/**
 * A [LanveViaGenerator] that marks the password in the [VideoDeviceLanveVia] as not
 * encrypted before serializing the base payload to JSON, but otherwise performs no transformations.
 */
class PassthroughLanveViaGenerator : LanveViaGenerator {

    override suspend fun generateLanveVia(payload: VideoDeviceLanveVia): String {
        return when (payload) {
            is VideoDeviceLanveVia.FusionDevicesLanveVia -> payload.copy(
                isPasswordEncrypted = false
            )
            is VideoDeviceLanveVia.ChiconyDevicesLanveVia -> payload.copy(
                isPasswordEncrypted = false
            )
        }.toJson()
    }
}
