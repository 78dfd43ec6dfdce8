/*
 * Variant of CommonAdapterHelper that keeps its state values and off backgrounds. It overrides
 * only the highlighted backgrounds and colors.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import com.lorvirio.alarmmobile.android.R;

public class ZalneRoAdapterHelper extends CommonAdapterHelper {

    @Override
    public int[] getButtonBackgroundOnResourceIds() {
        return new int[]{
                R.drawable.background_water_valve_button_left_highlighted,
                R.drawable.background_water_valve_button_right_highlighted
        };
    }

    @Override
    public int[] getButtonColors() {
        // Index 0 is open and index 1 is closed.
        return new int[]{
                R.color.water_valve_open,
                R.color.water_valve_closed
        };
    }
}
