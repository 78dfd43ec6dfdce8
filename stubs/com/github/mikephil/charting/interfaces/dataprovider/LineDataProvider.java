// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): what a chart of LineData offers its renderer.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
