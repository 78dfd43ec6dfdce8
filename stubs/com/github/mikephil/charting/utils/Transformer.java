// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): turns chart values into pixels of the content area and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mInverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public void prepareMatrixOffset(boolean inverted) {
        mInverted = inverted;
    }

    public float xToPixel(float x) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + v.getTransX() + (x - mXMin) / mXRange * v.contentWidth() * v.getScaleX();
    }

    public float yToPixel(float y) {
        ViewPortHandler v = mViewPortHandler;
        float share = (y - mYMin) / mYRange * v.contentHeight();
        return mInverted ? v.contentTop() + share : v.contentBottom() - share;
    }

    public float pixelToX(float px) {
        ViewPortHandler v = mViewPortHandler;
        return mXMin + (px - v.contentLeft() - v.getTransX()) / (v.contentWidth() * v.getScaleX()) * mXRange;
    }

    public float pixelToY(float py) {
        ViewPortHandler v = mViewPortHandler;
        float share = mInverted ? py - v.contentTop() : v.contentBottom() - py;
        return mYMin + share / v.contentHeight() * mYRange;
    }

    /** Transforms x,y value pairs in place into pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** Transforms x,y pixel pairs in place into values. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = pixelToX(pixels[i]);
            pixels[i + 1] = pixelToY(pixels[i + 1]);
        }
    }

    /** Transforms a rectangle given in values (left, top = higher value, right, bottom) into pixels. */
    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left);
        float right = xToPixel(r.right);
        float top = yToPixel(r.top);
        float bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}
