// Stand-in for com.telerik.widget.chart.engine.axes.common.AxisVerticalLocation (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.widget.chart.engine.axes.common;

public enum AxisVerticalLocation {
    BOTTOM,
    TOP
}
