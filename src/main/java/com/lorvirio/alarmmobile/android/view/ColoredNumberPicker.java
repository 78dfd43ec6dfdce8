/*
 * A NumberPicker whose selection divider is replaced by a tinted drawable. The drawable is written
 * into the NumberPicker field mSelectionDivider through reflection. The tint color comes from the
 * account info, and the picker can only be built with a context and attributes.
 */
package com.lorvirio.alarmmobile.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lorvirio.alarmmobile.android.AlarmMobile;

import java.lang.reflect.Field;

import app.resources2.DrawableResources;
import androidx.core.content.ContextCompat;
import app.util4.Logger2;

public class ColoredNumberPicker extends NumberPicker {

    private int selectionColor;

    @SuppressLint("NewApi")
    public ColoredNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            // In the layout editor selectionColor keeps its default of 0.
            selectionColor = ((AlarmMobile) context.getApplicationContext()).getAccountInfo().getSelectionDividerColor(context);
        }
        applyDividerColor(context);
    }

    public void applyDividerColor(Context context) {
        // The loop scans the declared fields by name. If no field has that name, the loop ends
        // without changing anything.
        for (Field field : NumberPicker.class.getDeclaredFields()) {
            if (field.getName().equals("mSelectionDivider")) {
                Drawable dividerDrawable = ContextCompat.getDrawable(context, DrawableResources.np_numberpicker_selection_divider_white);
                if (dividerDrawable != null) {
                    // MULTIPLY scales the divider's colors by selectionColor.
                    dividerDrawable.setColorFilter(selectionColor, PorterDuff.Mode.MULTIPLY);
                }
                field.setAccessible(true);
                try {
                    field.set(this, dividerDrawable);
                } catch (Exception e) {
                    Logger2.logDebugThrowable(e, "Set resource for mSelectionDivider failed");
                }
                break;
            }
        }
    }
}
