// Stand-in for com.telerik.widget.chart.engine.axes.MajorTickModel (Telerik UI for Android, a vendor download that no registry serves): one major tick of an axis.
package com.telerik.widget.chart.engine.axes;

public class MajorTickModel {
    private final double value;

    public MajorTickModel(double value) {
        this.value = value;
    }

    public double value() {
        return value;
    }
}
