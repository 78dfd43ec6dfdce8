/*
 * Defines the tick-mark kinds for the scrubber timeline, one constant per time division from one
 * hour down to one minute. Each constant carries a stroke width in pixels, a height percentage, a
 * color resource and a zoom range.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber

import com.lorvirio.alarmmobile.android.R
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Constants that omit zoomRange take 0.3..5, so the hour, half-hour and ten-minute guides share
 * the full range.
 */
enum class TimeScaleGuideEnum(
    val timeDivisionSeconds: Int,
    val widthPx: Float,
    val heightPercentage: Float,
    val colorResId: Int,
    val zoomRange: ClosedFloatingPointRange<Float> = 0.3f..5f
) {

    HOUR_GUIDE(
        timeDivisionSeconds = 3600,
        widthPx = 6f,
        heightPercentage = 25f,
        colorResId = R.color.scrubber_guide_dark_gray_color
    ),
    HALF_HOUR_GUIDE(
        timeDivisionSeconds = 1800,
        widthPx = 5f,
        heightPercentage = 15f,
        colorResId = R.color.scrubber_guide_medium_gray_color
    ),
    TEN_MINUTES_GUIDE(
        timeDivisionSeconds = 600,
        widthPx = 5f,
        heightPercentage = 10f,
        colorResId = R.color.scrubber_guide_light_gray_color
    ),
    /**
     * This range is 0.3..0.5 and ONE_MINUTE_GUIDE's is 0.5..5; both closed ranges contain 0.5, so
     * a zoom of exactly 0.5 falls in both.
     */
    FIVE_MINUTES_GUIDE(
        timeDivisionSeconds = 300,
        widthPx = 3f,
        heightPercentage = 10f,
        colorResId = R.color.scrubber_guide_light_gray_color,
        zoomRange = 0.3f..0.5f
    ),
    ONE_MINUTE_GUIDE(
        timeDivisionSeconds = 60,
        widthPx = 3f,
        heightPercentage = 10f,
        colorResId = R.color.scrubber_guide_light_gray_color,
        zoomRange = 0.5f..5f
    )
}
