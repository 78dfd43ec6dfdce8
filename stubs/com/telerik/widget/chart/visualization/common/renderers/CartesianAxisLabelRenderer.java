// Stand-in for com.telerik.widget.chart.visualization.common.renderers.CartesianAxisLabelRenderer (Telerik UI for Android, a vendor download that no registry serves): draws
// an axis label in its layout slot, by the axis's fit mode.
package com.telerik.widget.chart.visualization.common.renderers;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.telerik.android.common.math.RadRect;
import com.telerik.widget.chart.engine.axes.AxisLabelModel;
import com.telerik.widget.chart.engine.axes.common.AxisLabelFitMode;
import com.telerik.widget.chart.visualization.common.CartesianAxis;

public class CartesianAxisLabelRenderer {
    protected final CartesianAxis axis;
    protected final TextPaint labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public CartesianAxisLabelRenderer(CartesianAxis axis) {
        this.axis = axis;
    }

    public TextPaint getLabelPaint() {
        labelPaint.setTextSize(axis.getLabelSize());
        labelPaint.setColor(axis.getLabelTextColor());
        return labelPaint;
    }

    protected float getLabelMargin() {
        return axis.getLabelMargin();
    }

    public void renderLabel(Canvas canvas, RadRect layoutSlot, String text, AxisLabelModel labelModel) {
        getLabelPaint();
        if (axis.getLabelFitMode() == AxisLabelFitMode.MULTI_LINE) {
            renderLabelMultiLine(canvas, layoutSlot, text, labelModel);
        } else {
            renderLabelNoFitMode(canvas, layoutSlot, text, labelModel);
        }
    }

    protected void renderLabelMultiLine(Canvas canvas, RadRect layoutSlot, String text, AxisLabelModel labelModel) {
        canvas.save();
        canvas.translate((float) layoutSlot.getX(), (float) layoutSlot.getY());
        labelModel.getLabelSizeInfo().textLayout.draw(canvas);
        canvas.restore();
    }

    protected void renderLabelNoFitMode(Canvas canvas, RadRect layoutSlot, String text, AxisLabelModel labelModel) {
        float baseline = (float) layoutSlot.getY() + labelModel.getLabelSizeInfo().textLayout.getLineBaseline(0);
        canvas.drawText(text, (float) layoutSlot.getX(), baseline, labelPaint);
    }
}
