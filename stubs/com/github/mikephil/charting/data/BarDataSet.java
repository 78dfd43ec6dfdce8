// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): the bars' entries with their border, shadow, highlight and fills.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private int mHighLightColor = Color.BLACK;
    protected List<Fill> mFills;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float lowOf(BarEntry e) {
        return e.isStacked() ? Math.min(0f, negativeSum(e)) : e.getY();
    }

    @Override
    protected float highOf(BarEntry e) {
        return e.isStacked() ? Math.max(0f, positiveSum(e)) : e.getY();
    }

    private static float positiveSum(BarEntry e) {
        float s = 0f;
        for (float v : e.getYVals()) if (v > 0) s += v;
        return s;
    }

    private static float negativeSum(BarEntry e) {
        float s = 0f;
        for (float v : e.getYVals()) if (v < 0) s += v;
        return s;
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /**
     * Counted afresh on each call over the current entries, whereas the library counts the stack
     * size once when the set is built.
     */
    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mValues) {
            if (e != null && e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        }
        return size;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setFills(List<Fill> fills) {
        mFills = fills;
    }

    @Override
    public List<Fill> getFills() {
        return mFills;
    }

    /**
     * With no fills this stub gives null; the library indexes mFills directly and so fails when
     * none were set.
     */
    @Override
    public Fill getFill(int index) {
        return mFills == null || mFills.isEmpty() ? null : mFills.get(index % mFills.size());
    }
}
