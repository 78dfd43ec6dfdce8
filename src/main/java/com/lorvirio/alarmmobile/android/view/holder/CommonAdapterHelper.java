/*
 * Table for two-button scene-edit devices. Each method returns two entries, and index 0 and index
 * 1 describe the left and right button respectively in every array.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import com.lorvirio.alarmmobile.android.R;

public class CommonAdapterHelper extends ScenesEditDeviceAdapterHelper {

    @Override
    public int[] getButtonDeviceStates() {
        // Raw state values for the left and right buttons. They pair by index with the backgrounds
        // and colors below.
        return new int[]{
                3,
                2
        };
    }

    @Override
    public int[] getButtonBackgroundOnResourceIds() {
        return new int[]{
                R.drawable.background_locks_button_left_highlighted,
                R.drawable.background_locks_button_right_highlighted
        };
    }

    @Override
    public int[] getButtonBackgroundOffResourceIds() {
        return new int[]{
                R.drawable.background_button_left,
                R.drawable.background_button_right
        };
    }

    @Override
    public int[] getButtonColors() {
        return new int[]{
                R.color.lock_unlocked,
                R.color.lock_locked
        };
    }
}
