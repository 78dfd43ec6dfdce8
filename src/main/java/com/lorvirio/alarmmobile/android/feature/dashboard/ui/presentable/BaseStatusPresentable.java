/*
 * Carries one status string, null until a subclass constructor assigns it.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

public class BaseStatusPresentable {
    protected String mStatus;

    public BaseStatusPresentable() {

    }
}
