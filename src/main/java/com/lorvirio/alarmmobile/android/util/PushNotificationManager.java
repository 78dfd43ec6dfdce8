/*
 * Keeps one process-wide cache of the device's push settings and sends the server requests that
 * change them. init stores the application object, which supplies the Firebase token, the selected
 * customer id and the listener context, and it must run before any method that submits a request.
 * The latest settings are held in mLatestResponse, set either by handleGetPushSettingsResponse or
 * by the toggle logic, which updates it after submitting requests; getPushNotificationSettings
 * reads that cache. Every instance method is synchronized on the singleton, so the cached response
 * is read and written under one lock.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import notification.request.GetPushNotificationSettingsRequest;
import notification.request.UberPausePushNotificationsRequest;
import notification.request.UberSubscribeToPushNotificationsRequest;
import notification.request.UberUpdatePushDeviceTokenRequest;
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

import java.util.HashMap;

import org.apache.commons.lang3.tuple.ImmutableTriple;

/**
 * Communicates with the webservice to update push notification settings.
 */
public class PushNotificationManager {
    /**
     * Callback with no arguments, used to report the outcome of a subscribe attempt.
     */
    @FunctionalInterface
    public interface PushSubscriptionAction {
        void doAction();
    }

    private static final PushNotificationManager sPushNotificationManager = new PushNotificationManager();
    /**
     * Null until init runs.
     */
    private AlarmApplication mAlarmMobile;
    /**
     * Last known server-side settings; null means nothing is known yet, which
     * getPushNotificationSettings reports through its first flag.
     */
    private GetPushNotificationSettingsResponse mLatestResponse;

    private PushNotificationManager() { }

    /**
     * Must be called once the application object exists, before any request is sent.
     */
    public static void init(AlarmMobile alarmMobile) {
        getInstance().register(alarmMobile);
    }

    public static PushNotificationManager getInstance() {
        return sPushNotificationManager;
    }

    private synchronized void register(AlarmMobile alarmMobile) {
        mAlarmMobile = alarmMobile;
    }

    private synchronized void updateDeviceToken() {
        // The token arrives through a callback, so the request is built only when the app delivers
        // it; a null token or a customer id of -1 ends the attempt with a log entry and no
        // request.
        mAlarmMobile.updateFirebaseToken(token -> {
            BaseLogger.i("updating FCM token");
            if (token == null) {
                BaseLogger.e("Attempted to updated FCM token, but it is null");
                return;
            } else if (mAlarmMobile.getSelectedCustomerId() == -1) {
                BaseLogger.i("Attempted to update FCM token, but customer is not logged in");
                return;
            }

            UberUpdatePushDeviceTokenRequest request =
                    new UberUpdatePushDeviceTokenRequest(mAlarmMobile.getSelectedCustomerId(), token);
            // BaseModelRequestListener receives the request and the app; nothing here waits for or
            // reads the outcome.
            request.setListener(new BaseModelRequestListener<>(request, mAlarmMobile));
            new RequestProcessor().submitRequest(request);
        });
    }

    public synchronized void onFirebaseTokenRefresh() {
        // The work is handed to the app's post, and the runnable takes the manager's lock again
        // because it runs after this method has returned and released it.
        mAlarmMobile.post(new Runnable() {
            @Override
            public void run() {
                synchronized (PushNotificationManager.this) {
                    updateDeviceToken();
                }
            }
        });
    }

    public synchronized void handleGetPushSettingsResponse(GetPushNotificationSettingsResponse response) {
        mLatestResponse = response;

        // The cache is overwritten first, so later toggles act on this response even when this
        // method only logs.
        if (!mLatestResponse.getSubscribedToPushNotifications()) {
            BaseLogger.i("device is not subscribed to notifications.");
        } else {
            // Values 0 and 1 only log; 2 triggers a token re-upload for the selected customer; any
            // other value does nothing.
            final int pausedBits = mLatestResponse.getNotificationsPausedBits();
            switch (pausedBits) {
                case 0:
                    BaseLogger.i("device subscribed to notifications, notifications are not paused.");
                    break;
                case 1:
                    BaseLogger.i("device subscribed to notifications but they are paused by the user.");
                    break;
                case 2:
                    updateDeviceToken();
                    break;
            }
        }
    }

    public synchronized void sendGetPushNotificationsSettingsRequest(boolean forceRefresh) {
        // Uses the customer id at call time; this method does not update mLatestResponse itself.
        GetPushNotificationSettingsRequest getPushNotificationSettingsRequest =
                new GetPushNotificationSettingsRequest(mAlarmMobile.getSelectedCustomerId(), forceRefresh);

        getPushNotificationSettingsRequest.setListener(new BaseModelRequestListener<>(getPushNotificationSettingsRequest, mAlarmMobile));
        new RequestProcessor().submitRequest(getPushNotificationSettingsRequest);
    }

    private synchronized void subscribeToPushNotifications(final boolean pauseNotificationsUpdate,
                                                           final PushSubscriptionAction onSubscribed,
                                                           final PushSubscriptionAction onFailure) {
        // onFailure runs only for a null token; onSubscribed runs right after the request is
        // submitted, before any server reply, so it signals only that the request was sent.
        mAlarmMobile.updateFirebaseToken(token -> {
            BaseLogger.i("Subscribing to push notifications.");
            if (token == null) {
                BaseLogger.e("Attempted to subscribe to push, but the FCM token was null.");
                onFailure.doAction();
            } else {
                // The second argument is always true here; pauseNotificationsUpdate is passed
                // through as given, and the phone description identifies the device.
                UberSubscribeToPushNotificationsRequest request =
                        new UberSubscribeToPushNotificationsRequest(mAlarmMobile.getSelectedCustomerId(),
                                true, pauseNotificationsUpdate, token, BaseVersionUtils.getPhoneDescription());

                request.setListener(new BaseModelRequestListener<>(request, mAlarmMobile));
                new RequestProcessor().submitRequest(request);
                onSubscribed.doAction();
            }
        });
    }

