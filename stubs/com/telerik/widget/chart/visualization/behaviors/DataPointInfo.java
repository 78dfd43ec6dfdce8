// Stand-in for com.telerik.widget.chart.visualization.behaviors.DataPointInfo (Telerik UI for Android, a vendor download that no registry serves): a data point and its series.
package com.telerik.widget.chart.visualization.behaviors;

import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.visualization.common.ChartSeries;

public class DataPointInfo {
    private final DataPoint dataPoint;
    private final ChartSeries series;

    public DataPointInfo(DataPoint dataPoint, ChartSeries series) {
        this.dataPoint = dataPoint;
        this.series = series;
    }

    public DataPoint getDataPoint() {
        return dataPoint;
    }

    public ChartSeries getSeries() {
        return series;
    }
}
