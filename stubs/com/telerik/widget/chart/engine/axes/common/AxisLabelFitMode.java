// Stand-in for com.telerik.widget.chart.engine.axes.common.AxisLabelFitMode (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.widget.chart.engine.axes.common;

public enum AxisLabelFitMode {
    NONE,
    MULTI_LINE
}
