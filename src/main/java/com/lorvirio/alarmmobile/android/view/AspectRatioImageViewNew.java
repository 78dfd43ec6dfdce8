/*
 * An AppCompatImageView whose measure pass goes through an AspectRatioMeasurer with FIT_CENTER.
 * This is on by default and can be switched off with setAspectRatioEnabled.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, while its aspect ratio is enabled, measures through AspectRatioMeasurer as
 * ImageView16x9 does (card pages keep the image's aspect ratio; other pages drop it).
 */
public class AspectRatioImageViewNew extends AppCompatImageView {

    private final AspectRatioMeasurer sizer = new AspectRatioMeasurer();
    private boolean aspectRatioEnabled = true;

    public AspectRatioImageViewNew(Context context) {
        super(context);
    }

    public AspectRatioImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatioEnabled(boolean enabled) {
        aspectRatioEnabled = enabled;
        // Without a new layout pass, the old way of measuring would stay in force until something
        // else asked for a layout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatioEnabled) {
            Point specSize = sizer.measure(widthMeasureSpec, heightMeasureSpec, AspectRatioMeasurer.ScaleType.FIT_CENTER);
            // The x and y of the returned Point are passed to super as measure specs, so the
            // superclass still measures within them.
            super.onMeasure(specSize.x, specSize.y);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
