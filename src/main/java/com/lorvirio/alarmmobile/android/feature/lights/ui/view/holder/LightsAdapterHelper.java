/*
 * Supplies the light-specific resources to the inherited scene device editor helper as small
 * parallel arrays: pressed and unpressed button backgrounds, button colors and device state codes.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view.holder;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.holder.ScenesEditDeviceAdapterHelper;

public class LightsAdapterHelper extends ScenesEditDeviceAdapterHelper {
    public LightsAdapterHelper() {
    }

    /**
     * The background and color arrays list the off resource at index 0 and the on resource at
     * index 1. Here "On" means the pressed variants.
     */
    public int[] getButtonBackgroundOnResourceIds() {
        return new int[]{R.drawable.background_lights_off_button_pressed, R.drawable.background_lights_on_button_pressed};
    }

    public int[] getButtonBackgroundOffResourceIds() {
        return new int[]{R.drawable.background_lights_off_button, R.drawable.background_lights_on_button};
    }

    public int[] getButtonColors() {
        return new int[]{R.color.lights_off, R.color.lights_on};
    }

    public int[] getButtonDeviceStates() {
        return new int[]{2, 3};
    }
}
