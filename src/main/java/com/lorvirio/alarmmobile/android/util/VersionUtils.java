package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.view.autofill.AutofillManager;

import com.lorvirio.alarmmobile.android.BuildConfig;
import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

import net.java.truelicense.obfuscate.ObfuscatedString;

/**
 * Holds utility methods for dealing with different android versions.
 */
public class VersionUtils extends BaseVersionUtils {
    /**
     * Decodes the BuildConfig constant into plain text on every call. The result is not cached, so
     * callers that reuse it should keep their own copy.
     */
    public static String getHaiku() {
        return new ObfuscatedString(BuildConfig.OBFUSCATED_HAIKU).toString();
    }

    /**
     * Uses the same decoding as getHaiku on a different BuildConfig constant.
     */
    public static String getGeneralSecret() {
        return new ObfuscatedString(BuildConfig.GENERAL_SECRET).toString();
    }

    /**
     * @param application
     * @return device specific part of the uid with no tfa component
     */
    public static String getDeviceUid(AlarmApplication application) {
        return application.getSessionInfoAdapter().getLabel();
    }

    /**
     * @param application
     * @param tfa a device specific part of the uid
     * @return device uid created by concatenating generic UID with part passed in
     */
    private static String getDeviceUid(AlarmApplication application, String tfa) {
        // The format is "<installationUid>:<tfa>", so "abc" and "x9" give "abc:x9". A null tfa
        // becomes the text "null" after the colon.
        return application.getSessionInfoAdapter().getLabel() + ":" + tfa;
    }

    /**
     * Generates a uid resulting from concat.'ing the device uid with the supplied (by the server) tfa uid
     *
     * @param application application context
     * @return a concatenation of the tfa uid and the device's installation uid
     */
    public static String getTfaUid(AlarmApplication application) {
        return getDeviceUid(application, application.getSessionInfoAdapter().getUnit());
    }

    /**
     * Android 8.0 (API 26) and later need a channel for every notification.
     */
    public static boolean versionRequiresNotificationChannels() {
        return BaseVersionUtils.isVersionAtLeastOreo();
    }

    public static boolean versionSupportsGroupNotifications() {
        return BaseVersionUtils.isVersionAtLeastNougat();
    }

    public static boolean versionSupportsSettingsPanel() {
        return BaseVersionUtils.isVersionAtLeast10();
    }

    /**
     * AutofillManager exists only from API 26, so it is looked up only after the version check.
     * Older versions and a missing service both return false.
     */
    public static boolean isAutofillFrameworkSupportedAndEnabled(Context context) {
        if (BaseVersionUtils.isVersionAtLeastOreo()) {
            AutofillManager autofillManager = context.getSystemService(AutofillManager.class);
            return autofillManager != null && autofillManager.isEnabled();
        }
        return false;
    }

    /**
     * @return which flavor of device we're running on (phone/tv/etc.)
     */
    public static /*Nullable*/ DeviceFlavorEnum getDeviceFlavorEnum(Context appContext) {
        return BaseVersionUtils.isTvDevice(appContext) ? DeviceFlavorEnum.FIRE_TV : null;
    }

    /**
     * This is a fixed literal, not read from BuildConfig, so it changes only when edited here.
     */
    public static String getBuildString() {
        return "5.0.2";
    }
}
