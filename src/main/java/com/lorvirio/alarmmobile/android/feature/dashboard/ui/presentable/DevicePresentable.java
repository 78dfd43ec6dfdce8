package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

/**
 * One device as a device view shows it: name, status of type S, colours, glyph, polling and
 * malfunction state. DevicePresentableStateAdapter reads it; BaseDevicePresentable sets defaults.
 */
public interface DevicePresentable<S> {
    int getId();

    CharSequence getTitle();

    String getDeviceDescription();

    String getDeviceStatusDescription();

    int getDeviceStatusColor();

    int getDeviceStatusDescriptionColor();

    int getIconHd();

    S getDeviceStatus();

    boolean isMiteRa();

    boolean supportsRemoteControl();

    boolean hasDeviceErrorText();

    CharSequence getActionDescription();

    CharSequence getContentDescription();

    int getAccessibilityInstructionRes();

    int getDeviceErrorStringResId();

    boolean isEnabled();

    boolean isInMalfunction();
}
