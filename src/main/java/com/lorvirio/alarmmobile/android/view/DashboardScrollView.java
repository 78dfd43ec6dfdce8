/*
 * A ScrollView whose touch interception can be switched off, and which forwards scroll changes to
 * a single ScrollStateListener. Nothing in this class calls onScrollStopped, so callers must
 * invoke it themselves to report that scrolling has ended. With interception off, child views
 * handle whole gestures instead of the scroll view taking them over.
 */
package com.lorvirio.alarmmobile.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

@SuppressWarnings("WeakerAccess")
public class DashboardScrollView extends ScrollView {
    /**
     * Defaults to true, so the view behaves like a plain ScrollView until told otherwise.
     */
    private boolean mShouldIntercept = true;
    private ScrollStateListener mScrollViewListener = null;

    public DashboardScrollView(Context context) {
        super(context);
    }

    public DashboardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DashboardScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When false, this returns false without calling ScrollView's implementation, so no drag
        // is started by interception.
        return (mShouldIntercept && super.onInterceptTouchEvent(ev));
    }

    public void setShouldIntercept(boolean shouldIntercept) {
        mShouldIntercept = shouldIntercept;
    }

    /**
     * Holds one listener; a new call replaces it, and null stops callbacks.
     */
    public void setOnScrollViewListener(ScrollStateListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its scroll state is updated before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void onScrollStopped() {
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollStopped();
        }
    }
}
