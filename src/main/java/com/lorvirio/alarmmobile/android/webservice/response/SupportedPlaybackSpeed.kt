/*
 * Describes one playback speed: its integer multiplier, how it appears in a playback URL, and an
 * optional stream name. The secondary constructors set streamName to "" rather than null, so they
 * never produce an item equal to one built with a null stream name.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import java.util.Locale

class SupportedPlaybackSpeed(
    val value: Int,
    val playbackUrlRepresentation: String,
    val streamName: String?
) {

    /**
     * Leaves streamName as "" when only the value and URL form are known.
     */
    constructor(value: Int, playbackUrlRepresentation: String): this(value, playbackUrlRepresentation, ""){}

    /**
     * No-argument form gives speed 0 with empty strings.
     */
    constructor(): this(0, "", ""){}

    /**
     * Locale.US keeps the digits ASCII; for example, value 2 gives "2X".
     */
    fun getDisplayString(): String = String.format(Locale.US, "%dX", value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedPlaybackSpeed) return false

        if (value != other.value) return false
        if (playbackUrlRepresentation != other.playbackUrlRepresentation) return false
        if (streamName != other.streamName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + playbackUrlRepresentation.hashCode()
        result = 31 * result + (streamName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SupportedPlaybackSpeed(value=$value, playbackUrlRepresentation=$playbackUrlRepresentation, streamName=$streamName)"
    }
}
