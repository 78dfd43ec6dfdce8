// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): bubble data sets (each entry drawn as a circle).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BubbleData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public BubbleData() {
        super();
    }
}
