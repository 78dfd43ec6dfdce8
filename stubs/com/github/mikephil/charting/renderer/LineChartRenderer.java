// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): draws lines (straight, stepped or curved), their circles and icons, and the selection's indicator lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
    }

    private float[] pixels(ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 1) continue;
            float[] pts = pixels(set);
            if (pts.length >= 4) {
                Path path = new Path();
                path.moveTo(pts[0], pts[1]);
                for (int i = 2; i + 1 < pts.length; i += 2) {
                    float px = pts[i - 2];
                    float py = pts[i - 1];
                    LineDataSet.Mode mode = set.getMode();
                    if (mode == LineDataSet.Mode.STEPPED) {
                        path.lineTo(pts[i], py);
                        path.lineTo(pts[i], pts[i + 1]);
                    } else if (mode == LineDataSet.Mode.LINEAR) {
                        path.lineTo(pts[i], pts[i + 1]);
                    } else {
                        // Every mode besides STEPPED and LINEAR becomes this one curve with
                        // control points at the horizontal midpoint; the library bends cubic lines
                        // by the set's cubic intensity.
                        float mid = (px + pts[i]) / 2f;
                        path.cubicTo(mid, py, mid, pts[i + 1], pts[i], pts[i + 1]);
                    }
                }
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(set.getLineWidth());
                mRenderPaint.setColor(set.getColor());
                c.save();
                c.clipRect(mViewPortHandler.getContentRect());
                c.drawPath(path, mRenderPaint);
                c.restore();
                mRenderPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 1) continue;
            float[] pts = pixels(set);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) continue;
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor(i / 2));
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                    // The hole is drawn whenever its radius is above zero; the library also
                    // requires hole drawing to be enabled and the hole to be smaller than the
                    // circle.
                    if (set.getCircleHoleRadius() > 0f) {
                        mCirclePaintInner.setColor(set.getCircleHoleColor());
                        c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mCirclePaintInner);
                    }
                }
                Drawable icon = set.getEntryForIndex(i / 2).getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    MPPointF offset = set.getIconsOffset();
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 24;
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 24;
                    int x = (int) (pts[i] + offset.x);
                    int y = (int) (pts[i + 1] + offset.y);
                    icon.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            // Hidden sets still get values here, printed with String.valueOf instead of the set's
            // value formatter as the library does.
            if (!set.isDrawValuesEnabled()) continue;
            float[] pts = pixels(set);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i])) continue;
                c.drawText(String.valueOf(set.getEntryForIndex(i / 2).getY()), pts[i], pts[i + 1] - mValuePaint.getTextSize() / 2f, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX());
            if (e == null) continue;
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            if (set.isDrawVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isDrawHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
