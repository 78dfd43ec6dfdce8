// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a chart with an x axis and two y axes: ranges, offsets, drawing order, zoom, pan and tap selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base for charts with an x axis and two y axes. notifyDataSetChanged runs calcMinMax, computes
 * the three axes, then calls calculateOffsets, which sizes the content area and builds both
 * transformers' matrices. onDraw then layers the grid, limit lines, data, highlights, labels,
 * values, description and markers, and touch events go to the ChartTouchListener.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected int mMaxVisibleCount = 100;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private boolean mDragXEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground;
    protected Paint mGridBackgroundPaint;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected ChartTouchListener mChartTouchListener;
    private boolean mCustomViewPortEnabled;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mPendingMoveToX = Float.NaN;
    /**
     * MPAndroidChart keeps a 15 dp minimum offset; this stub uses 10 dp.
     */
    private final float mMinOffset = Utils.convertDpToPixel(10f);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new ChartTouchListener(this);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** The data's x and y ranges, given to the axes. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mRenderer != null) mRenderer.initBuffers();
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        // Legend size is not added to these offsets here, unlike in MPAndroidChart.
        if (!mCustomViewPortEnabled) {
            float left = getExtraLeftOffset() + mAxisRendererLeft.labelWidth();
            float right = getExtraRightOffset() + mAxisRendererRight.labelWidth();
            float top = getExtraTopOffset();
            float bottom = getExtraBottomOffset();
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float labels = mXAxisRenderer.labelHeight();
                XAxis.XAxisPosition pos = mXAxis.getPosition();
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += labels;
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += labels;
            }
            mViewPortHandler.restrainViewPort(Math.max(mMinOffset, left), Math.max(mMinOffset, top),
                    Math.max(mMinOffset, right), Math.max(mMinOffset, bottom));
        } else {
            mViewPortHandler.restrainViewPort(mViewPortHandler.offsetLeft(), mViewPortHandler.offsetTop(),
                    mViewPortHandler.offsetRight(), mViewPortHandler.offsetBottom());
        }
        prepareValuePxMatrix();
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
        // This stub forces the x scale to the x range divided by the maximum on every matrix
        // refresh, so any new offset pass resets zoom; MPAndroidChart instead sets that ratio as
        // the minimum x scale, which leaves zooming in free.
        if (!Float.isNaN(mVisibleXRangeMaximum) && mVisibleXRangeMaximum > 0f) {
            mViewPortHandler.setScaleX(mXAxis.mAxisRange / mVisibleXRangeMaximum);
        }
        if (!Float.isNaN(mPendingMoveToX) && mViewPortHandler.hasChartDimens()) {
            float x = mPendingMoveToX;
            mPendingMoveToX = Float.NaN;
            moveViewToX(x);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX(), false);
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (mXAxis.isDrawGridLinesBehindDataEnabled()) mXAxisRenderer.renderGridLines(canvas);
        if (mAxisLeft.isDrawGridLinesBehindDataEnabled()) mAxisRendererLeft.renderGridLines(canvas);
        if (mAxisRight.isDrawGridLinesBehindDataEnabled()) mAxisRendererRight.renderGridLines(canvas);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (!mXAxis.isDrawGridLinesBehindDataEnabled()) mXAxisRenderer.renderGridLines(canvas);
        if (!mAxisLeft.isDrawGridLinesBehindDataEnabled()) mAxisRendererLeft.renderGridLines(canvas);
        if (!mAxisRight.isDrawGridLinesBehindDataEnabled()) mAxisRendererRight.renderGridLines(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(clip);
        mRenderer.drawExtras(canvas);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        // MPAndroidChart's renderer compares the entry count with this limit times the x scale, so
        // zooming in lets values show; here the limit stays fixed.
        if (mData.getEntryCount() < mMaxVisibleCount) mRenderer.drawValues(canvas);
        // No legend is drawn here, unlike MPAndroidChart, which renders it just before the
        // description.
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // isTouchEnabled is not checked here, unlike MPAndroidChart, which returns false when
        // touch is off.
        return mChartTouchListener != null && mData != null && mChartTouchListener.onTouch(this, event);
    }

    /** The highlight for the entry nearest to a touched point, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue(trans.pixelToX(x));
            if (e == null) continue;
            // Only x pixel distance counts, and on a tie the first data set wins; MPAndroidChart's
            // highlighter also weighs y distance when choosing among data sets.
            float distance = Math.abs(trans.xToPixel(e.getX()) - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** Selects the entry at a touched point (a second tap on it clears the selection). */
    public void highlightAt(float x, float y, boolean toggle) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || (toggle && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else if (!valuesToHighlight() || !h.equalTo(mIndicesToHighlight[0])) {
            highlightValue(h, true);
        }
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    @Override
    public float getLowestVisibleX() {
        float x = mLeftAxisTransformer.pixelToX(mViewPortHandler.contentLeft());
        return Math.max(mXAxis.mAxisMinimum, x);
    }

    @Override
    public float getHighestVisibleX() {
        float x = mLeftAxisTransformer.pixelToX(mViewPortHandler.contentRight());
        return Math.min(mXAxis.mAxisMaximum, x);
    }

    public float getVisibleXRange() {
        return Math.abs(getHighestVisibleX() - getLowestVisibleX());
    }

    /** At most this much of the x range is visible at once; the rest is reached by panning. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        if (mData != null) prepareValuePxMatrix();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored in this stub; MPAndroidChart uses it to cap how far the x axis can
        // be zoomed in.
        setVisibleXRangeMaximum(maxXRange);
    }

    /** Pans so that the given x is at the left edge of the content. */
    public void moveViewToX(float xValue) {
        if (!mViewPortHandler.hasChartDimens()) {
            mPendingMoveToX = xValue;
            return;
        }
        float unitWidth = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX() / (mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange);
        mViewPortHandler.setTransX(-(xValue - mXAxis.mAxisMinimum) * unitWidth);
        invalidate();
    }

    /** Zooms by the given factors (only x zoom is kept), keeping the point x in place. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float valueAtX = mLeftAxisTransformer.pixelToX(x);
        mViewPortHandler.setScaleX(mViewPortHandler.getScaleX() * scaleX);
        float shift = x - mLeftAxisTransformer.xToPixel(valueAtX);
        mViewPortHandler.setTransX(mViewPortHandler.getTransX() + shift);
        invalidate();
    }

    public void fitScreen() {
        mViewPortHandler.setScaleX(1f);
        mViewPortHandler.setTransX(0f);
        invalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        if (mData != null) prepareValuePxMatrix();
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }
}
