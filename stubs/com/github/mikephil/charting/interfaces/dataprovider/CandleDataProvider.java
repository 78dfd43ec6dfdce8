// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): what a chart of CandleData offers its renderer.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
