// Stand-in for com.telerik.android.primitives.widget.tooltip.contracts.TooltipAdapter (Telerik UI for Android, a vendor download that no registry serves): what a tooltip
// presenter asks its owner for.
package com.telerik.android.primitives.widget.tooltip.contracts;

public interface TooltipAdapter {
    TooltipContentAdapter contentAdapter();
}
