/*
 * Caps the width a LinearLayout is offered before it measures. maxWidth starts at
 * Integer.MAX_VALUE, which no spec size exceeds, and the styled constructors read it from
 * android:maxWidth.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose width stays within the layout's android:maxWidth, when the layout gives one.
 */
public class BoundedLinearLayout extends LinearLayout {

    private int maxWidth = Integer.MAX_VALUE;

    public BoundedLinearLayout(Context context) {
        // Built from code, the view reads no attributes and stays unbounded.
        super(context);
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxWidth}, defStyleAttr, 0);
        maxWidth = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (width > maxWidth) {
            // Only the size is lowered and the mode is kept: with maxWidth 600, an EXACTLY 1200 px
            // spec becomes EXACTLY 600, and an AT_MOST spec stays AT_MOST.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
