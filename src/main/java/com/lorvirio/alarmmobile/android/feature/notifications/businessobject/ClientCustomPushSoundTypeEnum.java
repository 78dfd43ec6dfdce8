package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

/**
 * Whether a push sound was left at its default or chosen by the user, as the ringtone settings
 * report it; NOT_SET while the sound is not reported.
 */
public enum ClientCustomPushSoundTypeEnum {
    NOT_SET,
    USE_DEFAULT_SETTING,
    USER_SELECTED
}
