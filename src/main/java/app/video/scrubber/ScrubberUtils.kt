/*
 * Provides the arithmetic and conversions behind the video scrubber. It maps epoch milliseconds to
 * seconds relative to a start and to a percent of the total span, and turns percent positions into
 * pixel offsets for a given width and visible time. It also converts event history into scrubber
 * items and formats timestamps. The receiver is a pixel size, a second count or a millisecond
 * timestamp depending on the function. Event items hold seconds relative to a start time, so the
 * same start must be used when they are created, shifted and searched.
 */
package app.video.scrubber

import android.content.Context
import app.eventhistory.model.EventHistoryDayItemPresentable
import app.eventhistory.model.EventHistoryItemPresentable
import app.events.model.EventGlyph
import app.history.events.HistoryEventTitles
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.activityhistory.ScrubberEventHistoryItem
import dateformat.DateFormatPatterns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * The receiver is epoch milliseconds, truncated to whole seconds before the start is subtracted.
 * Example: 1,000,060,000 ms with start 1,000,000 s and total 120 s gives 60 × 100 / 120 = 50. The
 * division is in Float, so a zero total yields infinity or NaN rather than an exception.
 */
fun Long.secondsToPercent(startTimeSeconds: Long, totalTimeSeconds: Int): Float {
    return (this / 1000L - startTimeSeconds) * 100f / totalTimeSeconds
}

fun Long.relativeSeconds(startTimeSeconds: Long): Long {
    return (this / 1000L) - startTimeSeconds
}

/**
 * Subtracts half the width from the receiver, then divides by the percent per pixel from
 * negativeScaledTime; abs drops the sign that function introduces. Example: receiver 600, width
 * 400, total 3600, visible 60 gives 400 / 240 ≈ 1.67.
 */
fun Float.percentDistanceToSeconds(measuredWidth: Int, totalTimeSeconds: Int, visibleTime: Float): Float {
    val leftEdge = this.minusQuarterWidth(measuredWidth)
    val percentPerPixel = (measuredWidth.negativeScaledTime(totalTimeSeconds, visibleTime) / 100f)
    return abs(leftEdge / percentPerPixel)
}

/**
 * The receiver is the total seconds, and percentOfWidth turns the current percent into a second.
 * Half the view's width in seconds is subtracted, then the result is truncated and floored at 0.
 * Example: total 600, position 50, width 400, 4 px per second gives 300 − 50 = 250. With the same
 * inputs clampEnd gives 350, capped at 600.
 */
fun Int.clampStart(currentPercentPos: Float, measuredWidth: Int, oneSecondWidthPx: Float): Int {
    return (this.percentOfWidth(currentPercentPos) - (measuredWidth / 2f) / oneSecondWidthPx).toInt()
        .coerceAtLeast(0)
}

fun Int.clampEnd(currentPercentPos: Float, measuredWidth: Int, oneSecondWidthPx: Float): Int {
    val endTime = (this.percentOfWidth(currentPercentPos) + ((measuredWidth / 2f) / oneSecondWidthPx)).toInt()
    return endTime.coerceAtMost(this)
}

fun Long.toMillis(): Long = this * 1000L

fun Long.millisToSeconds(): Long = this / 1000L

fun EventHistoryItemPresentable.toHistoryItem(startTimeSeconds: Long): ScrubberEventHistoryItem {
    return ScrubberEventHistoryItem(
        this.eventDate.time.relativeSeconds(startTimeSeconds),
        this.eventDate.time,
        EventGlyph.getColorForGlyph(HistoryEventTitles.titleForItem(this))
    )
}

/**
 * Flattens every event of every time group of every day, in list order, into one new list. An
 * empty input gives an empty list.
 */
fun List<EventHistoryDayItemPresentable>.toHistoryItems(startTimeSeconds: Long): ArrayList<ScrubberEventHistoryItem> {
    val eventHistory = ArrayList<ScrubberEventHistoryItem>()

    for (day in this) {
        day.timeGroups
            .flatMap { it.events }
            .map { it.toHistoryItem(startTimeSeconds) }
            .toCollection(eventHistory)
    }

    return eventHistory
}

/**
 * Rewrites each item in place, storing seconds relative to the given start in
 * cachedAbsoluteStartTimeSeconds.
 */
fun List<ScrubberEventHistoryItem>.shiftItemsToRelative(startTimeSeconds: Long) {
    for (item in this) {
        item.cachedAbsoluteStartTimeSeconds = item.eventStartTimeMillis.relativeSeconds(startTimeSeconds)
    }
}

/**
 * Adds the start back and needs an exact whole-second match, so it only finds items last shifted
 * with the same start.
 */
fun List<ScrubberEventHistoryItem>.containsItemAt(currentTimeSeconds: Long, startTimeSeconds: Long): Boolean {
    return any { it.cachedAbsoluteStartTimeSeconds + startTimeSeconds == currentTimeSeconds }
}

/**
 * A new formatter is built on each call, fixed to Locale.US and the given zone. The receiver is
 * epoch milliseconds.
 */
fun Long.formatTime(context: Context, currentTimeZone: TimeZone): String {
    return SimpleDateFormat(
            DateFormatPatterns.getTimeWithSecondsFormat(context),
            Locale.US
        ).apply { timeZone = currentTimeZone }
        .format(Date(this))
}

fun Long.formatDate(context: Context, currentTimeZone: TimeZone): String {
    return SimpleDateFormat(
            DateFormatPatterns.getDateTimeFormat(context),
            Locale.US
        ).apply { timeZone = currentTimeZone }
        .format(Date(this))
}

