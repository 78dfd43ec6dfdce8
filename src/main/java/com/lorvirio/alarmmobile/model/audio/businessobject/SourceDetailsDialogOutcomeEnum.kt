/*
 * Converts integer dialog results into play choices through a lazily built map from each code to
 * its entry.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject

internal enum class SourceDetailsDialogOutcomeEnum
private constructor(val value: Int)
{
    PLAY_NOW(0),
    PLAY_ALL(1),
    PLAY_MULTIPLE(2);

    companion object
    {
        private val map by lazy {
            entries.associateBy { it.value }
        }

        @JvmStatic
        fun fromInt(value: Int): SourceDetailsDialogOutcomeEnum
        {
            // Unlisted codes, such as 7, default to PLAY_NOW rather than failing.
            return map.getOrDefault(value, PLAY_NOW)
        }
    }
}
