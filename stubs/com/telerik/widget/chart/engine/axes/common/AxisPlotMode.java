// Stand-in for com.telerik.widget.chart.engine.axes.common.AxisPlotMode (Telerik UI for Android, a vendor download that no registry serves).
// The stand-in places every category in the middle of an equal slot in both modes.
package com.telerik.widget.chart.engine.axes.common;

public enum AxisPlotMode {
    BETWEEN_TICKS,
    ON_TICKS_PADDED
}
