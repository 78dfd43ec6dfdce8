/*
 * Mirrors an image by setting its Y-axis rotation from an integer resource in every constructor,
 * so the angle follows whichever resource configuration is active.
 */
package com.lorvirio.alarmmobile.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorvirio.alarmmobile.android.R;

public class RtlImageView extends AppCompatImageView {
    public RtlImageView(Context context) {
        super(context);
        applyRtlRotation(context);
    }

    public RtlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRtlRotation(context);
    }

    public RtlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRtlRotation(context);
    }

    private void applyRtlRotation(Context context) {
        int rotationY = context.getResources().getInteger(R.integer.rtl_angle_rotation_y);
        // The resource is read only once, at construction, so a view that already exists keeps its
        // angle.
        super.setRotationY(rotationY);
    }
}
