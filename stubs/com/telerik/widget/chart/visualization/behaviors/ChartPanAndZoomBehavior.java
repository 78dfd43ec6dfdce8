// Stand-in for com.telerik.widget.chart.visualization.behaviors.ChartPanAndZoomBehavior (Telerik UI for Android, a vendor download that no registry serves): drags pan a zoomed
// chart horizontally (pan mode 1 or 3); pinch zoom isn't part of the stand-in (zoom mode 0 is none).
package com.telerik.widget.chart.visualization.behaviors;

import android.view.MotionEvent;

import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;

public class ChartPanAndZoomBehavior extends ChartBehavior {
    private int panMode = 3;
    private float lastX;

    /** 0 none, 1 horizontal, 2 vertical, 3 both. */
    public void setPanMode(int panMode) {
        this.panMode = panMode;
    }

    public void setZoomMode(int zoomMode) {
    }

    @Override
    public boolean onTouchEvent(RadCartesianChartView chart, MotionEvent event) {
        if ((panMode & 1) == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                chart.panBy(event.getX() - lastX);
                lastX = event.getX();
                return true;
            default:
                return false;
        }
    }
}
