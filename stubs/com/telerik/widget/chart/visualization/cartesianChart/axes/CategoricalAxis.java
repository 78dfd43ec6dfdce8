// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.axes.CategoricalAxis (Telerik UI for Android, a vendor download that no registry serves): the categories of
// the chart's series, in the order they first appear.
package com.telerik.widget.chart.visualization.cartesianChart.axes;

import com.telerik.widget.chart.engine.axes.common.AxisPlotMode;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;

import java.util.ArrayList;
import java.util.List;

public class CategoricalAxis extends CartesianAxis {
    private AxisPlotMode plotMode = AxisPlotMode.BETWEEN_TICKS;
    private int majorTickInterval = 1;
    private final List<Object> categories = new ArrayList<>();
    private final List<ChartSeries> series = new ArrayList<>();

    public AxisPlotMode getPlotMode() {
        return plotMode;
    }

    public void setPlotMode(AxisPlotMode plotMode) {
        this.plotMode = plotMode;
    }

    public int getMajorTickInterval() {
        return majorTickInterval;
    }

    /** Every majorTickInterval-th category gets a label. */
    public void setMajorTickInterval(int majorTickInterval) {
        this.majorTickInterval = Math.max(1, majorTickInterval);
    }

    /** Collects the categories of the series that the chart plots on this axis. */
    public void update(List<ChartSeries> chartSeries) {
        series.clear();
        series.addAll(chartSeries);
        categories.clear();
        for (ChartSeries s : chartSeries) {
            for (DataPoint point : s.model().dataPoints()) {
                Object category = ((CategoricalDataPoint) point).getCategory();
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
        }
    }

    public List<Object> getCategories() {
        return categories;
    }

    /** The points of all plotted series whose category equals the value. */
    public List<DataPoint> getDataPointsForValue(Object value) {
        List<DataPoint> points = new ArrayList<>();
        for (ChartSeries s : series) {
            for (DataPoint point : s.model().dataPoints()) {
                if (value != null && value.equals(((CategoricalDataPoint) point).getCategory())) {
                    points.add(point);
                }
            }
        }
        return points;
    }

    @Override
    protected String defaultLabelText(Object value) {
        return String.valueOf(value);
    }
}
