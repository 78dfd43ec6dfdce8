/*
 * Keeps session settings in a private preferences file, while the login id and the TellaDor token
 * go to a SecureSessionStore built on first use. Most values sit in a field paired with a loaded
 * flag: a getter reads the preference once, a setter writes preference and field together, and a
 * clearing method removes the key and puts the default in the field, each leaving the flag true so
 * later reads skip the file. Some values, such as notification channel ids, sound settings,
 * customer id and distance unit, are read from the file on every call. Passcodes are written in
 * hashed form through EncryptionUtils.
 */
package app.session;

import android.content.Context;

import app.core2.SettingsStore;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.PushRingtoneCategoryEnum;
import app.prefs3.SharedPreferencesStore;
import app.util2.EncryptionUtils;

public class SessionInfoStore extends SharedPreferencesStore implements SettingsStore {
    /**
     * True until the first getHint call has checked the preferences for a token kept there and
     * moved it into the secure store; reset does not set it back.
     */
    private boolean seamlessTokenPending = true;
    /**
     * Built by ensureStore on first need and null before that.
     */
    private SecureSessionStore store;

    private String unitDescription;
    /**
     * Each loaded flag below means its field already mirrors the preference, even when the key is
     * absent and the field holds null or a default; nothing sets a flag back to false, so each key
     * is read from the file at most once per instance.
     */
    private boolean unitDescriptionLoaded = false;

    private int panelType;
    private boolean panelTypeSet = false;

    private String geofencePassword;
    private boolean geofencePasswordLoaded = false;

    private boolean geofenceEnabled;
    private boolean geofenceEnabledLoaded = false;

    private String cultureString;
    private boolean cultureLoaded = false;

    private String passcode;
    private boolean passcodeLoaded = false;

    private int passcodeAttempts;
    private boolean passcodeAttemptsLoaded = false;

    private boolean fingerprintEnabled;
    private boolean fingerprintLoaded = false;

    private int versionCode;
    private boolean versionCodeLoaded = false;

    private String versionName;
    private boolean versionNameLoaded = false;

    private String installationUid;
    private boolean installationUidLoaded = false;

    private String tfaUid;
    private boolean tfaUidLoaded = false;

    private String videoResolutions;
    private boolean videoResolutionsLoaded = false;

    private int selectedThermostatPosition;
    private boolean thermostatLoaded = false;

    /**
     * Holds 1 or 0 as written by setVisible; isVisibleFlag counts only 1 as completed.
     */
    private int scheduleTutorialCompleted;
    private boolean scheduleTutorialLoaded = false;

    private int firstTimeTutorialCompleted;
    private boolean firstTimeTutorialLoaded = false;

    private int selectedCarPosition;
    private boolean carPositionLoaded = false;


    /**
     * Needed only until ensureStore builds the secure store; it is then set to null so this object
     * no longer holds the Context.
     */
    private Context context;

    /**
     * Hashes and decrypts passcodes and tells their stored forms apart.
     */
    private final EncryptionUtils passcodeCipher;

    /**
     * The cipher is built here, while the Context is still held; the secure store waits for
     * ensureStore.
     */
    public SessionInfoStore(Context context) {
        super(context.getSharedPreferences(
                "SESSION_INFO_PREFERENCE_KEY", Context.MODE_PRIVATE));
        this.context = context;
        this.passcodeCipher = new EncryptionUtils(context);
    }

    /**
     * Called before every use of the secure store and synchronized, so concurrent first calls
     * build one store. Because context is nulled after the build, this is the only place that uses
     * it, and it depends on store staying non-null from then on.
     */
    private synchronized void ensureStore() {
        if (store == null) {
            store = new SecureSessionStore(context);
            context = null;
        }
    }

    @Override
    public synchronized void setTitle(String tellaDorToken) {
        ensureStore();
        store.setTellaDorToken(tellaDorToken);
    }

    @Override
    public String getSubtitle() {
        return getString("SESSION_INFO_SILENT_ALARM_NOTIFICATION_CHANNEL_ID_KEY",
                "SILENT_NOTIFICATION_CHANNEL_ID");
    }

    @Override
    public void setSubtitle(String passcode) {
        passcode = this.passcodeCipher.hash(passcode);
        putString("SESSION_INFO_PASSCODE_KEY", passcode);
        this.passcode = passcode;
        this.passcodeLoaded = true;
    }

