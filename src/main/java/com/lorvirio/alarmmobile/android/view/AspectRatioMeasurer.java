package com.lorvirio.alarmmobile.android.view;

import android.graphics.Point;
import android.view.View;

/**
 * A class to handle measuring of any View which wants to maintain an aspect ratio.
 *
 */
public class AspectRatioMeasurer {
    /**
     * Height divided by width.
     */
    private float aspectRatio;
    private final Point measuredSize = new Point();

    public AspectRatioMeasurer() {
        // 9:16 height to width; a 1080 px wide view gets 607 px tall after truncating 607.5.
        setAspectRatio(0.5625f);
    }

    public enum ScaleType {
        /** Cropped */
        CENTER_CROP,
        /** Contained */
        FIT_CENTER,
        /** Contained within 50% of the available height */
        MAX_HEIGHT_50
    }

    /**
     * Measures this view based on the aspect ratio.
     *
     * @return the exact width and height measure specs.
     */
    public Point measure(int widthMeasureSpec, int heightMeasureSpec, ScaleType scaleType) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int calculatedHeight = (int) (widthSize * aspectRatio);
        switch (scaleType)
        {
            case MAX_HEIGHT_50:

                // With an unspecified height there is no limit to halve, so the cap is skipped.
                if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
                    // E.g. 1000 available gives a 500 cap. A 607 calculated height exceeds it, so
                    // the fit below scales the width down.
                    int maxHeight = heightSize / 2;

                    if (calculatedHeight > maxHeight) {
                        heightSize = maxHeight;
                    }
                }

                // Falls through to fit within the (possibly reduced) height
            case FIT_CENTER:
                if (calculatedHeight > heightSize
                        && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
                    // Width shrinks to keep the ratio at the limited height: 500 / 0.5625 = 888.
                    widthSize = (int) (heightSize * (1 / aspectRatio));
                    calculatedHeight = heightSize;
                }
                break;
            case CENTER_CROP:
            default:
                //Pass through, no change
                break;
        }

        // Exact dimensions
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY);

        // The Point holds measure specs, not sizes, and is the same instance on every call; read
        // it before measuring again.
        measuredSize.set(widthMeasureSpec, heightMeasureSpec);
        return measuredSize;
    }

    /** Sets this view's aspect ratio for measuring. */
    public void setAspectRatio(float aspectRatio)
    {
        this.aspectRatio = aspectRatio;
    }
}
