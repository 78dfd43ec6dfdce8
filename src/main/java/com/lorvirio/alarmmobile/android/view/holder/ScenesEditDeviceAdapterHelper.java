package com.lorvirio.alarmmobile.android.view.holder;

/**
 * The look of a device row's two command buttons in the scene editor: for each button, left then
 * right, the device state it sends, its backgrounds when on and off, and its colour.
 */
public abstract class ScenesEditDeviceAdapterHelper {

    public abstract int[] getButtonDeviceStates();

    public abstract int[] getButtonBackgroundOnResourceIds();

    public abstract int[] getButtonBackgroundOffResourceIds();

    public abstract int[] getButtonColors();
}
