package app.core2;

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.PushRingtoneCategoryEnum;

import location.storage.SessionStore;

/**
 * Settings-facing view over SessionStore. Every member is abstract, so each implementation decides
 * whether setters persist at once or only after commit, save or apply.
 */
public interface SettingsStore extends SessionStore {
    void setTitle(String title);

    String getSubtitle();

    void setSubtitle(String value);

    void reset();

    void refresh();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setHint(String hint);

    void setPosition(int position);

    void show();

    void setKey(String key);

    void hide();

    int getMinValue();

    void commit();

    void setValue(String value);

    void setMaxValue(int maxValue);

    void setIcon(String iconName);

    void setLabel(String label);

    boolean hasChanges();

    int getStep();

    String getCurrentValue();

    String getName();

    String getUnit();

    String getDescription();

    String getGroupId();

    String getSummary();

    int getPosition();

    int getCount();

    int getPriority();

    void clear();

    boolean contains(String key);

    String getHint();

    String getIconUrl();

    void setSummary(String summary);

    void setTag(String tag);

    void dismiss();

    void setStep(int step);

    String getLabel();

    void setDescription(String description);

    void setChecked(boolean checked);

    void save();

    void setUnit(String unit);

    String getAlias();

    void setMinValue(int minValue);

    void setCount(int count);

    void setIconUrl(String iconUrl);

    void setPriority(int priority);

    String getTitleText();

    void apply();

    boolean isVisibleFlag();

    void setGroupId(int groupId);

    void finish();

    void reload();

    /**
     * Lookup with a caller-supplied fallback value for the given key.
     */
    String getString(String key, String defaultValue);

    String getDistanceUnit();

    void setDistanceUnit(String distanceUnit);

    /**
     * The push sounds chosen on this device: for alarm, silent alarm and other pushes, the sound's
     * category and, for a ringtone or the siren, its uri; and whether they were reported.
     */
    PushRingtoneCategoryEnum getAlarmSoundOption();

    void setAlarmSoundOption(PushRingtoneCategoryEnum option);

    String getAlarmSoundUri();

    void setAlarmSoundUri(String uri);

    PushRingtoneCategoryEnum getSilentAlarmSoundOption();

    void setSilentAlarmSoundOption(PushRingtoneCategoryEnum option);

    String getSilentAlarmSoundUri();

    void setSilentAlarmSoundUri(String uri);

    PushRingtoneCategoryEnum getNonAlarmSoundOption();

    void setNonAlarmSoundOption(PushRingtoneCategoryEnum option);

    String getNonAlarmSoundUri();

    void setNonAlarmSoundUri(String uri);

    boolean hasRegisteredRingtoneSettings();

    void setRegisteredRingtoneSettings(boolean registered);

    /*
     * The passcode screens' names for the lock's settings above: the passcode's hash (getGroupId,
     * setSubtitle hashes, finish clears), biometrics unlock (hasChanges, setChecked), the failed
     * attempts (getStep, setMinValue) and the saved password (the one geofencing sends).
     */
    default String getPasscode() {
        return getGroupId();
    }

    default String getStoredPasscode() {
        return getGroupId();
    }

    default void savePasscode(String passcode) {
        setSubtitle(passcode);
    }

    default void clearPasscode() {
        finish();
    }

    /** The lock stays on while biometrics are on (isEnabled), so turning it off turns them off. */
    default void setPasscodeEnabled(boolean enabled) {
        if (!enabled) {
            setChecked(false);
        }
    }

    default boolean isBiometricsEnabled() {
        return hasChanges();
    }

    default void setBiometricsEnabled(boolean enabled) {
        setChecked(enabled);
    }

    default int getFailedPasscodeAttempts() {
        return getStep();
    }

    default void setFailedPasscodeAttempts(int attempts) {
        setMinValue(attempts);
    }

    default String getSavedPassword() {
        return getGeofencePassword();
    }
}
