/*
 * Supplies an open/close device shortcut that targets nothing: the activity number, icon, desired
 * state and device id are all 0, and it is never arming. It can be created only from a parcel or
 * by copying, so its base fields always come from one of those two sources.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

public class NoOpenCloseDeviceShortcutDetails extends OpenCloseDeviceShortcutDetails {

    @Override
    protected int getActivityToLaunch() {

        return 0;
    }

    @Override
    public int getIconResource(boolean enabled) {

        return 0;
    }

    /**
     * Lets the system rebuild this subclass from a parcel, which holds only the base fields
     * because none are added here.
     */
    public static final Parcelable.Creator<NoOpenCloseDeviceShortcutDetails> CREATOR = new Parcelable.Creator<NoOpenCloseDeviceShortcutDetails>() {

        public NoOpenCloseDeviceShortcutDetails createFromParcel(Parcel in) {

            return new NoOpenCloseDeviceShortcutDetails(in);
        }

        public NoOpenCloseDeviceShortcutDetails[] newArray(int size) {

            return new NoOpenCloseDeviceShortcutDetails[size];
        }
    };

    @Override
    public LauncherShortcut copy() {

        return new NoOpenCloseDeviceShortcutDetails(this);
    }

    @Override
    public boolean isArming() {

        return false;
    }

    @Override
    public int getDesiredState() {

        return 0;
    }

    @Override
    public int getDeviceId() {

        return 0;
    }

    private NoOpenCloseDeviceShortcutDetails(Parcel in) {

        super(in);
    }

    private NoOpenCloseDeviceShortcutDetails(NoOpenCloseDeviceShortcutDetails details) {

        super(details);
    }
}
