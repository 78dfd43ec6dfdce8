/*
 * A spinner whose background is tinted with the action bar icon color and whose dropdown opens
 * DROPDOWN_OFFSET pixels lower. All three constructors apply the same style.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.ui.DisplayUnits;
import app.resources2.ColorResources;
import androidx.core.content.ContextCompat;

/**
 * Provide branded styling for spinner view.
 */
public class BrandedSpinner extends AppCompatSpinner {
    /**
     * 10 dp, converted to pixels once when the class loads.
     */
    private static final int DROPDOWN_OFFSET = (int) DisplayUnits.dpToPixels(10);

    public BrandedSpinner(Context context) {
        super(context);
        applyStyle(context);
    }

    public BrandedSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(context);
    }

    public BrandedSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    private void applyStyle(Context context) {
        // SRC_ATOP recolors only the opaque pixels of the background, so its shape stays.
        getBackground().setColorFilter(ContextCompat.getColor(context, ColorResources.action_bar_icon_color), PorterDuff.Mode.SRC_ATOP);
        setDropDownVerticalOffset(DROPDOWN_OFFSET);
    }
}
