// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): draws candles: the shadow from low to high and the body from open to close.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CandleStickChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        CandleData data = mChart.getCandleData();
        if (data == null) return;
        for (ICandleDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    private static int colorOr(int color, int fallback) {
        return color == CandleDataSet.COLOR_SKIP ? fallback : color;
    }

    protected void drawDataSet(Canvas c, ICandleDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float space = dataSet.getBarSpace();
        mXBounds.set(mChart, dataSet);
        mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
            CandleEntry e = dataSet.getEntryForIndex(j);
            if (e == null) continue;
            float open = e.getOpen();
            float close = e.getClose();
            int color = colorOr(open > close ? dataSet.getDecreasingColor()
                    : open < close ? dataSet.getIncreasingColor() : dataSet.getNeutralColor(), dataSet.getColor(j));
            float[] shadow = {e.getX(), e.getHigh() * phaseY, e.getX(), e.getLow() * phaseY};
            trans.pointValuesToPixel(shadow);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(dataSet.getShadowColorSameAsCandle() ? color : colorOr(dataSet.getShadowColor(), dataSet.getColor(j)));
            c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);
            // With the candle bar off, the stub draws only the high-low line, whereas the library
            // then also draws open and close ticks on either side.
            if (!dataSet.getShowCandleBar()) continue;
            float[] body = {e.getX() - 0.5f + space, Math.max(open, close) * phaseY, e.getX() + 0.5f - space, Math.min(open, close) * phaseY};
            trans.pointValuesToPixel(body);
            mRenderPaint.setColor(color);
            mRenderPaint.setStyle(open > close ? dataSet.getDecreasingPaintStyle() : dataSet.getIncreasingPaintStyle());
            c.drawRect(body[0], Math.min(body[1], body[3]), body[2], Math.max(body[1], body[3]), mRenderPaint);
        }
    }

    /**
     * This draws nothing in the stub, whereas the library writes each candle's high value.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData data = mChart.getCandleData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ICandleDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            CandleEntry e = set.getEntryForXValue(high.getX());
            if (e == null) continue;
            float[] pt = {e.getX(), (e.getHigh() + e.getLow()) / 2f * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            // The stub draws only a vertical line, with a highlight paint that the data set never
            // sets. The library takes the colour and width from the set and draws vertical and
            // horizontal lines as the set enables them.
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}
