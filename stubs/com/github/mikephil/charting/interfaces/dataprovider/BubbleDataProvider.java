// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): what a chart of BubbleData offers its renderer.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BubbleData getBubbleData();
}
