/*
 * Variant of ArmingStateItemResolver that returns the same white color resource for the disarmed,
 * night, stay and away arming colors, so all four of these states show in one color.
 */
package com.lorvirio.alarmmobile.android.feature.security.util;

import com.lorvirio.alarmmobile.android.R;
import security.display.ArmingStateItemResolver;

public class AdtArmingStateItemResourcesCollection extends ArmingStateItemResolver {

    @Override
    protected int getDisarmedColor() {
        return R.color.white;
    }

    @Override
    protected int getArmNightColor() {
        return R.color.white;
    }

    @Override
    protected int getArmStayColor() {
        return R.color.white;
    }

    @Override
    protected int getArmAwayColor() {
        return R.color.white;
    }

    protected AdtArmingStateItemResourcesCollection() {
        super(null);
    }
}
