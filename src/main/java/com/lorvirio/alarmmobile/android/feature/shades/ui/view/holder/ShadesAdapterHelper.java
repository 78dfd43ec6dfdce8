/*
 * Supplies the data for a two-button shade row in scene editing: pressed and unpressed button
 * backgrounds, button colors, and the device state each button sets. All four arrays list their
 * entries in the same order, closed first and open second, so an entry at one index belongs with
 * the entries at that index in the others, and a change to one array must keep the rest aligned.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.view.holder;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.holder.ScenesEditDeviceAdapterHelper;

/**
 * Button resources and device states for shades in scene editing.
 */
public class ShadesAdapterHelper extends ScenesEditDeviceAdapterHelper {

    @Override
    public int[] getButtonBackgroundOnResourceIds() {
        return new int[] {
                R.drawable.background_lights_off_button_pressed,
                R.drawable.background_shades_open_button_pressed
        };
    }

    @Override
    public int[] getButtonBackgroundOffResourceIds() {
        return new int[] {
                R.drawable.background_lights_off_button,
                R.drawable.background_lights_on_button
        };
    }

    @Override
    public int[] getButtonColors() {
        return new int[] {
                R.color.shade_closed,
                R.color.shade_open
        };
    }

    @Override
    public int[] getButtonDeviceStates() {
        // closed, open
        return new int[] {
                2,
                3
        };
    }
}