inline fun Float.decrementOne(): Float = this - 1f

/**
 * Computes (receiver − 12) / 2, so a width of 100 gives 44.
 */
val Int.minusTwelveDp: Float inline get() = offsetHalf(-12f)

fun Int.twentyPercentOf(): Float = this.percentOfWidth(20f)

// Percentage position one hour (3600 s, times 100 for percent) before the end of the span.
fun Int.percentFromTimeSpan(): Float = 100f - (360000f / this)

fun Int.tenPercentOf(): Float = this.percentOfWidth(10f)

/**
 * Moves the content so the given percent sits at the view's center. It takes the second at that
 * percent times pixels per visible second, negated, plus half the width. Example: width 400, total
 * 600, 50%, visible 60 gives −(300 / 60) × 400 + 200 = −1800.
 */
fun Int.scrollOffset(totalTimeSeconds: Int, percentValue: Float, visibleTime: Float): Float {
    return -(totalTimeSeconds.percentOfWidth(percentValue) / visibleTime) * this + this.halfOfWidth()
}

val Int.plusSixDp: Float inline get() = this.offsetHalf(6f)

fun Float.plusOne(): Float = this + 1f

val Int.twentyPercentComplement: Float inline get() = this.complementPercentOfWidth(20f)

/**
 * This evaluates to 3, and eightDp below to 4.
 */
val sixDp: Float inline get() = 6f.half()

val eightDp: Float inline get() = 8f.half()

val Int.plusTwelveDp: Float inline get() = this.offsetHalf(12f)

/**
 * Adds half, ten percent and the given percent of the receiver. Height 200 with 20 gives 100 + 20
 * + 40 = 160, and guideHeightOffset computes the same value.
 */
fun Int.guideOffset(guideHeightPercentage: Float): Float {
    return (this.halfOfWidth()
            + this.tenPercentOf())
            + this.percentOfWidth(guideHeightPercentage)
}

/**
 * Shifts the receiver by half the guide width, to the left here and to the right in
 * plusGuideOffset.
 */
fun Float.minusGuideOffset(guideWidthPx: Float): Float {
    return this.addHalfOf(-guideWidthPx)
}

fun Float.plusGuideOffset(guideWidthPx: Float): Float {
    return this.addHalfOf(guideWidthPx)
}

fun Int.paddingOffset(): Float {
    return (this.halfOfWidth()
            + this.tenPercentOf())
}

fun Int.guideHeightOffset(guideHeightPercentage: Float): Float {
    return (((this.halfOfWidth()
            + this.tenPercentOf())
            + this.percentOfWidth(guideHeightPercentage)))
}

fun Float.plusFifteen(): Float = this + 15f

/**
 * The Int is divided by a Float, so a fractional ratio is kept. The result is negative for a
 * positive receiver.
 */
fun Int.negativeScaledTime(totalTimeSeconds: Int, visibleTime: Float): Float =
    -(totalTimeSeconds / visibleTime) * this

fun Int.halfOfWidth(): Float = this.toFloat().half()

fun Float.half(): Float = this / 2f

/**
 * Halves the sum, unlike addHalfOf, which adds half of delta to the unhalved receiver.
 */
fun Float.addHalf(delta: Float): Float {
    return (this + delta).half()
}

/**
 * This returns exactly what halfOfWidth returns.
 */
fun Int.halfOfHalfWidth(): Float = this.halfOfWidth()

fun Int.offsetHalf(delta: Float): Float {
    return this.toFloat().addHalf(delta)
}

fun Float.addHalfOf(delta: Float): Float = (this + delta.half())

/**
 * A zero value throws ArithmeticException; isEvenMultipleOf performs the same test.
 */
fun Long.isWholeMultipleOf(value: Int): Boolean = this % value == 0L

fun Int.percentOfWidth(percentValue: Float): Float = percentValue / 100f * this

fun Int.complementPercentOfWidth(percentValue: Float): Float = (100f - percentValue) / 100f * this

fun Int.minusSixDp(): Float = this.offsetHalf(-6f)

fun Int.scaledTimeWithHalfWidth(totalTimeSeconds: Int, visibleTime: Float): Float =
    this.negativeScaledTime(totalTimeSeconds, visibleTime) + this.halfOfWidth()

fun Float.minusQuarterWidth(measuredWidth: Int): Float =
    this - measuredWidth.halfOfHalfWidth()

/**
 * The receiver is the width in pixels, and currentTime seconds is multiplied by pixels per visible
 * second, then shifted by scrollFactor. Width 400, visible 60 and time 30 give 200 plus the
 * scroll.
 */
fun Int.timeToPosition(
    currentTime: Int,
    visibleTime: Float,
    scrollFactor: Float
): Float = currentTime * (this / visibleTime) + scrollFactor

fun Long.isEvenMultipleOf(value: Int): Boolean = this % value == 0L

/**
 * The top of the scrubber's time strip: 30% down the view. Example: height 200 gives 60.
 */
fun scrubberBackgroundHeightOffset(measuredHeight: Int): Float = measuredHeight.percentOfWidth(30f)

/**
 * The bottom of the scrubber's time strip: 60% down the view, where the guide ticks start
 * ([paddingOffset]). Example: height 200 gives 120.
 */
fun scrubberBackgroundHeight(measuredHeight: Int): Float = measuredHeight.paddingOffset()
