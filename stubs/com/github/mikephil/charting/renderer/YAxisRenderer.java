// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a y axis: labels beside the content, horizontal grid, zero and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Width that the labels take outside the content, for the chart's offsets. */
    public float labelWidth() {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled() || mYAxis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        return Utils.calcTextWidth(getPaintAxisLabels(), mYAxis.getLongestLabel()) + mYAxis.getXOffset() * 2f;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        Paint paint = getPaintAxisLabels();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left == outside) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) - mYAxis.getXOffset();
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            x = (left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight()) + mYAxis.getXOffset();
        }
        // The library divides this text height by 2.5 rather than 2 to place labels against their
        // entries.
        float half = Utils.calcTextHeight(paint, "A") / 2f;
        int count = entryCount();
        for (int i = 0; i < count; i++) {
            // Only the top label can be left out here; the axis's switch for leaving out the
            // bottom label, which the library reads, has no effect.
            if (i == count - 1 && count > 1 && !mYAxis.isDrawTopYLabelEntryEnabled()) break;
            float y = mTrans.yToPixel(mYAxis.mEntries[i]);
            String label = mYAxis.getFormattedLabel(i);
            if (label == null || label.isEmpty()) continue;
            c.drawText(label, x, y + half + mYAxis.getYOffset(), paint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        if (mYAxis.isDrawGridLinesEnabled()) {
            applyGridPaint();
            for (int i = 0; i < entryCount(); i++) {
                float y = mTrans.yToPixel(mYAxis.mEntries[i]);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mYAxis.getZeroLineColor());
            mGridPaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            float y = mTrans.yToPixel(0f);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        applyAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float y = mTrans.yToPixel(l.getLimit());
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            applyLimitLinePaint(l);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLimitLinePaint);
            if (!l.getLabel().isEmpty()) {
                // The label uses the axis label paint, so the limit line's own text colour, size
                // and style are not applied as they are in the library.
                Paint paint = getPaintAxisLabels();
                boolean leftSide = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                paint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = leftSide ? mViewPortHandler.contentLeft() + l.getXOffset() : mViewPortHandler.contentRight() - l.getXOffset();
                c.drawText(l.getLabel(), x, top ? y - l.getYOffset() : y + l.getYOffset() + paint.getTextSize(), paint);
            }
        }
    }
}
