/*
 * Adds a desired state and a device id that subclasses must supply, and its constructors pass
 * their arguments straight to the base class, including a no-argument one that leaves every field
 * at its default.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.os.Parcel;

public abstract class OpenCloseDeviceShortcutDetails extends BaseShortcutDetails {

    public OpenCloseDeviceShortcutDetails(int type, int customerId, int position, String systemName) {

        super(type, customerId, position, systemName);
    }

    public OpenCloseDeviceShortcutDetails(Parcel in) {

        super(in);
    }

    public OpenCloseDeviceShortcutDetails() {

        super();
    }

    public abstract int getDesiredState();

    public abstract int getDeviceId();

    OpenCloseDeviceShortcutDetails(OpenCloseDeviceShortcutDetails instance) {

        super(instance);
    }
}
