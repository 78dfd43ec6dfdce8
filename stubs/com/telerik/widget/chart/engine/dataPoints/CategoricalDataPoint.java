// Stand-in for com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint (Telerik UI for Android, a vendor download that no registry serves): a point with a category and
// a value (a range point also has a low value).
package com.telerik.widget.chart.engine.dataPoints;

public class CategoricalDataPoint extends DataPoint {
    private final Object category;
    private final double value;
    private final double low;

    public CategoricalDataPoint(Object dataItem, int index, Object category, double value, double low) {
        super(dataItem, index);
        this.category = category;
        this.value = value;
        this.low = low;
    }

    public Object getCategory() {
        return category;
    }

    /** The value; for a range point, its high end. */
    public double getValue() {
        return value;
    }

    /** The low end of a range point; 0 for a plain one. */
    public double getLow() {
        return low;
    }
}
