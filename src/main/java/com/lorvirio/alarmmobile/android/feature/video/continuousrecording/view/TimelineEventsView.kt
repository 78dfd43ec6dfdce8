/*
 * Draws a recorded clip's gaps as gray rectangles over the branding accent color, and checks a
 * seek position against those gaps. initAndDrawRectangles stores the events, the clip start date
 * and the seek bar maximum. It then has each event compute its rectangle from those values and the
 * padded view size. onSizeChanged only sets a flag, so the next onDraw rebuilds the rectangles
 * before drawing them. onDraw and progressIntersectsWithGap both read the rectangles stored on
 * each event.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import video.playback.ContinuousRecordingEvent
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.webservice.response.ParsedDateContinuousRecordingEvent
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.util.ArrayList
import java.util.Date

class TimelineEventsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private lateinit var gapsPaint: Paint
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Together with clipStartDate, this value maps event times onto the view width inside each
     * event's initRectangle.
     */
    private var seekBarMaxProgressSeconds = 0f
    private var continuousRecordingEvents: Collection<ContinuousRecordingEvent> = ArrayList()
    private var viewBackgroundColor = 0

    /**
     * This is only read when events exist, and it is always set in the same call as those events,
     * so drawing with no events never touches it.
     */
    private lateinit var clipStartDate: Date

    /**
     * Set in onSizeChanged and cleared in onDraw, so the rectangles are rebuilt once per size
     * change.
     */
    private var isSizeChanged = false

    init {
        // In layout preview the application cast is skipped, and the background stays at color 0.
        if (!isInEditMode) {
            val app = context.applicationContext as AlarmApplication
            viewBackgroundColor = app.brandingManager.accentColor
        }

        // One paint per instance, reused for every gap rectangle
        gapsPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.medium_gray)
            style = Paint.Style.FILL
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Account for padding
        val xPad = paddingLeft + paddingRight
        val yPad = paddingTop + paddingBottom
        // The drawable area excludes padding. For example, w 400 with 16 padding on each side
        // gives 368.
        viewWidth = w - xPad
        viewHeight = h - yPad

        BaseLogger.d("onSizeChanged width: $viewWidth height: $viewHeight")

        isSizeChanged = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        BaseLogger.d("onDraw width: $viewWidth height: $viewHeight")
        canvas.drawColor(viewBackgroundColor)

        // The rectangles are rebuilt here rather than in onSizeChanged, and they use the padded
        // sizes stored there.
        if (isSizeChanged) {
            initRectangles()
            isSizeChanged = false
        }

        continuousRecordingEvents.forEach { event ->
            canvas.drawRect(event.rectangle, gapsPaint)
        }
    }

    /**
     * Call this method to draw rectangles for gaps in old clips
     * [clipStartDate] and [seekBarMaxProgressSeconds] are used to calculate each gap's position
     */
    fun initAndDrawRectangles(
        continuousRecordingEvents: Collection<ContinuousRecordingEvent>,
        clipStartDate: Date,
        seekBarMaxProgressSeconds: Float,
    ) {
        this.clipStartDate = clipStartDate
        this.seekBarMaxProgressSeconds = seekBarMaxProgressSeconds
        this.continuousRecordingEvents = continuousRecordingEvents
        initRectangles()

        // invalidate schedules onDraw with the new rectangles, and requestLayout requests a new
        // layout pass.
        invalidate()
        requestLayout()
    }

    /**
     * Every event must be a ParsedDateContinuousRecordingEvent, or the cast throws.
     */
    private fun initRectangles() {
        continuousRecordingEvents.forEach { event ->
            val parsedEvent = event as ParsedDateContinuousRecordingEvent
            parsedEvent.initRectangle(clipStartDate, viewWidth, seekBarMaxProgressSeconds, viewHeight)
        }
    }

    /**
     * Checks if currently selected progress intersects with any of the gaps
     */
    fun progressIntersectsWithGap(progress: Int): ContinuousRecordingEvent? {
        for (recordingEvent in continuousRecordingEvents) {
            // An event with no rectangle ends the search with null, even if later events have one.
            val rectangle = recordingEvent.rectangle ?: return null
            val start = recordingEvent.parsedStartTimeUtc
            val stop = recordingEvent.parsedStopTimeUtc
            BaseLogger.d("progressIntersectsWithGap - event start: $start stop: $stop rect pos: ${recordingEvent.rectangle} thumb X: $progress thumb Y: 0")
            // progress is treated as an x coordinate and shifted one pixel, so progress 99 tests
            // the point (100, 0).
            if (rectangle.contains(progress + 1, 0)) {
                return recordingEvent
            }
        }
        return null
    }

    companion object
}
