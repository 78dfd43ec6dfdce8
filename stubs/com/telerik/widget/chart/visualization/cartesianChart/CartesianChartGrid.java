// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.CartesianChartGrid (Telerik UI for Android, a vendor download that no registry serves): the plot area's
// major grid lines.
package com.telerik.widget.chart.visualization.cartesianChart;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class CartesianChartGrid {
    /** Grid line visibility flags: vertical lines at categories, horizontal lines at ticks. */
    public static final int LINES_X = 1;
    public static final int LINES_Y = 2;
    /** Which horizontal lines show: the first (lowest), the inner ones, the last. */
    public static final int RENDER_FIRST = 1;
    public static final int RENDER_INNER = 2;
    public static final int RENDER_LAST = 4;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int majorYLinesRenderMode = RENDER_FIRST | RENDER_INNER | RENDER_LAST;
    int majorLinesVisibility = LINES_X | LINES_Y;

    public CartesianChartGrid() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
    }

    public void setMajorYLinesRenderMode(int mode) {
        majorYLinesRenderMode = mode;
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    public void setLineThickness(float thickness) {
        paint.setStrokeWidth(thickness);
    }

    public void setMajorLinesVisibility(int visibility) {
        majorLinesVisibility = visibility;
    }

    /** Strips (filled bands between lines) aren't drawn by the stand-in; 0 hides them anyway. */
    public void setStripLinesVisibility(int visibility) {
    }

    public void setCanApplyPalette(boolean canApplyPalette) {
    }

    public void setMajorYLineDashArray(float[] dashArray) {
        paint.setPathEffect(dashArray == null ? null : new DashPathEffect(dashArray, 0));
    }
}
