// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): turns a value into the text of an axis label (by default with as many decimals as the axis needs).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public abstract class ValueFormatter {
    /** The text for a value; by default the value with up to one decimal. */
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
