/*
 * Builds the Paint objects the video scrubber draws with once, in the constructor, by resolving
 * color resources through the context, so drawing code reuses them instead of allocating. Fixed
 * roles get their own fields, and each history type gets one entry in eventPaints. Any other color
 * resource becomes a Paint on first request and is cached. The primary and secondary type lists
 * are resolved lazily on first read.
 */
package app.video.scrubber

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.resources2.R2.ColorResources
import app.ui.DisplayUnits
import java.util.EnumMap
import java.util.HashMap

internal class ScrubberPaints(
    private val context: Context
) {
    val textPaint: Paint

    val unavailablePaint: Paint

    /**
     * Filled in init with one Paint per ScrubberHistoryType entry, colored from that type's
     * colorRes, so a lookup for any type finds a value.
     */
    val eventPaints: EnumMap<ScrubberHistoryType, Paint>

    val backgroundColor: Int

    val loadingPaint: Paint

    val availablePaint: Paint

    val tickPaint: Paint

    val tickOutlinePaint: Paint

    val historyItemOutlinePaint: Paint

    private val customPaints: MutableMap<Int, Paint>

    /**
     * Computed on first access, then kept for the life of this instance.
     */
    val primaryItems: List<ScrubberHistoryType> by lazy { this.loadPrimaryItems() }

    val secondaryItems: List<ScrubberHistoryType> by lazy { this.loadSecondaryItems() }

    var timestamp: Long? = null

    private fun loadPrimaryItems(): List<ScrubberHistoryType> = ScrubberHistoryType.primaryTypes()

    private fun loadSecondaryItems(): List<ScrubberHistoryType> = ScrubberHistoryType.secondaryTypes()

    /**
     * Takes a color resource id, not a resolved color, and uses it as the cache key. The first
     * call per id resolves and stores a Paint, and later calls return that same object, so a
     * caller that changes it alters it for every user.
     */
    fun getPaintForColor(requestedColor: Int): Paint {
        val existingPaint = this.customPaints[requestedColor]
        if (existingPaint == null) {
            val paint = Paint()
            paint.color = ContextCompat.getColor(this.context, requestedColor)
            this.customPaints[requestedColor] = paint
            return paint
        }
        return existingPaint
    }

    /**
     * Each non-lazy val must be assigned here before construction ends. customPaints is assigned
     * last, so getPaintForColor must not run from within this block.
     */
    init {
        textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, ColorResources.scrubber_text_color)
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = DisplayUnits.spToPixels(7).toFloat()
        unavailablePaint = Paint()
        unavailablePaint.color =
            ContextCompat.getColor(context, ColorResources.scrubber_timeline_recordings_not_available_color)
        this.eventPaints = EnumMap(
            ScrubberHistoryType.entries.map { type ->
                type to Paint().apply { color = ContextCompat.getColor(this@ScrubberPaints.context, type.colorRes) }
            }.toMap()
        )
        this.backgroundColor = ContextCompat.getColor(context, ColorResources.scrubber_background_color)
        this.loadingPaint = Paint()
        this.loadingPaint.color =
            ContextCompat.getColor(context, ColorResources.scrubber_timeline_loading_color)
        this.availablePaint = Paint()
        this.availablePaint.color =
            ContextCompat.getColor(context, ColorResources.scrubber_timeline_recordings_available_color)
        this.tickPaint = Paint()
        this.tickPaint.color = ContextCompat.getColor(context, ColorResources.scrubber_tick_color)
        this.tickOutlinePaint = Paint()
        this.tickOutlinePaint.color =
            ContextCompat.getColor(context, ColorResources.scrubber_tick_outline_color)
        this.historyItemOutlinePaint = Paint()
        this.historyItemOutlinePaint.color = ContextCompat.getColor(
            context,
            ColorResources.scrubber_history_item_outline_color
        )
        this.customPaints = HashMap()
    }
}