    @Override
    public synchronized void reset() {
        ensureStore();
        remove("SESSION_INFO_SEAMLESS_LOGIN_TOKEN_KEY");
        store.clearSession();
    }

    @Override
    public synchronized void refresh() {
        remove("SESSION_INFO_PANEL_TYPE_KEY");
        panelType = 0;
        panelTypeSet = true;
    }

    @Override
    public boolean isEnabled() {
        return hasChanges() || !getGroupId().isEmpty();
    }

    @Override
    public void setEnabled(boolean isFirstTimeTutorialCompleted) {
        if (isFirstTimeTutorialCompleted) {
            putInt("SESSION_INFO_FIRST_TIME_TUTORIAL_COMPLETED", 1);
            firstTimeTutorialCompleted = 1;
        }
        else {
            putInt("SESSION_INFO_FIRST_TIME_TUTORIAL_COMPLETED", 0);
            firstTimeTutorialCompleted = 0;
        }
        firstTimeTutorialLoaded = true;
    }

    @Override
    public void setGeofenceEnabled(boolean geofenceEnabled) {
        putBoolean("SESSION_INFO_GEOFENCE_ENABLED_KEY", geofenceEnabled);
        this.geofenceEnabled = geofenceEnabled;
        this.geofenceEnabledLoaded = true;
    }

    @Override
    public void setVisible(boolean isScheduleTutorialCompleted) {
        // Writes 1 for true and 0 for false; isVisibleFlag reads this back and compares it with 1.
        if (isScheduleTutorialCompleted) {
            putInt("SESSION_INFO_SCHEDULE_TUTORIAL_COMPLETED", 1);
            scheduleTutorialCompleted = 1;
        }
        else {
            putInt("SESSION_INFO_SCHEDULE_TUTORIAL_COMPLETED", 0);
            scheduleTutorialCompleted = 0;
        }
        scheduleTutorialLoaded = true;
    }

    @Override
    public void setHint(String videoResolutions) {
        putString("SESSION_INFO_VIDEO_RESOLUTIONS", videoResolutions);
        this.videoResolutions = videoResolutions;
        videoResolutionsLoaded = true;
    }

    @Override
    public synchronized void setPosition(int loginId) {
        ensureStore();
        store.setLoginId(loginId);
    }

    @Override
    public synchronized void show() {
        remove("SESSION_INFO_UNIT_DESCRIPTION_KEY");
        unitDescription = null;
        unitDescriptionLoaded = true;
    }

    @Override
    public void setKey(String key) {
        putString("SESSION_INFO_NORMAL_NOTIFICATION_CHANNEL_ID_KEY", key);
    }

    @Override
    public synchronized void hide() {
        remove("SESSION_INFO_CUSTOMER_ID_KEY");
    }

    @Override
    public int getMinValue() {
        if (!versionCodeLoaded) {
            versionCode = getInt("SESSION_INFO_VERSION_CODE", 0);
            versionCodeLoaded = true;
        }
        return versionCode;
    }

    @Override
    public void commit() {
        remove("SESSION_INFO_SELECTED_THERMOSTAT_POSITION");
        selectedThermostatPosition = 0;
        thermostatLoaded = true;
    }

    @Override
    public synchronized String getGeofencePassword() {
        if (!geofencePasswordLoaded) {
            geofencePassword = getString("SESSION_INFO_GEOFENCE_PASSWORD_KEY", null);
            geofencePasswordLoaded = true;
        }
        return geofencePassword;
    }

    @Override
    public void setValue(String cultureString) {
        putString("SESSION_INFO_CULTURE_STRING_KEY", cultureString);
        this.cultureString = cultureString;
        cultureLoaded = true;
    }

    @Override
    public void setMaxValue(int versionCode) {
        putInt("SESSION_INFO_VERSION_CODE", versionCode);
        this.versionCode = versionCode;
        this.versionCodeLoaded = true;
    }

    @Override
    public void setIcon(String tfaUid) {
        putString("SESSION_INFO_TFA_UID", tfaUid);
        this.tfaUid = tfaUid;
        tfaUidLoaded = true;
    }

    @Override
    public void setLabel(String channelId) {
        putString("SESSION_INFO_SILENT_ALARM_NOTIFICATION_CHANNEL_ID_KEY", channelId);
    }

