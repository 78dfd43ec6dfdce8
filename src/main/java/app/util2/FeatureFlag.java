/*
 * Lists app features as enum constants, each bound to a boolean resource id from FeatureStrings.
 * Whether a feature is on is answered by reading that boolean from the Resources object supplied
 * at call time.
 */
package app.util2;

import android.content.res.Resources;

import app.resources2.FeatureStrings;

/**
 * The enum holds no enabled state of its own. A flag's value follows whatever value the passed
 * Resources resolves, including configuration-qualified values.
 */
public enum FeatureFlag {
    BUG_FIXES(FeatureStrings.bug_fixes),
    SECURITY(FeatureStrings.SECURITY),
    USER_CODES(FeatureStrings.USER_CODES),
    NOTIFICATIONS(FeatureStrings.NOTIFICATIONS),
    HISTORY(FeatureStrings.HISTORY),
    CONTACT_SUPPORT(FeatureStrings.CONTACT_SUPPORT),
    WEATHER(FeatureStrings.WEATHER),
    POWER_OUTAGES(FeatureStrings.POWER_OUTAGES),
    GARAGE(FeatureStrings.GARAGE),
    LIGHTS(FeatureStrings.LIGHTS),
    LOCKS(FeatureStrings.LOCKS),
    THERMOSTATS(FeatureStrings.THERMOSTATS),
    RTS(FeatureStrings.RTS),
    NEST(FeatureStrings.NEST),
    WATER(FeatureStrings.WATER),
    LUTRON(FeatureStrings.LUTRON),
    ENERGY(FeatureStrings.ENERGY),
    SOLAR(FeatureStrings.SOLAR),
    SCENES(FeatureStrings.SCENES),
    IMAGE_SENSOR(FeatureStrings.IMAGE_SENSOR),
    VIDEO_CAMERAS(FeatureStrings.VIDEO_CAMERAS),
    SVR(FeatureStrings.SVR),
    DOORBELL_CAMERAS(FeatureStrings.DOORBELL_CAMERAS),
    WELLNESS(FeatureStrings.WELLNESS),
    GEO_SERVICES(FeatureStrings.GEO_SERVICES),
    PASSCODE_ACCESS(FeatureStrings.PASSCODE_ACCESS),
    APP_TOUR(FeatureStrings.APP_TOUR),
    LOGIN_HELP(FeatureStrings.LOGIN_HELP),
    FIRST_TIME_LOGIN(FeatureStrings.FIRST_TIME_LOGIN),
    CLS(FeatureStrings.CLS),
    DEALER_NEWS(FeatureStrings.DEALER_NEWS),
    APPLE_WATCH(FeatureStrings.APPLE_WATCH),
    TWO_WAY_AUDIO(FeatureStrings.TWO_WAY_AUDIO),
    LOGIN_SETTINGS(FeatureStrings.LOGIN_SETTINGS),
    MULTI_SYSTEM_ACCESS(FeatureStrings.MULTI_SYSTEM_ACCESS),
    BOTTOM_NAV(FeatureStrings.BOTTOM_NAV),
    ACTIVITY_HISTORY(FeatureStrings.ACTIVITY_HISTORY),
    ACTION_SHEETS(FeatureStrings.ACTION_SHEETS),
    ANDROID_AUTO(FeatureStrings.ANDROID_AUTO),
    DARK_MODE(FeatureStrings.DARK_MODE),
    COMMERCIAL_VIDEO(FeatureStrings.COMMERCIAL_VIDEO),
    AUDIO_SD(FeatureStrings.AUDIO_SD),
    DISCOVER(FeatureStrings.DISCOVER),
    DOCUMENT_STORAGE(FeatureStrings.DOCUMENT_STORAGE),
    DEVICE_CONTROLS(FeatureStrings.DEVICE_CONTROLS),
    ACTIVITY_FILTER_ENHANCEMENTS(FeatureStrings.ACTIVITY_FILTER_ENHANCEMENTS),
    ALARM_MODE_DEVICE_LOCATION(FeatureStrings.ALARM_MODE_DEVICE_LOCATION),
    /**
     * A new constant must be given a boolean resource id. isEnabled reads it with getBoolean,
     * which throws Resources.NotFoundException for an id the Resources cannot resolve.
     */
    SMART_ARMING_SCHEDULES(FeatureStrings.SMART_ARMING_SCHEDULES)
    ;

    /**
     * The id passed to Resources.getBoolean, fixed when the constant is created.
     */
    private final int boolRes;

    FeatureFlag(int boolRes) {
        this.boolRes = boolRes;
    }

    /**
     * Reads the resource on every call, with no caching.
     */
    public boolean isEnabled(Resources resources) {
        return resources.getBoolean(boolRes);
    }

}
