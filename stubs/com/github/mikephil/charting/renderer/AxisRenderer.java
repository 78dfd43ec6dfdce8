// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): works out an axis's label values and draws its labels, grid, axis line and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** Computes the label values for the range; a renderer that only fills mEntries gets a count to match. */
    public void computeAxis(float min, float max, boolean inverted) {
        float[] before = mAxis.mEntries;
        int countBefore = mAxis.mEntryCount;
        // The stub ignores the inverted flag and uses min and max as given, whereas MPAndroidChart
        // first replaces them with the values at the edges of the zoomed content area.
        computeAxisValues(Math.min(min, max), Math.max(min, max));
        if (mAxis.mEntries != before && mAxis.mEntryCount == countBefore) mAxis.mEntryCount = mAxis.mEntries.length;
    }

    /** Label values: evenly spread when the count is forced, else round steps of at least the granularity. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double step;
        int n;
        if (mAxis.isForceLabelsEnabled()) {
            n = labelCount;
            step = range / (labelCount - 1);
            mAxis.mEntries = new float[n];
            for (int i = 0; i < n; i++) mAxis.mEntries[i] = (float) (min + i * step);
        } else {
            double raw = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            // The stub snaps steps to 1, 2, 5 or 10 times a power of ten, whereas the library
            // rounds range / labelCount to one significant digit and lifts it to the next power of
            // ten only when that digit exceeds 5. For example, range 30 over 10 labels gives a
            // step of 5 here but 3 there.
            step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) step = mAxis.getGranularity();
            double first = Math.ceil(min / step) * step;
            if (mAxis.isCenterAxisLabelsEnabled()) first -= step;
            double last = Utils.nextUp(Math.floor(max / step) * step);
            n = 0;
            for (double v = first; v <= last; v += step) n++;
            mAxis.mEntries = new float[n];
            double v = first;
            for (int i = 0; i < n; i++, v += step) mAxis.mEntries[i] = v == 0.0 ? 0f : (float) v;
        }
        mAxis.mEntryCount = n;
        mAxis.mDecimals = Utils.getDecimals((float) step);
        if (mAxis.isCenterAxisLabelsEnabled()) {
            mAxis.mCenteredEntries = new float[n];
            for (int i = 0; i < n; i++) mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + (float) step / 2f;
        }
    }

    protected int entryCount() {
        return Math.min(mAxis.mEntryCount, mAxis.mEntries.length);
    }

    protected void applyGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    protected void applyLimitLinePaint(LimitLine l) {
        mLimitLinePaint.setColor(l.getLineColor());
        mLimitLinePaint.setStrokeWidth(l.getLineWidth());
        mLimitLinePaint.setPathEffect(l.getDashPathEffect());
    }

    protected void applyAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
