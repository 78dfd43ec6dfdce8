/*
 * Settings the doorbell stream manager reads. liveVideoDeviceEnum is mutable because the manager
 * switches it to WEB_RTC before requesting a WebRTC live stream.
 */
package app.velnodex

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as LiveVideoDevice

/**
 * Model for the information required by the doorbell stream manager.
 */
data class VelnoDexProperties(
    val dashboardRequestWasMade: Boolean,
    val deviceId: Int,
    var liveVideoDeviceEnum: LiveVideoDevice,
    val isDownstreamAudioMutedOnStart: Boolean,
) {
    /**
     * Prints all four properties in declaration order as name=value pairs.
     */
    override fun toString(): String {
        return "VelnoDexProperties(" +
            "dashboardRequestWasMade=$dashboardRequestWasMade, " +
            "deviceId=$deviceId, " +
            "liveVideoDeviceEnum=$liveVideoDeviceEnum, " +
            "isDownstreamAudioMutedOnStart=$isDownstreamAudioMutedOnStart" +
            ")"
    }
}
