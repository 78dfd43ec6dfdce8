// Stand-in for com.telerik.widget.chart.engine.decorations.annotations.custom.CustomAnnotationRenderer (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.widget.chart.engine.decorations.annotations.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.telerik.android.common.math.RadRect;
import com.telerik.android.common.math.RadSize;

public interface CustomAnnotationRenderer {
    RadSize measureContent(Object content);

    void render(Object content, RadRect layoutSlot, Canvas canvas, Paint paint);
}
