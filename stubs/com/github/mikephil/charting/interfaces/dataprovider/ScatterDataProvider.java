// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): what a chart of ScatterData offers its renderer.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {
    ScatterData getScatterData();
}
