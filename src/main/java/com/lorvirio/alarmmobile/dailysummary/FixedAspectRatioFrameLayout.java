/*
 * Measures its content at a fixed 16:9 ratio: it takes the offered width and derives the height,
 * but if that height exceeds a bounded height limit it uses the limit and derives the width
 * instead. Both results are then passed to FrameLayout as exact sizes, so the children are
 * measured inside the corrected box.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // Assume aspect ratio has been set for 16x9 ...
        final int w = 16;
        final int h = 9;

        // Compensate to ensure correct aspect ratio for variable sized views.
        int calculatedHeight = width * h / w;
        // With width 1600 and height limit 800, the calculated height is 900, which is too tall,
        // so the height becomes 800 and the width 800 * 16 / 9 = 1422 after integer division.
        if (calculatedHeight > height
                && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            calculatedHeight = height;
            width = calculatedHeight * w / h;
        } else {
            // When the height mode is UNSPECIFIED, the derived height is used even if it exceeds
            // the size given in the spec.
            height = calculatedHeight;
        }

        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

    }

}
