// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.series.categorical.LineSeries (Telerik UI for Android, a vendor download that no registry serves): a line
// through the points, each marked by the indicator renderer when one is set.
package com.telerik.widget.chart.visualization.cartesianChart.series.categorical;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.telerik.android.common.math.RadRect;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;

public class LineSeries extends CategoricalSeries {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeThickness = 2;
    private DataPointIndicatorRenderer dataPointIndicatorRenderer;

    public void setStrokeThickness(float strokeThickness) {
        this.strokeThickness = strokeThickness;
    }

    public void setDataPointIndicatorRenderer(DataPointIndicatorRenderer renderer) {
        this.dataPointIndicatorRenderer = renderer;
    }

    @Override
    public void draw(Canvas canvas, RectF plot, SeriesLayout layout) {
        Path path = new Path();
        boolean first = true;
        for (DataPoint point : model().dataPoints()) {
            CategoricalDataPoint p = (CategoricalDataPoint) point;
            // Whole pixels, so that an indicator renderer can match a point by its slot.
            int x = Math.round(layout.categoryCenter(p.getCategory()));
            int y = Math.round(layout.valueY(p.getValue()));
            p.setLayoutSlot(new RadRect(x, y, 0, 0));
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeThickness);
        paint.setColor(getStrokeColor());
        canvas.drawPath(path, paint);
        if (dataPointIndicatorRenderer != null) {
            for (DataPoint point : model().dataPoints()) {
                dataPointIndicatorRenderer.drawDataPointIndicator(canvas,
                        (float) point.getLayoutSlot().getX(), (float) point.getLayoutSlot().getY());
            }
        }
    }
}
