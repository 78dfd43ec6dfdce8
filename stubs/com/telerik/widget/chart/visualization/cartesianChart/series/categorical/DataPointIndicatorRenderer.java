// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.series.categorical.DataPointIndicatorRenderer
// (Telerik UI for Android, a vendor download that no registry serves): marks each point of a line; the base draws a small dot.
package com.telerik.widget.chart.visualization.cartesianChart.series.categorical;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.telerik.widget.chart.visualization.common.ChartSeries;

public class DataPointIndicatorRenderer {
    protected final ChartSeries owner;
    protected final Paint pointIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataPointIndicatorRenderer(ChartSeries owner) {
        this.owner = owner;
        pointIndicatorPaint.setColor(owner.getStrokeColor());
    }

    protected void drawDataPointIndicator(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, 4, pointIndicatorPaint);
    }
}
