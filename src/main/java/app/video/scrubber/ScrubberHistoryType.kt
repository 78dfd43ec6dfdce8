package app.video.scrubber

import androidx.annotation.ColorRes
import app.resources2.R2.ColorResources

/**
 * The guide ticks of the scrubber's time strip, from the coarsest to the finest. A second gets the
 * tick of the first type whose interval divides it and whose scale range holds the current zoom,
 * so finer ticks appear only as the strip is zoomed in (at zoom 1 the strip shows 90 minutes).
 *
 * @param intervalSeconds seconds between two ticks of this type
 * @param minScale the smallest zoom factor the type shows at
 * @param hasLabel whether the tick's time is written next to it
 * @param guideWidth the tick's width in pixels
 * @param guideHeight the tick's height, as a percentage of the strip's height
 * @param colorRes the tick's colour
 */
enum class ScrubberHistoryType(
    private val intervalSeconds: Int,
    private val minScale: Float,
    private val hasLabel: Boolean,
    private val guideWidth: Float,
    private val guideHeight: Float,
    @param:ColorRes val colorRes: Int,
) {
    HOUR(3600, 0f, true, 3f, 12f, ColorResources.scrubber_tick_color),
    THIRTY_MINUTES(1800, 0f, true, 2f, 10f, ColorResources.scrubber_tick_color),
    TEN_MINUTES(600, 1.5f, true, 2f, 8f, ColorResources.scrubber_tick_color),
    FIVE_MINUTES(300, 3f, false, 1.5f, 6f, ColorResources.scrubber_tick_color),
    ONE_MINUTE(60, 9f, false, 1f, 4f, ColorResources.scrubber_tick_color);

    fun intervalSeconds(): Int = intervalSeconds

    /** The zoom factors this type shows at. */
    fun scaleRange(): ClosedFloatingPointRange<Float> = minScale..Float.MAX_VALUE

    fun hasLabel(): Boolean = hasLabel

    fun guideWidth(): Float = guideWidth

    fun guideHeight(): Float = guideHeight

    companion object {
        /** The types shown in landscape, where the strip is wide: every type. */
        fun primaryTypes(): List<ScrubberHistoryType> = entries.toList()

        /** The types shown in portrait: down to five minutes. */
        fun secondaryTypes(): List<ScrubberHistoryType> = listOf(HOUR, THIRTY_MINUTES, TEN_MINUTES, FIVE_MINUTES)
    }
}
