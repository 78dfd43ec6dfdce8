/*
 * The three autoplay video choices, each tied to the string resource that labels it.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.businessobject

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

enum class AutoplayVideoSettingsOption(@StringRes val textResource: Int) {
    ALWAYS(R.string.autoplay_video_settings_option_always),
    WIFI_ONLY(R.string.autoplay_video_settings_option_wifi),
    NEVER(R.string.autoplay_video_settings_option_never);

    companion object {
        /**
         * Scans every constant for a matching ordinal; any value outside 0 to 2, such as -1 or 3,
         * falls back to NEVER.
         */
        fun getByOrdinal(ordinal: Int): AutoplayVideoSettingsOption {
            values().forEach {
                if (it.ordinal == ordinal) {
                    return it
                }
            }

            return NEVER
        }
    }
}
