/*
 * Lists the autoplay video choices, each tied to a string resource, and maps a stored ordinal back
 * to its choice.
 */
package app.autoplay.settings

import app.resources2.StringResources

/** The autoplay video options with text resources. */
enum class AutoplayVideoOption(
    val textResource: Int,
) {
    ALWAYS(StringResources.autoplay_video_settings_option_always),
    WIFI_ONLY(StringResources.autoplay_video_settings_option_wifi),
    NEVER(StringResources.autoplay_video_settings_option_never);

    companion object {
        fun fromOrdinal(ordinal: Int): AutoplayVideoOption {
            // An ordinal outside the entries, such as -1 or 3, falls back to NEVER.
            return entries.find { it.ordinal == ordinal } ?: NEVER
        }
    }
}
