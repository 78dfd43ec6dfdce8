// Stand-in for com.telerik.widget.chart.visualization.behaviors.ChartBehavior (Telerik UI for Android, a vendor download that no registry serves): reacts to touches on a chart.
package com.telerik.widget.chart.visualization.behaviors;

import android.view.MotionEvent;

import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;

public abstract class ChartBehavior {
    /** Returns whether the behavior used the event. */
    public abstract boolean onTouchEvent(RadCartesianChartView chart, MotionEvent event);
}
