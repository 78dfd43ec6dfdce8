/*
 * Lists the features that can be announced as new and ties each one to a boolean resource, so
 * whether a feature is offered is read from app resources at run time rather than fixed in code.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.res.Resources;

import com.lorvirio.alarmmobile.android.R;

public enum WhatsNewFeature {
    BUG_FIXES(R.bool.bug_fixes),
    SECURITY(R.bool.SECURITY),
    USER_CODES(R.bool.USER_CODES),
    NOTIFICATIONS(R.bool.NOTIFICATIONS),
    HISTORY(R.bool.HISTORY),
    CONTACT_SUPPORT(R.bool.CONTACT_SUPPORT),
    WEATHER(R.bool.WEATHER),
    POWER_OUTAGES(R.bool.POWER_OUTAGES),
    GARAGE(R.bool.GARAGE),
    LIGHTS(R.bool.LIGHTS),
    LOCKS(R.bool.LOCKS),
    THERMOSTATS(R.bool.THERMOSTATS),
    RTS(R.bool.RTS),
    NEST(R.bool.NEST),
    WATER(R.bool.WATER),
    LUTRON(R.bool.LUTRON),
    ENERGY(R.bool.ENERGY),
    SOLAR(R.bool.SOLAR),
    SCENES(R.bool.SCENES),
    IMAGE_SENSOR(R.bool.IMAGE_SENSOR),
    VIDEO_CAMERAS(R.bool.VIDEO_CAMERAS),
    SVR(R.bool.SVR),
    DOORBELL_CAMERAS(R.bool.DOORBELL_CAMERAS),
    WELLNESS(R.bool.WELLNESS),
    GEO_SERVICES(R.bool.GEO_SERVICES),
    PASSCODE_ACCESS(R.bool.PASSCODE_ACCESS),
    APP_TOUR(R.bool.APP_TOUR),
    LOGIN_HELP(R.bool.LOGIN_HELP),
    FIRST_TIME_LOGIN(R.bool.FIRST_TIME_LOGIN),
    CLS(R.bool.CLS),
    DEALER_NEWS(R.bool.DEALER_NEWS),
    APPLE_WATCH(R.bool.APPLE_WATCH),
    TWO_WAY_AUDIO(R.bool.TWO_WAY_AUDIO),
    LOGIN_SETTINGS(R.bool.LOGIN_SETTINGS),
    MULTI_SYSTEM_ACCESS(R.bool.MULTI_SYSTEM_ACCESS),
    BOTTOM_NAV(R.bool.BOTTOM_NAV),
    ACTIVITY_HISTORY(R.bool.ACTIVITY_HISTORY),
    ACTION_SHEETS(R.bool.ACTION_SHEETS),
    ANDROID_AUTO(R.bool.ANDROID_AUTO)
    ;

    /**
     * Resource id of the boolean that switches this feature on; it is resolved only when
     * isAvailable is called.
     */
    private final int boolRes;

    WhatsNewFeature(int boolRes) {
        this.boolRes = boolRes;
    }

    /**
     * Reads the flag for the current configuration of the given Resources, so one feature can
     * differ between resource qualifier sets. An id with no matching resource makes getBoolean
     * throw Resources.NotFoundException.
     */
    public boolean isAvailable(Resources resources) {
        return resources.getBoolean(boolRes);
    }
}
