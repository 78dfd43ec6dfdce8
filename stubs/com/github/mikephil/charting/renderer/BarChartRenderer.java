// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): draws bars: fill (fills, gradient or colour), border, shadow, the selected bar and value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * set.getStackSize(), barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) initBuffers();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                if (mBarBuffers[i].size() < set.getEntryCount() * 4 * set.getStackSize()) initBuffers();
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidth = mChart.getBarData().getBarWidth();
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry e = dataSet.getEntryForIndex(i);
                mBarRect.set(e.getX() - barWidth / 2f, 0f, e.getX() + barWidth / 2f, 0f);
                trans.rectValueToPixel(mBarRect);
                mBarRect.top = mViewPortHandler.contentTop();
                mBarRect.bottom = mViewPortHandler.contentBottom();
                c.drawRect(mBarRect, mShadowPaint);
            }
        }
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(barWidth);
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        boolean border = dataSet.getBarBorderWidth() > 0f;
        if (border) {
            mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        }
        float[] b = buffer.buffer;
        for (int j = 0; j + 3 < b.length; j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) continue;
            if (!mViewPortHandler.isInBoundsRight(b[j])) break;
            int bar = j / 4;
            Fill fill = dataSet.getFill(bar);
            if (fill != null) {
                fill.fillRect(c, mRenderPaint, b[j], b[j + 1], b[j + 2], b[j + 3]);
            } else {
                GradientColor gradient = dataSet.getGradientColors() != null ? dataSet.getGradientColor(bar) : dataSet.getGradientColor();
                mRenderPaint.setShader(gradient == null ? null : new LinearGradient(b[j], b[j + 3], b[j], b[j + 1],
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
                mRenderPaint.setColor(dataSet.getColor(bar));
                c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mRenderPaint);
                mRenderPaint.setShader(null);
            }
            if (border) c.drawRect(b[j], b[j + 1], b[j + 2], b[j + 3], mBarBorderPaint);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX());
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float half = barData.getBarWidth() / 2f;
            // The stub always highlights from 0 to the entry's y, whereas the library highlights
            // only the selected segment of a stacked bar, or the whole stack when full-bar
            // highlighting is on.
            mBarRect.set(e.getX() - half, Math.max(0f, e.getY()) * mAnimator.getPhaseY(), e.getX() + half,
                    Math.min(0f, e.getY()) * mAnimator.getPhaseY());
            trans.rectValueToPixel(mBarRect);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = new float[2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0])) continue;
                // The stub puts every value 4 dp above the bar or one text height below it,
                // whatever its sign, whereas the library flips the offset for negative values. The
                // stub also skips the library's check against the maximum visible value count.
                float dy = mChart.isDrawValueAboveBarEnabled() ? -Utils.convertDpToPixel(4f) : mValuePaint.getTextSize();
                // The stub prints the raw float with String.valueOf, whereas the library formats
                // each value through the data set's value formatter.
                c.drawText(String.valueOf(e.getY()), pt[0], pt[1] + dy, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
