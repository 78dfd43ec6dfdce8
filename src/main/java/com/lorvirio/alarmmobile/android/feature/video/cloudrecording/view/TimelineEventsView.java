/*
 * Draws the cloud recording timeline strip: the whole view is filled with the branding accent
 * color and each ContinuousRecordingEvent is drawn as a filled rectangle in the gap color. Each
 * event computes its own rectangle from the clip start date, the drawing width and height, and the
 * seek bar's maximum seconds. This happens both when initAndDrawRectangles supplies the events and
 * again on every size change. progressIntersectsWithGap then hit-tests a thumb x position against
 * those rectangles.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class TimelineEventsView extends View {

    /**
     * Size minus padding, set in onSizeChanged; both are 0 before the first size change.
     */
    private int mWidth;
    private int mHeight;

    private Date mClipStartDate;
    /**
     * Passed along with the width to each event's initRectangle.
     */
    private float mSeekBarMaxProgressSeconds;

    private Collection<ContinuousRecordingEvent> mContinuousRecordingEvents;
    private Paint mGapsPaint;
    private int mBackgroundColor;

    public TimelineEventsView(Context context) {
        super(context);
        init();
    }

    public TimelineEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineEventsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TimelineEventsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // No events are available until initAndDrawRectangles is called.
        mContinuousRecordingEvents = new ArrayList<>(0);
        mBackgroundColor = AlarmMobile.getApplicationInstance().getBrandingManager().getAccentColor();
        mGapsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGapsPaint.setColor(ContextCompat.getColor(getContext(), 2131689752));
        mGapsPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int xpad = (getPaddingLeft() + getPaddingRight());
        int ypad = (getPaddingTop() + getPaddingBottom());

        // The drawing size excludes padding. Rectangles are rebuilt from these values on every
        // size change.
        mWidth = w - xpad;
        mHeight = h - ypad;

        // Events supplied before the first layout were sized with 0 width and height, so this pass
        // gives them their real rectangles.
        for (ContinuousRecordingEvent recordingEvent : mContinuousRecordingEvents) {
            recordingEvent.initRectangle(mClipStartDate, mWidth, mSeekBarMaxProgressSeconds, mHeight);
        }

        AlarmLogger.d(String.format("onSizeChanged width: %d height: %d", mWidth, mHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        AlarmLogger.d(String.format("onDraw width: %d height: %d", mWidth, mHeight));
        // Fills the entire canvas, padding included, before the rectangles are drawn on top.
        canvas.drawColor(mBackgroundColor);

        for (ContinuousRecordingEvent recordingEvent : mContinuousRecordingEvents) {
            canvas.drawRect(recordingEvent.getRectangle(), mGapsPaint);
        }
    }

    /**
     * Rectangles are computed here from the current size and are recomputed on a later size
     * change. The caller's collection itself is kept, not a copy.
     */
    public void initAndDrawRectangles(Collection<ContinuousRecordingEvent> continuousRecordingEvents, Date clipStartDate, float seekBarMaxProgressSeconds) {
        mClipStartDate = clipStartDate;
        mSeekBarMaxProgressSeconds = seekBarMaxProgressSeconds;

        mContinuousRecordingEvents = continuousRecordingEvents;

        for (ContinuousRecordingEvent recordingEvent : mContinuousRecordingEvents) {
            recordingEvent.initRectangle(mClipStartDate, mWidth, mSeekBarMaxProgressSeconds, mHeight);
        }

        // invalidate redraws with the new rectangles; requestLayout asks for a new layout, which
        // leads to onSizeChanged only if the size actually changes.
        invalidate();
        requestLayout();
    }

    /**
     * Returns the first event, in collection order, whose rectangle holds the point one pixel to
     * the right of thumbPosPx at y 0; it returns null when none does or there are no events.
     * Rect.contains treats the right and bottom edges as outside, so the rectangle's top must be
     * at or above 0 for a hit.
     */
    public ContinuousRecordingEvent progressIntersectsWithGap(int thumbPosPx) {
        for (ContinuousRecordingEvent event : mContinuousRecordingEvents) {
            Rect rect = event.getRectangle();

            if (rect == null) {
                return null;
            }

            int thumbCenterPosYPx = 0;

            AlarmLogger.d(String.format("progressIntersectsWithGap - event start: %s stop: %s rect pos: %s thumb X: %s thumb Y: %s", event.getParsedStartTimeUtc(), event.getParsedStopTimeUtc(), event.getRectangle(), thumbPosPx, thumbCenterPosYPx));
            if (rect.contains(thumbPosPx + 1, thumbCenterPosYPx)) {
                return event;
            }
        }

        return null;
    }
}
