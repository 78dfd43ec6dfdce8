// Stand-in for com.telerik.widget.chart.engine.axes.AxisLabelModel (Telerik UI for Android, a vendor download that no registry serves): a label's text laid out for drawing.
package com.telerik.widget.chart.engine.axes;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class AxisLabelModel {
    private final LabelSizeInfo labelSizeInfo;

    public AxisLabelModel(String text, TextPaint paint) {
        labelSizeInfo = new LabelSizeInfo(StaticLayout.Builder
                .obtain(text, 0, text.length(), paint, Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint))))
                .build());
    }

    public LabelSizeInfo getLabelSizeInfo() {
        return labelSizeInfo;
    }

    public static class LabelSizeInfo {
        public final StaticLayout textLayout;

        LabelSizeInfo(StaticLayout textLayout) {
            this.textLayout = textLayout;
        }
    }
}
