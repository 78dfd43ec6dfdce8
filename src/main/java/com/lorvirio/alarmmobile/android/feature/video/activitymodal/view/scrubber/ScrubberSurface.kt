/*
 * Draws a horizontal video timeline on a transparent surface and turns drags and pinches into a
 * selected point in time, which it reports to a ScrubberListener. Playback and stream properties
 * must both be bound before refreshIfReady picks a window: the recording range from the playback
 * properties, or a live window that ends now. All drawing and gesture math shares the mutable
 * params object: window start and length in seconds, the selected position as a fraction of the
 * window, scroll offset in pixels, zoom, and loading and touch flags. A drag reaches
 * validateScrollGesture through the scroll listener, which clamps the offset, updates the selected
 * fraction and redraws. Recording spans, history dots and time guides are all placed as
 * window-relative seconds times pixels per second plus the scroll offset.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.ViewGroup

import app.eventhistory.model.EventHistoryDayItemPresentable
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.video.scrubber.ScrubberPaints
import app.video.scrubber.ScrubberParams
import app.video.scrubber.clampEnd
import app.video.scrubber.clampStart
import app.video.scrubber.decrementOne
import app.video.scrubber.eightDp
import app.video.scrubber.formatDate
import app.video.scrubber.formatTime
import app.video.scrubber.guideHeightOffset
import app.video.scrubber.guideOffset
import app.video.scrubber.half
import app.video.scrubber.halfOfHalfWidth
import app.video.scrubber.halfOfWidth
import app.video.scrubber.isEvenMultipleOf
import app.video.scrubber.millisToSeconds
import app.video.scrubber.minusGuideOffset
import app.video.scrubber.minusSixDp
import app.video.scrubber.paddingOffset
import app.video.scrubber.percentDistanceToSeconds
import app.video.scrubber.percentFromTimeSpan
import app.video.scrubber.percentOfWidth
import app.video.scrubber.plusFifteen
import app.video.scrubber.plusGuideOffset
import app.video.scrubber.plusOne
import app.video.scrubber.plusSixDp
import app.video.scrubber.secondsToPercent
import app.video.scrubber.relativeSeconds
import app.video.scrubber.scaledTimeWithHalfWidth
import app.video.scrubber.scrollOffset
import app.video.scrubber.scrubberBackgroundHeight
import app.video.scrubber.scrubberBackgroundHeightOffset
import app.video.scrubber.shiftItemsToRelative
import app.video.scrubber.sixDp
import app.video.scrubber.timeToPosition
import app.video.scrubber.toHistoryItems
import app.video.scrubber.toMillis
import app.video.scrubber.twentyPercentComplement
import app.video.scrubber.twentyPercentOf

import activityhistory2.VideoTimeInterval

import dateformat.DateFormatPatterns

import gesture.FilteredAccessibilityDelegate
import gesture.PinchScaleListener
import gesture.ScrollClampListener

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.activityhistory.ScrubberEventHistoryItem

import scrubber.ScrubberHaptics
import app.video.scrubber.ScrubberHistoryType
import scrubber.ScrubberListener

import video.controls.ScrubberState

import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The playback scrubber surface: the strip a user drags to scrub through recorded video.
 */
class ScrubberSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    /**
     * Shared mutable state read by every draw pass and gesture handler, so each change here shows
     * up on the next invalidate.
     */
    private val params = ScrubberParams()
    /**
     * Holds the paints and colours and also the pending restore timestamp, which
     * applyPendingTimestamp consumes.
     */
    private val paints = ScrubberPaints(context)

    /**
     * Both properties must be non-null before refreshIfReady does anything, so the two bind calls
     * can come in either order.
     */
    private var streamProperties: StreamSource2? = null
    private var playbackProperties: CameraPlaybackProperties? = null
    /**
     * Optional; every callback is made with a safe call, so events are simply dropped until
     * setActionListener is called.
     */
    private var scrubberListeners: ScrubberListener? = null

    /**
     * Feeds touch events to scrubberScrollListener, so the first touch also creates that listener.
     */
    private val scrollDetector: GestureDetector by lazy { createScrollDetector(context, this) }
    /**
     * Its callback is validateScrollGesture, so every scroll distance it produces is clamped and
     * turned into a selection percentage.
     */
    private val scrubberScrollListener: ScrollClampListener by lazy { createScrollListener(context, this) }
    private val scrubberHapticFeedbackHelper: ScrubberHaptics by lazy { createScrubberHaptics(context) }
    /**
     * Created on first touch with the scale factor current at that moment, and it reports each new
     * factor to onScaleGestureDetected.
     */
    private val scrubberScaleDetector: ScaleGestureDetector by lazy { createScaleDetector(context, this) }

    /**
     * Kept ordered by start time only when gaps are added; setRecordingEvents replaces the
     * contents in the order given.
     */
    private val currentRecordingEvents: ArrayList<ContinuousRecordingEvent> by lazy { ArrayList() }
    /**
     * Entries are drawn and fed to haptics in window-relative seconds, so they are shifted
     * whenever the window start changes.
     */
    private val currentHistoryEvents: ArrayList<ScrubberEventHistoryItem> by lazy { ArrayList() }

    /**
     * False while loading, before playback properties are bound, or when those properties report
     * no recording range; onTouchEvent and drawRecordings both depend on it.
     */
    private val isReady: Boolean
        get() = !params.isLoading && playbackProperties?.hasRecordingRange() == true

    /**
     * Used for guide labels, accessibility text and the live window's current time; setTimeZone
     * does not redraw, so a change appears on the next draw.
     */
    private var timeZone: TimeZone = DateTimeUtils.defaultTimeZone()

    init {
        // Full width with the height left to the content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A translucent format with z-order on top lets the rounded frame and transparent areas
        // show what lies beneath the surface.
        holder.setFormat(PixelFormat.TRANSLUCENT)

        setZOrderOnTop(true)
        // Without this a SurfaceView skips onDraw, and none of the timeline would be drawn.
        setWillNotDraw(false)

        // Accessibility events go through the filtered delegate, so announceTime and the content
        // description are the main way selection is reported to assistive services.
        setAccessibilityDelegate(FilteredAccessibilityDelegate())
    }

    /**
     * Enables haptic feedback when this surface is scrolled.
     */
    fun enableHapticFeedback() {
        params.hapticFeedbackEnabled = true
    }

    /**
     * Disables haptic feedback when this surface is scrolled.
     */
    fun disableHapticFeedback() {
        params.hapticFeedbackEnabled = false
    }

    /**
     * Stores a timestamp to scroll to once the playback window is applied.
     */
    fun restoreTimestamp(restoredDate: Long) {
        // The timestamp is only stored here; applyPendingTimestamp uses it at the end of the next
        // applyPlaybackWindow and then clears it.
        paints.timestamp = restoredDate
    }

    /**
     * Sets the playback properties and refreshes the scrubber once both properties are bound.
     */
    fun bindPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
        this.playbackProperties = playbackProperties
        // Does nothing until the stream properties are bound as well.
        refreshIfReady()
    }

    /**
     * Sets the stream properties and refreshes the scrubber once both properties are bound.
     */
    fun bindStreamProperties(streamProperties: StreamSource2) {
        this.streamProperties = streamProperties
        refreshIfReady()
    }

    fun setTimeZone(timeZone: TimeZone) {
        this.timeZone = timeZone
    }

    /**
     * History items are kept, but touches pass through until both properties are bound again,
     * because the loading flag makes isReady false.
     */
    fun clearPlayback() {
        currentRecordingEvents.clear()
        playbackProperties = null
        streamProperties = null
        setLoading(true)
    }

    /**
     * Set the point in time on the scrubber in epoch millis
     */
    fun scrollToTime(timeMillis: Long) {
        // Don't scroll while the user is touching the surface
        if (!params.isTouching) {
            // Scrolls only; the selected percentage changes when the scroll listener calls back
            // through validateScrollGesture.
            val timeScrollOffset = measuredWidth.scrollOffset(
                totalTimeSeconds = params.totalTimeSeconds,
                percentValue = timeMillis.secondsToPercent(params.startTimeSeconds, params.totalTimeSeconds),
                visibleTime = screenVisibleTimeSeconds()
            )
            scrubberScrollListener.setScrollOffset(timeScrollOffset)
        }
    }

    fun setActionListener(scrubberListeners: ScrubberListener) {
        this.scrubberListeners = scrubberListeners
    }

    fun addHistoryItems(extraEventHistoryItems: List<EventHistoryDayItemPresentable>) {
        // Items are converted against the current window start; if that start changes later,
        // applyPlaybackWindow shifts them again.
        currentHistoryEvents.addAll(
            extraEventHistoryItems.toHistoryItems(params.startTimeSeconds)
        )
        invalidate()
    }

    /**
     * Updates what the scrubber renders
     */
    fun setRecordingEvents(newEvents: List<ContinuousRecordingEvent>) {
        currentRecordingEvents.clear()
        currentRecordingEvents.addAll(newEvents)
        refreshIfReady()
    }

    /**
     * Adds artificial gaps to the recording events
     */
    fun addArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) {
        // Gaps are appended to the same list that setRecordingEvents clears, so a later
        // setRecordingEvents drops them, and nothing is redrawn here.
        currentRecordingEvents.addAll(artificialGaps)
        if (currentRecordingEvents.size > 1) {
            // Keep the recordings ordered by start time.
            currentRecordingEvents.sortWith(compareBy { it.cachedStartMillis })
        }
    }

    fun setHistoryItems(eventHistoryItems: List<EventHistoryDayItemPresentable>) {
        currentHistoryEvents.clear()
        addHistoryItems(eventHistoryItems)
    }

    /**
     * Copies the history list so that later edits to the live list do not change the saved state.
     */
    fun saveState(): ScrubberState = ScrubberState(
        scrubberStateHistoryEvents = ArrayList<ScrubberEventHistoryItem>().apply { addAll(currentHistoryEvents) },
        scrubberStateScaleFactor = params.scaleFactor,
        scrubberStateCurrentPercentPos = params.currentPercentPos
    )

    fun restoreState(scrubberState: ScrubberState) {
        replaceHistoryEvents(scrubberState.scrubberStateHistoryEvents)
        // The zoom is applied and scrolled using the old percentage; the restored percentage is
        // set after it without scrolling, and the first applyPlaybackWindow then keeps it because
        // it is non-zero.
        onScaleGestureDetected(scrubberState.scrubberStateScaleFactor)
        params.currentPercentPos = scrubberState.scrubberStateCurrentPercentPos
    }

    /**
     * Pass the touch event to the gesture detector and respond accordingly.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets a parent view handle touches while the scrubber is loading or has
        // no recording range.
        if (!isReady || event == null) {
            // If the scrubber view is not ready, pass the event on.
            return false
        }
        // Both detectors see every event, so one gesture can scroll and zoom at the same time.
        scrollDetector.onTouchEvent(event)
        scrubberScaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // Touching the scrubber sends onDismiss4 before any scroll happens.
            MotionEvent.ACTION_DOWN -> scrubberListeners?.onDismiss4()
            MotionEvent.ACTION_MOVE -> onScrubMove()
            // On release or cancel the final time is reported and announced, computed from the
            // percentage the last scroll set.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> onScrubEnded(currentSelectedTimeMillis())
        }
        // Runs after the action handling, so isTouching is still false while ACTION_DOWN is
        // handled and already cleared when scrollToTime is next called after a release.
        updateTouchState(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Pixels per second of the visible span; for example, a width of 1080 at scale 1 (5400
        // visible seconds) gives 0.2 px per second.
        val oneSecondWidth = measuredWidth / screenVisibleTimeSeconds()
        // The drawn range is widened by half a visible span on each side; at scale 1 that is 2700
        // seconds, so items close to the edges are still drawn.
        val startTime = params.totalTimeSeconds.clampStart(
            params.currentPercentPos,
            measuredWidth,
            oneSecondWidth
        ) - halfScreenVisibleTimeSeconds()
        val endTime = params.totalTimeSeconds.clampEnd(
            params.currentPercentPos,
            measuredWidth,
            oneSecondWidth
        ) + halfScreenVisibleTimeSeconds()
        // Background and guides are drawn in every state, before any branch.
        drawBackground(canvas)
        drawGuides(canvas, oneSecondWidth, startTime.toInt(), endTime.toInt())

        val playbackProps = this.playbackProperties
        // A null playbackProperties fails this test and takes the normal timeline branch, so only
        // a bound window that has no recording range is drawn as unavailable.
        if (playbackProps?.hasRecordingRange() == false && !params.isLoading) {
            drawUnavailableBackground(canvas)
        } else {
            drawTimelineBackground(canvas)
            drawRecordings(canvas)
            drawCurrentTick(canvas)
            drawPastArea(canvas)
            drawEvents(canvas, oneSecondWidth = oneSecondWidth, startTime = startTime.toInt(), endTime = endTime.toInt())
        }
        // Drawn last so the frame sits on top of the timeline, the recordings and the dots.
        drawFrame(canvas)
    }

    private fun replaceHistoryEvents(scrubberEventHistoryItems: List<ScrubberEventHistoryItem>) {
        currentHistoryEvents.clear()
        currentHistoryEvents.addAll(scrubberEventHistoryItems)
        invalidate()
    }

    /**
     * Recomputes the window and keeps the selected moment in view, then notifies the listener,
     * updates accessibility text, rebases history items and applies any pending timestamp, in that
     * order.
     */
    private fun applyPlaybackWindow(startTimeInSeconds: Long, timeDisplayedInSeconds: Int) {
        // Read before the window fields are overwritten, because it must be measured against the
        // old start and length.
        val preservedSelectionMs = ((params.startTimeSeconds + params.totalTimeSeconds.percentOfWidth(params.currentPercentPos)).toLong()).toMillis()
        // Start and length both zero are treated as the first window ever applied, when there is
        // no earlier selection to carry over.
        val isFirstWindow = params.startTimeSeconds == 0L && params.totalTimeSeconds == 0
        params.startTimeSeconds = startTimeInSeconds
        params.totalTimeSeconds = timeDisplayedInSeconds
        // A non-zero percentage before the first window comes from restoreState, so that
        // percentage is kept rather than the default position.
        val preserveCurrentPosition = isFirstWindow && params.currentPercentPos != 0F

        // Three cases: keep the restored percentage; on a first window with no percentage, use
        // percentFromTimeSpan; otherwise turn the old selected moment into a percentage of the new
        // window.
        val scrollingOffset = measuredWidth.scrollOffset(
            totalTimeSeconds = params.totalTimeSeconds,
            percentValue = if (preserveCurrentPosition) {
                params.currentPercentPos
            } else if (isFirstWindow) {
                params.totalTimeSeconds.percentFromTimeSpan()
            } else {
                preservedSelectionMs.secondsToPercent(params.startTimeSeconds, params.totalTimeSeconds)
            },
            visibleTime = screenVisibleTimeSeconds(),
        )
        scrubberScrollListener.setScrollOffset(scrollingOffset)
        scrubberListeners?.onSpanSelected(VideoTimeInterval(startTimeInSeconds.toMillis(), (startTimeInSeconds + params.totalTimeSeconds).toMillis()))
        updateContentDescription()
        // Must follow the update of startTimeSeconds, because history positions are relative to
        // the window start.
        currentHistoryEvents.shiftItemsToRelative(params.startTimeSeconds)
        // Last, because it may widen the window that was just set and then scroll to the stored
        // timestamp.
        applyPendingTimestamp()
    }

    /**
     * Reset to a live session
     */
    private fun resetToLiveWindow() {
        // The live window ends now and spans exactly one screen; at scale 1 it starts 5400 seconds
        // before the current time.
        params.startTimeSeconds = Calendar
            .getInstance(timeZone)
            .timeInMillis
            .millisToSeconds() - screenVisibleTimeSeconds().toInt()
        params.totalTimeSeconds = screenVisibleTimeSeconds().toInt()
        val scrollingOffset = measuredWidth.scrollOffset(
            totalTimeSeconds = params.totalTimeSeconds,
            percentValue = params.totalTimeSeconds.percentFromTimeSpan(),
            visibleTime = screenVisibleTimeSeconds(),
        )
        scrubberScrollListener.setScrollOffset(scrollingOffset)
        scrubberListeners?.onSpanSelected(VideoTimeInterval(params.startTimeSeconds.toMillis(), (params.startTimeSeconds + params.totalTimeSeconds).toMillis()))
    }

    private fun updateContentDescription() {
        // The selected date, then the timeline label, separated by ". ".
        contentDescription = currentSelectedTimeMillis().formatDate(context, timeZone) + ". " +
            context.getString(StringResources.accessibility_scrubber_timeline)
    }

    private fun announceTime(timeMillis: Long) {
        announceForAccessibility(timeMillis.formatDate(context, timeZone))
    }

    /**
     * Keep track of whether there is an active user touch on the screen.
     */
    private fun updateTouchState(event: MotionEvent) {
        // A DOWN starts a touch and UP, CANCEL or OUTSIDE end it; any other action leaves the flag
        // as it is.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MASK -> params.isTouching = true
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> params.isTouching = false
            else -> return
        }
    }

    /**
     * Applies a new scale factor from the pinch gesture.
     */
    private fun onScaleGestureDetected(newScaleFactor: Float) {
        // Notifies the new visible span in whole seconds, then scrolls so the current percentage
        // stays selected at the new zoom.
        params.scaleFactor = newScaleFactor
        scrubberListeners?.onTimeAmountChanged(screenVisibleTimeSeconds().toLong())
        scrubberScrollListener.setScrollOffset(
            measuredWidth.scrollOffset(
                totalTimeSeconds = params.totalTimeSeconds,
                percentValue = params.currentPercentPos,
                visibleTime = screenVisibleTimeSeconds(),
            )
        )
    }

    private fun validateScrollGesture(newScrollFactorPx: Float): Float {
        // Keeps the offset between the limit set by window length and zoom and an upper bound
        // taken from the width, so the drag cannot go past either end of the window.
        params.scrollFactor = newScrollFactorPx.coerceIn(
            measuredWidth.scaledTimeWithHalfWidth(params.totalTimeSeconds, screenVisibleTimeSeconds()),
            measuredWidth.halfOfHalfWidth()
        )

        // The clamped pixel offset is turned back into the fraction of the window under the
        // selection, which every time calculation reads.
        params.currentPercentPos = params.scrollFactor.percentDistanceToSeconds(
            measuredWidth = measuredWidth,
            totalTimeSeconds = params.totalTimeSeconds,
            visibleTime = screenVisibleTimeSeconds()
        )
        invalidate()
        // The clamped value goes back to the scroll listener's callback.
        return params.scrollFactor
    }

    private fun refreshIfReady() {
        // Both properties are needed; the first bind call returns here.
        if (streamProperties == null || playbackProperties == null) {
            return
        }
        // Loading is cleared before the window is chosen, so isReady can become true in this same
        // call.
        setLoading(false)
        val playbackProps = playbackProperties
        if (playbackProps != null && playbackProps.hasRecordingRange()) {
            // earliestRecordingMillis is passed as the startTimeInSeconds argument and the
            // duration as the window length.
            applyPlaybackWindow(
                startTimeInSeconds = playbackProps.earliestRecordingMillis,
                timeDisplayedInSeconds = playbackProps.getDurationSeconds(),
            )
        } else {
            resetToLiveWindow()
        }
    }

    /**
     * Sets whether or not we should show the loading state.
     */
    private fun setLoading(showLoading: Boolean) {
        params.isLoading = showLoading
        invalidate()
    }

    private fun drawFrame(canvas: Canvas?) {
        // A slightly larger outline rectangle, widened on each side with decrementOne and plusOne,
        // is drawn first so the inner rectangle leaves only a thin outline rim showing.
        canvas?.drawRoundRect(
            RectF(
                measuredWidth.minusSixDp().decrementOne(),
                measuredHeight.twentyPercentOf().decrementOne(),
                measuredWidth.plusSixDp.plusOne(),
                measuredHeight.twentyPercentComplement.plusOne()
            ),
            eightDp,
            eightDp,
            paints.tickOutlinePaint
        )

        // Inner frame in tickPaint between 20% of the height and its complement, with a smaller
        // corner radius than the outline.
        canvas?.drawRoundRect(
            RectF(
                measuredWidth.minusSixDp(),
                measuredHeight.twentyPercentOf(),
                measuredWidth.plusSixDp,
                measuredHeight.twentyPercentComplement
            ),
            sixDp,
            sixDp,
            paints.tickPaint
        )
    }

    private fun drawPastArea(canvas: Canvas?) {
        if (!params.isLoading) {
            // Fills half the width to the left of the x position of second 0 with
            // unavailablePaint, the part before the window start.
            canvas?.drawRect(
                measuredWidth.timeToPosition(0, screenVisibleTimeSeconds(), params.scrollFactor),
                scrubberBackgroundHeightOffset(measuredHeight),
                measuredWidth.timeToPosition(0, screenVisibleTimeSeconds(), params.scrollFactor) - measuredWidth.halfOfWidth(),
                scrubberBackgroundHeight(measuredHeight),
                paints.unavailablePaint
            )
        }
    }

    private fun drawCurrentTick(canvas: Canvas?) {
        if (!params.isLoading) {
            // Fills half the width to the right of the x position of the window's last second with
            // tickPaint.
            canvas?.drawRect(
                measuredWidth.timeToPosition(params.totalTimeSeconds, screenVisibleTimeSeconds(), params.scrollFactor),
                scrubberBackgroundHeightOffset(measuredHeight),
                measuredWidth.timeToPosition(params.totalTimeSeconds, screenVisibleTimeSeconds(), params.scrollFactor) + measuredWidth.halfOfWidth(),
                scrubberBackgroundHeight(measuredHeight),
                paints.tickPaint
            )
        }
    }

    private fun drawBackground(canvas: Canvas?) {
        // Splits the packed ARGB int into channels; for example, 0x80FF0000 gives alpha 0x80, red
        // 0xFF, green 0 and blue 0.
        canvas?.drawARGB(
            paints.backgroundColor shr 24 and 0xFF, // alpha
            paints.backgroundColor shr 16 and 0xFF, // red
            paints.backgroundColor shr 8 and 0xFF,  // green
            paints.backgroundColor and 0xFF // blue
        )
    }

    private fun drawTimelineBackground(canvas: Canvas?) {
        // Full-width band; the loading paint is used while isReady is false.
        canvas?.drawRect(
            0F,
            scrubberBackgroundHeightOffset(measuredHeight),
            measuredWidth.toFloat(),
            scrubberBackgroundHeight(measuredHeight),
            if (!isReady) paints.loadingPaint else paints.availablePaint
        )
    }

    private fun drawUnavailableBackground(canvas: Canvas?) {
        canvas?.drawRect(
            0F,
            scrubberBackgroundHeightOffset(measuredHeight),
            measuredWidth.toFloat(),
            scrubberBackgroundHeight(measuredHeight),
            paints.unavailablePaint
        )
    }

    private fun drawRecordingRect(absStartTimeInSeconds: Long, absEndTimeInSeconds: Long, canvas: Canvas?) {
        val oneSecondWidth = measuredWidth / screenVisibleTimeSeconds()
        // Same x mapping as guides and dots, using window-relative seconds times pixels per second
        // plus the scroll offset, so recordings line up with them.
        canvas?.drawRect(
            absStartTimeInSeconds * oneSecondWidth + params.scrollFactor,
            scrubberBackgroundHeightOffset(measuredHeight),
            absEndTimeInSeconds * oneSecondWidth + params.scrollFactor,
            scrubberBackgroundHeight(measuredHeight),
            paints.unavailablePaint
        )
    }

    private fun drawRecordings(canvas: Canvas?) {
        if (isReady) {
            // Events are converted from millis to seconds relative to the window start at draw
            // time, so a change of window needs no rebuild of the list.
            currentRecordingEvents.forEach { event ->
                drawRecordingRect(
                    event.startTimeMillis.relativeSeconds(params.startTimeSeconds),
                    event.stopTimeMillis.relativeSeconds(params.startTimeSeconds),
                    canvas
                )
            }
        }
    }

    private fun drawGuides(canvas: Canvas, oneSecondWidth: Float, startTime: Int, endTime: Int) {
        // Start equal to total holds before any window (both zero), and then nothing is drawn.
        if (params.startTimeSeconds != params.totalTimeSeconds.toLong() && !params.isLoading) {
            (startTime..endTime).forEach { time ->
                val scrollPosition = time * oneSecondWidth + params.scrollFactor
                // Only the first matching guide is drawn for each second
                for (guide in visibleHistoryTypes()) {
                    // Guide types are tried in list order, so a type listed first takes precedence
                    // when several intervals divide the same second.
                    if (toAbsoluteTime(time).isEvenMultipleOf(guide.intervalSeconds()) &&
                        guide.scaleRange().contains(params.scaleFactor)
                    ) {
                        drawGuide(scrollPosition, guide, canvas, time)
                        break
                    }
                }
            }
        }
    }

    private fun drawGuide(horizontalPositionPx: Float, guide: ScrubberHistoryType, canvas: Canvas?, timeInSeconds: Int) {
        drawGuideTick(horizontalPositionPx, guide, canvas)
        if (guide.hasLabel()) {
            drawGuideLabel(guide, timeInSeconds, horizontalPositionPx, canvas)
        }
    }

    private fun drawGuideTick(horizontalPositionPx: Float, guide: ScrubberHistoryType, canvas: Canvas?) {
        // A type with no paint is skipped without drawing its tick.
        val paint = paints.eventPaints[guide] ?: return
        canvas?.drawRect(
            horizontalPositionPx.minusGuideOffset(guide.guideWidth()),
            measuredHeight.paddingOffset(),
            horizontalPositionPx.plusGuideOffset(guide.guideWidth()),
            measuredHeight.guideHeightOffset(guide.guideHeight()),
            paint
        )
    }

    private fun drawGuideLabel(guide: ScrubberHistoryType, timeInSeconds: Int, horizontalPositionPx: Float, canvas: Canvas?) {
        canvas?.drawText(
            DateFormatPatterns.getTimeFormat(context).let {
                // Pattern from DateFormatPatterns with US locale, set to the scrubber's time zone;
                // a new formatter is built for every label on every frame.
                SimpleDateFormat(it, Locale.US)
            }.also {
                it.timeZone = timeZone
            }.format(Date(toAbsoluteTime(timeInSeconds).toMillis())).uppercase(Locale.ROOT),
            horizontalPositionPx.plusFifteen(),
            measuredHeight.guideOffset(guide.guideHeight()),
            paints.textPaint
        )
    }

    private fun drawEvents(canvas: Canvas, oneSecondWidth: Float, startTime: Int, endTime: Int) {
        // Same guard as drawGuides: no dots before a window is set or while loading.
        if (params.startTimeSeconds != params.totalTimeSeconds.toLong() && !params.isLoading) {
            currentHistoryEvents
                .filter {
                    // The item's time is compared with the same window-relative second range as
                    // the guides and placed with the same x mapping.
                    it.cachedAbsoluteStartTimeSeconds in startTime..endTime
                }.forEach {
                    drawEventDot(
                        horizontalPositionPx = it.cachedAbsoluteStartTimeSeconds * oneSecondWidth + params.scrollFactor,
                        paint = paints.getPaintForColor(it.eventColor),
                        canvas = canvas
                    )
                }
        }
    }

    private fun drawEventDot(horizontalPositionPx: Float, paint: Paint, canvas: Canvas?) {
        // A 15px outline circle with a 12px coloured circle drawn over it leaves a 3px ring.
        canvas?.drawCircle(horizontalPositionPx, measuredHeight.halfOfWidth(), 15F, paints.historyItemOutlinePaint)
        canvas?.drawCircle(horizontalPositionPx, measuredHeight.halfOfWidth(), 12F, paint)
    }

    /**
     * Turns window-relative seconds into epoch seconds; for example, 120 with a start of 1000
     * gives 1120.
     */
    private fun toAbsoluteTime(scrubberAbsoluteTime: Int): Long = scrubberAbsoluteTime + params.startTimeSeconds

    /**
     * Landscape uses the primary guide list and any other orientation the secondary list.
     */
    private fun visibleHistoryTypes(): List<ScrubberHistoryType> = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        paints.primaryItems
    } else {
        paints.secondaryItems
    }

    /**
     * The selected offset is cut to whole seconds before it is made absolute, so reported times
     * fall on second boundaries.
     */
    private fun currentSelectedTimeMillis() =
        toAbsoluteTime(params.totalTimeSeconds.percentOfWidth(params.currentPercentPos).toInt()).toMillis()

    /**
     * Zoom divides a base span of 5400 seconds; scale 2 shows 2700 seconds and scale 0.5 shows
     * 10800.
     */
    private fun screenVisibleTimeSeconds() = 5400F / params.scaleFactor

    private fun halfScreenVisibleTimeSeconds() = screenVisibleTimeSeconds().half().toInt()

    private fun onScrubMove() {
        // The same truncated second as currentSelectedTimeMillis, recomputed from the percentage
        // the latest scroll set.
        val scrubbingPositionSeconds = params.totalTimeSeconds.percentOfWidth(params.currentPercentPos).toInt()

        // Haptics get the absolute second, the history items and the active guide interval.
        if (params.hapticFeedbackEnabled) {
            scrubberHapticFeedbackHelper.onScrollUpdate(
                toAbsoluteTime(scrubbingPositionSeconds),
                currentHistoryEvents,
                findIntervalSeconds(),
                params.startTimeSeconds
            )
        }
        // The listener receives the formatted time text, not the raw millis.
        scrubberListeners?.onScrolledTimeChanged(
            toAbsoluteTime(scrubbingPositionSeconds).toMillis().formatTime(
                context,
                timeZone,
            )
        )
    }

    /**
     * The listener is told before the new time is announced.
     */
    private fun onScrubEnded(absoluteTimeMillis: Long) {
        scrubberListeners?.onTimeChanged(absoluteTimeMillis)
        announceTime(absoluteTimeMillis)
    }

    /**
     * Picks the last matching type, unlike drawGuides which takes the first; last throws
     * NoSuchElementException if no type's scale range contains the factor.
     */
    private fun findIntervalSeconds(): Int = visibleHistoryTypes()
        .last { it.scaleRange().contains(params.scaleFactor) }
        .intervalSeconds()

    private fun applyPendingTimestamp() {
        // While the start is still zero the timestamp is kept for a later window.
        if (params.startTimeSeconds != 0L) {
            // A timestamp 100 seconds before the window start adds 100 seconds to the length and
            // moves the start back to it; one after the end stretches the length to reach it.
            paints.timestamp?.let { timestamp ->
                if (timestamp < params.startTimeSeconds.toMillis()) {
                    //extend the visible range
                    params.totalTimeSeconds += (params.startTimeSeconds.toMillis() - timestamp).millisToSeconds().toInt()
                    params.startTimeSeconds = timestamp.millisToSeconds()
                } else if (timestamp > (params.startTimeSeconds.toMillis() + params.totalTimeSeconds.toLong().toMillis())) {
                    //extend the visible range
                    params.totalTimeSeconds = (timestamp - params.startTimeSeconds.toMillis()).millisToSeconds().toInt()
                }
                // Scrolls using the widened window; this is skipped during a touch, but the
                // timestamp is still cleared.
                scrollToTime(timestamp)
            }
            // Cleared after use, so each restored timestamp is applied at most once.
            paints.timestamp = null
        }
    }

    /**
     * Routes every scroll distance through validateScrollGesture, which clamps it and updates the
     * selection.
     */
    private fun createScrollListener(context: Context, view: ScrubberSurface) = ScrollClampListener(
        context,
        { distance -> view.validateScrollGesture(distance) }
    )

    private fun createScrollDetector(context: Context, gestureListener: ScrubberSurface) = GestureDetector(context, gestureListener.scrubberScrollListener)

    /**
     * The listener receives onScaleGestureDetected as a callback together with the scale factor at
     * creation time.
     */
    private fun createScaleDetector(context: Context, listener: ScrubberSurface) = ScaleGestureDetector(context, PinchScaleListener(listener::onScaleGestureDetected, listener.params.scaleFactor))

    private fun createScrubberHaptics(context: Context) = ScrubberHaptics(context)
}
