package com.lorvirio.alarmmobile.android.feature.security.util;

import security.display.ArmingStateItemResolver;

/**
 * All four arming states return the same color, so this variant shows no color difference between
 * states.
 */
public class AdtArmingStateItemResourcesCollection extends ArmingStateItemResolver {

    @Override
    protected int getDisarmedColor() {
        return 2131689900;
    }

    @Override
    protected int getArmNightColor() {
        return 2131689900;
    }

    @Override
    protected int getArmStayColor() {
        return 2131689900;
    }

    @Override
    protected int getArmAwayColor() {
        return 2131689900;
    }

    /**
     * Passes a null context to the superclass.
     */
    protected AdtArmingStateItemResourcesCollection() {
        super(null);
    }
}