    private synchronized void pausePushNotifications(final boolean pauseOn) {
        BaseLogger.i("Updating push pause state. pauseOn=" + pauseOn);
        // True pauses delivery and false resumes it; nothing is reported back to the caller.
        UberPausePushNotificationsRequest request =
                new UberPausePushNotificationsRequest(mAlarmMobile.getSelectedCustomerId(), pauseOn);
        request.setListener(new BaseModelRequestListener<>(request, mAlarmMobile));
        new RequestProcessor().submitRequest(request);
    }

    public synchronized void togglePushNotifications(boolean pushOn,
                                                     boolean pauseOnReturn,
                                                     PushSubscriptionAction onSubscribed,
                                                     PushSubscriptionAction onFailure) {
        HashMap<String, String> extraInfo = new HashMap<>();
        // The deviceId label goes only into the analytics event fired at the end of either branch.
        extraInfo.put("deviceId", AlarmMobile.getApplicationInstance().getSessionInfoAdapter().getLabel());

        // Without edit permission the method returns before any request, cache change, callback or
        // analytics event.
        if (pushOn) {
            //User has selected to turn FCM ON.
            if (!canChangeDeviceNotificationSettings()) {
                BaseLogger.e("Attempted to enable push but selected customer doesn't have permission to!");
                return;
            }

            // When already subscribed, the code only un-pauses and refreshes the token, then
            // mirrors the expected server state locally; bits 0 matches the not-paused case in
            // handleGetPushSettingsResponse.
            if (mLatestResponse != null && mLatestResponse.getSubscribedToPushNotifications()) {
                // If device is already subscribed we just need to turn off push pause
                // and update device with current token for this customer ID.
                pausePushNotifications(false);
                updateDeviceToken();
                mLatestResponse.setSubscribedToPushNotifications(true);
                mLatestResponse.setPushNotificationsPaused(false);
                mLatestResponse.setNotificationsPausedBits(0);
            } else {
                // Device is not subscribed to push, make call to update device token
                // mark our latest response as subscribed if successful. We don't set to true here
                // in case it fails.
                mLatestResponse = new GetPushNotificationSettingsResponse();
                // The cache stays a fresh empty response until a callback marks it; the lambdas
                // read the field when they run, so they update whatever object is cached at that
                // time. Caller callbacks are optional and checked for null.
                subscribeToPushNotifications(pauseOnReturn,
                        () -> {
                            // Set response here in case of success.
                            mLatestResponse.setSubscribedToPushNotifications(true);
                            if(onSubscribed != null) {
                                onSubscribed.doAction();
                            }
                        },
                        () -> {
                            mLatestResponse.setSubscribedToPushNotifications(false);
                            if(onFailure != null) {
                                onFailure.doAction();
                            }
                        });
            }

            // Logged even when the subscribe attempt later fails.
            ADCAnalyticsUtilsActions.toggle(true, "Push Notifications", "Notification Settings", extraInfo);
        } else {
            //User has selected to turn FCM OFF.
            if (mLatestResponse != null && mLatestResponse.getSubscribedToPushNotifications()) {
                // Device is subscribed currently. Set push to off.
                pausePushNotifications(true);
                // Bits 1 matches the paused-by-user case logged in handleGetPushSettingsResponse.
                mLatestResponse.setPushNotificationsPaused(true);
                mLatestResponse.setNotificationsPausedBits(1);
            } else {
                // Not subscribed or no settings known yet, mark that we're not subscribed.
                mLatestResponse = new GetPushNotificationSettingsResponse();
                // No request is sent on this path; only the local cache changes, and the caller's
                // callbacks are never used when turning push off.
                mLatestResponse.setSubscribedToPushNotifications(false);
            }

            ADCAnalyticsUtilsActions.toggle(false, "Push Notifications", "Notification Settings", extraInfo);
        }
    }

    /**
     * The triple is (unknown, subscribed, paused): with no cache it returns (true, false, false),
     * while a cached response that is subscribed and not paused gives (false, true, false).
     */
    public synchronized ImmutableTriple<Boolean, Boolean, Boolean> getPushNotificationSettings() {
        if (mLatestResponse != null) {
            boolean subscribed = mLatestResponse.getSubscribedToPushNotifications();
            boolean paused = mLatestResponse.getPushNotificationsPaused();
            return new ImmutableTriple<>(false, subscribed, paused);
        } else {
            return new ImmutableTriple<>(true, false, false);
        }
    }

    public synchronized boolean canChangeDeviceNotificationSettings() {
        // execWithPermissionsManager hands a permissions manager to the lambda and returns its
        // result as an Object, which is cast and unboxed here; a new MultiSystemAccessManager is
        // built for each call.
        return ((Boolean) (new MultiSystemAccessManager()).execWithPermissionsManager(
                permissionsManager -> new FCMPermissionsChecker().canEditDeviceNotificationSettings(
                        permissionsManager))).
                        booleanValue();
    }

    public synchronized boolean canViewDeviceNotificationSettings() {
        // Follows the same pattern as the edit check but asks for view permission;
        // togglePushNotifications uses only the edit check.
        return ((Boolean) (new MultiSystemAccessManager()).execWithPermissionsManager(
                permissionsManager -> new FCMPermissionsChecker().canViewDeviceNotificationSettings(
                        permissionsManager))).
                        booleanValue();
    }
}
