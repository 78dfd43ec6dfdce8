/*
 * Computes a pair of EXACTLY measure specs for the largest 16:9 box that fits the offered width
 * and height, so a view's onMeasure can pass its specs in and forward the result to its own
 * measure call.
 */
package com.lorvirio.alarmmobile.android.view;

import android.graphics.Point;
import android.view.View;

public class AspectRatio16x9ViewDelegate {
    private static final Point _16x9_ASPECT_RATIO = new Point(16, 9);

    /**
     * The same Point is returned from every call, so a caller must read x (width spec) and y
     * (height spec) before the next measurement overwrites them.
     */
    private final Point finalSize = new Point();

    public Point onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Height implied by the full width, using integer division, so 1000 wide gives 562.
        int widthBuddedHeightSolution = (widthSize * _16x9_ASPECT_RATIO.y) / _16x9_ASPECT_RATIO.x;

        // With 1600 by 800 offered, 900 exceeds 800, so width shrinks to 800*16/9 = 1422. An
        // UNSPECIFIED height is ignored and the width-derived height is always used.
        if (widthBuddedHeightSolution > heightSize && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            widthSize = (heightSize * _16x9_ASPECT_RATIO.x) / _16x9_ASPECT_RATIO.y;
        } else {
            heightSize = widthBuddedHeightSolution;
        }

        finalSize.set(
            View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
        );

        return finalSize;
    }
}
