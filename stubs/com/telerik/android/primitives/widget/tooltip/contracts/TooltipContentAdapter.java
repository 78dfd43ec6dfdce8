// Stand-in for com.telerik.android.primitives.widget.tooltip.contracts.TooltipContentAdapter (Telerik UI for Android, a vendor download that no registry serves): makes the
// view a tooltip shows for the points under it.
package com.telerik.android.primitives.widget.tooltip.contracts;

import android.view.View;

public interface TooltipContentAdapter {
    View getView(Object[] points);
}
