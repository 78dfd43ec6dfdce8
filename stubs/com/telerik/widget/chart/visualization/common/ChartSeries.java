// Stand-in for com.telerik.widget.chart.visualization.common.ChartSeries (Telerik UI for Android, a vendor download that no registry serves): a series's data items, the data
// points made from them, and its colours.
package com.telerik.widget.chart.visualization.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.telerik.widget.chart.engine.dataPoints.DataPoint;

import java.util.ArrayList;

public abstract class ChartSeries {
    private Iterable<?> data;
    private final Model model = new Model();
    private int fillColor = Color.GRAY;
    private int strokeColor = Color.DKGRAY;
    private int zIndex;

    public Iterable<?> getData() {
        return data;
    }

    public void setData(Iterable<?> data) {
        this.data = data;
        model.dataPoints.clear();
        if (data != null) {
            int index = 0;
            for (Object item : data) {
                model.dataPoints.add(createDataPoint(item, index++));
            }
        }
    }

    protected abstract DataPoint createDataPoint(Object item, int index);

    public Model model() {
        return model;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Palettes aren't part of the stand-in: the colours set on the series are always used. */
    public void setCanApplyPalette(boolean canApplyPalette) {
    }

    /** The lowest and highest values of the points, or null without points. */
    public abstract double[] valueRange();

    /** Lays the points out and draws them; plot is the plot area, the chart places categories and values. */
    public abstract void draw(Canvas canvas, RectF plot, SeriesLayout layout);

    /** How the chart maps a point's category and values to the screen. */
    public interface SeriesLayout {
        float categoryCenter(Object category);

        float categoryWidth();

        float valueY(double value);
    }

    public static final class Model {
        private final ArrayList<DataPoint> dataPoints = new ArrayList<>();

        public ArrayList<DataPoint> dataPoints() {
            return dataPoints;
        }
    }
}
