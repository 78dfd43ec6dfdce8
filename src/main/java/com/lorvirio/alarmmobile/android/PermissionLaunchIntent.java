package com.lorvirio.alarmmobile.android;

import app.ambient.data.SystemGroupStoreDelegate;
import permissions6.Capability;

/**
 * A NotificationIntent that opens a device type's screen only when the push's customer holds the
 * capability; without it the tap opens the dashboard (1).
 */
public class PermissionLaunchIntent extends NotificationIntent {

    public PermissionLaunchIntent(NotificationIntent intent, Capability capability, int deviceType, int activityToLaunch) {
        super(intent);
        setDeviceType(deviceType);
        if (new SystemGroupStoreDelegate().hasPermission(intent.getCustomerId(), capability)) {
            setActivityToLaunch(activityToLaunch);
            putDeviceIdExtra();
        } else {
            setActivityToLaunch(1);
        }
    }
}
