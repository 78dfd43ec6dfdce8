// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): scatter data sets (each entry drawn as a small square).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class ScatterData extends BarLineScatterCandleBubbleData<IDataSet<Entry>> {
    public ScatterData() {
        super();
    }
}
