package app.camera.installs;

import androidx.annotation.NonNull;

import app.flags3.FeatureToggle;

/**
 * Each feature has an int value that fromValue maps back. Values 22 and 27 are unused, so they map
 * to UNKNOWN.
 */
public enum FeatureType {
    /** Unknown feature */
    UNKNOWN(0, false),
    /** Home feature */
    HOME(1, true),
    /** Doorbell install feature */
    DOORBELL_INSTALL(2, true),
    /** Camera install feature */
    CAMERA_INSTALL(3, true),
    /** Thermostat management feature */
    THERMOSTATS(4, true),
    /** Panel settings feature */
    PANEL_SETTINGS(5, true),
    /** Thermostat settings feature */
    THERMOSTAT_SETTINGS(6, true),
    /** NordeVio settings feature */
    NORDEVIO_SETTINGS(7, true),
    /** Video settings feature */
    VIDEO_SETTINGS(8, true),
    /** Doorbell settings feature */
    DOORBELL_SETTINGS(9, true),
    /** Audio settings feature */
    AUDIO_SETTINGS(10, true),
    /** Car settings feature */
    CAR_SETTINGS(11, true),
    /** Video feature */
    VIDEO(12, false),
    /** Car settings feature, second version */
    CAR_SETTINGS_V2(13, true),
    /** Nest video settings feature */
    NEST_VIDEO_SETTINGS(14, true),
    /** Car location feature */
    CAR_LOCATION(15, true),
    /** Personal Safety Feature */
    PERSONAL_SAFETY(16, true),
    /** Appearance settings */
    APPEARANCE_SETTINGS(17, true),
    /** Shortcuts */
    SHORTCUTS(18, true),
    /** Scenes */
    SCENES(19, true),
    /** Smart Arming */
    SMART_ARMING(20, true),
    /** Places */
    PLACES(21, true),
    /** Matter Install */
    MATTER_INSTALL(23, true),
    /** Salesforce Chat */
    SALESFORCE_CHAT(24, true),
    /** Devices Notification */
    DEVICE_NOTIFICATIONS(25, true),
    /** Nami Install flow */
    NAMI_INSTALL(26, FeatureToggle.INSTANCE.isEnabled()),
    /** Intercom notifications*/
    ENABLE_INTERCOM_NOTIFICATIONS(28, true),
    /** Nami Settings */
    NAMI_SETTINGS(29, FeatureToggle.INSTANCE.isEnabled());

    private final int mValue;
    private final boolean mIsSupported;

    FeatureType(int value, boolean isSupported) {
        this.mValue = value;
        this.mIsSupported = isSupported;
    }

    /**
     * Parse FeatureType from int
     *
     * @param featureType represented as int.
     * @return the featureType represented by the int that is passed in, or UNKNOWN if none matches.
     */
    @NonNull
    public static FeatureType fromValue(int featureType) {
        // Linear scan over a fresh copy of values() on each call. If two constants shared a value,
        // the first declared would win.
        for (FeatureType f : values()) {
            if (f.getValue() == featureType) return f;
        }
        return UNKNOWN;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * False for UNKNOWN and VIDEO. For the NAMI entries it follows the toggle value captured at
     * initialisation.
     */
    public boolean isSupported() {
        return mIsSupported;
    }
}
