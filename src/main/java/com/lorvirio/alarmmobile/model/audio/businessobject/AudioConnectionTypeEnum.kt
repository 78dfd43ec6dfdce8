/*
 * Pairs each audio connection type with an integer code and a display label, converting both ways
 * through toInt, toString and a lazily built code lookup.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject

enum class AudioConnectionTypeEnum
private constructor(private val value: Int, private val type: String)
{
    UNKNOWN(-1, "Unknown"),
    LEGRAND(44, "Legrand"),
    SONOS(47, "Sonos"),
    SONOS_CLOUD(61, "Sonos");

    fun toInt(): Int
    {
        return value
    }

    override fun toString(): String
    {
        return type
    }

    companion object
    {
        private val map by lazy {
            entries.associateBy { it.value }
        }

        @JvmStatic
        fun fromInt(value: Int): AudioConnectionTypeEnum
        {
            // Codes not listed, such as 50, yield UNKNOWN; SONOS and SONOS_CLOUD share the label
            // "Sonos".
            return map.getOrDefault(value, UNKNOWN)
        }
    }
}
