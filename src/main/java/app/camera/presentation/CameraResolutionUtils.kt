@file:JvmName("CameraResolutionUtils")

package app.camera.presentation

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraResolutionInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.ResolutionInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.RtspStreamToken
import java.util.Locale

/**
 * Returns the resolution with the largest pixel area for the given camera, or null when the
 * camera is unknown, has no resolutions, or its stream quality label already names that resolution.
 */
@Synchronized
fun Map<String, CameraResolutionInfo>.findHighestResolution(
    macAddress: String,
): ResolutionInfo? {
    // Unknown mac address yields null.
    val cameraResolutionInfo = this[macAddress]

    if (cameraResolutionInfo == null) {
        return null
    } else {
        if (cameraResolutionInfo.resolutionInfos.isEmpty()) {
            return null
        }

        // Keeps the entry with the largest width * height.
        var bestResolution: ResolutionInfo = cameraResolutionInfo.resolutionInfos.first()
        // The comparison is strict, so on equal area the earlier entry wins. For example, 1280x720
        // (921600) beats 640x480 (307200).
        cameraResolutionInfo.resolutionInfos.forEach {
            if ((it.width * it.height) > (bestResolution.width * bestResolution.height)) {
                bestResolution = it
            }
        }

        // Returns null if the camera's stream quality label equals the chosen resolution name,
        // ignoring case. An unrecognised label skips this check.
        StreamQuality.fromLabel(cameraResolutionInfo.currentlySelectedResolution)?.let {
            if (it.value.equals(bestResolution.resolutionName, ignoreCase = true)) {
                return null
            }
        }
        return bestResolution
    }
}

/**
 * Returns the RTSP stream token whose resolution name matches [findHighestResolution].
 */
@Synchronized
fun Map<String, CameraResolutionInfo>.findRtspStreamToken(
    macAddress: String,
): RtspStreamToken? {
    // Also null whenever findHighestResolution returns null, including when the label already
    // names the resolution.
    val resolutionInfo = findHighestResolution(macAddress) ?: return null
    val cameraResolutionInfo = this[macAddress] ?: return null
    // Null when the camera has no token list or no token name matches, ignoring case.
    return cameraResolutionInfo.rtspStreamTokens?.firstOrNull {
        it.resolutionName.equals(resolutionInfo.resolutionName, ignoreCase = true)
    }
}

/**
 * Utility function to format resolution for display
 */
fun ResolutionInfo.formatResolution(): String {
    // Locale.US keeps ASCII digits whatever the device locale, e.g. "1920x1080".
    return String.format(Locale.US, "%dx%d", this.width, this.height)
}
