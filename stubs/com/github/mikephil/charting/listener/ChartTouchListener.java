// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): turns touches on a chart into taps (select an entry), drags (pan), flings and the gesture callbacks.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Unlike MPAndroidChart, whose bar and line charts also pan along y, pinch-zoom and let a drag
 * glide on after release, this stub pans only along x, so onChartTranslate always receives a dY of
 * 0.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected final BarLineChartBase<?> mChart;
    protected final GestureDetector mGestureDetector;
    private float mLastX;
    private boolean mDragging;

    public ChartTouchListener(BarLineChartBase<?> chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    private OnChartGestureListener listener() {
        return mChart.getOnChartGestureListener();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mChart.isTouchEnabled()) return false;
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mDragging = false;
                if (listener() != null) listener().onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - mLastX;
                // A fixed 8 px threshold starts the drag, whereas the library measures its drag
                // trigger distance in dp.
                if (!mDragging && Math.abs(dX) > 8f) mDragging = true;
                if (mDragging) {
                    mLastGesture = ChartGesture.DRAG;
                    if (mChart.isDragXEnabled() && mChart.getViewPortHandler().canPanX()) {
                        mChart.getViewPortHandler().setTransX(mChart.getViewPortHandler().getTransX() + dX);
                        mChart.invalidate();
                    }
                    if (mChart.isHighlightPerDragEnabled()) mChart.highlightAt(event.getX(), event.getY(), false);
                    if (listener() != null) listener().onChartTranslate(event, dX, 0f);
                    mLastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener() != null) listener().onChartGestureEnd(event, mLastGesture);
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        if (listener() != null) listener().onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled()) mChart.highlightAt(e.getX(), e.getY(), true);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        if (listener() != null) listener().onChartDoubleTapped(e);
        // The stub zooms only x, by 1.4, and only when x scaling is on; the library also zooms y
        // by 1.4 when y scaling is enabled.
        if (mChart.isDoubleTapToZoomEnabled() && mChart.isScaleXEnabled()) {
            mChart.zoom(1.4f, 1f, e.getX(), e.getY());
            if (listener() != null) listener().onChartScale(e, 1.4f, 1f);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        if (listener() != null) listener().onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        if (listener() != null) listener().onChartFling(e1, e2, velocityX, velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
