/*
 * Wraps a video view so touches on it reach whichever gesture detectors have been installed, and
 * stops the parent from taking touches while the first child is zoomed or more than one finger is
 * down. onTouchEvent is the single entry point: it honours the lock, reads the first child's
 * scale, adjusts parent interception and reports the scale, then hands the event to an internal
 * listener. That listener feeds the double-tap objects, the scale detector and the general
 * detector, in that order. Every detector is optional and null-checked, so any subset works, and a
 * setter takes effect on the next event.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.video.gesture.ScaleChangeListener;
import app.video.gesture.VideoGestureDetector;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoDoubleTapListener;

public class VideoPlayerContainer extends FrameLayout
{
    public VideoPlayerContainer(Context context)
    {
        super(context);
        initialize();
    }

    public VideoPlayerContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    /**
     * While false (the default), the scale detector gets no events even when one has been set.
     */
    private boolean scaleGestureDetectorEnabled;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private VideoGestureDetector doubleTapListener;
    /** The same detector under its other name (the recording and doorbell screens build this one). */
    private VideoDoubleTapListener doubleTapDetector;
    private ScaleChangeListener scaleChangedListener;

    /**
     * Never registered with setOnTouchListener; it runs only when onTouchEvent calls it directly.
     */
    private OnTouchListener touchListener;


    /**
     * While true, both onTouchEvent and the listener return true at once, so events are consumed
     * without reaching any detector or changing parent interception.
     */
    private boolean touchLocked;

    private void initialize()
    {
        // A fixed string tag that findViewWithTag can match.
        setTag("video_player_container_tag");



        touchListener = new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (touchLocked)
                    return true;

                // Both double-tap objects may be set at once, and each then sees the same event.
                if (doubleTapListener != null)
                {
                    doubleTapListener.onTouchEvent(event);
                }
                if (doubleTapDetector != null)
                {
                    doubleTapDetector.onTouchEvent(event);
                }

                // Only events with two or more pointers reach the scale detector, so a one-finger
                // gesture never drives it.
                if (scaleGestureDetector != null && scaleGestureDetectorEnabled && event.getPointerCount() > 1)
                {
                    scaleGestureDetector.onTouchEvent(event);
                }

                if (gestureDetector != null)
                {
                    gestureDetector.onTouchEvent(event);
                }

                // Returning true claims every event, including ones that no detector handled.
                return true;
            }
        };
    }

    public void setTouchLocked(boolean locked)
    {
        touchLocked = locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (touchLocked)
            return true;

        // The first child is taken to be the video view; with no children getChildAt returns null
        // and only the listener step runs.
        View videoView = getChildAt(0);

        if (videoView != null)
        {
            float scaleX = videoView.getScaleX();
            float scaleY = videoView.getScaleY();

            boolean isMultiTouch = event.getPointerCount() > 1;


            // Either axis counts: a scale of 1.0 by 1.0 is not zoomed, while 1.5 by 1.0 is.
            boolean isScaled = scaleX > 1 || scaleY > 1;

            if (isMultiTouch || isScaled)
            {

                // Only disable parent touch events when
                // mutli touch is occurring
                // or when the clip is scaled

                updateParentIntercept(event);

                if (scaleChangedListener != null)
                {
                    // Only the horizontal scale is reported, and it is read after parent
                    // interception has been updated.
                    scaleChangedListener.onScaleSettled(videoView.getScaleX());
                }
            }

        }

        // Runs for every unlocked event, whether or not the interception branch ran.
        touchListener.onTouch(this, event);

        return true;
    }

    private void updateParentIntercept(MotionEvent ev)
    {
        int action = ev.getAction();
        // ACTION_MASK strips the pointer index bits, so a second finger going down (0x0105) masks
        // to ACTION_POINTER_DOWN (5), matches no case and leaves interception as it was.
        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Disallow the parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Allow the parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
    }


    @Override
    public void removeAllViews()
    {
        super.removeAllViews();

        // Unlocks after the children are removed, so a container reused for new content doesn't
        // keep swallowing touches.
        setTouchLocked(false);
    }


    /**
     * The overloads choose the field by argument type; passing null clears that detector.
     */
    public void setDoubleTapListener(VideoGestureDetector listener)
    {
        doubleTapListener = listener;
    }

    public void setDoubleTapListener(VideoDoubleTapListener listener)
    {
        doubleTapDetector = listener;
    }

    public void setGestureDetector(GestureDetector gestureDetector)
    {
        this.gestureDetector = gestureDetector;
        // Clears the detector's own double-tap callback, so double taps are left to the double-tap
        // objects; the argument must not be null because it is dereferenced here.
        this.gestureDetector.setOnDoubleTapListener(null);
    }

    public void setOnScaleChangedListener(ScaleChangeListener scaleChangedListener)
    {
        this.scaleChangedListener = scaleChangedListener;
    }

    public void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector)
    {
        this.scaleGestureDetector = scaleGestureDetector;
    }

    /**
     * The flag has no effect until a detector is also supplied through setScaleGestureDetector.
     */
    public void setScaleGestureDetectorEnabled(boolean scaleGestureDetectorEnabled)
    {
        this.scaleGestureDetectorEnabled = scaleGestureDetectorEnabled;
    }
}
