/*
 * Describes a continuously recording camera whose identity is built from its device id and stream
 * type.
 */
package video.playback

import app.playback.buildIdentifier

import app.camera.presentation.StreamProtocol
import app.camera.presentation.StreamType

data class ContinuousCamera(
    val macAddress: String,
    private val name: String,
    val deviceId: Int,
    val streamProtocol: StreamProtocol,
    val recordingDeviceType: StreamType,
    val aspectRatio: Float,
    val supportsDownloadingThumbnails: Boolean
): CameraIdentity(buildIdentifier(deviceId, recordingDeviceType), name) {
    /**
     * Returns the name that was given to the constructor.
     */
    override fun getName(): String {
        return name
    }
}
