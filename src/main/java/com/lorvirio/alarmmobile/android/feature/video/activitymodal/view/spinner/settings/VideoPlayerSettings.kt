/*
 * Lists the video player settings entries, each pairing a string resource for its label with a
 * drawable resource for its icon.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

enum class VideoPlayerSettings(
    @StringRes val textResource: Int,
    @DrawableRes val iconResource: Int
) {
    RECORDING_RULES(R.string.settings_recording_rules, R.drawable.icn_feature_automation),
    SETTINGS(R.string.settings_settings, R.drawable.icn_cog)
}
