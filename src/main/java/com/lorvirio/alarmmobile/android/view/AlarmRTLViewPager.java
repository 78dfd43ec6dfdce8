/*
 * A ViewPager built on RtlViewPager whose layout direction follows RtlHelper at construction.
 * Swiping can be switched off and on, and optional listeners are told of touch-downs and of each
 * measure pass. While swiping is off, touch handling and interception both return false, so the
 * pager neither pages nor takes touches from its children. An IllegalArgumentException thrown by
 * the superclass during touch handling is logged at debug level and treated as an unhandled event.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util2.RtlHelper;
import app.util4.Logger2;

import com.duolingo.open.rtlviewpager.RtlViewPager;

@Deprecated
public class AlarmRTLViewPager extends RtlViewPager {

    /**
     * Set to true by setupLayoutDirection(), which both constructors call.
     */
    protected boolean swipeEnabled;
    private OnTouchEventInterceptListener touchInterceptListener;
    private MeasureListener measureListener;

    /**
     * Notified on ACTION_DOWN during interception, before the superclass decides whether to
     * intercept, and only while swiping is enabled.
     */
    public interface OnTouchEventInterceptListener {
        void onTouchDown();
    }

    public AlarmRTLViewPager(Context context) {
        super(context);
        setupLayoutDirection();
    }

    public AlarmRTLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutDirection();
    }

    private void setupLayoutDirection() {
        final int layoutDirection = RtlHelper.isRtl() ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
        setLayoutDirection(layoutDirection);
        swipeEnabled = true;
    }

    public void setOnTouchEventInterceptListener(OnTouchEventInterceptListener listener) {
        touchInterceptListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Short-circuiting keeps the event from the superclass while swiping is off.
            return swipeEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.logDebugThrowable(e, "Invalid pointer index in onTouchEvent");
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled && ev.getAction() == MotionEvent.ACTION_DOWN && touchInterceptListener != null) {
            touchInterceptListener.onTouchDown();
        }
        try {
            return swipeEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Falls through to return false, so a failed interception leaves the event to the
            // children.
            Logger2.logDebugThrowable(e, "Invalid pointer index in onInterceptTouchEvent");
        }

        return false;
    }

    public void disableSwiping(){
        swipeEnabled = false;
    }

    public void enableSwiping(){
        swipeEnabled = true;
    }

    public void setMeasureListener(MeasureListener listener) {
        measureListener = listener;
    }

    public MeasureListener getMeasureListener() {
        return measureListener;
    }

    /**
     * Told the measure specs each time the pager is measured (the paging tabs size themselves to it).
     */
    public interface MeasureListener {
        void onViewPagerMeasured(int widthMeasureSpec, int heightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The listener runs after the superclass has measured and receives the incoming measure
        // specs, not the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onViewPagerMeasured(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
