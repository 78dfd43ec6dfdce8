// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): what every data set offers the charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to the given x, or null when the set is empty. */
    T getEntryForXValue(float xValue);

    int getEntryIndex(T entry);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void calcMinMax();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    List<GradientColor> getGradientColors();

    GradientColor getGradientColor(int index);

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    boolean isHighlightEnabled();

    boolean isVisible();
}
