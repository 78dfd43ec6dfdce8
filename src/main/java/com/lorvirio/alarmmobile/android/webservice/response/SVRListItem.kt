/*
 * Holds one SVR's response data: playback settings, the associated cameras and proxy token
 * details, plus device values read through the private videoDeviceInfo. Getters turn a nullable
 * MAC address or description into an empty string. The session token expiration comes from one of
 * two sources, chosen by supportsOespSvrStreaming. equals, hashCode and toString cover every
 * constructor property but leave out the stored value of cameraSessionTokenExpirationTimeUtc.
 */
package com.lorvirio.alarmmobile.android.webservice.response

class SVRListItem(
    val installDate: String?,
    val isResponding: Boolean,
    val associatedCameras: ArrayList<SVRAssociatedCameraListItem>,
    val dynamicPlaybackUrlFormatStringMap : ArrayList<DynamicPlaybackUrlFormatStringMap>,
    val playbackUrlDateTimeFormat: String?,
    val playbackUrlTimeZoneInfo: String?,
    val supportedPlaybackSpeeds: ArrayList<SupportedPlaybackSpeed>,
    val truncateTimeline: Boolean,
    val processingTimeSeconds: Int,
    val supportsOespSvrStreaming: Boolean,
    val proxyToken: HashMap<String,String>?,
    private val proxyTokenExpirationTimeUtc: String?,
    private val videoDeviceInfo: VideoDeviceInfo
) {

    val deviceId: Int
        get() {
            return videoDeviceInfo.deviceId
        }

    val macAddress: String
        get() {
            // A null MAC address becomes "", so callers never receive null.
            return videoDeviceInfo.macAddress.orEmpty()
        }

    val cameraDescription: String
        get() {
            // A null description becomes "".
            return videoDeviceInfo.cameraDescription.orEmpty()
        }

    val vpnForcedDelayMs: Int
        get() {
            return videoDeviceInfo.vpnForcedDelayMs
        }

    val directConnectionMayWork: Boolean
        get() {
            return videoDeviceInfo.directConnectionMayWork
        }

    val bufferForMobileRtspVpnStreamingInMs: Int
        get() {
            return videoDeviceInfo.bufferForMobileRtspVpnStreamingInMs
        }

    val bufferForMobileRtspDirectStreamingInMs: Int
        get() {
            return videoDeviceInfo.bufferForMobileRtspDirectStreamingInMs
        }

    /**
     * Settable and starts as "", but when supportsOespSvrStreaming is true the getter ignores the
     * stored value and returns proxyTokenExpirationTimeUtc, which may be null. Values set here
     * show up only when that flag is false.
     */
    var cameraSessionTokenExpirationTimeUtc: String? = ""
        get() {
            if (supportsOespSvrStreaming) {
                return proxyTokenExpirationTimeUtc
            } else {
                return field
            }
        }

    /**
     * The ArrayList and HashMap fields compare by content, element by element in order for lists.
     * The stored session expiration is not compared, so two items that differ only in it are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SVRListItem) return false

        if (installDate != other.installDate) return false
        if (isResponding != other.isResponding) return false
        if (associatedCameras != other.associatedCameras) return false
        if (dynamicPlaybackUrlFormatStringMap != other.dynamicPlaybackUrlFormatStringMap) return false
        if (playbackUrlDateTimeFormat != other.playbackUrlDateTimeFormat) return false
        if (playbackUrlTimeZoneInfo != other.playbackUrlTimeZoneInfo) return false
        if (supportedPlaybackSpeeds != other.supportedPlaybackSpeeds) return false
        if (truncateTimeline != other.truncateTimeline) return false
        if (processingTimeSeconds != other.processingTimeSeconds) return false
        if (supportsOespSvrStreaming != other.supportsOespSvrStreaming) return false
        if (proxyToken != other.proxyToken) return false
        if (proxyTokenExpirationTimeUtc != other.proxyTokenExpirationTimeUtc) return false
        if (videoDeviceInfo != other.videoDeviceInfo) return false

        return true
    }

    /**
     * Follows the same fields as equals: each step multiplies by 31, a null counts as 0 and a
     * Boolean as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = installDate?.hashCode() ?: 0
        result = 31 * result + (if (isResponding) 1 else 0)
        result = 31 * result + associatedCameras.hashCode()
        result = 31 * result + dynamicPlaybackUrlFormatStringMap.hashCode()
        result = 31 * result + (playbackUrlDateTimeFormat?.hashCode() ?: 0)
        result = 31 * result + (playbackUrlTimeZoneInfo?.hashCode() ?: 0)
        result = 31 * result + supportedPlaybackSpeeds.hashCode()
        result = 31 * result + (if (truncateTimeline) 1 else 0)
        result = 31 * result + processingTimeSeconds.hashCode()
        result = 31 * result + (if (supportsOespSvrStreaming) 1 else 0)
        result = 31 * result + (proxyToken?.hashCode() ?: 0)
        result = 31 * result + (proxyTokenExpirationTimeUtc?.hashCode() ?: 0)
        result = 31 * result + videoDeviceInfo.hashCode()
        return result
    }

    /**
     * Prints every constructor property, including proxyToken and the private fields.
     */
    override fun toString(): String {
        return "SVRListItem(installDate=$installDate, isResponding=$isResponding, associatedCameras=$associatedCameras" +
                ", dynamicPlaybackUrlFormatStringMap=$dynamicPlaybackUrlFormatStringMap" +
                ", playbackUrlDateTimeFormat=$playbackUrlDateTimeFormat, playbackUrlTimeZoneInfo=$playbackUrlTimeZoneInfo" +
                ", supportedPlaybackSpeeds=$supportedPlaybackSpeeds, truncateTimeline=$truncateTimeline" +
                ", processingTimeSeconds=$processingTimeSeconds, supportsOespSvrStreaming=$supportsOespSvrStreaming" +
                ", proxyToken=$proxyToken, proxyTokenExpirationTimeUtc=$proxyTokenExpirationTimeUtc" +
                ", videoDeviceInfo=$videoDeviceInfo)"
    }
}
