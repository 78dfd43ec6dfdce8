/*
 * Image button for the timeline ends. It picks a left or right background from a styled attribute
 * and recolors its icon from a stateful color list whenever its drawable state or image changes.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class SVRTimelineButton extends AppCompatImageView {

    private ColorStateList tint;

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null && tint.isStateful())
            updateTintColor();
    }

    private void updateTintColor() {
        final int color = tint.getColorForState(getDrawableState(), 0);
        BaseBrandingUtils.setImageViewTint(this, color);
    }

    public SVRTimelineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after reading, which the finally block does even if
        // reading throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SVRTimelineButton, 0 ,0);
        boolean left;
        try {
            // First attribute of the styleable selects the side; 0 means left
            left = 0 == array.getInt(0, 0);
        } finally {
            array.recycle();
        }
        
        if (!isInEditMode()) {
            // A missing attribute reads as 0 and gives the left shape; any nonzero value gives the
            // right one.
            if (left) {
                setBackground(
                        ContextCompat.getDrawable(getContext(), R.drawable.svr_left_button));
            } else {
                setBackground(
                        ContextCompat.getDrawable(getContext(), R.drawable.svr_right_button));
            }
            // tint stays null in edit mode, which turns the tint updates below into no-ops.
            tint = ContextCompat.getColorStateList(getContext(), R.color.svr_seekbar_button_foreground);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }
}
