package com.lorvirio.alarmmobile.android;

/**
 * A NotificationIntent that opens the screen of one device type, such as the locks (21) or
 * garage doors (36), for the push's device.
 */
public class DeviceTypeLaunchIntent extends NotificationIntent {

    public DeviceTypeLaunchIntent(NotificationIntent intent, int deviceType, int activityToLaunch) {
        super(intent);
        setDeviceType(deviceType);
        setActivityToLaunch(activityToLaunch);
        putDeviceIdExtra();
    }
}
