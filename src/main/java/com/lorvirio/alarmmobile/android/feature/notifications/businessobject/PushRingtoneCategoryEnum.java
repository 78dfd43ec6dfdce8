package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

/**
 * The kind of sound a push choice is: a device ringtone, vibration only, silence, or the app's
 * siren (offered for alarm pushes).
 */
public enum PushRingtoneCategoryEnum {
    TYPE_RINGTONE,
    TYPE_VIBRATE,
    TYPE_SILENT,
    TYPE_SIREN
}
