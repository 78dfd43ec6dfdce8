// Stand-in for com.telerik.widget.chart.visualization.behaviors.ChartDataContext (Telerik UI for Android, a vendor download that no registry serves): the point a touch is nearest to.
package com.telerik.widget.chart.visualization.behaviors;

public class ChartDataContext {
    private final DataPointInfo closestDataPoint;

    public ChartDataContext(DataPointInfo closestDataPoint) {
        this.closestDataPoint = closestDataPoint;
    }

    public DataPointInfo getClosestDataPoint() {
        return closestDataPoint;
    }
}
