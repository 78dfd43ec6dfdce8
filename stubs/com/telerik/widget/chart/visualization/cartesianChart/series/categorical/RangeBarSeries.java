// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.series.categorical.RangeBarSeries (Telerik UI for Android, a vendor download that no registry serves): a
// bar from each point's low value to its high value.
package com.telerik.widget.chart.visualization.cartesianChart.series.categorical;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.telerik.android.common.math.RadRect;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.engine.databinding.DataPointBinding;

public class RangeBarSeries extends BarSeries {
    private DataPointBinding highBinding;
    private DataPointBinding lowBinding;

    public void setHighBinding(DataPointBinding highBinding) {
        this.highBinding = highBinding;
    }

    public void setLowBinding(DataPointBinding lowBinding) {
        this.lowBinding = lowBinding;
    }

    @Override
    protected DataPoint createDataPoint(Object item, int index) {
        Object category = categoryBinding != null ? categoryBinding.getValue(item) : index;
        double high = highBinding != null ? number(highBinding.getValue(item)) : 0;
        double low = lowBinding != null ? number(lowBinding.getValue(item)) : 0;
        return new CategoricalDataPoint(item, index, category, high, low);
    }

    @Override
    public void draw(Canvas canvas, RectF plot, SeriesLayout layout) {
        float width = layout.categoryWidth() * 0.7f;
        for (DataPoint point : model().dataPoints()) {
            CategoricalDataPoint p = (CategoricalDataPoint) point;
            float center = layout.categoryCenter(p.getCategory());
            float top = layout.valueY(Math.max(p.getValue(), p.getLow()));
            float bottom = layout.valueY(Math.min(p.getValue(), p.getLow()));
            p.setLayoutSlot(new RadRect(center - width / 2, top, width, bottom - top));
            if (bottom > top) {
                drawBar(canvas, center - width / 2, top, center + width / 2, bottom);
            }
        }
    }
}
