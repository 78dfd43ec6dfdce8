// Stand-in for com.telerik.widget.chart.engine.databinding.DataPointBinding (Telerik UI for Android, a vendor download that no registry serves): reads one value off a data item.
package com.telerik.widget.chart.engine.databinding;

public abstract class DataPointBinding {
    public abstract Object getValue(Object instance);
}
