package com.lorvirio.alarmmobile.android.businessobject

import com.lorvirio.alarmmobile.android.R

/**
 * An enum pairing a pan/tilt preset icon value to its drawable.
 *
 * @property value The raw value.
 * @property icon The drawable matching this value.
 */
enum class PanTiltPresetIconEnum(val value: Int, val icon: Int) {

    /**
     * Reuses the full-view icon, so unmatched values such as 3 or 4 still resolve to a drawable.
     */
    UNKNOWN(-1, R.drawable.icn_video_pt_fullview),
    FULL(0, R.drawable.icn_video_pt_fullview),
    CENTER(1, R.drawable.icn_video_pt_center),
    TOP_LEFT(2, R.drawable.icn_video_pt_preset_tl),
    BOTTOM_LEFT(5, R.drawable.icn_video_pt_preset_bl);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
