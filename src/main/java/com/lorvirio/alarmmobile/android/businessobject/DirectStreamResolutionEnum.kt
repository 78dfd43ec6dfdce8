package com.lorvirio.alarmmobile.android.businessobject

/**
 * The resolution a direct (MJPEG) camera stream is asked for, as stored per camera in the video
 * resolution preference. UNKNOWN means no choice was stored, so the connection decides. The numbers
 * are app.events.model.VideoQuality's, which the old video settings screen stores in the same preference.
 */
enum class DirectStreamResolutionEnum(val value: Int) {
    UNKNOWN(-1),
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    /** The number stored in the preference. */
    fun toInt(): Int = value

    companion object {
        /** The entry with this value, or UNKNOWN for any other number. */
        @JvmStatic
        fun fromInt(value: Int): DirectStreamResolutionEnum =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
