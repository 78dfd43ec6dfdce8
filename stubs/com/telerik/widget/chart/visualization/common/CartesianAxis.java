// Stand-in for com.telerik.widget.chart.visualization.common.CartesianAxis (Telerik UI for Android, a vendor download that no registry serves): an axis's look and labels.
package com.telerik.widget.chart.visualization.common;

import android.graphics.Color;

import com.telerik.android.common.Function;
import com.telerik.widget.chart.engine.axes.common.AxisLabelFitMode;
import com.telerik.widget.chart.engine.axes.common.AxisVerticalLocation;
import com.telerik.widget.chart.visualization.common.renderers.CartesianAxisLabelRenderer;

public abstract class CartesianAxis {
    private AxisLabelFitMode labelFitMode = AxisLabelFitMode.NONE;
    private CartesianAxisLabelRenderer labelRenderer;
    private float labelSize = 24;
    private int labelTextColor = Color.BLACK;
    private float labelMargin;
    private AxisVerticalLocation verticalLocation = AxisVerticalLocation.BOTTOM;
    private int lineColor = Color.GRAY;
    private int tickColor = Color.GRAY;
    private float tickThickness = 1;
    private boolean showLabels = true;
    private int labelInterval = 1;
    private Function<Object, String> labelValueToStringConverter;

    public AxisLabelFitMode getLabelFitMode() {
        return labelFitMode;
    }

    public void setLabelFitMode(AxisLabelFitMode labelFitMode) {
        this.labelFitMode = labelFitMode;
    }

    public CartesianAxisLabelRenderer getLabelRenderer() {
        if (labelRenderer == null) {
            labelRenderer = new CartesianAxisLabelRenderer(this);
        }
        return labelRenderer;
    }

    public void setLabelRenderer(CartesianAxisLabelRenderer labelRenderer) {
        this.labelRenderer = labelRenderer;
    }

    public float getLabelSize() {
        return labelSize;
    }

    /** The label text size in pixels. */
    public void setLabelSize(float labelSize) {
        this.labelSize = labelSize;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public float getLabelMargin() {
        return labelMargin;
    }

    public void setLabelMargin(float labelMargin) {
        this.labelMargin = labelMargin;
    }

    public AxisVerticalLocation getVerticalLocation() {
        return verticalLocation;
    }

    public void setVerticalLocation(AxisVerticalLocation verticalLocation) {
        this.verticalLocation = verticalLocation;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getTickColor() {
        return tickColor;
    }

    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
    }

    public float getTickThickness() {
        return tickThickness;
    }

    public void setTickThickness(float tickThickness) {
        this.tickThickness = tickThickness;
    }

    public boolean getShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public int getLabelInterval() {
        return labelInterval;
    }

    public void setLabelInterval(int labelInterval) {
        this.labelInterval = Math.max(1, labelInterval);
    }

    public void setLabelValueToStringConverter(Function<Object, String> converter) {
        this.labelValueToStringConverter = converter;
    }

    /** The label of a tick or category: the converter's text if one is set, else the value's own. */
    public String labelText(Object value) {
        return labelValueToStringConverter != null ? labelValueToStringConverter.apply(value) : defaultLabelText(value);
    }

    protected abstract String defaultLabelText(Object value);

    /** Palettes aren't part of the stand-in: the colours set on the axis are always used. */
    public void setCanApplyPalette(boolean canApplyPalette) {
    }
}
