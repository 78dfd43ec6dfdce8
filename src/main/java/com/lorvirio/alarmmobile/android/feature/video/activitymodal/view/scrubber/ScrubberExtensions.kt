package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Input -> everything in seconds
fun isEvenlyDivisibleByInterval(value: Long, interval: Int): Boolean =
    value % interval == 0L

/**
 * Integer division truncates toward zero, so 1999 ms gives 1 s.
 */
fun millisToSecond(millis: Long): Long = millis / 1000L

fun secondsToMillis(seconds: Long): Long = seconds * 1000L

fun Float.takeHalf() = this / 2f

/**
 * For example, 200.takePercent(20f) = 40f.
 */
fun Int.takePercent(percent: Float): Float = percent / 100 * this

/**
 * The complement of takePercent: 200.takeReversePercent(20f) = 160f.
 */
fun Int.takeReversePercent(percent: Float): Float = (100 - percent) / 100 * this

fun Int.takeHalf() = toFloat().takeHalf()

fun Float.addDeltaAndTakeHalf(delta: Float) = (this + delta).takeHalf()

fun Int.addDeltaAndTakeHalf(delta: Float) = this.toFloat().addDeltaAndTakeHalf(delta)

fun Float.addHalfDelta(delta: Float): Float = this + delta.takeHalf()

///////////////////////////

fun Int.getVerticalGuideOffset(): Float = takePercent(
    20f
)

fun Int.getReverseVerticalGuideOffset(): Float = takeReversePercent(
    20f
)

/**
 * Half of (this + 12). For example, 100 gives 56.
 */
fun Int.addTimelineHeightAndTakeHalf() = this.addDeltaAndTakeHalf(
    12f
)

/**
 * Half of (this - 12). For example, 100 gives 44.
 */
fun Int.subtractTimelineHeightAndTakeHalf() = this.addDeltaAndTakeHalf(
    -12f
)

fun Int.addDeltaVerticalGuideWidthAndTakeHalf() = this.addDeltaAndTakeHalf(
    6f
)

fun Int.subtractDeltaVerticalGuideWidthAndTakeHalf() = this.addDeltaAndTakeHalf(
    -6f
)

fun Int.getMarginFromMiddle(): Float = takePercent(10f)

fun subtractTextMarginFromMiddle(x: Float): Float =
    x - 15f

fun addTextMarginFromMiddle(x: Float): Float =
    x + 15f

/**
 * @param percent       the percent position from top of the guideline
 */
fun Int.getTimelineTextPositionY(percent: Float): Float = takeHalf() +
        getMarginFromMiddle() + takePercent(percent)

/**
 * @param x                 the guideline x position
 * @param startTimeSeconds  the timeline start time of the chosen interval
 * @param endTimeSeconds    the timeline end time of the chosen interval
 */
fun getTimelineTextPositionX(
    x: Float,
    startTimeSeconds: Int,
    endTimeSeconds: Int,
    textWidth: Int
): Float = if (endTimeSeconds - startTimeSeconds < 3600) {
    // For spans under an hour, the label sits left of the guide with its right edge 15 before x.
    // For longer spans, it starts 15 after x.
    subtractTextMarginFromMiddle(x) - textWidth
} else {
    addTextMarginFromMiddle(x)
}

fun getTimelineTextLimitPositionX(
    x: Float,
    time: Int,
    limitTime: Int,
    textWidth: Int
): Float = if (time == limitTime) {
    // A label at the limit time goes right of the guide. Every other label goes left, ending 15
    // before x.
    addTextMarginFromMiddle(x)
} else {
    subtractTextMarginFromMiddle(x) - textWidth
}

/**
 * @param x                 the guideline x position
 * @param halfWidth        the width of the timeline
 */
fun getTimelineIntervalPositionLeft(
    x: Float,
    halfWidth: Float
): Float = x.addHalfDelta(-halfWidth)

/**
 * @param x                 the guideline x position
 * @param halfWidth        the width of the timeline
 */
