// Stand-in for com.telerik.widget.chart.visualization.annotations.ChartAnnotation (Telerik UI for Android, a vendor download that no registry serves): something drawn over the
// series, in zIndex order.
package com.telerik.widget.chart.visualization.annotations;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.telerik.widget.chart.visualization.common.ChartSeries;

public abstract class ChartAnnotation {
    private int zIndex;
    private boolean clipToPlotArea = true;

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean getClipToPlotArea() {
        return clipToPlotArea;
    }

    public void setClipToPlotArea(boolean clipToPlotArea) {
        this.clipToPlotArea = clipToPlotArea;
    }

    public void setCanApplyPalette(boolean canApplyPalette) {
    }

    /** Draws the annotation; bounds is the whole chart, plot its plot area. */
    public abstract void draw(Canvas canvas, RectF bounds, RectF plot, Object verticalAxis, ChartSeries.SeriesLayout layout);
}
