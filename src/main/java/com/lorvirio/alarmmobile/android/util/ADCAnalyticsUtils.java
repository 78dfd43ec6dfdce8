package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.lorvirio.alarmmobile.android.AlarmMobileSettings;
import app.analytics2.AuthStatus;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;
import com.flurry.android.FlurryAgent;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * This is a class that initializes and tracks Flurry Analytics.
 */

public class ADCAnalyticsUtils {

    /**
     * This starts as true, so session tracking, events and the user id are all suppressed until
     * setDisableForLocation gets a status other than the two disabling ones.
     */
    private static boolean shouldDisableForLocation = true;
    private static final Boolean FLURRY_REPORT_LOCATION = false;

    /**
     * Flurry initialization is currently never skipped.
     * @return whether or not to skip initializing Flurry
     */
    private static boolean shouldNotInitFlurry() {
        // Because this always returns false, shouldNotLogFlurryEvents depends only on
        // shouldDisableForLocation.
        return false;
    }

    /**
     * Only log Flurry events if that shouldn't not init, but is not disabled due to location
     * @return whether or not to log flurry event
     */
    private static boolean shouldNotLogFlurryEvents() {

        return shouldNotInitFlurry() || shouldDisableForLocation;
    }

    /**
     * Init Flurry.
     *
     * @param context the context
     */
    public static void init(final Context context) {

        if (shouldNotInitFlurry()) return;

        // TV devices report under their own Flurry key.
        final String flurryAppKey = BaseVersionUtils.isTvDevice(context) ?
                AlarmMobileSettings.FLURRY_TV_APPLICATION_KEY : AlarmMobileSettings.FLURRY_APPLICATION_KEY;

        new FlurryAgent.Builder().withListener(
                () -> {
                    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                    // TalkBack counts as enabled only when accessibility and touch exploration are
                    // both on. A null manager counts as disabled.
                    boolean isTalkBackEnabled = accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();

                    FlurryAgent.addSessionProperty("TalkBack", isTalkBackEnabled ? "Enabled" : "Disabled");
                }
        ).build(context, flurryAppKey); // location stays off (FLURRY_REPORT_LOCATION): Flurry 13 reports none
    }

    public static void startTrackingSession(final Context context) {

        if (ADCAnalyticsUtils.shouldNotLogFlurryEvents()) {
            return;
        }

        // Any exception from Flurry is swallowed, so session tracking cannot throw into the
        // caller.
        try {

            // Start Flurry session.
            FlurryAgent.onStartSession(context);

        } catch (Exception e) {
        }
    }

    public static void endTrackingSession(Context context) {

        if (ADCAnalyticsUtils.shouldNotLogFlurryEvents()) {
            return;
        }

        try {

            // End Flurry session.
            FlurryAgent.onEndSession(context);

        } catch (Exception e) {
        }
    }

    public static void logEvent(final String eventAction) {

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        FlurryAgent.logEvent(eventAction);
    }

    public static void logEvent(final String eventAction, final HashMap<String, String> parameters) {

        // The breadcrumb is dropped before the gate, so local logs record the event even while
        // Flurry logging is off.
        ADCAnalyticsUtils.dropBreadCrumb(eventAction, parameters);

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        FlurryAgent.logEvent(eventAction, parameters);
    }

    public static void logEvent(final String eventAction, final HashMap<String, String> parameters, final boolean timed) {

        ADCAnalyticsUtils.dropBreadCrumb(eventAction, parameters);

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        FlurryAgent.logEvent(eventAction, parameters, timed);
    }

    public static void endTimedEvent(final String eventAction) {

        ADCAnalyticsUtils.dropBreadCrumb(eventAction, null);

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        FlurryAgent.endTimedEvent(eventAction);
    }

    public static void endTimedEvent(final String eventAction, final HashMap<String, String> parameters) {

        ADCAnalyticsUtils.dropBreadCrumb(eventAction, parameters);

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        FlurryAgent.endTimedEvent(eventAction, parameters);
    }

    /**
     * Sets analytic username.
     * Filters through MD5 hashing to prevent collection of String data
     *
     * @param userEmail username to be MD5 hashed -- in pre-hashed format (i.e. a valid email address)
     */
    public static void setUserId(String userEmail) {

        if (shouldNotLogFlurryEvents()) {
            return;
        }

        try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");

            // Only the MD5 of the UTF-8 bytes reaches Flurry, never the address itself.
            md5.update(Charset.forName("UTF-8").encode(userEmail));

            // Signum 1 keeps the value non-negative, and %032x restores leading zeros. A digest
            // starting 0x0f gives "0f…" rather than "f…", always 32 hex characters.
            String hashedUserName = String.format("%032x", new BigInteger(1, md5.digest()));

            FlurryAgent.setUserId(hashedUserName);

        } catch (NoSuchAlgorithmException nsae) {

            BaseLogger.e("ADCAnalytics Util MD5 hashing failed");
            // This should be impossible because we are not changing algorithms here,
            // but it might be worth tracking
        }
    }

    /**
     * Updates Analytics Disable by Location state
     *
     * @param analyticsStatus the Auth status from the most recent server request
     */
    public static void setDisableForLocation(AuthStatus analyticsStatus) {

        // A null status throws NullPointerException in this switch. Any status not listed falls to
        // default and enables logging.
        switch (analyticsStatus) {

            case DISABLED_DUE_TO_NULL_OR_ERROR:
            case IS_DISABLED_BY_LOCATION:

                shouldDisableForLocation = true;
                break;

            default:

                shouldDisableForLocation = false;
        }
    }

    /**
     * Drops an Alarm Logger Breadcrumb message for an analytics event.
     *
     * @param eventAction     the event action or event name
     * @param eventParameters the event parameters
     */
    private static void dropBreadCrumb(final String eventAction, final HashMap<String, String> eventParameters) {
        AlarmLogger.dropBreadCrumb(String.format("Event: %s | params=%s", eventAction, BaseStringUtils.buildKeyValueString(eventParameters)));
    }
}
