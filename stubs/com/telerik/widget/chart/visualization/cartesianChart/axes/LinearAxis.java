// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.axes.LinearAxis (Telerik UI for Android, a vendor download that no registry serves): a numeric axis whose
// range and major step are set or worked out from the data.
package com.telerik.widget.chart.visualization.cartesianChart.axes;

import com.telerik.widget.chart.engine.axes.MajorTickModel;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LinearAxis extends CartesianAxis {
    private Double minimum;
    private Double maximum;
    private Double majorStep;
    private int desiredTickCount = 5;
    private String labelFormat;
    private double actualMinimum;
    private double actualMaximum = 1;
    private final List<MajorTickModel> ticks = new ArrayList<>();

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setMajorStep(double majorStep) {
        this.majorStep = majorStep > 0 ? majorStep : null;
    }

    public void setDesiredTickCount(int desiredTickCount) {
        this.desiredTickCount = Math.max(2, desiredTickCount);
    }

    /** A String.format pattern for the tick values. */
    public void setLabelFormat(String labelFormat) {
        this.labelFormat = labelFormat;
    }

    /** Works out the range (from zero to the data's extremes, unless set) and the ticks. */
    public void update(List<ChartSeries> series) {
        double low = 0;
        double high = 0;
        for (ChartSeries s : series) {
            double[] range = s.valueRange();
            if (range != null) {
                low = Math.min(low, range[0]);
                high = Math.max(high, range[1]);
            }
        }
        actualMinimum = minimum != null ? minimum : low;
        actualMaximum = maximum != null ? maximum : high;
        if (actualMaximum <= actualMinimum) {
            actualMaximum = actualMinimum + 1;
        }
        double step = majorStep != null ? majorStep : (actualMaximum - actualMinimum) / (desiredTickCount - 1);
        ticks.clear();
        for (int i = 0; actualMinimum + i * step <= actualMaximum + step * 1e-9; i++) {
            ticks.add(new MajorTickModel(actualMinimum + i * step));
        }
    }

    public double getActualMinimum() {
        return actualMinimum;
    }

    public double getActualMaximum() {
        return actualMaximum;
    }

    public List<MajorTickModel> getTicks() {
        return ticks;
    }

    @Override
    protected String defaultLabelText(Object value) {
        double number = ((MajorTickModel) value).value();
        if (labelFormat != null) {
            return String.format(Locale.getDefault(), labelFormat, number);
        }
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
