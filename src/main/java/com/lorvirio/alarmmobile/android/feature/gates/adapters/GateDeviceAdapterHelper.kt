/*
 * Gives the gate scene editor its per-button arrays: device states, highlighted and plain
 * backgrounds, and colors. All four share one index order: 0 open on the left, 1 close on the
 * right, 2 pedestrian in the center.
 */
package com.lorvirio.alarmmobile.android.feature.gates.adapters

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.view.holder.ScenesEditDeviceAdapterHelper

class GateDeviceAdapterHelper : ScenesEditDeviceAdapterHelper() {

    /*
        Open = Left
        Close = Right
        Pedestrian = Center
     */

    // Status values: 2 = closed, 3 = open
    override fun getButtonDeviceStates(): IntArray {
        // Pedestrian maps to 3, the same as open, which is why GateDeviceAdapter separates the two
        // by index.
        return intArrayOf(3, 2, 3)
    }

    override fun getButtonBackgroundOnResourceIds(): IntArray {
        return intArrayOf(R.drawable.background_locks_button_left_highlighted, R.drawable.background_locks_button_right_highlighted, R.drawable.background_gates_button_single_gray_highlighted)
    }

    override fun getButtonBackgroundOffResourceIds(): IntArray {
        return intArrayOf(R.drawable.background_button_left, R.drawable.background_button_right, R.drawable.background_button_single_gray)
    }

    override fun getButtonColors(): IntArray {
        // Open and pedestrian share one color. Both colors come from the lock color resources.
        return intArrayOf(R.color.lock_unlocked, R.color.lock_locked, R.color.lock_unlocked)
    }

}
