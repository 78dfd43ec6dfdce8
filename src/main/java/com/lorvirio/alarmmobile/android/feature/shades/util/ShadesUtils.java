package com.lorvirio.alarmmobile.android.feature.shades.util;

import android.content.Context;
import android.widget.SeekBar;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.LightsUtils;

/**
 * Shades Utils
 */

public class ShadesUtils {
    /**
     * @param context android context
     * @param seekBar seekbar to set color of
     * @param isOpen isShadeOpen
     */
    public static void setSeekBarColorOpenClosed(Context context, SeekBar seekBar, boolean isOpen) {
        // Open uses the shade progress drawable and a shade_open thumb. Closed falls back to the
        // generic off drawable with a gray thumb.
        LightsUtils.setSeekBarColor(context, seekBar, isOpen ? R.drawable.progress_shade : R.drawable.progress_off);
        LightsUtils.setSeekBarThumbColor(context, seekBar, isOpen ? R.color.shade_open : R.color.button_gray);
    }
}
