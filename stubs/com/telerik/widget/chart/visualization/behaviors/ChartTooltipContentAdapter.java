// Stand-in for com.telerik.widget.chart.visualization.behaviors.ChartTooltipContentAdapter (Telerik UI for Android, a vendor download that no registry serves): the base shows
// each point's category and value as text.
package com.telerik.widget.chart.visualization.behaviors;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telerik.android.primitives.widget.tooltip.contracts.TooltipContentAdapter;
import com.telerik.widget.chart.engine.dataPoints.CategoricalDataPoint;

public class ChartTooltipContentAdapter implements TooltipContentAdapter {
    protected final Context context;

    public ChartTooltipContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(Object[] points) {
        StringBuilder text = new StringBuilder();
        for (Object point : points) {
            if (point instanceof CategoricalDataPoint) {
                CategoricalDataPoint p = (CategoricalDataPoint) point;
                text.append(text.length() > 0 ? "\n" : "").append(p.getCategory()).append(": ").append(p.getValue());
            }
        }
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
