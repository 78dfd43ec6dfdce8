// Stand-in for com.telerik.widget.chart.engine.dataPoints.DataPoint (Telerik UI for Android, a vendor download that no registry serves): one data item of a series and the
// place the chart last laid it out at.
package com.telerik.widget.chart.engine.dataPoints;

import com.telerik.android.common.math.RadRect;

public class DataPoint {
    private final Object dataItem;
    private final int index;
    private RadRect layoutSlot = new RadRect(0, 0, 0, 0);

    public DataPoint(Object dataItem, int index) {
        this.dataItem = dataItem;
        this.index = index;
    }

    public Object getDataItem() {
        return dataItem;
    }

    public int index() {
        return index;
    }

    public RadRect getLayoutSlot() {
        return layoutSlot;
    }

    public void setLayoutSlot(RadRect layoutSlot) {
        this.layoutSlot = layoutSlot;
    }

    public double getCenterX() {
        return layoutSlot.getX() + layoutSlot.getWidth() / 2;
    }

    public double getCenterY() {
        return layoutSlot.getY() + layoutSlot.getHeight() / 2;
    }
}
