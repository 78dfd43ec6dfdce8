package com.lorvirio.alarmmobilecore.android.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lorvirio.alarmmobilecore.R;

/**
 * RtlImageView rotates the image around the Y axis by the angle configured in the
 * rtl_angle_rotation_y resource, mirroring it for right-to-left languages.
 */
public class RtlImageView extends AppCompatImageView {


    public RtlImageView(Context context) {
        super(context);
        init(context);
    }


    public RtlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RtlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The angle is read from resources so a right-to-left qualified resource can supply its
        // own value. For example, 180 degrees about Y mirrors the image horizontally.
        int rotatedDegrees = context.getResources().getInteger(R.integer.rtl_angle_rotation_y);

        super.setRotationY(rotatedDegrees);
    }
}
