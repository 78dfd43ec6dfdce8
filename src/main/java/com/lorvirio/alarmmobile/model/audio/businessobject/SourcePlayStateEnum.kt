/*
 * Maps integer play-state codes to constants through a lazily built lookup keyed by each entry's
 * value.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject

enum class SourcePlayStateEnum
private constructor(val value: Int)
{
    UNKNOWN(0),
    PLAY(1),
    PAUSE(2),
    BACK(3),
    NEXT(4);

    companion object
    {
        private val map by lazy {
            entries.associateBy { it.value }
        }

        @JvmStatic
        fun fromInt(value: Int): SourcePlayStateEnum
        {
            // Unlisted codes become UNKNOWN.
            return map.getOrDefault(value, UNKNOWN)
        }
    }
}
