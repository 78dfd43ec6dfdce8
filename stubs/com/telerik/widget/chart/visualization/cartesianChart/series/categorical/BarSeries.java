// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.series.categorical.BarSeries (Telerik UI for Android, a vendor download that no registry serves): a bar
// from zero to each point's value.
package com.telerik.widget.chart.visualization.cartesianChart.series.categorical;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telerik.android.common.math.RadRect;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;

public class BarSeries extends CategoricalSeries {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas, RectF plot, SeriesLayout layout) {
        float width = layout.categoryWidth() * 0.7f;
        for (DataPoint point : model().dataPoints()) {
            CategoricalDataPoint p = (CategoricalDataPoint) point;
            float center = layout.categoryCenter(p.getCategory());
            float top = layout.valueY(Math.max(p.getValue(), 0));
            float bottom = layout.valueY(Math.min(p.getValue(), 0));
            p.setLayoutSlot(new RadRect(center - width / 2, top, width, bottom - top));
            drawBar(canvas, center - width / 2, top, center + width / 2, bottom);
        }
    }

    void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getFillColor());
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getStrokeColor());
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
