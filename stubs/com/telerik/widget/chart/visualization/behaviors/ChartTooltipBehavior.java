// Stand-in for com.telerik.widget.chart.visualization.behaviors.ChartTooltipBehavior (Telerik UI for Android, a vendor download that no registry serves): on a tap, opens a
// tooltip for the data point nearest to the touch.
package com.telerik.widget.chart.visualization.behaviors;

import android.content.Context;
import android.view.MotionEvent;

import com.telerik.android.primitives.widget.tooltip.RadTooltipView;
import com.telerik.android.primitives.widget.tooltip.contracts.TooltipAdapter;
import com.telerik.android.primitives.widget.tooltip.contracts.TooltipContentAdapter;
import com.telerik.android.primitives.widget.tooltip.views.TooltipPresenterBase;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.telerik.widget.chart.visualization.common.ChartSeries;

public class ChartTooltipBehavior extends ChartBehavior implements TooltipAdapter {
    private final Context context;
    private final ChartTooltipContentAdapter defaultContentAdapter;
    private TooltipTriggerMode triggerMode = TooltipTriggerMode.HOLD;
    private TooltipPresenterBase presenter;
    private ChartDataContext lastChartContext;
    private RadCartesianChartView chart;

    public ChartTooltipBehavior(Context context) {
        this.context = context;
        defaultContentAdapter = new ChartTooltipContentAdapter(context);
    }

    protected TooltipPresenterBase createPresenter(Context context) {
        return new RadTooltipView(context, this);
    }

    public TooltipPresenterBase getPopupPresenter() {
        if (presenter == null) {
            presenter = createPresenter(context);
        }
        return presenter;
    }

    @Override
    public TooltipContentAdapter contentAdapter() {
        return defaultContentAdapter;
    }

    public void setTriggerMode(TooltipTriggerMode triggerMode) {
        this.triggerMode = triggerMode;
    }

    public ChartDataContext getLastChartContext() {
        return lastChartContext;
    }

    public boolean isTooltipDisplayed() {
        return presenter != null && presenter.isOpen();
    }

    /** Opens the tooltip for a point of the chart this behavior is added to. */
    public void open(DataPoint point) {
        if (chart == null) {
            return;
        }
        ChartSeries series = chart.seriesOf(point);
        lastChartContext = new ChartDataContext(new DataPointInfo(point, series));
        getPopupPresenter().open(chart, new Object[] {point}, (float) point.getCenterX(), (float) point.getCenterY());
        chart.invalidate();
    }

    public void close() {
        if (presenter != null) {
            presenter.close();
        }
    }

    @Override
    public boolean onTouchEvent(RadCartesianChartView chart, MotionEvent event) {
        this.chart = chart;
        // In this stub HOLD opens the tooltip on any finger lift, however short the press, whereas
        // Telerik's HOLD mode opens it on a long press.
        boolean trigger = triggerMode == TooltipTriggerMode.TAP
                ? event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() < android.view.ViewConfiguration.getLongPressTimeout()
                : event.getActionMasked() == MotionEvent.ACTION_UP;
        if (!trigger) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        DataPoint nearest = chart.nearestDataPoint(event.getX());
        if (nearest == null) {
            close();
            return false;
        }
        close();
        open(nearest);
        return true;
    }

    /** Called by the chart when the behavior is added. */
    public void attach(RadCartesianChartView chart) {
        this.chart = chart;
    }
}
