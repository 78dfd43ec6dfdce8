// Stand-in for com.telerik.widget.chart.visualization.behaviors.TooltipTriggerMode (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.widget.chart.visualization.behaviors;

public enum TooltipTriggerMode {
    TAP,
    HOLD
}
