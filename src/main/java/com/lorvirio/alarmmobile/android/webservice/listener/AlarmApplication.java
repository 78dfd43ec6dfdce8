/*
 * Declares the application-wide contract that request listeners and screens use to reach shared
 * state and to broadcast request outcomes. Listeners report results through the notify methods,
 * such as notifySessionExpired, notifyServerError and notifyModelDelegates, and end handled
 * requests with doRequestFinished. The add and remove pairs register the delegates that those
 * notifications are aimed at. The rest exposes session, two-factor, cache and manager accessors,
 * and two default methods map older accessor names onto getSessionInfoAdapter and getProcessor.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import android.content.Context;
import android.os.Bundle;

import app.core2.SettingsStore;
import app.torvavio.RequestClient;
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.SavedFiltersProvider;
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler;
import energy.usage.EnergyUsageImageDownloader;
import app.callerid.CallerIdPreferences;
import app.shortcuts.ShortcutManager2;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.AlarmRingtoneManager;
import com.lorvirio.alarmmobile.android.feature.video.databases.LocalCameraSettingsManager;
import com.lorvirio.alarmmobile.android.feature.video.manager.GoogleSignInManager;
import nest.properties.NestPropertiesManager;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.BrandingManager;
import com.lorvirio.alarmmobile.android.util.MVPHandler;
import com.lorvirio.alarmmobile.android.util.PushNotificationManager;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler;
import com.lorvirio.alarmmobilegeoservices.android.NordeVioClient;
import com.lorvirio.alarmmobilegeoservices.android.listener.GeoFenceDelegate;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

import java.util.ArrayList;

import login.LoginController;

public interface AlarmApplication extends MVPHandler, NordeVioClient, AlarmAppContract {

    /**
     * BaseTokenRequestListener calls this after each token status it handles (0 to 3) and after
     * any failure, but not for other statuses.
     */
    void doRequestFinished();

    void doRequestFinished(Bundle data);

    void addActivity();

    void removeActivity();

    /**
     * AlarmDelegate declares callbacks under many of the same names as this interface's notify
     * methods, such as notifySessionExpired and notifyServerError.
     */
    void addAlarmDelegate(AlarmDelegate delegate);

    void removeAlarmDelegate(AlarmDelegate delegate);

    <T extends BaseMwsResponse> void notifyModelDelegates(T response, Bundle extras);

    /**
     * Reached from BaseTokenRequestListener for token status 1, and for status 3 when the seamless
     * login result is neither 0 nor 9; in both cases clearSession(false) is called first.
     */
    void notifySessionExpired();

    /**
     * BaseTokenRequestListener passes the seamless login's default customer ID, instructions text
     * and new-code flag here, then requeues the original request at high priority.
     */
    void notifyChallengeCodeRequired(int customerId, String instructions, boolean canRequestNewCode);

    <T extends BaseMwsResponse> void notifyUberPollingSucceeded(T response, Bundle extras);

    <T extends BaseMwsResponse> void notifyUberPollingTimedOut(
            T requestResponse,
            Bundle extras,
            ArrayList<? super UberPollItem> pollResponses);

    void notifyPollingStarted(Bundle data);

    /**
     * Sent for token status 2, either after customer permissions are saved when enterprise groups
     * are supported, or after clearSession(false) when they are not.
     */
    void notifyInsufficientPermissions();

    void notifyTwoFactorCodeResponseStatus(SendTwoFactorCodeResponse response, boolean success);

    void notifyTwoFactorResponseStatus(
            SubmitTwoFactorChallengeCodeResponse response,
            String contactInfo,
            int helpUrl,
            boolean isDestructive);

    <T extends BaseSessionRequest> void notifyNoConnection(T request);

    <T extends BaseSessionRequest> void notifyUnexpectedError(T request);

    /**
     * Receives the download URL when a seamless login's client version status is 2, in place of
     * the token-valid callback.
     */
    void notifyVersionTooOld(String downloadUrl);

    /**
     * BaseTokenRequestListener uses this when a status 0 seamless login carries no data, and for
     * status 3 without seamless login data.
     */
    void notifyServerError();

    /**
     * Receives the text that BaseTokenRequestListener.onText gets.
     */
    void notifyOutageReported(String outageAlert);

    void notifyOnRetryDialogCanceled(String requestClassName);

    void notifyOnRetryDialogConfirmed(String requestClassName);

    <T extends BaseMwsResponse> void cacheResponse(T responseToCache);

    <T extends BaseMwsResponse, U extends BaseMwsResponse, V extends BaseSessionRequest<U>> T getCachedResponse(
            Class<T> lastRequestClass, V currRequest);

    <T extends BaseMwsResponse> boolean shouldRefreshCachedResponse(Class<T> lastRequestClass);

    <T extends BaseMwsResponse> void invalidateCachedResponse(Class<T> lastRequestClass);

    void clearCache();

    <T extends BaseMwsResponse> void clearCachedResponse(Class<T> lastRequestClass);

    /**
     * Every call in BaseTokenRequestListener passes false.
     */
    void clearSession(boolean isSessionIntentional);

    void clearPresenterCache();

    void addModelDelegate(ModelDelegate modelDelegate);

    void removeModelDelegate(ModelDelegate modelDelegate);

    void addGeoFenceDelegate(GeoFenceDelegate delegate);

    void removeGeoFenceDelegate(GeoFenceDelegate delegate);

    void addReorderableCard(ReorderableCard card);

    ReorderableCard getDashboardCardFragment(int reorderableCardId);

    void clearReorderableCards();

    boolean hasCustomerChanged();

    void setCustomerChanged(boolean hasCustomerChanged);

    boolean isTalkbackEnabled();

    AlarmLifeCycleHandler getAlarmLifeCycleHandler();

    boolean isUserLoggedIn();

    boolean isTaskInBackground();

    boolean isInAlarm();

    void setIsInAlarm(boolean isInAlarm);

    void startStopAmbientService();

    boolean isTablet();

    void onEnvironmentChanged();

    void restoreShortcuts();

    void setShowGreeting(boolean showGreeting);

    /**
     * Overrides a getContext declared in one of the extended interfaces.
     */
    @Override
    Context getContext();

    String getTvAccountName();

    void updateFirebaseToken(FirebaseTokenAction action);

    String getTfaInstructions();

    boolean canRequestNewTfaCode();

    int getTfaCustomerId();

    int getSelectedCustomerId();

    boolean isTfaInProgress();

    boolean wasUserWarnedAboutGooglePlayServices();

    void setUserWarnedAboutGooglePlayServices(boolean wasWarned);

    UberPollingManager getUberPollingManager();

    GoogleSignInManager getGoogleSignInManager();

    LocalCameraSettingsManager getLocalCameraSettingsManager();

    NestPropertiesManager getNestPropertiesManager();

    <T extends BaseLoginRequestListener> void setTellaDorRequestListener(T listener);

    void setTellaDorTokenAndRestoreShortcuts(String tellaDorToken);

    /**
     * The sign-in with a seamless login token that the TV's login screen runs.
     */
    LoginController getLoginController();

    /**
     * Receives a response built from seamless login data when that data carries a non-empty
     * account setup URL; the request processor is restarted right after.
     */
    void notifyAccountSetup(TellaDorNewResponse response);

    void notifyTfaError(String instructionsText);

    int getVersionCode();

    void getVoiceCallHandler(VoiceCallHandler.VoiceCallHandlerListener listener);

    void notifyGeoFenceHttpRequestFailed(Bundle data);

    <T extends BaseGeoFenceResponse> void notifyGeoFenceDelegateSuccess(T response, Bundle data);

    <T extends BaseGeoFenceResponse> void notifyGeoFenceDelegateAuthenticationFailure(T response, Bundle data);

    AlarmRingtoneManager getAlarmRingtoneManager();

    long getCurrentCynoRelAlarmCountdownTime();

    void setCurrentCynoRelAlarmCountdownTime(long time);

    UrlBuilder getUrlBuilder();

    SettingsStore getSessionInfoAdapter();

    /**
     * Default alias that returns getSessionInfoAdapter, so implementations only supply that
     * method.
     */
    default SettingsStore getSessionInfo() {
        return getSessionInfoAdapter();
    }

    ShortcutManager2 getShortcutPreferencesAdapter();

    SavedFiltersProvider getActivityHistoryFiltersPreferencesAdapter();

    CallerIdPreferences getCallerIdSharedPrefs();

    boolean startLocationService();

    void stopLocationService();

    PushNotificationManager getPushManager();

    BrandingManager getBrandingManager();

    EnergyUsageImageDownloader getEnergyUsageImageDownloader();

    /**
     * The request processor under the name the older screens call; the contract's getProcessor.
     */
    default RequestClient getRequestProcessor() {
        return getProcessor();
    }

    /**
     * Has a single method, so a lambda or method reference that takes the token string can be
     * passed to updateFirebaseToken.
     */
    @FunctionalInterface
    interface FirebaseTokenAction {
        void doAction(String token);
    }

}