    @Override
    public boolean hasChanges() {
        if (!fingerprintLoaded) {
            fingerprintEnabled = getBoolean("SESSION_INFO_FINGERPRINT_ENABLED", false);
            fingerprintLoaded = true;
        }
        return fingerprintEnabled;
    }

    @Override
    public int getStep() {
        if (!passcodeAttemptsLoaded) {
            passcodeAttempts = getInt("SESSION_INFO_PASSCODE_ATTEMPTS_KEY", 0);
            passcodeAttemptsLoaded = true;
        }
        return passcodeAttempts;
    }

    @Override
    public String getCurrentValue() {
        if (!versionNameLoaded) {
            versionName = getString("SESSION_INFO_VERSION_NAME", "");
            versionNameLoaded = true;
        }
        return versionName;
    }

    @Override
    public String getName() {
        return getString("SESSION_INFO_DOORBELL_NOTIFICATION_CHANNEL_ID_KEY",
                "DOORBELL_NOTIFICATION_CHANNEL_ID_1");
    }

    @Override
    public String getUnit() {
        if (!tfaUidLoaded) {
            tfaUid = getString("SESSION_INFO_TFA_UID", "");
            tfaUidLoaded = true;
        }
        return tfaUid;
    }

    @Override
    public synchronized void clearGeofencePassword() {
        remove("SESSION_INFO_GEOFENCE_PASSWORD_KEY");
        geofencePassword = null;
        geofencePasswordLoaded = true;
    }

    @Override
    public String getDescription() {
        return getString("SESSION_INFO_ALARM_NOTIFICATION_CHANNEL_ID_KEY",
                "ALARM_NOTIFICATION_CHANNEL_1");
    }

    @Override
    public String getGroupId() {
        if (!passcodeLoaded) {
            passcode = getString("SESSION_INFO_PASSCODE_KEY", "");
            if (!passcode.isEmpty()) {
                // Stored passcodes that are encrypted or plain are rewritten in hashed form.
                if (passcodeCipher.isEncoded(passcode)){
                    passcode = this.passcodeCipher.hash(passcodeCipher.decrypt(passcode));
                }
                else if(!passcodeCipher.isHashed(passcode)) {
                    passcode = this.passcodeCipher.hash(passcode);
                }
                // Written back even when the value was already hashed, so from here on the file
                // matches the cached field.
                putString("SESSION_INFO_PASSCODE_KEY", passcode);
            }
            passcodeLoaded = true;
        }
        return passcode;
    }

    @Override
    public String getSummary() {
        if (!cultureLoaded) {
            cultureString = getString("SESSION_INFO_CULTURE_STRING_KEY", null);
            cultureLoaded = true;
        }
        return cultureString;
    }

    @Override
    public synchronized int getPosition() {
        ensureStore();
        return store.getLoginId();
    }

    @Override
    public synchronized int getCount() {
        return getInt("SESSION_INFO_CUSTOMER_ID_KEY", -1);
    }

    @Override
    public int getPriority() {
        if (!thermostatLoaded) {
            selectedThermostatPosition = getInt("SESSION_INFO_SELECTED_THERMOSTAT_POSITION", 0);
            thermostatLoaded = true;
        }
        return selectedThermostatPosition;
    }

    @Override
    public synchronized String getHint() {
        ensureStore();
        if (seamlessTokenPending) {
            final String sharedPref = getString("SESSION_INFO_SEAMLESS_LOGIN_TOKEN_KEY", null);
            if (sharedPref != null) {
                // Migrate from SharedPreferences to SecureSessionStore.
                store.setTellaDorToken(sharedPref);
                remove("SESSION_INFO_SEAMLESS_LOGIN_TOKEN_KEY");
            }
            seamlessTokenPending = false;
        }
        return store.getTellaDorToken();
    }

    @Override
    public synchronized String getIconUrl() {
        if (!unitDescriptionLoaded) {
            unitDescription = getString("SESSION_INFO_UNIT_DESCRIPTION_KEY", null);
            unitDescriptionLoaded = true;
        }
        return unitDescription;
    }

    @Override
    public void setSummary(String installationUid) {
        putString("SESSION_INFO_INSTALLATION_UID", installationUid);
        this.installationUid = installationUid;
        installationUidLoaded = true;
    }