fun getTimelineIntervalPositionRight(
    x: Float,
    halfWidth: Float
): Float = x.addHalfDelta(halfWidth)

/**
 * @param percent       the percent position from top of the guideline
 */
fun Int.getTimelineIntervalPositionBottom(percent: Float): Float = takeHalf() +
        getMarginFromMiddle() + takePercent(percent)

/**
 * Half the height plus a 10% margin. For example, height 200 gives 120, and the bottom at 25%
 * gives 170.
 */
fun Int.getTimelineIntervalPositionTop(): Float = takeHalf() + getMarginFromMiddle()

/**
 * @param scrubberWidth      is the pixel width of the timeline_panel_scrubber
 */
fun getDefaultScrubberPositionPercent(
    scrubberWidth: Int
) = 100f - ((3600f * 100) / scrubberWidth)

/**
 * @param totalSeconds   is the total seconds of the timeline
 * @param percent        is the percent position of the scrubber related to timeline
 * @param height         is the height of the scrubber container view
 * @param zoom           is the scale factor
 */
fun takeVisibleStartTimeSeconds(
    totalSeconds: Int,
    percent: Float,
    height: Int,
    zoom: Float
): Int = max(
    (totalSeconds.takePercent(percent) - height.takeHalf() / zoom).toInt(),
    0
)

/**
 * Centre time plus half the height scaled by zoom, clamped to totalSeconds. For example, 86400 at
 * 50%, height 1000, zoom 2 gives 43450.
 */
fun takeVisibleEndTimeSeconds(
    totalSeconds: Int,
    percent: Float,
    height: Int,
    zoom: Float
): Int = min(
    (totalSeconds.takePercent(percent) + height.takeHalf() / zoom).toInt(),
    totalSeconds
)

/**
 * Always the opposite sign of height / zoom * this. For example,
 * 10.takeAbsoluteRightScrollLimit(1000, 2f) = -5000f.
 */
fun Int.takeAbsoluteRightScrollLimit(height: Int, zoom: Float) =
    -(height / zoom) * this

/**
 * This half offset is added to the right limits and removed again by toAbsoluteScrollFactor.
 */
fun Int.takeLeftScrollLimit() = takeHalf()

fun Int.takeRightScrollLimit(height: Int, zoom: Float) =
    takeAbsoluteRightScrollLimit(height, zoom) + takeHalf()

/**
 * At percent 100 this equals takeRightScrollLimit. At percent 0 it equals takeLeftScrollLimit.
 */
fun Int.getPercentScrollLimit(
    height: Int,
    percent: Float,
    zoom: Float
): Float =
    -(height.takePercent(percent) / zoom) * this + takeHalf()

/**
 * Removes the half offset, so the left scroll limit maps to 0.
 */
fun Float.toAbsoluteScrollFactor(height: Int): Float = this - height.takeLeftScrollLimit()

/**
 * abs() keeps the result positive despite the negative limit. For example, with size 10, height
 * 1000 and zoom 2, a factor of 5 gives 0% and -2495 gives 50%.
 */
fun Float.toPercentPosition(size: Int, height: Int, zoom: Float): Float =
    abs(toAbsoluteScrollFactor(size) / (size.takeAbsoluteRightScrollLimit(height, zoom) / 100f))

/**
 * Millis are truncated to whole seconds before subtracting. A totalSecondsTimeline of 0 gives
 * Infinity or NaN.
 */
fun toPercentPosition(
    endDateTimeInMillis: Long,
    endLimitTimeInSeconds: Long,
    totalSecondsTimeline: Int
): Float = (endDateTimeInMillis / 1000L - endLimitTimeInSeconds) * 100f / totalSecondsTimeline

/**
 * Equals millisToSecond(this) minus timeInSeconds. For example, 5000L.toAbsoluteTimeSeconds(2) =
 * 3.
 */
fun Long.toAbsoluteTimeSeconds(timeInSeconds: Long): Long =
    -(timeInSeconds - millisToSecond(this));
