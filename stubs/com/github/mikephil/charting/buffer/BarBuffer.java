// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): the rectangles (left, top, right, bottom in values) of one bar data set, stacks segment by segment.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex;
    protected boolean mInverted;
    protected float mBarWidth = 1f;

    /**
     * dataSetCount and containsStacks are ignored here, and feed splits any entry with y values
     * into segments, unlike MPAndroidChart, which does so only when containsStacks is true.
     */
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[Math.max(0, size)];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    public void reset() {
        index = 0;
    }

    private void addBar(float left, float top, float right, float bottom) {
        // A bar that doesn't fit is dropped here, where MPAndroidChart would write past the
        // array's end and throw.
        if (index + 4 > buffer.length) return;
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Fills the buffer from the set's entries; a stack adds one rectangle per segment, each on the last. */
    public void feed(IBarDataSet data) {
        reset();
        java.util.Arrays.fill(buffer, 0f);
        float size = data.getEntryCount() * phaseX;
        float half = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) continue;
            float left = e.getX() - half;
            float right = e.getX() + half;
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                addSegment(left, right, 0f, y);
            } else {
                float pos = 0f;
                float neg = 0f;
                for (float v : vals) {
                    if (v >= 0f) {
                        addSegment(left, right, pos, pos + v);
                        pos += v;
                    } else {
                        addSegment(left, right, neg, neg + v);
                        neg += v;
                    }
                }
            }
        }
        reset();
    }

    private void addSegment(float left, float right, float from, float to) {
        float top = Math.max(from, to);
        float bottom = Math.min(from, to);
        if (mInverted) {
            float t = top;
            top = bottom;
            bottom = t;
        }
        addBar(left, top * phaseY, right, bottom * phaseY);
    }
}
