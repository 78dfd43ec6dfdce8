/*
 * Table for three-button security scene entries. Index 0, 1 and 2 are disarm, arm stay and arm
 * away in every array. The middle entry uses the center background shapes.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import com.lorvirio.alarmmobile.android.R;
import arming.ArmingState;

public class SecurityAdapterHelper extends ScenesEditDeviceAdapterHelper {
    @Override
    public int[] getButtonDeviceStates() {
        // Values come from ArmingState rather than literals. The order matches
        // SecurityViewHolder's button ids: disarm, stay, away.
        return new int[]{
                ArmingState.DISARM.getValue(),
                ArmingState.ARM_STAY.getValue(),
                ArmingState.ARM_AWAY.getValue()
        };
    }

    @Override
    public int[] getButtonBackgroundOnResourceIds() {
        return new int[]{
                R.drawable.background_locks_button_left_highlighted,
                R.drawable.background_security_button_middle_highlighted,
                R.drawable.background_locks_button_right_highlighted
        };
    }

    @Override
    public int[] getButtonBackgroundOffResourceIds() {
        return new int[]{
                R.drawable.background_button_left,
                R.drawable.background_button_center,
                R.drawable.background_button_right
        };
    }

    @Override
    public int[] getButtonColors() {
        return new int[]{
                R.color.system_disarmed,
                R.color.system_armed_stay,
                R.color.system_armed_away
        };
    }
}