    @Override
    public void setTag(String versionName) {
        putString("SESSION_INFO_VERSION_NAME", versionName);
        this.versionName = versionName;
        versionNameLoaded = true;
    }

    @Override
    public void dismiss() {
        remove("SESSION_INFO_TIMEZONE_SETTING");
    }

    @Override
    public void setStep(int selectedThermostatPosition) {
        putInt("SESSION_INFO_SELECTED_THERMOSTAT_POSITION", selectedThermostatPosition);
        this.selectedThermostatPosition = selectedThermostatPosition;
        thermostatLoaded = true;
    }

    @Override
    public String getLabel() {
        if (!installationUidLoaded) {
            installationUid = getString("SESSION_INFO_INSTALLATION_UID", "");
            installationUidLoaded = true;
        }
        return installationUid;
    }

    @Override
    public void setDescription(String channelId) {
        putString("SESSION_INFO_DOORBELL_NOTIFICATION_CHANNEL_ID_KEY", channelId);
    }

    @Override
    public void setChecked(boolean fingerprintEnabled) {
        putBoolean("SESSION_INFO_FINGERPRINT_ENABLED", fingerprintEnabled);
        this.fingerprintEnabled = fingerprintEnabled;
        fingerprintLoaded = true;
    }

    @Override
    public synchronized void setGeofencePassword(String password) {
        putString("SESSION_INFO_GEOFENCE_PASSWORD_KEY", password);
        geofencePassword = password;
        geofencePasswordLoaded = true;
    }

    @Override
    public void save() {
        remove("CAR_SELECTED_POSITION_PREFERENCE_KEY");
        selectedCarPosition = 0;
        carPositionLoaded = true;
    }

    @Override
    public boolean isGeofenceEnabled() {
        if (!geofenceEnabledLoaded) {
            geofenceEnabled = getBoolean("SESSION_INFO_GEOFENCE_ENABLED_KEY", false);
            geofenceEnabledLoaded = true;
        }
        return geofenceEnabled;
    }

    @Override
    public void setUnit(String channelId) {
        putString("SESSION_INFO_ALARM_NOTIFICATION_CHANNEL_ID_KEY", channelId);
    }

    @Override
    public String getAlias() {
        if (!videoResolutionsLoaded) {
            videoResolutions = getString("SESSION_INFO_VIDEO_RESOLUTIONS", "");
            videoResolutionsLoaded = true;
        }
        return videoResolutions;
    }

    public int getSelectedCarPosition() {
        // Car position, 0 when never stored; setGroupId writes this key and save clears it. Unlike
        // the other keys here, its key has no SESSION_INFO prefix.
        if (!carPositionLoaded) {
            selectedCarPosition = getInt("CAR_SELECTED_POSITION_PREFERENCE_KEY", 0);
            carPositionLoaded = true;
        }
        return selectedCarPosition;
    }

    @Override
    public void setMinValue(int passcodeAttempts) {
        putInt("SESSION_INFO_PASSCODE_ATTEMPTS_KEY", passcodeAttempts);
        this.passcodeAttempts = passcodeAttempts;
        this.passcodeAttemptsLoaded = true;
    }

    @Override
    public synchronized void setCount(int panelType) {
        putInt("SESSION_INFO_PANEL_TYPE_KEY", panelType);
        this.panelType = panelType;
        this.panelTypeSet = true;
    }

    @Override
    public synchronized void setIconUrl(String unitDescription) {
        putString("SESSION_INFO_UNIT_DESCRIPTION_KEY", unitDescription);
        this.unitDescription = unitDescription;
        this.unitDescriptionLoaded = true;
    }

    @Override
    public synchronized void setPriority(int customerId) {
        putInt("SESSION_INFO_CUSTOMER_ID_KEY", customerId);
    }

    @Override
    public String getTitleText() {
        return getString("SESSION_INFO_NORMAL_NOTIFICATION_CHANNEL_ID_KEY",
                "NORMAL_NOTIFICATION_CHANNEL_ID");
    }

    @Override
    public void apply() {
        remove("SESSION_INFO_PASSCODE_ATTEMPTS_KEY");
        passcodeAttempts = 0;
        passcodeAttemptsLoaded = true;
    }

