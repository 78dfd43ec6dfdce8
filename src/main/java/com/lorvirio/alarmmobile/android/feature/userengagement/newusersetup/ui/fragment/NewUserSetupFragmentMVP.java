/*
 * Hosts the steps of a new-user setup wizard. A presenter drives it by calling the view methods,
 * and each step layout is inflated into rootBinding.layoutHolder after clearing whatever was
 * there, so only one step's layout exists at a time. Clicks, permission results, activity results,
 * location-settings checks and location fixes are all forwarded back to the presenter, which picks
 * the next step. Each step binding field is valid only after the method that inflates it, so
 * methods that read welcomeBinding, migrationBinding or nordeVioBinding must follow that
 * inflation. The home fence map view is created on demand and is passed the fragment's lifecycle
 * callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import alarm.state.ApplicationAlarmStatus;
import ambient2.AmbientProvidersModule;
import app.analytics5.PendoAnalytics;
import app.ui.binding2.AddDevicesBinding;
import app.ui.binding2.NewUserSetupBinding;
import app.ui.binding2.NewUserSetupSummaryBinding;
import app.ui.binding2.NewUserSetupWelcomeBinding;
import app.ui.binding2.NotificationSubscriptionBinding;
import app.ui.binding2.UserEngagementFeatureBinding;
import notifications.settings.SettingsCallback;
import compat.ContextColors;
import app.res.ColorRes;
import dialogs.DialogFactory;
import app.ambient.utils.HomeFenceParams;
import app.ambient.utils.PermissionHelper;
import location.NordeVioDialogInfo;
import app.geo.NordeVioFeature;
import app.intent.IntentUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import app.notifications3.NotificationChannels;
import app.notifications3.NotificationUtils2;
import app.notifications.NotificationSettings;
import onboarding.OnboardingFlow;
import com.lorvirio.alarmmobile.android.permission.ManageNotificationsPermissionsChecker;
import permissions6.PermissionsManager;
import app.analytics.prefs.AnalyticsPreferences;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.ambient.data3.ResponseRouterImpl;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter;
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NewUserSetupNotificationSubscriptionItemViewHolder;
import app.subscriptions.SubscriptionItem;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import app.ui.UiModeHelper;
import app.util4.ColorUtils;
import app.util4.DeviceInfo;
import app.util4.DeviceStateChecker;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.ui.permission2.VoicePresenter;
import call.ui.ActivityHost;
import app.callback.Callback;
import app.callback.TitleBarListener;

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceCustomView;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription;
import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.presenter.NewUserSetupPresenter;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.presenter.NewUserSetupPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.view.NewUserSetupView;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NewUserSetupFragmentMVP extends AlarmMvpFragment<SettingsCallback, NewUserSetupView, NewUserSetupPresenter>
        implements NewUserSetupView, LocationListener, Callback, OnCompleteListener<LocationSettingsResponse>, ConfirmHomeFenceCustomView.OnActionNeededListener, ActivityHost {
    /**
     * Root layout, created in onCreateView and nulled in onDestroyView; every step layout is added
     * to its layoutHolder, so any show method called outside that window would fail.
     */
    private NewUserSetupBinding rootBinding;

    /**
     * Set only by enableNextButton; showStepCount and showStep dereference it, so they must be
     * called after the welcome layout is inflated.
     */
    private NewUserSetupWelcomeBinding welcomeBinding;
    /**
     * Replaced on every showSetupLayout call; setLoading, showMessage, showProgressPercent and
     * showSubscriptionDetails write into whichever layout was inflated last.
     */
    private UserEngagementFeatureBinding migrationBinding;
    /**
     * Created by dismissDialog for the summary step; showStepTitle and showErrorCode read it.
     */
    private NewUserSetupSummaryBinding nordeVioBinding;
    /**
     * Created in showMapPosition; the lifecycle overrides forward to it only when it is non-null,
     * so screens that never show the map skip those calls.
     */
    private ConfirmHomeFenceCustomView homeFenceView;
    /**
     * Assigned in showMapPosition only; onProviderUnavailable and locationUpdateRemover
     * dereference it, so they assume the map step has run.
     */
    private LocationManager locationManager;
    /**
     * Raised by showPermissionRationale and consumed once in onResume, which delays the decline
     * message until the fragment comes back to the foreground.
     */
    private boolean declinePending;
    /**
     * Handles activity results with request code 31 and the secondary action; it is built with
     * this fragment as its host.
     */
    private final VoicePresenter permissionHelper = new VoicePresenter(this);
    /**
     * Handed to the home fence view so it can stop this fragment's location updates on its own
     * schedule without holding the LocationManager itself.
     */
    private final Runnable locationUpdateRemover = new Runnable() {
        @Override
        public void run() {
            locationManager.removeUpdates(NewUserSetupFragmentMVP.this);
        }
    };

    /**
     * Null until inflateMenu runs, which is why showProgress and showEmptyState check it before
     * toggling visibility.
     */
    private MenuItem subscribeMenuItem;

    /**
     * Built in showEmptyState; showCameraList uses it and therefore has to follow that call.
     */
    private NotificationSubscriptionAdapter adapter;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. Whatever the returned result, the presenter is told the view
     * resumed so it can re-check state.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new StartActivityForResult(), this::onSettingsResult);

    /**
     * Built with request code 1006, a single positive button and no cancel option, so the user can
     * only acknowledge it; showWelcome is its only caller.
     */
    private AlarmDialogFragmentNew createDeclineDialog() {
        return (AlarmDialogFragmentNew) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1006)
                .setTitle(StringResources.new_user_setup_geo_services_decline_with_arming_reminder_enabled_title)
                .setMessage(StringResources.new_user_setup_geo_services_decline_with_arming_reminder_enabled_text)
                .setPositiveButton(StringResources.new_user_setup_geo_service_decline_okay)
                .setCancelable(false).build();
    }

    public NewUserSetupFragmentMVP() {
    }

    /**
     * The secondary button of the feature layout goes to the presenter's deny path, while the
     * primary listener below advances the wizard.
     */
    private View.OnClickListener createSecondaryClickListener() {
        return this::onEnableClicked;
    }

    private View.OnClickListener createPrimaryClickListener() {
        return this::onContinueClicked;
    }

    /**
     * Reads whether the user closed the Ember web view and, if that result is present, refreshes the fragment.
     *
     * @return true if the close button in Ember was clicked.
     */
    private boolean isEmberCloseClicked() {
        final BaseBundle sessionBundle = getSessionBundle();
        boolean isEmberCloseClicked = false;
        if (sessionBundle != null && sessionBundle.containsKey("EXTRA_EMBER_WEB_VIEW_RESULT_CLOSE_CLICKED")) {
            isEmberCloseClicked = sessionBundle.getBoolean("EXTRA_EMBER_WEB_VIEW_RESULT_CLOSE_CLICKED");
            // The refresh is dispatched whenever the key is present, even when its stored value is
            // false.
            dispatchRefresh();
        }
        return isEmberCloseClicked;
    }

    private void clearContentViews() {
        rootBinding.layoutHolder.removeAllViews();
    }

    private void onEnableClicked(View view) {
        getPresenter().onDenyPermission();
    }

    private void onContinueClicked(View view) {
        getPresenter().proceedToNextStep();
    }

    /**
     * The result code is ignored; returning from the launched screen simply makes the presenter
     * re-evaluate, like a resume.
     */
    private void onSettingsResult(ActivityResult result) {
        getPresenter().onViewResumed();
    }

    private void onCancelClicked(View view) {
        getPresenter().onCancel();
    }

    /**
     * Skipping uses the same presenter call as Continue, while dismissing completes the current
     * step.
     */
    private void onSkipClicked(View view) {
        getPresenter().proceedToNextStep();
    }

    private void onDismissClicked(View view) {
        getPresenter().onStepComplete();
    }

    private NewUserSetupNotificationSubscriptionItemViewHolder createViewHolder(ViewGroup parent, NotificationSubscriptionAdapter.NotificationSubscriptionAdapterListener factory) {
        // Each row gets the result of the notification-management permission check, evaluated when
        // the holder is created.
        return new NewUserSetupNotificationSubscriptionItemViewHolder(parent, checkPermission(new ManageNotificationsPermissionsChecker()));
    }

    private NotificationSubscriptionAdapter createAdapter(PermissionsManager permissionsManager) {
        // The adapter is constructed with null as its first argument; rows arrive later through
        // setSubscriptions in showCameraList.
        return new NotificationSubscriptionAdapter(null, this::createViewHolder);
    }

    /**
     * Both extras written here are read back in onCreateView on first creation; a fragment built
     * without this factory would have no setup data to load.
     */
    public static NewUserSetupFragmentMVP newInstance(NewUserSetupData newUserSetupData, boolean fromAppSettingMigration) {
        final Bundle args = new Bundle();

        args.putParcelable("EXTRA_NEW_USER_SETUP_DATA", newUserSetupData);
        args.putBoolean("EXTRA_FROM_APP_SETTING_MIGRATION", fromAppSettingMigration);

        final NewUserSetupFragmentMVP newUserSetupFragmentMVP = new NewUserSetupFragmentMVP();
        newUserSetupFragmentMVP.setArgumentsBundle(args);
        return newUserSetupFragmentMVP;
    }

    @Override
    public void onPrimaryAction() {
        // Opens the system settings page for this app; nothing happens when the fragment is
        // detached from its host context.
        if (getHostContext() != null) {
            startActivityFromIntent(PermissionHelper.createAppSettingsIntent(getHostContext()));
        }
    }

    @Override
    public void openAppSettings() {
        onPrimaryAction();
    }

    @Override
    public void showProgress() {
        // A title resource of 0 maps to a null title in showStepState, so the loading state shows
        // no title, no up button and no cancel action, and the subscribe item is hidden.
        showStepState(0, false, false);
        if (subscribeMenuItem != null) {
            subscribeMenuItem.setVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the do-not-disturb dialog handled below, 31 goes to the voice
        // permission helper, and any other code goes to PermissionHelper; the early returns keep
        // the code-0 handling from running for the others.
        if (requestCode != 0) {
            if (requestCode != 31) {
                PermissionHelper.handlePermissionResult(requestCode, resultCode, getActivityHost(), getPresenter());
                return;
            } else {
                permissionHelper.handleActivityResult(requestCode, resultCode, getPresenter());
                return;
            }
        }

        // Result of the do-not-disturb override dialog
        if (resultCode == 1) {
            PendoAnalytics.trackLocationEvent("Override_DND", "New_User_Set_Up", "Tap_Settings");
            getPresenter().onNextStepRequested();
        } else if (resultCode == 0) {
            PendoAnalytics.trackLocationEvent("Override_DND", "New_User_Set_Up", "Cancel_Opt_Out");
            getPresenter().onStepComplete();
        }
    }

    @Override
    public void showError() {
        // Despite the error, the wizard ends through finishWithSuccess; the cast assumes the host
        // activity is UserEngagementWizardActivity.
        if (getActivity() != null) {
            ((UserEngagementWizardActivity) getActivity()).finishWithSuccess();
        }
    }

    @Override
    public void hideProgress() {
        clearContentViews();
        // Add-devices step: the add button moves to the next step and the no-thanks button
        // completes the step.
        final AddDevicesBinding addDevicesBinding = AddDevicesBinding.inflate(getLayoutInflater(), rootBinding.layoutHolder, true);
        addDevicesBinding.addDevicesButton.setOnClickListener(this::onSkipClicked);
        addDevicesBinding.noThanksButton.setOnClickListener(this::onDismissClicked);
    }

    @Override
    public void showEmptyState() {
        clearContentViews();
        final NotificationSubscriptionBinding binding = NotificationSubscriptionBinding.inflate(getLayoutInflater(), rootBinding.layoutHolder, true);
        // The adapter is created through runWithContext with createAdapter as the callback, which
        // supplies the PermissionsManager argument.
        adapter = new SystemGroupStoreDelegate().runWithContext(this::createAdapter);
        binding.notificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.notificationList.setAdapter(adapter);
        binding.notificationList.addItemDecoration(new ListDividerDecoration(getHostContext()));

        // The subscribe menu item is shown only while the subscription list layout is on screen;
        // showProgress hides it again.
        if (subscribeMenuItem != null) {
            subscribeMenuItem.setVisible(true);
        }
    }

    @Override
    public void requestNotificationPermission() {
        // Results for request code 1200 are routed to NotificationSettings.dispatchGrantResults in
        // onPermissionsResult.
        requestPermissions(1200, NotificationSettings.permissions());
    }

    @Override
    public void showSubscription(NotificationSubscription subscription) {
        String cloudType = new SystemGroupStoreDelegate().getBaseUrl();
        String deviceName = DeviceInfo.getDeviceName();
        // Name and description are rewritten only when both the base URL and the device name are
        // non-empty; otherwise the subscription keeps its existing text. The description format
        // gets the device name twice, as its first and third arguments.
        if (!StringUtils.isNullOrEmpty(cloudType) && !StringUtils.isNullOrEmpty(deviceName)) {
            subscription.setName(String.format(getStringResource(StringResources.new_user_setup_location_based_arming_reminder_title), deviceName, cloudType));
            subscription.setDescription(String.format(getStringResource(StringResources.new_user_setup_location_based_arming_reminder_description),
                    deviceName,
                    cloudType,
                    deviceName));
        }
    }

    @Override
    public void showPreciseLocationDialog() {
        showDialog(PermissionHelper.createMessageDialog(this));
    }

    @Override
    public void onPermissionsResult(
            final int requestCode,
            String[] permissionL,
            int[] grantResults) {
        // Request codes 1006, 1010 and 1200 go to their helpers; for 31 only the first grant
        // result is checked and only a grant is reported, so a denial does nothing here.
        if (requestCode == 1006) {
            PermissionHelper.onRequestPermissionsResult(getHostContext(), permissionL, grantResults, getPresenter());
        } else if (requestCode == 1010) {
            PermissionHelper.onPermissionCheck(getHostContext(), getPresenter());
        } else if (requestCode == 1200) {
            NotificationSettings.dispatchGrantResults(permissionL, grantResults, getPresenter());
        } else if (requestCode == 31 && grantResults.length > 0) {
            final int grantResult = grantResults[0];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                getPresenter().onMicrophoneGranted();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Bindings are dropped after super so the fragment holds no views once its hierarchy is
        // gone; the map view gets its own destroy call but keeps its field.
        super.onDestroyView();

        rootBinding = null;
        welcomeBinding = null;
        migrationBinding = null;
        nordeVioBinding = null;

        if (homeFenceView != null) {
            homeFenceView.onDestroy();
        }
    }

    @Override
    public void showStepTitle(int screenTitle) {
        // Needs nordeVioBinding from dismissDialog.
        nordeVioBinding.setupDescriptionText.setText(getStringResource(screenTitle));
        nordeVioBinding.titleDescContainer.sendAccessibilityEvent(8);
    }

    @Override
    public void onSecondaryAction() {
        permissionHelper.onSecondaryAction();
    }

    @Override
    public void navigateToNextStep() {
        if (getHostContext() != null) {
            // Opens the system notification settings for the channel id returned by
            // getChannelId(1, context); skipped when detached.
            NotificationUtils2.startSettings(NotificationChannels.getChannelId(1, getHostContext()), getHostContext());
        }
    }

    @Override
    public void requestPermissions() {
        // Results for request code 1006 are routed to PermissionHelper.onRequestPermissionsResult
        // in onPermissionsResult.
        requestPermissions(1006, PermissionHelper.getRequiredPermissions());
    }

    @Override
    public void onRadiusRangeChanged(final double minRadius, final double maximumRadius) {
        if (getHostContext() != null) {
            // The dialog receives the allowed bounds and whether customers have loaded, and is
            // built only while a host context exists.
            showDialog(DialogFactory.createRadiusOutOfRangeDialog(
                    new NordeVioDialogInfo(this, 1, getHostContext()),
                    new SystemGroupStoreDelegate().hasLoadedCustomers(),
                    minRadius,
                    maximumRadius));
        }
    }

    @Override
    public void showWelcome() {
        // Shows the non-cancelable decline dialog from createDeclineDialog.
        showDialog(createDeclineDialog());
    }

    @Override
    public boolean isFabVisible() {
        // The floating action button is visible exactly when the app component is not restricted.
        return !getAppComponent().isRestricted();
    }

    @Override
    public void showPermissionRationale() {
        // Only raises the flag; the message is shown on the next onResume, so it still appears
        // after the user returns from another screen.
        declinePending = true;
    }

    @Override
    public void finishSetup() {
        // Shows the microphone permission screen through the shared feature layout, so
        // migrationBinding is replaced.
        showSetupLayout(StringResources.ambient_voice_enable_microphone_permission_title, StringResources.ambient_voice_enable_microphone_permission_message, DrawableResources.ambient_voice_microphone_permission);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootBinding = NewUserSetupBinding.inflate(inflater, container, false);

        // Setup data is loaded only on first creation; when the fragment is recreated from saved
        // state the load is not repeated.
        if (savedInstanceState == null) {
            getPresenter().loadSetupData((NewUserSetupData) getArgumentsBundle().getParcelable("EXTRA_NEW_USER_SETUP_DATA"),
                    DeviceInfo.isPlayServicesAvailable(getActivity()),
                    getArgumentsBundle().getBoolean("EXTRA_FROM_APP_SETTING_MIGRATION"));
        }

        final Window window = getActivityHost().getWindow();
        if (window != null) {
            window.setSoftInputMode(2);
        }

        return rootBinding.getRoot();
    }

    @Override
    public void showCameraList(ArrayList<SubscriptionItem> subscriptionItems) {
        // Replaces the list contents and redraws every row; it needs the adapter from
        // showEmptyState.
        adapter.setSubscriptions(subscriptionItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReady() {
        // Readiness is reported to the app component as a session expiry.
        getAppComponent().onSessionExpired();
    }

    @Override
    public void showStepIndex(int screenText) {
        // Arming reminder step: fixed header and illustration with the caller's text resource.
        showSetupLayout(StringResources.new_user_setup_geo_fence_arming_reminder_header, screenText, DrawableResources.location_based_arming_illustration);
    }

    @Override
    public void showLocation(LatLng position) {
        if (homeFenceView != null) {
            homeFenceView.moveToPosition(position);
        }
    }

    @Override
    public void showStepState(int titleRes, boolean enableUpButton, boolean addCancelAction) {
        if (getActivity() != null) {
            ((TitleBarListener) getActivity()).setTitleAndBackButton(titleRes == 0 ? null : getStringResource(titleRes), enableUpButton);
            updateNavigationIcon(addCancelAction);

            // The cancel listener is attached only when requested; passing false does not remove a
            // listener set earlier.
            if (addCancelAction) {
                getActionBarItem().setOnClickListener(this::onCancelClicked);
            }
        }
    }

    @Override
    public void showPermissionDialog() {
        if (getHostContext() != null) {
            // The true flag distinguishes this dialog from the one onPermissionsDenied builds with
            // false.
            showDialog(PermissionHelper.createPermissionDialog(this, getHostContext(), true));
        }
    }

    @Override
    public void showProgressPercent(int drawableRes) {
        // The layout is built with no image, then the image and button text are overridden; those
        // writes must follow showSetupLayout because it replaces migrationBinding.
        showSetupLayout(StringResources.new_user_setup_geo_services_header, StringResources.user_engagement_migration_geo_services_description, null);

        migrationBinding.userEngagementFeatureImage.setImageResource(drawableRes);
        migrationBinding.userEngagementTurnOnButton.setText(StringResources.app_setting_migration_continue);
    }

    @Override
    public void showTurnOnDialog(List<NordeVioFeature> toggleInfo) {
        if (getHostContext() != null) {
            showDialog(PermissionHelper.createTurnOnDialog(this, getHostContext(), toggleInfo));
        }
    }

    @Override
    public void onFailure(String message) {
        // The failure message is stored on the shared status object through setGeofencePassword.
        ResponseRouterImpl.INSTANCE.getStatus().setGeofencePassword(message);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderUnavailable(String provider) {
        // Updates are removed first so the provider is not registered twice when PermissionHelper
        // re-requests updates for the same provider with onLocationChanged as the callback.
        locationManager.removeUpdates(this);
        PermissionHelper.requestLocationUpdate(getActivity(), locationManager, provider, this, this::onLocationChanged);
    }

    @Override
    public void dismissDialog() {
        clearContentViews();
        // Summary step; it is the only place nordeVioBinding is assigned. In dark mode the white
        // gradient is hidden.
        nordeVioBinding = NewUserSetupSummaryBinding.inflate(getLayoutInflater(), rootBinding.layoutHolder, true);

        if (UiModeHelper.isResourcesInDarkMode(getHostResources())) {
            nordeVioBinding.whiteGradient.setVisibility(View.GONE);
        }

        nordeVioBinding.newUserSetupLoadDashboardButton.setOnClickListener(createPrimaryClickListener());
        if (getActivity() != null) {
            // The summary icon is tinted with the green accent color only while attached to an
            // activity.
            ColorUtils.setDrawableTint(nordeVioBinding.summaryIcon, ContextColors.getColor(getActivity(), ColorRes.adc_accent_green));
        }
    }

    @Override
    public void showRetry() {
        // Logs an analytics event, then opens the add-device web view; its close result is later
        // read by isEmberCloseClicked in onResume.
        PendoAnalytics.trackLocationEvent("Add_Device", "New_User_Set_Up", "Add_Device");
        openFragment(EmberWebViewFragment.newInstance(ScreenId.ADD_DEVICE, StringResources.menu_add_device_web, true, true, true, false), true);
    }

    @Override
    public void onResume() {
        if (getHostContext() != null) {
            // The presenter gets the current permission states before super.onResume;
            // isEmberCloseClicked is evaluated as the last argument and may dispatch a refresh as
            // a side effect.
            getPresenter().onWizardLaunched(PermissionHelper.hasAllLocationPermissions(getHostContext()), PermissionHelper.INSTANCE.hasFineLocationPermission(getHostContext()), PermissionHelper.hasActivityRecognitionPermission(getHostContext()), PermissionHelper.hasRequiredPermissions(getActivityHost()), isEmberCloseClicked());
        }

        super.onResume();

        if (homeFenceView != null) {
            homeFenceView.onResume();
        }

        // The pending decline message is shown once and the flag is cleared so later resumes do
        // not repeat it.
        if (declinePending) {
            setScrollPosition(StringResources.new_user_setup_geo_services_decline_with_arming_reminder_enabled_title, StringResources.new_user_setup_geo_services_decline_setting_with_arming_reminder_enabled_text);
            declinePending = false;
        }

    }

    @Override
    public void enableNextButton() {
        clearContentViews();
        // Welcome step; the header format string gets the app name inserted.
        welcomeBinding = NewUserSetupWelcomeBinding.inflate(getLayoutInflater(), rootBinding.layoutHolder, true);

        if (UiModeHelper.isResourcesInDarkMode(getHostResources())) {
            welcomeBinding.welcomeGradient.setVisibility(View.GONE);
        }

        welcomeBinding.startButton.setOnClickListener(createPrimaryClickListener());
        welcomeBinding.pageHeader.setText(String.format(
                getStringResource(StringResources.new_user_setup_welcome_to_app_name), getStringResource(StringResources.app_name)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map's state is written into the same bundle as the fragment's.
        if (homeFenceView != null) {
            homeFenceView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setLoading(boolean status) {
        // Toggles the progress bar of the most recently inflated feature layout.
        ViewKt.setVisible(migrationBinding.progressBar, status);
    }

    @Override
    public void showErrorCode(final int drawableRes) {
        // Requires nordeVioBinding from dismissDialog.
        nordeVioBinding.successImage.setImageResource(drawableRes);
    }

    @Override
    public boolean canPromptUser() {
        // Prompting is allowed exactly when battery optimization is enabled for the app.
        return new DeviceStateChecker(getViewContext()).isBatteryOptimizationEnabled();
    }

    @Override
    public NewUserSetupPresenter createPresenter() {
        // Each presenter gets new data helpers plus the shared application alarm status singleton.
        return new NewUserSetupPresenterImpl(
                getAppComponent(),
                new SystemGroupStoreDelegate(),
                new SessionManager2(),
                new AnalyticsPreferences(getHostContext()),
                new OnboardingFlow(),
                new AmbientProvidersModule(),
                ApplicationAlarmStatus.INSTANCE
        );
    }

    @Override
    public void showMapPosition(double defaultRadius, double maximumRadius, double minimumRadius, boolean isLatestAddress, double latitude, double longitude, String address) {
        // Each call builds a new map view and puts it in place of the current layout. Without a
        // host context the previous homeFenceView, possibly null, is kept and the setup below
        // applies to it.
        final Context context = getHostContext();
        if (context != null) {
            this.homeFenceView = new ConfirmHomeFenceCustomView(context);
            rootBinding.layoutHolder.removeAllViews();
            rootBinding.layoutHolder.addView(this.homeFenceView);
        }

        locationManager = (LocationManager) getActivityHost().getSystemService(Context.LOCATION_SERVICE);
        final GetDashboardResponse dashboardResponse = getCard(GetDashboardResponse.class);
        // The single-device flag is true only when the dashboard card exists and its count is
        // exactly 1; a count of 2 or a missing card gives false.
        final boolean isSingleDevice = dashboardResponse != null && dashboardResponse.getCount() == 1;
        if (homeFenceView != null) {
            homeFenceView.setData(new HomeFenceParams(defaultRadius, maximumRadius, minimumRadius, isLatestAddress, latitude, longitude, address, isSingleDevice));
            // The location manager and the update remover are passed together so the map view can
            // start and stop this fragment's updates.
            homeFenceView.setupLocationManager(this, getAppComponent(), locationManager, locationUpdateRemover);
            homeFenceView.setupMap(getArgumentsBundle());
        }
    }

    @Override
    public void onPermissionsDenied() {
        if (getHostContext() != null) {
            showDialog(PermissionHelper.createPermissionDialog(this, getHostContext(), false));
        }
    }

    @Override
    public void onPermissionsGranted() {
        // After a grant, the battery optimization screen is opened through settingsLauncher, and
        // returning from it calls onViewResumed.
        settingsLauncher.launch(IntentUtils.createBatteryOptimizationIntent(getViewContext()));
    }

    @Override
    public void onComplete(final Task<LocationSettingsResponse> locationSettingsResponseTask) {
        try {
            // getResult throws ApiException when the settings check fails; reaching the next line
            // means the settings are already satisfied.
            locationSettingsResponseTask.getResult(ApiException.class);
            getPresenter().onAcceptClicked();
        } catch (final ApiException exception) {
            // Only status codes 6 and 8502 are handled; any other failure ends with no feedback.
            switch (exception.getStatusCode()) {
                case 6:
                    // The resolution result is delivered to the host activity's onActivityResult
                    // with request code 20; if the cast or launch fails, the unavailable message
                    // is shown instead.
                    try {
                        // Resolution Needed
                        // Cast to a resolvable Exception.
                        final ResolvableApiException resolvable = (ResolvableApiException) exception;
                        // Show the dialog by calling startResolutionForResult().
                        resolvable.startResolutionForResult(getActivityHost(), 20);
                    } catch (final Exception e) {
                        Logger2.logDebugThrowable(e, "Unresolvable exception when checking for nordevio");
                        showNordeVioUnavailable();
                    }
                    break;
                case 8502:
                    // Settings change unavailable
                    showNordeVioUnavailable();
                    break;
            }
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Every fix is passed to the presenter unchanged.
        getPresenter().onLocationReceived(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (homeFenceView != null) {
            homeFenceView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeFenceView != null) {
            homeFenceView.onPause();
        }
    }

    @Override
    public void hideKeyboard() {
        // Starts a location-settings check with a single request; the answer arrives
        // asynchronously in onComplete because this fragment is registered as the listener.
        final LocationRequest locationRequest = LocationRequest.create()
                .setPriority(104);

        final LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        LocationServices.getSettingsClient(getActivityHost())
                .checkLocationSettings(settingsRequestBuilder.build())
                .addOnCompleteListener(this);
    }

    @Override
    public void onFenceUpdated() {
        // The cast assumes the host activity is a BaseAlarmFragmentActivity.
        if (getActivity() != null) {
            ((BaseAlarmFragmentActivity) getActivity()).onFenceUpdated();
        }
    }

    @Override
    public void showSkipDialog() {
        // The override dialog uses request code 0, whose result is handled in the code-0 branch of
        // onActivityResult.
        showDialog(DialogFactory.createOverrideDndDialog(this, 0));
    }

    @Override
    public void inflateMenu(Menu menu, final MenuInflater inflater) {
        // The subscribe item advances the wizard like Continue, and it starts visible only when
        // the presenter reports the subscription page.
        subscribeMenuItem = addSimpleTextItem(menu, getStringResource(StringResources.user_engagement_subscribe));
        subscribeMenuItem.getActionView().setOnClickListener(createPrimaryClickListener());
        subscribeMenuItem.setVisible(getPresenter().isSubscriptionPage());
    }

    @Override
    public void showStepCount(int drawableRes) {
        // Needs welcomeBinding from enableNextButton.
        welcomeBinding.featureImage.setImageResource(drawableRes);
    }

    @Override
    public void showMessage(int drawableRes) {
        // Needs migrationBinding from showSetupLayout.
        migrationBinding.userEngagementFeatureImage.setImageResource(drawableRes);
    }

    @Override
    public void requestBackgroundLocationPermission() {
        // Results for request code 1010 reach PermissionHelper.onPermissionCheck in
        // onPermissionsResult.
        requestPermission(1010, PermissionHelper.getBackgroundLocationPermission());
    }

    @Override
    public void onResult(int result) {
        // Only a result of -1 counts as acceptance; every other value is treated as a denial.
        if (result == -1) {
            getPresenter().onAcceptClicked();
        } else
            getPresenter().onPermissionDenied();
    }

    @Override
    public void onFenceConfirmed(double radius, double latitude, int radiusRate) {
        getPresenter().onCoordinatesReceived(radius, latitude, radiusRate);
    }

    public void showNordeVioUnavailable() {
        // Reuses the decline title with the unavailable text, shown through setScrollPosition.
        setScrollPosition(
                StringResources.new_user_setup_geo_services_decline_with_arming_reminder_enabled_title,
                StringResources.new_user_setup_geo_services_unavailable_dialog
        );
    }

    @Override
    public void showSubscriptionDetails(String analyticsMessage, String redirectButtonText) {
        // Passing null for the text skips the resource lookup, so the description set on the next
        // lines is not overwritten.
        showSetupLayout(StringResources.protecting_privacy, null, DrawableResources.inapp_analytics);
        migrationBinding.userEngagementTurnOnButton.setText(redirectButtonText);
        migrationBinding.userEngagementPageDescription.setText(analyticsMessage);

    }

    public void showSetupLayout(Integer titleRes, Integer textRes, Integer drawableRes) {
        // Shared builder for the feature steps: clears the holder, inflates a new migrationBinding
        // and wires primary to continue and secondary to deny.
        clearContentViews();
        migrationBinding = UserEngagementFeatureBinding.inflate(getLayoutInflater(), rootBinding.layoutHolder, true);
        if (UiModeHelper.isResourcesInDarkMode(getHostResources())) {
            migrationBinding.userEngagementGradient.setVisibility(View.GONE);
        }

        migrationBinding.userEngagementTurnOnButton.setOnClickListener(createPrimaryClickListener());
        migrationBinding.userEngagementNoThanksButton.setOnClickListener(createSecondaryClickListener());
        migrationBinding.userEngagementPageHeader.setText(getStringResource(titleRes));
        migrationBinding.userEngagementPageHeader.setVisibility(View.VISIBLE);

        // A null text or drawable leaves the inflated layout's defaults in place; the text is
        // parsed as HTML.
        if (textRes != null)
            migrationBinding.userEngagementPageDescription.setText(StringUtils.fromHtml(getStringResource(textRes)));
        if (drawableRes != null) {
            migrationBinding.userEngagementFeatureImage.setImageResource(drawableRes);
        }

        migrationBinding.userEngagementTitleDescContainer.sendAccessibilityEvent(8);
    }

    @Override
    public void clearFields() {
        // Push notification step with the stay-connected description and no image.
        showSetupLayout(StringResources.new_user_setup_push_notification_header, StringResources.user_engagement_migration_stay_connected_description, null);
    }

    @Override
    public void showStep(final int drawableRes) {
        // The parameter is used as a string resource id for the welcome description; it needs
        // welcomeBinding from enableNextButton.
        welcomeBinding.pageDescription.setText(getStringResource(drawableRes));
    }
}
