/*
 * Maps feature names to the generated ids of boolean resources, not strings: each field is an
 * R.bool id. A flag is read with Resources.getBoolean(id), which returns the value for the current
 * configuration, so qualified resource folders can turn a feature on for one device class and off
 * for another. The fields are listed in ASCII order.
 */
package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through FeatureStrings; each field is the generated R's. Written by tools/genres.py. */
public final class FeatureStrings {
    private FeatureStrings() {}
    /**
     * The int here is only the resource id; testing it against zero or one says nothing about the
     * flag, since a generated id is nonzero whatever the flag holds.
     */
    public static final int ACTION_SHEETS = R.bool.ACTION_SHEETS;
    public static final int ACTIVITY_FILTER_ENHANCEMENTS = R.bool.ACTIVITY_FILTER_ENHANCEMENTS;
    public static final int ACTIVITY_HISTORY = R.bool.ACTIVITY_HISTORY;
    public static final int ALARM_MODE_DEVICE_LOCATION = R.bool.ALARM_MODE_DEVICE_LOCATION;
    public static final int ANDROID_AUTO = R.bool.ANDROID_AUTO;
    /**
     * ASCII order puts APPLE_WATCH before APP_TOUR, because L (76) sorts below the underscore
     * (95).
     */
    public static final int APPLE_WATCH = R.bool.APPLE_WATCH;
    public static final int APP_TOUR = R.bool.APP_TOUR;
    public static final int AUDIO_SD = R.bool.AUDIO_SD;
    public static final int BOTTOM_NAV = R.bool.BOTTOM_NAV;
    /**
     * Short names such as CLS, RTS and SVR are resource names as they stand and are read the same
     * way as the longer flags.
     */
    public static final int CLS = R.bool.CLS;
    public static final int COMMERCIAL_VIDEO = R.bool.COMMERCIAL_VIDEO;
    public static final int CONTACT_SUPPORT = R.bool.CONTACT_SUPPORT;
    public static final int DARK_MODE = R.bool.DARK_MODE;
    public static final int DEALER_NEWS = R.bool.DEALER_NEWS;
    public static final int DEVICE_CONTROLS = R.bool.DEVICE_CONTROLS;
    public static final int DISCOVER = R.bool.DISCOVER;
    public static final int DOCUMENT_STORAGE = R.bool.DOCUMENT_STORAGE;
    public static final int DOORBELL_CAMERAS = R.bool.DOORBELL_CAMERAS;
    public static final int ENERGY = R.bool.ENERGY;
    public static final int FIRST_TIME_LOGIN = R.bool.FIRST_TIME_LOGIN;
    public static final int GARAGE = R.bool.GARAGE;
    public static final int GEO_SERVICES = R.bool.GEO_SERVICES;
    public static final int HISTORY = R.bool.HISTORY;
    public static final int IMAGE_SENSOR = R.bool.IMAGE_SENSOR;
    public static final int LIGHTS = R.bool.LIGHTS;
    public static final int LOCKS = R.bool.LOCKS;
    public static final int LOGIN_HELP = R.bool.LOGIN_HELP;
    public static final int LOGIN_SETTINGS = R.bool.LOGIN_SETTINGS;
    public static final int LUTRON = R.bool.LUTRON;
    public static final int MOBILE_CREDENTIALS = R.bool.MOBILE_CREDENTIALS;
    public static final int MULTI_SYSTEM_ACCESS = R.bool.MULTI_SYSTEM_ACCESS;
    public static final int NEST = R.bool.NEST;
    public static final int NOTIFICATIONS = R.bool.NOTIFICATIONS;
    public static final int PASSCODE_ACCESS = R.bool.PASSCODE_ACCESS;
    public static final int POWER_OUTAGES = R.bool.POWER_OUTAGES;
    public static final int RTS = R.bool.RTS;
    public static final int SCENES = R.bool.SCENES;
    public static final int SECURITY = R.bool.SECURITY;
    public static final int SMART_ARMING_SCHEDULES = R.bool.SMART_ARMING_SCHEDULES;
    public static final int SOLAR = R.bool.SOLAR;
    public static final int SVR = R.bool.SVR;
    public static final int THERMOSTATS = R.bool.THERMOSTATS;
    public static final int TWO_WAY_AUDIO = R.bool.TWO_WAY_AUDIO;
    public static final int USER_CODES = R.bool.USER_CODES;
    public static final int VIDEO_CAMERAS = R.bool.VIDEO_CAMERAS;
    public static final int WATER = R.bool.WATER;
    public static final int WEATHER = R.bool.WEATHER;
    public static final int WELLNESS = R.bool.WELLNESS;
    /**
     * The two lowercase names sort after every uppercase one in ASCII order; they are boolean
     * resource ids just like the flags above.
     */
    public static final int bug_fixes = R.bool.bug_fixes;
    public static final int camera_selector_is_interactable = R.bool.camera_selector_is_interactable;
}
