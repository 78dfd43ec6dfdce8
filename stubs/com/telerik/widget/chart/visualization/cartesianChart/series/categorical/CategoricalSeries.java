// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.series.categorical.CategoricalSeries (Telerik UI for Android, a vendor download that no registry serves):
// a series whose points have a category and a value read through bindings.
package com.telerik.widget.chart.visualization.cartesianChart.series.categorical;

import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.engine.databinding.DataPointBinding;
import com.telerik.widget.chart.visualization.common.ChartSeries;

public abstract class CategoricalSeries extends ChartSeries {
    protected DataPointBinding categoryBinding;
    private DataPointBinding valueBinding;

    public void setCategoryBinding(DataPointBinding categoryBinding) {
        this.categoryBinding = categoryBinding;
    }

    public void setValueBinding(DataPointBinding valueBinding) {
        this.valueBinding = valueBinding;
    }

    protected static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    protected DataPoint createDataPoint(Object item, int index) {
        Object category = categoryBinding != null ? categoryBinding.getValue(item) : index;
        double value = valueBinding != null ? number(valueBinding.getValue(item)) : 0;
        return new CategoricalDataPoint(item, index, category, value, 0);
    }

    @Override
    public double[] valueRange() {
        double[] range = null;
        for (DataPoint point : model().dataPoints()) {
            CategoricalDataPoint p = (CategoricalDataPoint) point;
            double low = Math.min(p.getLow(), p.getValue());
            double high = Math.max(p.getLow(), p.getValue());
            range = range == null ? new double[] {low, high}
                    : new double[] {Math.min(range[0], low), Math.max(range[1], high)};
        }
        return range;
    }
}
