// Stand-in for com.telerik.widget.chart.visualization.annotations.cartesian.CartesianGridLineAnnotation (Telerik UI for Android, a vendor download that no registry serves): a
// line across the chart at one value of an axis.
package com.telerik.widget.chart.visualization.annotations.cartesian;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telerik.widget.chart.visualization.annotations.ChartAnnotation;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;

public class CartesianGridLineAnnotation extends ChartAnnotation {
    private final CartesianAxis axis;
    private final Object value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CartesianGridLineAnnotation(CartesianAxis axis, Object value) {
        this.axis = axis;
        this.value = value;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, RectF plot, Object verticalAxis, ChartSeries.SeriesLayout layout) {
        RectF area = getClipToPlotArea() ? plot : bounds;
        if (axis == verticalAxis) {
            float y = layout.valueY(((Number) value).doubleValue());
            canvas.drawLine(area.left, y, area.right, y, paint);
        } else {
            float x = layout.categoryCenter(value);
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
    }
}
