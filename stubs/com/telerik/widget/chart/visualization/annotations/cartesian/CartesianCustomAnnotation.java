// Stand-in for com.telerik.widget.chart.visualization.annotations.cartesian.CartesianCustomAnnotation (Telerik UI for Android, a vendor download that no registry serves):
// content drawn by a renderer at a (category, value) position, its slot's top left at that point.
package com.telerik.widget.chart.visualization.annotations.cartesian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telerik.android.common.math.RadRect;
import com.telerik.android.common.math.RadSize;
import com.telerik.widget.chart.engine.decorations.annotations.custom.CustomAnnotationRenderer;
import com.telerik.widget.chart.visualization.annotations.ChartAnnotation;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;

public class CartesianCustomAnnotation extends ChartAnnotation {
    private final CartesianAxis verticalAxis;
    private final Object verticalValue;
    private final Object horizontalValue;
    private final Object content;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CustomAnnotationRenderer contentRenderer;

    /**
     * The horizontal axis passed here is not kept; this stub places the content through the
     * chart's own layout, whereas Telerik places a custom annotation against the axes it is given.
     */
    public CartesianCustomAnnotation(CartesianAxis verticalAxis, CartesianAxis horizontalAxis,
                                     Object verticalValue, Object horizontalValue, Object content) {
        this.verticalAxis = verticalAxis;
        this.verticalValue = verticalValue;
        this.horizontalValue = horizontalValue;
        this.content = content;
    }

    public void setContentRenderer(CustomAnnotationRenderer contentRenderer) {
        this.contentRenderer = contentRenderer;
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, RectF plot, Object chartVerticalAxis, ChartSeries.SeriesLayout layout) {
        if (contentRenderer == null) {
            return;
        }
        RadSize size = contentRenderer.measureContent(content);
        float x = layout.categoryCenter(horizontalValue);
        float y = layout.valueY(((Number) verticalValue).doubleValue());
        contentRenderer.render(content, new RadRect(x, y, size.getWidth(), size.getHeight()), canvas, paint);
    }
}