    @Override
    public boolean isVisibleFlag() {
        if (!scheduleTutorialLoaded) {
            scheduleTutorialCompleted = getInt("SESSION_INFO_SCHEDULE_TUTORIAL_COMPLETED", 0);
            scheduleTutorialLoaded = true;
        }
        return scheduleTutorialCompleted == 1;
    }

    @Override
    public void setGroupId(int selectedCarPosition) {
        putInt("CAR_SELECTED_POSITION_PREFERENCE_KEY", selectedCarPosition);
        this.selectedCarPosition = selectedCarPosition;
        carPositionLoaded = true;
    }

    @Override
    public void finish() {
        remove("SESSION_INFO_PASSCODE_KEY");
        passcode = "";
        passcodeLoaded = true;
    }

    @Override
    public void reload() {
        remove("SESSION_INFO_FINGERPRINT_ENABLED");
        fingerprintEnabled = false;
        fingerprintLoaded = true;
    }

    @Override
    public String getDistanceUnit() {
        return getString("SESSION_INFO_DISTANCE_UNIT_KEY", null);
    }

    @Override
    public void setDistanceUnit(String distanceUnit) {
        putString("SESSION_INFO_DISTANCE_UNIT_KEY", distanceUnit);
    }

    // A sound never chosen reads as the default ringtone, or as silence for the silent alarm.
    private PushRingtoneCategoryEnum getSoundOption(String key, PushRingtoneCategoryEnum defaultOption) {
        // Enum.valueOf turns the stored name back into a constant; the default is used only when
        // the key is absent, and a stored string matching no constant makes valueOf throw
        // IllegalArgumentException.
        return PushRingtoneCategoryEnum.valueOf(getString(key, defaultOption.name()));
    }

    @Override
    public PushRingtoneCategoryEnum getAlarmSoundOption() {
        return getSoundOption("SESSION_INFO_ALARM_SOUND_OPTION", PushRingtoneCategoryEnum.TYPE_RINGTONE);
    }

    @Override
    public void setAlarmSoundOption(PushRingtoneCategoryEnum option) {
        // Saved by constant name, the form getSoundOption reads back.
        putString("SESSION_INFO_ALARM_SOUND_OPTION", option.name());
    }

    @Override
    public String getAlarmSoundUri() {
        // Null when no uri is stored.
        return getString("SESSION_INFO_ALARM_SOUND_URI", null);
    }

    @Override
    public void setAlarmSoundUri(String uri) {
        putString("SESSION_INFO_ALARM_SOUND_URI", uri);
    }

    @Override
    public PushRingtoneCategoryEnum getSilentAlarmSoundOption() {
        return getSoundOption("SESSION_INFO_SILENT_ALARM_SOUND_OPTION", PushRingtoneCategoryEnum.TYPE_SILENT);
    }

    @Override
    public void setSilentAlarmSoundOption(PushRingtoneCategoryEnum option) {
        putString("SESSION_INFO_SILENT_ALARM_SOUND_OPTION", option.name());
    }

    @Override
    public String getSilentAlarmSoundUri() {
        return getString("SESSION_INFO_SILENT_ALARM_SOUND_URI", null);
    }

    @Override
    public void setSilentAlarmSoundUri(String uri) {
        putString("SESSION_INFO_SILENT_ALARM_SOUND_URI", uri);
    }

    @Override
    public PushRingtoneCategoryEnum getNonAlarmSoundOption() {
        return getSoundOption("SESSION_INFO_NON_ALARM_SOUND_OPTION", PushRingtoneCategoryEnum.TYPE_RINGTONE);
    }

    @Override
    public void setNonAlarmSoundOption(PushRingtoneCategoryEnum option) {
        putString("SESSION_INFO_NON_ALARM_SOUND_OPTION", option.name());
    }

    @Override
    public String getNonAlarmSoundUri() {
        return getString("SESSION_INFO_NON_ALARM_SOUND_URI", null);
    }

    @Override
    public void setNonAlarmSoundUri(String uri) {
        putString("SESSION_INFO_NON_ALARM_SOUND_URI", uri);
    }

    @Override
    public boolean hasRegisteredRingtoneSettings() {
        return getBoolean("SESSION_INFO_RINGTONE_SETTINGS_REGISTERED", false);
    }

    @Override
    public void setRegisteredRingtoneSettings(boolean registered) {
        putBoolean("SESSION_INFO_RINGTONE_SETTINGS_REGISTERED", registered);
    }
}
