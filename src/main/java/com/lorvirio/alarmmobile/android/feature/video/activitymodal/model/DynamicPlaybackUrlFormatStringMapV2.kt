/*
 * Pairs a dynamic playback URL kind with its format string. Both defaults are placeholders, so a
 * default instance is never valid.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

class DynamicPlaybackUrlFormatStringMapV2 (
    val playbackUrlEnumKey: DynamicPlaybackUrlEnumV2 = DynamicPlaybackUrlEnumV2.UNKNOWN,
    val playbackUrlEnumFormatString: String = "") {

    /**
     * True only when the key is not UNKNOWN and the format string is non-empty; an UNKNOWN key
     * with a real string still fails.
     */
    fun isValid() : Boolean {
        return playbackUrlEnumKey != DynamicPlaybackUrlEnumV2.UNKNOWN &&
                playbackUrlEnumFormatString.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicPlaybackUrlFormatStringMapV2) return false

        if (playbackUrlEnumKey != other.playbackUrlEnumKey) return false
        if (playbackUrlEnumFormatString != other.playbackUrlEnumFormatString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playbackUrlEnumKey.hashCode()
        result = 31 * result + playbackUrlEnumFormatString.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicPlaybackUrlFormatStringMapV2(playbackUrlEnumKey=$playbackUrlEnumKey, playbackUrlEnumFormatString=$playbackUrlEnumFormatString)"
    }
}
