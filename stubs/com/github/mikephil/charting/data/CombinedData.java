// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): the bar, line, candle, bubble and scatter data of one combined chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;
    private BubbleData mBubbleData;
    private ScatterData mScatterData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /**
     * This stub has no setData for BubbleData or ScatterData, so the bubble and scatter parts stay
     * null; MPAndroidChart's CombinedData has setters for both.
     */
    public BubbleData getBubbleData() {
        return mBubbleData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    /** The present parts, in the order bar, line, candle, bubble, scatter. */
    public List<BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> getAllData() {
        // Bar comes before line here, while MPAndroidChart lists line, bar, scatter, candle,
        // bubble, so a data index can point at a different part.
        List<BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> all = new ArrayList<>();
        if (mBarData != null) all.add(mBarData);
        if (mLineData != null) all.add(mLineData);
        if (mCandleData != null) all.add(mCandleData);
        if (mBubbleData != null) all.add(mBubbleData);
        if (mScatterData != null) all.add(mScatterData);
        return all;
    }

    public int getDataIndex(ChartData<?> data) {
        return getAllData().indexOf(data);
    }

    @Override
    public void notifyDataChanged() {
        mDataSets = new ArrayList<>();
        if (getAllData() != null) {
            for (BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>> data : getAllData()) {
                data.notifyDataChanged();
                mDataSets.addAll(data.getDataSets());
            }
        }
        calcMinMax();
        // bars reach half their width beyond their x
        if (mBarData != null && mBarData.getDataSetCount() > 0 && mXMin <= mXMax) {
            mXMin = Math.min(mXMin, mBarData.getXMin() - mBarData.getBarWidth() / 2f);
            mXMax = Math.max(mXMax, mBarData.getXMax() + mBarData.getBarWidth() / 2f);
        }
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        List<BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) return null;
        return all.get(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }
}
