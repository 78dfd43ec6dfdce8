/*
 * Drives a multi-page new-user setup wizard. The current page comes from onboardingFlow.peek(),
 * and every page change goes through advancePage, which moves the flow forward and redraws through
 * updateView. User actions such as proceedToNextStep and onDenyPermission first do page-specific
 * work on the model, the preferences or the flow flags, then usually advance. Some branches return
 * early and leave advancing to a later callback, such as a permission result, onWizardLaunched
 * (which consumes the pending flags) or onSubscriptionComplete. loadSetupData should run before
 * the pages render, because setupData and the flow flags it sets decide what each page shows and
 * which pages follow.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.presenter;

import android.location.Location;
import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.view.NewUserSetupView;
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;
import com.google.android.gms.maps.model.LatLng;

import app.torvavio.RequestClient;

import ambient2.AmbientProvidersModule;

import nordevio.request.GetNordeVioFeaturesRequest;

import notifications.settings.SettingsCallback;
import notifications.settings.SettingsCallbackPresenter;

import java.util.ArrayList;

import permissions6.PermissionsManager;

import app.resources2.DrawableResources;
import app.resources2.StringResources;

import app.permission8.LocationPermissionCheck;

import app.ambient.presenter.LocationPermissionFlow;

import app.util4.Logger2;
import app.util4.DeviceInfo;

import app.ambient.utils.AlarmPermissionView;

import app.subscriptions.SubscriptionItem;

import app.analytics2.AuthStatus;

import app.webservice.coroutine.ResponseBase;

import app.core2.AlarmAppContract;

import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;

import app.analytics.prefs.AnalyticsPreferences;

import onboarding.OnboardingFlow;
import onboarding.OnboardingPage;

import ambient.voice.flow.AmbientVoiceUtils;

import audio.permissions.AmbientVoicePermissionChecker;

import alarm.state.AlarmStatusHolder;

import call.ui.CallLifecycleListener;

import app.permission8.GeofencePermissionChecker;

public class NewUserSetupPresenterImpl extends AlarmPresenterImpl<NewUserSetupView, SettingsCallback> implements NewUserSetupPresenter {

    /**
     * Null until loadSubscriptions first runs on the subscription page, then built once from
     * setupData. The NOTIFICATION_SUBSCRIPTION branch of proceedToNextStep iterates it, so that
     * page must have been rendered first.
     */
    private ArrayList<SubscriptionItem> subscriptionItems;

    /**
     * Stays -1 until a StartTrackingPhoneResponse arrives. It is passed unchanged to
     * sendLocationUpdate on the advanced geo-fence page.
     */
    private long trackingDuration = -1L;
    /**
     * Latitude, longitude and accuracy hold the last fix from onCoordinatesReceived. They are 0
     * until a fix arrives, and those zeros would then be sent.
     */
    private double latitude = 0;
    private double longitude = 0;
    private int accuracy;
    /**
     * Set only by the ADD_DEVICE_PAGE step when a view exists. onWizardLaunched clears it and
     * advances one page.
     */
    private boolean addDevicePending = false;
    /**
     * Set by onNextStepRequested and consumed the same way as addDevicePending. If both flags are
     * set, onWizardLaunched advances two pages.
     */
    private boolean navigatePending = false;
    /**
     * Starts as a default value. loadSetupData replaces it only with non-null data.
     */
    private NewUserSetupData setupData = NewUserSetupData.Companion.createDefault();
    private final LocationPermissionFlow locationPermissionFlow = new LocationPermissionFlow(this);
    private final AnalyticsPreferences analyticsPreferences;
    private final OnboardingFlow onboardingFlow;
    private final AmbientVoiceUtils ambientVoiceUtils;
    private final AmbientVoicePermissionChecker ambientVoicePermissionChecker;
    private final AlarmStatusHolder alarmStatusHolder;

    /**
     * The voice utilities and the microphone permission checker both come from the ambient
     * providers module. The other collaborators are kept as passed in.
     */
    public NewUserSetupPresenterImpl(AlarmAppContract host, SystemGroupStore model, RequestClient requestClient,
                                     AnalyticsPreferences analyticsPreferences, OnboardingFlow onboardingFlow, AmbientProvidersModule ambientProvidersModule, AlarmStatusHolder alarmStatusHolder) {
        super(host, model, requestClient);
        this.analyticsPreferences = analyticsPreferences;
        this.onboardingFlow = onboardingFlow;
        ambientVoiceUtils = ambientProvidersModule.provideSensorReader();
        ambientVoicePermissionChecker = ambientProvidersModule.provideAutoNotificationsStore();
        this.alarmStatusHolder = alarmStatusHolder;
    }

    private void advancePage() {
        onboardingFlow.goToNextPage();
        updateView();
    }

    /**
     * Stores the duration for the later location update, then passes the response's phone number
     * to the view and marks the view ready. The view calls are skipped when no view is attached,
     * but the duration is still kept.
     */
    private void handleTrackingResponse(StartTrackingPhoneResponse response) {
        trackingDuration = response.getTrackingDuration();

        if (getView() != null) {
            getView().onFailure(response.getPhoneNumber());
            getView().onReady();
        }
    }

    /**
     * Wraps each setup subscription in a SubscriptionItem only on the first call, so selections
     * made on the items survive later redraws of the page.
     */
    private void loadSubscriptions() {
        if (subscriptionItems == null) {
            subscriptionItems = new ArrayList<>(setupData.getNotificationSubscriptions().size());

            for (NotificationSubscription subscription : setupData.getNotificationSubscriptions()) {
                subscriptionItems.add(new SubscriptionItem(subscription));
            }
        }

        //Show the first subscription of notification type 3, if there is one.
        if (onboardingFlow.getGeoFenceReminderSeen()) {
            // The break means only the first subscription of type 3 is shown. If none has that
            // type, nothing is shown. The check above runs only once the geo-fence reminder has
            // been seen.
            for (NotificationSubscription subscription : setupData.getNotificationSubscriptions()) {
                if (subscription.getNotificationType() == 3) {
                    if (getView() != null) {
                        getView().showSubscription(subscription);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Renders the current page, and does nothing without a view. showProgress runs first for every
     * page, so ADD_DEVICE_PAGE hides it again. Most branches choose the commercial or the home
     * string or drawable from setupData.isCommercial(). MICROPHONE_PERMISSION finishes the setup
     * instead of drawing a page.
     */
    private void updateView() {
        if (getView() != null) {
            getView().showProgress();
            switch (onboardingFlow.peek()) {
                case WELCOME_PAGE:
                    getView().enableNextButton();
                    getView().showStep(setupData.isCommercial() ? StringResources.new_user_setup_welcome_page_commercial_description
                            : StringResources.new_user_setup_welcome_page_home_description);
                    getView().showStepCount(setupData.isCommercial() ? DrawableResources.comm_complete_illustration
                            : DrawableResources.migration_complete_illustration);
                    break;
                case PUSH_NOTIFICATION_PAGE:
                    getView().clearFields();
                    getView().showMessage(setupData.isCommercial() ? DrawableResources.comm_push_notifications_illustration
                            : DrawableResources.push_notifications_illustration);
                    break;
                case GEO_FENCE_ARMING_REMINDER:
                    getView().showStepIndex(setupData.isCommercial() ? StringResources.new_user_setup_geo_fence_arming_reminder_commercial_description
                            : StringResources.new_user_setup_geo_fence_arming_reminder_home_description);
                    break;
                case GEO_DEVICE_PERMISSION_PAGE:
                    getView().showProgressPercent(setupData.isCommercial() ? DrawableResources.comm_geo_services_illustration
                            : DrawableResources.geo_services_illustration);
                    break;
                case ADD_DEVICE_PAGE:
                    getView().hideProgress();
                    break;
                case ADVANCED_GEO_FENCE_PAGE:
                    getView().showMapPosition(setupData.getMinRadius(), setupData.getMaxRadius(), setupData.getDefaultRadius(),
                                setupData.isCommercial(), setupData.getGeoFenceLatitude(), setupData.getGeoFenceLongitude(),
                            setupData.getStreetAddress());
                    break;
                case SUMMARY_PAGE:
                    getView().dismissDialog();
                    getView().showStepTitle(setupData.isCommercial() ?
                            StringResources.new_user_setup_complete_commercial_description :
                            StringResources.new_user_setup_complete_home_description);
                    getView().showErrorCode(setupData.isCommercial() ?
                            DrawableResources.comm_complete_illustration :
                            DrawableResources.migration_complete_illustration);
                    break;
                case PROTECTING_PRIVACY_PAGE:
                    getView().showSubscriptionDetails(analyticsPreferences.getPrivacyScreenMessage(), analyticsPreferences.getPrivacyScreenButtonLabel());
                    break;
                case NOTIFICATION_SUBSCRIPTION:
                    // Must run before showCameraList so the list handed to the view is non-null
                    // and filled.
                    loadSubscriptions();
                    getView().showStepState(StringResources.new_user_setup_subscribe_notification_header, false, true);
                    getView().showEmptyState();
                    getView().showCameraList(subscriptionItems);
                    break;
                case MICROPHONE_PERMISSION:
                    getView().finishSetup();
                    break;
            }
        }
    }

    /**
     * Copies three permission checks into the flow's flags, which decide which later pages apply.
     * It returns null only to fit the lambda passed in onCreate.
     */
    private Object checkPermissions(PermissionsManager permissionsManager) {
        onboardingFlow.setGeoFenceArmingRequired(new LocationPermissionCheck().check(permissionsManager));
        onboardingFlow.setMicrophonePending(new GeofencePermissionChecker().check(permissionsManager));
        onboardingFlow.setGeoFenceLocationReady(ambientVoicePermissionChecker.check(permissionsManager));
        return null;
    }

    /**
     * Marks push permission as granted, asks the model for a settings refresh and shows the skip
     * dialog. It never advances the page itself.
     */
    private void skipPage(NewUserSetupView view) {
        onboardingFlow.setPushPermissionGranted(true);

        if (getModel() != null) {
            getModel().requestSettingsRefresh();
        }
        if (view != null) {
            view.showSkipDialog();
        }
    }

    @Override
    public void onBackgroundLocationRequested() {
        // The view is used here through its CallLifecycleListener type, and only its primary
        // action is triggered.
        CallLifecycleListener callLifecycleListener = getView();
        if (callLifecycleListener != null) {
            callLifecycleListener.onPrimaryAction();
        }
    }

    @Override
    public void onViewResumed() {
        locationPermissionFlow.onResume();
    }

    @Override
    public void onViewPaused() {
        if (getView() != null) {
            locationPermissionFlow.showLocationDisabled(getView());
        }
    }

    /**
     * Names the subscription after the device for the current customer, enables the advanced
     * geo-fence step in the flow, then moves on.
     */
    @Override
    public void onAcceptClicked() {
        if (getModel() != null) {
            getModel().setSubscriptionName(host.getCustomerId(), DeviceInfo.getDeviceName());
        }
        onboardingFlow.setAdvancedGeoFence(true);
        advancePage();
    }

    @Override
    public void onCoordinatesReceived(double latitude, double longitude, int accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        // A location fix runs the next-step logic only while the advanced geo-fence page is
        // current; on other pages the fix is just stored.
        if (onboardingFlow.peek() == OnboardingPage.ADVANCED_GEO_FENCE_PAGE) {
            proceedToNextStep();
        }
    }

    @Override
    protected SettingsCallback createComponent() {
        return new SettingsCallbackPresenter(host, errorHandler, this);
    }

    /**
     * Runs each time the wizard is launched or re-shown. On the advanced geo-fence page it only
     * shows progress, and the full render waits for onMapReady. The flags go to the location
     * permission flow in the order migration, cleared images, bar colours, settings refresh, which
     * differs from this method's parameter order.
     */
    @Override
    public void onWizardLaunched(boolean hasMigrationSucceeded, boolean hasBarColorsPageSet, boolean hasClearedImages, boolean isSettingsRefreshed, boolean isAlarmSettingRefreshed) {
        if (setupData == null) {
            Logger2.logDebug("NewUserSetupData was null when launching the New User Setup wizard. This should never happen.");

            if (getView() != null) {
                getView().showError();
            }
        } else {
            if (onboardingFlow.peek() == OnboardingPage.ADVANCED_GEO_FENCE_PAGE) {
                if (getView() != null) {
                    getView().showProgress();
                }
            } else {
                updateView();
            }

            NewUserSetupView view = getView();
            if (view != null) {
                locationPermissionFlow.onPermissionResult(view, hasMigrationSucceeded, hasClearedImages, hasBarColorsPageSet, isSettingsRefreshed);
            }

            // Each pending flag is cleared before advancing, so one deferred step advances exactly
            // once, even if this method runs again.
            if (addDevicePending) {
                addDevicePending = false;
                advancePage();
            }

            if (navigatePending) {
                navigatePending = false;
                advancePage();
            }


            // If audio recording is already allowed, the microphone page is skipped when it is
            // current, and the flow records the grant either way.
            if (ambientVoiceUtils.hasRecordAudioPermission(host.getContext())) {

                if(onboardingFlow.peek() == OnboardingPage.MICROPHONE_PERMISSION) {
                    advancePage();
                }

                onboardingFlow.setMicrophoneGranted(true);
            }

            // Sends the alarm holder's active state as the subscription's enabled state, but only
            // when the caller reports the alarm setting was refreshed.
            if (isAlarmSettingRefreshed && getModel() != null) {
                getModel().setSubscriptionEnabled(host.getCustomerId(), alarmStatusHolder.isAlarmActive());
            }
        }
    }

    @Override
    public void onPermissionResult(boolean locationGranted, boolean preciseLocationGranted, boolean activityGranted, boolean canPromptAgain) {
        // As the sibling location screens' presenters do: the four flags go to the permission flow.
        if (getView() != null) {
            // Only forwards the result. Whether the page advances is left to later callbacks such
            // as onLocationPermissionGranted.
            locationPermissionFlow.onPermissionResult(getView(), locationGranted, preciseLocationGranted, activityGranted, canPromptAgain);
        }
    }

    /**
     * Does not advance now. It sets navigatePending, and the next onWizardLaunched advances once.
     */
    @Override
    public void onNextStepRequested() {
        if (getView() != null) {
            navigatePending = true;
            getView().navigateToNextStep();
        }
    }

    @Override
    public void onStepComplete() {
        advancePage();
    }

    /**
     * Handles the main action of the current page. Branches that return leave the page where it is
     * for a later callback. Branches that break fall through to advancePage below. For example, on
     * the push page on Android 13 or later it only requests the notification permission, while on
     * older versions skipPage shows a dialog; both return without advancing.
     */
    @Override
    public void proceedToNextStep() {
        NewUserSetupView view = getView();
        switch (onboardingFlow.peek()) {
            case PUSH_NOTIFICATION_PAGE:
                if(DeviceInfo.isAtLeastAndroid13()) {
                    if (view != null) {
                        view.requestNotificationPermission();
                    }
                    //advance is handled by result
                    return;
                } else {
                    skipPage(view);
                }
                return;
            case GEO_FENCE_ARMING_REMINDER:
                onboardingFlow.setGeoFenceReminderSeen(true);
                break;
            case GEO_DEVICE_PERMISSION_PAGE:
                if (view != null) {
                    view.setLoading(true);
                }

                if (getModel() != null) {
                    getModel().requestStatus(host.getCustomerId());
                }
                return;
            // With a view attached, it resets the step state, shows retry and defers the advance
            // through addDevicePending. Without a view it breaks and advances at once.
            case ADD_DEVICE_PAGE:
                if (view != null) {
                    view.showStepState(0, true, false);
                    view.showRetry();
                    addDevicePending = true;
                    return;
                }
                break;
            case ADVANCED_GEO_FENCE_PAGE:
                //Send the location update, then display the next page.
                if (getModel() != null) {
                    // A new delegate supplies the base URL on each call. The coordinates are
                    // whatever onCoordinatesReceived stored last.
                    SystemGroupStoreDelegate delegate = new SystemGroupStoreDelegate();
                    String msIqBaseUrl = delegate.getBaseUrl();
                    getModel().sendLocationUpdate(host.getCustomerId(), trackingDuration, msIqBaseUrl, latitude, longitude, accuracy);
                }
                break;
            case PROTECTING_PRIVACY_PAGE:
                // Turning analytics on here is paired with sending the enabled-during-onboarding
                // status. onDenyPermission does the opposite on the same page.
                analyticsPreferences.setInAppAnalyticsEnabled(true);

                if (getModel() != null) {
                    getModel().setSubscriptionLevel(host.getCustomerId(), AuthStatus.ENABLED_BY_USER_DURING_ONBOARDING.getAuthStatus());
                }
                break;
            case NOTIFICATION_SUBSCRIPTION:
                // Every item goes into exactly one list by its selection. For example, 3 items
                // with 2 selected give 2 in yesList and 1 in noList.
                ArrayList<NotificationSubscription> yesList = new ArrayList<>();
                ArrayList<NotificationSubscription> noList = new ArrayList<>();

                //Add items to yes or no lists
                for (int i = 0; i < subscriptionItems.size(); i++) {
                    SubscriptionItem item = subscriptionItems.get(i);
                    if (item.isSelected()) {
                        yesList.add(item.getSubscription());
                    } else {
                        noList.add(item.getSubscription());
                    }
                }

                // Nothing is sent when there are no items at all. Sending does not advance the
                // page because the break below already does, and onSubscriptionComplete advances
                // only if this page is still current.
                if (getModel() != null && !(yesList.isEmpty() && noList.isEmpty())) {
                    getModel().sendSubscriptionList(host.getCustomerId(), yesList, noList);
                }

                break;
            case MICROPHONE_PERMISSION:
                // With a view, the secondary action is triggered and the page stays. Without one,
                // the flow advances.
                if (view != null) {
                    view.onSecondaryAction();
                    return;
                }
                break;
            case SUMMARY_PAGE:
                // Migrates app settings with the device name and fixed false and empty arguments,
                // then shows the error view. This page never advances from here.
                if(getModel() != null){
                    getModel().migrateAppSettings(host.getCustomerId(), false, false, DeviceInfo.getDeviceName(), "", false, "");
                }
                if(view != null) {
                    view.showError();
                }
                return;
            default:
                break;
        }

        advancePage();
    }

    /**
     * Advances only if the subscription page is still current, so a completion that arrives after
     * the page changed does nothing.
     */
    public void onSubscriptionComplete() {
        if (onboardingFlow.peek() == OnboardingPage.NOTIFICATION_SUBSCRIPTION) {
            advancePage();
        }
    }

    @Override
    public void onRefresh() {
        NewUserSetupView view = getView();
        if (view != null) {
            view.hideKeyboard();
        }
    }

    @Override
    public void onRequestLocationPermission() {
        if (getView() != null) {
            locationPermissionFlow.requestPermission(getView());
        }
    }

    @Override
    public void onDismiss() {
        locationPermissionFlow.requestRationale();
    }

    public void onDialogDismissed() {
        if (getView() != null) {
            locationPermissionFlow.onDialogDismissed();
        }
    }

    @Override
    public void onMicrophoneGranted() {
        onboardingFlow.setMicrophoneGranted(true);
    }

    @Override
    public void loadSetupData(NewUserSetupData data, boolean isNewAccount, boolean isFromSettings) {
        // Null data is ignored and the previous setupData and flags stay. Otherwise the flow
        // learns whether there are subscriptions, whether advanced geo-fencing applies to a new
        // account, whether this is a primary login, whether to start from the welcome page, and
        // whether the add-device page is needed.
        if (data != null) {
            setupData = data;
            onboardingFlow.setNotificationSubscribed(!data.getNotificationSubscriptions().isEmpty());
            onboardingFlow.setAdvancedGeoFenceEnabled(isNewAccount);
            onboardingFlow.setGeoFenceReady(setupData.isPrimaryLogin());
            onboardingFlow.startFromWelcome(isFromSettings);
            onboardingFlow.setDeviceAddRequired(setupData.getShouldShowAddDevice());
        }
    }

    @Override
    public void onSettingsOpened() {
        AlarmPermissionView alarmPermissionView = getView();
        if (alarmPermissionView != null) {
            locationPermissionFlow.showSettingsPrompt(alarmPermissionView);
        }
    }

    @Override
    public void onRetry() {
        locationPermissionFlow.onResume();
    }

    @Override
    public void onCreate() {
        // The permission checks need a PermissionsManager, so they run inside the validator's
        // context. The lambda returns null as its result.
        validator.runWithContext((manager) -> {
            checkPermissions(manager);
            return null;
        });
        // Copies the analytics preference into the flow so the privacy page is included only when
        // that screen should be shown.
        onboardingFlow.setPrivacyNoticeShown(analyticsPreferences.isShowPrivacyScreen());
    }

    @Override
    public void onPermissionsDenied() {
        if (getView() != null) {
            getView().showPermissionRationale();
        }
    }

    @Override
    public void onCancel() {}

    /**
     * Completes the render that onWizardLaunched defers on the advanced geo-fence page. On any
     * other page the map becoming ready changes nothing.
     */
    public void onMapReady() {
        if (onboardingFlow.peek() == OnboardingPage.ADVANCED_GEO_FENCE_PAGE) {
            updateView();
        }
    }

    /**
     * Only tracking and feature responses are handled here; other response types are ignored.
     */
    @Override
    public <T extends ResponseBase> void handleResponse(T response, Bundle vars) {
        if (response instanceof StartTrackingPhoneResponse) {
            handleTrackingResponse((StartTrackingPhoneResponse) response);
        } else if (response instanceof GetNordeVioFeaturesResponse) {
            if (getView() != null) {
                getView().showTurnOnDialog(((GetNordeVioFeaturesResponse) response).getFeatures());
            }
        }
    }

    /**
     * Disables the advanced geo-fence step in the flow before advancing, so the next page chosen
     * reflects the denial.
     */
    @Override
    public void onPermissionDenied() {
        onboardingFlow.setAdvancedGeoFence(false);
        advancePage();
    }

    /**
     * Records a refusal for the current page, then advances. The geo-device page is the only
     * exception: once the reminder has been seen, it shows the welcome view and stays. Any other
     * page logs its value and still advances.
     */
    @Override
    public void onDenyPermission() {
        switch (onboardingFlow.peek()) {
            case PUSH_NOTIFICATION_PAGE:
                onboardingFlow.setPushPermissionGranted(false);
                break;
            case GEO_FENCE_ARMING_REMINDER:
                onboardingFlow.setGeoFenceReminderSeen(false);
                break;
            case GEO_DEVICE_PERMISSION_PAGE:
                if (onboardingFlow.getGeoFenceReminderSeen()) {
                    if (getView() != null) {
                        getView().showWelcome();
                    }
                    return;
                } else {
                    onboardingFlow.setAdvancedGeoFence(false);
                }
                break;
            case PROTECTING_PRIVACY_PAGE:
                analyticsPreferences.setInAppAnalyticsEnabled(false);

                if (getModel() != null) {
                    getModel().setSubscriptionLevel(host.getCustomerId(), AuthStatus.DISABLED_BY_USER_DURING_ONBOARDING.getAuthStatus());
                }
                break;
            default:
                Logger2.logDebug("deny permission button called from invalid new user setup page: " + onboardingFlow.peek().getValue());
                break;
        }

        advancePage();
    }

    /**
     * Skipping is handled exactly like denying, page by page.
     */
    public void onSkip() {
        onDenyPermission();
    }

    @Override
    public void refresh() {
        locationPermissionFlow.requestSettingsCheck();
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);

        // The empty default means a state without a saved request class never matches. Only a
        // restored features request turns the loading indicator off.
        if (state.getString("REQUEST_CLASS", "").equals(GetNordeVioFeaturesRequest.class.getCanonicalName())) {
            getView().setLoading(false);
        }
    }

    @Override
    public boolean isSubscriptionPage() {
        return onboardingFlow.peek() == OnboardingPage.NOTIFICATION_SUBSCRIPTION;
    }

    @Override
    public void onSettingsPromptResult(boolean granted) {
        NewUserSetupView view = getView();
        if (view != null) {
            locationPermissionFlow.showPermissionState(view, granted);
        }
    }

    @Override
    public void onLocationPermissionGranted() {
        advancePage();
    }

    @Override
    public void onLocationReceived(Location location) {
        // A null location or a missing view shows nothing. Otherwise only the latitude and
        // longitude go to the map.
        NewUserSetupView view = getView();
        if (location != null && view != null) {
            view.showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onPermissionGranted() {
        skipPage(getView());
    }
}
