// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): the renderers of charts with axes, and the range of entries in view.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The indices of the first and last entry of a set that lie in the visible x range. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<? extends Entry> dataSet) {
            float low = Math.max(dataSet.getXMin(), chart.getLowestVisibleX());
            float high = Math.min(dataSet.getXMax(), chart.getHighestVisibleX());
            int count = dataSet.getEntryCount();
            min = 0;
            max = count - 1;
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                if (e != null && e.getX() < low) min = i + 1;
                if (e != null && e.getX() <= high) max = i;
            }
            min = Math.max(0, Math.min(min, Math.max(0, count - 1)));
            max = Math.max(min, Math.min(max, (int) ((count - 1) * mAnimator.getPhaseX())));
            range = count == 0 ? -1 : max - min;
        }
    }
}
