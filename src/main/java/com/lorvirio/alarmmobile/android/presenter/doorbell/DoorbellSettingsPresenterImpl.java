/*
 * Presenter for the doorbell settings screen. applyConfig stores the camera ids, then either
 * clears the views while resetting, requests settings through the model under permission gates, or
 * re-renders a cached response. Results arrive in onRequestSuccess and are routed by type. A
 * successful settings response is cached in settingsResponse and drawn by renderSettings, a fixed
 * sequence of show helpers guarded by response flags and by four permission booleans fixed in the
 * constructor. User edits write into the cached response, which saveSettings sends back. Picker
 * dialogs carry request codes that setScheduleTime maps back to the matching select method.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.doorbell.DoorbellSettingsFragmentStrings;

import app.core2.AlarmAppContract;

import bluetooth.BitmapLoader;

import app.model4.ScanResult2;

import app.permissions.gates.CameraSettingsFeatureGate;
import app.permissions.gates.CameraSettingsViewGate;
import app.permissions.gates.DeleteCameraLinkFeatureGate;
import app.permissions.gates.DeleteCameraLinkGate;
import app.permissions.gates.StateOfChargeGate;

import app.permissions3.CameraSettingsAccess;

import app.ambient.data.SystemGroupStore;

import app.torvavio.RequestClient;

import app.jallenix.wizard.DeviceKind2;

import app.doorbell.events.DoorbellSettingsEvents;
import app.doorbell.events.DoorbellSettingsSender;

import app.screen2.ScreenId;

import app.stream.config.ChimeToggleOption;
import app.stream.config.DropdownOption;

import app.events.model.RenderMode;

import app.util4.Logger2;
import app.util4.StringUtils;

import app.webservice.coroutine.ResponseBase;

import camera.CameraStatus;

import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetCameraBatteryLevelResponse;
import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsView;
import com.lorvirio.alarmmobile.android.webservice.response.DeleteCameraResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetRecordingSchedulesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SaveDoorbellSettingsResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class DoorbellSettingsPresenterImpl extends AlarmPresenterImpl<DoorbellSettingsView, DoorbellSettingsEvents> implements DoorbellSettingsPresenter {
    /**
     * Distinct keys for picker dialogs. setScheduleTime matches on them to decide which option
     * list the chosen index belongs to, so two equal values would route a choice to the wrong
     * list.
     */
    private static final int VIEW_REQUEST_CODE = 31;
    private static final int LIST_REQUEST_CODE = 32;
    private static final int UPDATE_REQUEST_CODE = 33;
    private static final int FINISH_REQUEST_CODE = 34;
    private static final int DELETE_REQUEST_CODE = 35;

    /**
     * Sentinel that isValidId rejects. It is checked against the spinner position and the battery
     * level before either is applied to the view.
     */
    private final int noSelection = -1;
    /**
     * Computed once from permission gates in the constructor. A gate that changes later has no
     * effect on this presenter instance.
     */
    private final boolean extendedFeatures, showsSummary, showsDetails, showsIssues;

    private final DoorbellSettingsFragmentStrings labelProvider;

    /**
     * editing is set by onPairClicked and showingSchedules by onRefreshClicked; both start false.
     * Together they select the branch taken by resolveScreen, isConfigValid, onConnectClicked and
     * the save handlers.
     */
    private boolean editing, showingSchedules, nameEdited = false;

    /**
     * May hold -1 when the dashboard has no shared cameras, which onRefreshClicked turns into an
     * empty label.
     */
    private int defaultCameraId;
    private int cameraId;
    private String cameraSerial;
    private boolean resetting;

    /**
     * Last successful settings response. It is the source for every render and also the object
     * that edits mutate and saveSettings sends. It is null until the first success, so most
     * handlers below assume settings have loaded.
     */
    @Nullable
    private GetCurrentDoorbellSettingsResponse settingsResponse;

    /**
     * Filled from GetRecordingSchedulesResponse and replayed to the view whenever schedules mode
     * is shown.
     */
    @Nullable
    private ArrayList<ScanResult2> recordingSchedules;

    /**
     * The four gate checks run here once. The label provider supplies the on and off texts shown
     * by onEnableClicked and onTestClicked.
     */
    public DoorbellSettingsPresenterImpl(AlarmAppContract host, SystemGroupStore validator, RequestClient client, DoorbellSettingsFragmentStrings labelProvider) {
        super(host, validator, client);
        extendedFeatures = validator.checkPermission(new CameraSettingsFeatureGate());
        showsSummary = validator.checkPermission(new DeleteCameraLinkGate());
        showsDetails = validator.checkPermission(new DeleteCameraLinkFeatureGate());
        showsIssues = validator.checkPermission(new StateOfChargeGate());
        this.labelProvider = labelProvider;
    }

    /**
     * Reached only through a DELETE_REQUEST_CODE result of 1. With no model it still refreshes the
     * view but sends nothing.
     */
    private void refreshSettings() {
        final DoorbellSettingsEvents client = getModel();
        if (client != null) {
            client.sendPairA(host.getCustomerId(), cameraId);
        }
        final DoorbellSettingsView view = getView();
        if (view != null) {
            view.refreshView();
        }
    }

    @Nullable
    private CameraStatus findPreferredItem(@Nullable ArrayList<CameraStatus> unsupportedItems) {
        if (unsupportedItems == null) {
            return null;
        }
        // Items of the current camera with a non-negative rank, lowest rank first
        final List<CameraStatus> results = unsupportedItems.stream().filter(device -> matchesCamera(device)).filter(item -> item.getFrameCount() >= 0).collect(Collectors.toList());
        results.sort(Comparator.comparingInt(CameraStatus::getFrameCount));
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Example: item values [2, 4, 9] give 9. A null or empty list gives 0, which updateCounter
     * receives as the second argument.
     */
    private int getLastItemValue() {
        if (settingsResponse.getItemValues() != null && !settingsResponse.getItemValues().isEmpty()) {
            return settingsResponse.getItemValues().get(settingsResponse.getItemValues().size() - 1);
        }
        return 0;
    }

    /**
     * Reads the dashboard cached by the host rather than requesting one. A missing dashboard or an
     * empty shared-camera list yields -1.
     */
    private int getFirstCameraId() {
        final GetDashboardResponse dashboard = host.getResponse(GetDashboardResponse.class);
        if (dashboard != null && !dashboard.getSharedCameras().isEmpty()) {
            return dashboard.getSharedCameras().get(0).getDeviceId();
        }
        return -1;
    }

    /**
     * Both branches read the device name from settingsResponse, so a delete result expects
     * settings to have loaded first.
     */
    private void handleDeleteCameraResponse(final DeleteCameraResponse response) {
        final DoorbellSettingsView view = getView();
        if (view == null) {
            return;
        }
        if (response.getDidSeamlesslyLogin()) {
            view.showDeviceName(settingsResponse.getDeviceName());
            view.showEmptyState();
        } else {
            view.showErrorMessage(settingsResponse.getDeviceName());
            view.disableControls();
        }
    }

    /**
     * Failure path of a save: the title comes from the response's URL token. The editing flag is
     * left unchanged, so the screen stays in its current mode.
     */
    private void showSaveResult(DoorbellSettingsView view, SaveDoorbellSettingsResponse response) {
        view.showTitle(response.getUrlToken());

        if (editing) {
            view.clearSelection();
        } else {
            view.disableControls();
        }
    }

    /**
     * showAdvancedSettings runs on both paths. The selected position is set only when login
     * succeeded and the level is not the -1 sentinel.
     */
    private void handleBatteryLevelResponse(final GetCameraBatteryLevelResponse response) {
        final DoorbellSettingsView view = getView();
        final int batteryLevel = response.getBatteryLevel();

        if (view == null) {
            return;
        }
        if (response.getDidSeamlesslyLogin() && isValidId(batteryLevel)) {
            view.setSelectedPosition(batteryLevel);
            view.showAdvancedSettings();
        } else {
            Logger2.logError("GetCameraBatteryLevelResponse was not successful");
            view.showAdvancedSettings();
        }
    }

    /**
     * Only a successful response replaces the cache. A failed one leaves any earlier
     * settingsResponse in place and shows the empty state instead.
     */
    private void handleSettingsResponse(final GetCurrentDoorbellSettingsResponse response) {
        final DoorbellSettingsView view = getView();
        if (view == null) {
            return;
        }
        if (response.getDidSeamlesslyLogin()) {
            settingsResponse = response;
            renderSettings();
        } else {
            view.showTitle(response.getUrlToken());
            view.showEmptyState();
        }
    }

    private void handleSaveResponse(final SaveDoorbellSettingsResponse response) {
        final DoorbellSettingsView view = getView();
        if (view == null) {
            return;
        }
        if (response.getDidSeamlesslyLogin()) {
            handleSaveSuccess(view);
        } else {
            showSaveResult(view, response);
        }
    }

    /**
     * Checks run in order. Edit mode is left first, then an edited name shows the empty state, and
     * only otherwise does the screen finish. A save after a name edit outside edit mode therefore
     * does not close the screen.
     */
    private void handleSaveSuccess(final DoorbellSettingsView view) {
        view.enableSaveButton();

        if (editing) {
            editing = false;
            view.disableControls();
        } else if (nameEdited) {
            view.showEmptyState();
        } else {
            view.finish();
        }
    }

    /**
     * The save-success indicator and the issue lookup are nested inside the spinner check. Neither
     * runs when there is no spinner or its position is -1.
     */
    private void showBatteryInfo(DoorbellSettingsView view) {
        final int range = settingsResponse.getSpinnerPosition();
        if (settingsResponse.hasSpinner() && isValidId(range)) {
            view.setSpinnerIndex(range);

            if (settingsResponse.isSaveSuccessful()) {
                view.showSaveSuccess();
            }
            if (showsIssues) {
                BrivoFenResponse issues = host.getResponse(BrivoFenResponse.class);
                if (issues != null) {
                    showIssue(issues);
                }
            }
        }
    }

    /**
     * Shows the no-network state and the selector only when findPreferredItem finds a matching
     * trouble item.
     */
    private void showIssue(final BrivoFenResponse issues) {
        final DoorbellSettingsView view = getView();
        if (view != null) {
            CameraStatus item = findPreferredItem(issues.getTroubleItems());
            if (item != null) {
                view.showNoNetwork();
                view.showDeviceSelector(item);
            }
        }
    }

    /**
     * With time ranges enabled, extendedFeatures decides between showing the saved state and tab
     * or disabling the save button.
     */
    private void showNetworkInfo() {
        if (getView() != null && settingsResponse.isTimeRangeEnabled()) {
            getView().setTimeRange(settingsResponse.getTimeRangeStart(), settingsResponse.getTimeRangeEnd());

            if (extendedFeatures) {
                getView().showSettingsSaved();
                getView().setSelectedTab(settingsResponse.getSelectedTabIndex());
            } else {
                getView().disableSaveButton();
            }
        }
    }

    /**
     * The chime label needs at least two options. With fewer, position stays null and the check
     * that hides advanced options is skipped. onEnableClicked is called to refresh the on or off
     * warning text from the cached chime state.
     */
    private void showMotionSettings() {
        final DoorbellSettingsView view = getView();
        ChimeToggleOption position = null;
        if (view != null) {
            if (settingsResponse.getChimeOptions() != null && settingsResponse.getChimeOptions().size() > 1) {
                position = settingsResponse.getSelectedChimeOption();
                view.showDeviceNameError(position.getDisplayText());

                if (extendedFeatures) {
                    view.dismissDialog();
                }
            }
            if (settingsResponse.isChimeEnabled()) {
                view.setSwitchChecked(settingsResponse.isChimeOn());

                onEnableClicked();

                if (extendedFeatures) {
                    if (position != null && position.getShouldDisableIndoorChimeToggle()) {
                        view.hideAdvancedOptions();
                    }
                    view.showSetupPrompt();
                }
            }
        }
    }

    /**
     * Details are nested under the summary gate, so showsDetails has no effect without
     * showsSummary.
     */
    private void showRecordingStatus() {
        final DoorbellSettingsView view = getView();
        if (view != null && showsSummary) {
            view.hideLoadingDialog();

            if (showsDetails) {
                view.showRecordingOptions();
            }
        }

    }

    private boolean isValidId(int id) {
        return id != noSelection;
    }

    /**
     * setLoading receives the power flag. The same power-on and power-off pair of view calls is
     * used by setAudioEnabled.
     */
    private void showPowerState() {
        if (getView() != null && settingsResponse.hasPowerState()) {
            getView().setLoading(settingsResponse.isPowerOn());
            if (settingsResponse.isPowerOn()) {
                getView().showEmptySettings();
            } else {
                getView().showAlertDialog();
            }
        }
    }

    /**
     * The siren block runs before power state. Each following block depends only on its own
     * has-flag in the response.
     */
    private void showCameraDetails() {
        if (getView() != null) {
            showSirenStatus();
            showPowerState();

            if (settingsResponse.hasPushSettings()) {
                getView().setPushEnabled(settingsResponse.isPushEnabled());
            }
            if (settingsResponse.hasMotionSettings()) {
                getView().setMotionEnabled(settingsResponse.isMotionEnabled());
            }
            if (settingsResponse.hasBrightnessSettings()) {
                getView().setBrightness(settingsResponse.getBrightnessLevel(), settingsResponse.getBrightnessMax());
            }
            if (settingsResponse.hasDeviceId()) {
                getView().showDeviceId(settingsResponse.getDeviceId());
            }
        }
    }

    /**
     * Runs only when at least one of the four setting groups in hasSettingsToShow is present.
     */
    private void showSirenStatus() {
        final DoorbellSettingsView view = getView();
        if (view != null && hasSettingsToShow()) {
            view.hideDoorbellStatus();

            if (extendedFeatures) {
                view.showSettingsSavedToast();
            } else {
                view.showDoorbellList();
            }
        }
    }

    private boolean hasSettingsToShow() {
        return settingsResponse.hasPowerState() || settingsResponse.hasBrightnessSettings()
                || settingsResponse.hasMotionSettings() || settingsResponse.hasPushSettings();
    }

    /**
     * Example: major version 3 gives the label "3.0". Locale.US keeps ASCII digits whatever the
     * device locale is.
     */
    private void showFirmwareVersion() {
        final DoorbellSettingsView view = getView();
        if (view != null && settingsResponse.hasFirmwareVersion()) {
            final String label = String.format(Locale.US, "%d.0", settingsResponse.getFirmwareMajorVersion());
            view.showDeviceLabel(label);

            if (extendedFeatures) {
                view.finishWithResult();
            }
        }
    }

    /**
     * Used on the resetting path of applyConfig instead of rendering any settings.
     */
    private void clearViews() {
        if (getView() != null) {
            getView().removeAllViews();
            getView().showNoPermission();
        }
    }

    /**
     * An item matches when its getBatteryLevel value equals cameraId. findPreferredItem uses this
     * to filter trouble items.
     */
    private boolean matchesCamera(@NonNull CameraStatus device) {
        return device.getBatteryLevel() == cameraId;
    }

    /**
     * An enabled counter returns early, so the outdoor chime state is not shown in the same
     * render.
     */
    private void showSoundSettings() {
        if (getView() != null) {
            if (settingsResponse.isCounterEnabled()) {
                getView().updateCounter(settingsResponse.getCounterValue(), getLastItemValue());
                return;
            }
            if (settingsResponse.hasOutdoorChime()) {
                getView().setNotificationsEnabled(settingsResponse.isOutdoorChimeOn());
                onTestClicked();

                if (extendedFeatures) {
                    getView().hideVideoOptions();
                }
            }
        }
    }

    /**
     * Sends the whole cached response with all edits applied so far. The view is refreshed even
     * when no model is available.
     */
    private void saveSettings() {
        if (getModel() != null) {
            getModel().sendResponse(host.getCustomerId(), cameraId, settingsResponse);
        }
        final DoorbellSettingsView view = getView();
        if (view != null) {
            view.refreshView();
        }
    }

    /**
     * Runs on a LIST_REQUEST_CODE result. The index must lie within the chime options, or get
     * throws IndexOutOfBoundsException. The chosen option is stored in the cache before its text
     * is shown.
     */
    public void selectDoorbellAt(int index) {
        DoorbellSettingsView view = getView();
        if (view != null) {
            ChimeToggleOption selectedItem = settingsResponse.getChimeOptions().get(index);

            if (settingsResponse.isChimeEnabled()) {
                if (selectedItem.getShouldDisableIndoorChimeToggle()) {
                    view.hideAdvancedOptions();
                } else {
                    view.clearSettingsList();
                }
            }
            settingsResponse.setSelectedChime(selectedItem);
            view.showCameraName(selectedItem.getDisplayText());
        }
    }

    /**
     * Runs on a FINISH_REQUEST_CODE result. It reads the SSID option list and stores the option's
     * value, not its index.
     */
    private void selectChimeAt(int index) {
        DoorbellSettingsView view = getView();
        if (view != null) {
            DropdownOption selectedItem = settingsResponse.getSsidOptions().get(index);
            settingsResponse.setSsidValue(selectedItem.getValue());
            view.showSsid(selectedItem.getDisplayText());
        }
    }

    /**
     * Runs on a VIEW_REQUEST_CODE result and stores the chosen motion option's value.
     */
    private void selectMotionAt(int index) {
        DoorbellSettingsView view = getView();
        if (view != null) {
            DropdownOption selectedItem = settingsResponse.getMotionOptions().get(index);
            settingsResponse.setMotionValue(selectedItem.getValue());
            view.showMessage9(selectedItem.getDisplayText());
        }
    }

    /**
     * Runs on an UPDATE_REQUEST_CODE result and stores the chosen ringtone option's value.
     */
    private void selectRingtoneAt(int index) {
        DoorbellSettingsView view = getView();
        if (view != null) {
            DropdownOption selectedItem = settingsResponse.getRingtoneOptions().get(index);
            settingsResponse.setRingtoneValue(selectedItem.getValue());
            view.showTroubleMessage(selectedItem.getDisplayText());
        }
    }

    /**
     * Needs both the video-quality flag and video enabled. The camera selector in renderSettings
     * is skipped whenever video quality is present.
     */
    private void showScheduleSettings(@NonNull DoorbellSettingsView view) {
        if (settingsResponse.hasVideoQuality() && settingsResponse.isVideoEnabled()) {
            view.setVideoQuality(settingsResponse.getVideoQualityMode(), settingsResponse.getVideoQualityLevel());

            if (extendedFeatures) {
                view.showLoadingDialog();
            }
        }
    }

    /**
     * Navigates to the web view only when shouldShowChime accepts the screen id mapped from the
     * response.
     */
    private void showChimeSetting() {
        if (getView() != null && settingsResponse != null) {
            ScreenId screenId = ScreenId.fromValue(settingsResponse.getScreenId());
            if (shouldShowChime(screenId)) {
                getView().navigateToWebView(screenId, settingsResponse.getWebViewUrl());
            }
        }
    }

    private void showZoneSettings(@NonNull DoorbellSettingsView view) {
        if (settingsResponse.hasDetailMessage()) {
            final DropdownOption details = settingsResponse.getDetailOption();
            view.showDetailMessage(settingsResponse.getDetailTitle(), details.getDisplayText());

            if (extendedFeatures) {
                view.showProgressIndicator();
            }
        }
    }

    /**
     * All four conditions must hold: settings loaded, chime settings present, a non-empty URL and
     * the CHIME_SETTINGS screen. getWebViewUrl is expected to be non-null here.
     */
    private boolean shouldShowChime(ScreenId id) {
        return settingsResponse != null && settingsResponse.hasChimeSettings() && !settingsResponse.getWebViewUrl().isEmpty() && id == ScreenId.CHIME_SETTINGS;
    }

    /**
     * Removes all views first, so re-rendering a cached response from applyConfig does not add
     * duplicates. The helper order fixes the order of view calls. resolveScreen runs after the
     * content, so the current mode is applied on top of the freshly drawn settings.
     */
    private void renderSettings() {
        final DoorbellSettingsView view = getView();
        if (view != null) {
            view.removeAllViews();
            view.showStreamUrl(settingsResponse.getDeviceName());

            showHeader(view);
            showBatteryInfo(view);
            showZoneSettings(view);
            showScheduleSettings(view);

            view.navigateBack();
            view.showNoPermission();

            // The camera selector needs a non-empty option list and selection enabled, and it is
            // shown only when no video quality is present.
            if (settingsResponse.getCameraOptions() != null && settingsResponse.getCameraOptions().size() > 0 && settingsResponse.isCameraSelectionEnabled() && !settingsResponse.hasVideoQuality()) {
                view.showMotionThresholdSeekBar(settingsResponse.getSelectedCameraIndex(), settingsResponse.getCameraOptions());
            }

            showFirmwareVersion();
            showCameraDetails();
            showMotionSettings();
            showSoundSettings();

            if (settingsResponse.hasDialogOption()) {
                DropdownOption fileOption = settingsResponse.getDialogOption();
                view.showDialogWithTitle(settingsResponse.getDialogTitle(), fileOption.getDisplayText());

                if (extendedFeatures) {
                    view.showConfirmDialog();
                }
            }

            showNetworkInfo();
            showChimeSetting();

            resolveScreen();

            if (view.checkAudioPermission()) {
                view.showAdvancedOptions();
            }

            showRecordingStatus();
        }
    }

    private void showHeader(@NonNull DoorbellSettingsView view) {
        view.refreshSettings();
    }

    /**
     * Edit mode wins over schedules mode. Schedules are replayed only if they have arrived, but
     * the notifications prompt is shown either way.
     */
    private void resolveScreen() {
        final DoorbellSettingsView view = getView();
        if (view == null) {
            return;
        } else if (editing) {
            view.clearSelection();
        } else if (showingSchedules) {
            if (recordingSchedules != null) {
                view.showCameraListItems(recordingSchedules);
            }

            view.showNotificationsPrompt();
        } else {
            view.disableControls();
        }
    }

    /**
     * The request code travels with the dialog, and setScheduleTime later uses it to route the
     * chosen index.
     */
    private void showPicker(final String[] permissions, final int requestCode) {
        final DoorbellSettingsView view = getView();
        if (view != null) {
            view.showSingleChoiceDialog(permissions, requestCode);
        }
    }

    /**
     * The LIST_REQUEST_CODE result leads to selectDoorbellAt.
     */
    @Override
    public void onAlarmAccepted() {
        showPicker(settingsResponse.getAudioPermissions(), LIST_REQUEST_CODE);
    }

    @Override
    protected DoorbellSettingsEvents createComponent() {
        return new DoorbellSettingsSender(host, errorHandler, this);
    }

    @Override
    public void setRecordingEnabled(final boolean isEnabled) {
        // Setters like this write straight into the cached response and need loaded settings. The
        // change reaches the server only when saveSettings runs.
        settingsResponse.setRecordingEnabled(isEnabled);
    }

    @Override
    public void onSensitivityChanged(int sensitivity) {
        settingsResponse.setSensitivity(sensitivity);
    }

    @Override
    public void onSaveClicked() {
        // The UPDATE_REQUEST_CODE result leads to selectRingtoneAt.
        showPicker(settingsResponse.getStoragePermissions(), UPDATE_REQUEST_CODE);
    }

    @Override
    public void onBackClicked() {
        // The VIEW_REQUEST_CODE result leads to selectMotionAt.
        showPicker(settingsResponse.getCameraPermissions(), VIEW_REQUEST_CODE);
    }

    @Override
    public void setAudioEnabled(final boolean isEnabled) {
        settingsResponse.setAudioEnabled(isEnabled);

        final DoorbellSettingsView view = getView();
        if (view != null) {
            if (isEnabled) {
                view.showEmptySettings();
            } else {
                view.showAlertDialog();
            }
        }
    }

    @Override
    public void onNameChanged(final String name) {
        // Marks the name as edited, which later turns a successful save outside edit mode into the
        // empty state instead of finish.
        nameEdited = true;

        settingsResponse.setName(name);
    }

    @Override
    public void onDeleteClicked() {
        final DoorbellSettingsView view = getView();

        if (view != null) {
            view.showRecoverPrompt();
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        final DoorbellSettingsView view = getView();
        if (view == null) {
            return;
        }
        // Only the view is updated; settingsResponse is not changed, so this value is not part of
        // a save.
        view.setRecordingLength(volume);
    }

    @Override
    public void onResetClicked() {
        // Without a camera serial nothing is sent and nothing is logged.
        if (StringUtils.isNullOrEmpty(cameraSerial)) {
            return;
        }

        final DoorbellSettingsView view = getView();
        final DoorbellSettingsEvents client = getModel();
        if (view != null && client != null) {
            view.showMotionSettings();

            final int deviceId = host.getCustomerId();
            client.sendNamed(deviceId, cameraSerial);
        } else {
            Logger2.logError("DoorbellSettingsView or DoorbellSettingsClient is null in refreshBatteryButtonClicked");
        }
    }

    @Override
    public void onSettingsLoaded() {
        if (getView() != null) {
            getView().showDisabledState();
        }
    }

    @Override
    public void onRebootClicked() {
        if (getView() != null) {
            getView().showRetryPrompt();
        }
    }

    @Override
    public void applyConfig(int defaultCameraId, int cameraId, String cameraSerial, boolean isResetting) {
        // -1 falls back to the first camera on the dashboard
        this.defaultCameraId = defaultCameraId == -1 ? getFirstCameraId() : defaultCameraId;
        this.cameraId = cameraId;
        this.cameraSerial = cameraSerial;
        this.resetting = isResetting;

        // Resetting clears the views and skips loading. Without a cache, the two requests are
        // gated independently, so either, both or neither may be sent. With a cache, it re-renders
        // without a new request.
        if (isResetting) {
            clearViews();
        } else if (settingsResponse == null) {
            final int deviceId = host.getCustomerId();
            if (getModel() != null) {
                boolean hasViewGate = validator.checkPermission(new CameraSettingsViewGate());
                if (hasViewGate) {
                    getModel().sendPairB(deviceId, cameraId);
                }
                boolean hasSettingsAccess = validator.checkPermission(new CameraSettingsAccess());
                if (hasSettingsAccess) {
                    getModel().sendNamedFlag(deviceId, cameraSerial, false);
                }
            }
        } else {
            renderSettings();
        }
    }

    @Override
    public void onDismissClicked() {
        DoorbellSettingsView view = getView();
        if (view != null) {
            // The FINISH_REQUEST_CODE result leads to selectChimeAt.
            view.showPermissionRationale(settingsResponse.getRationalePermissions(), FINISH_REQUEST_CODE);
        }
    }

    @Override
    public void onEnableClicked() {
        if (getView() != null) {
            getView().showWarning((settingsResponse.isChimeOn() ? labelProvider.getIndoorChimeOn() : labelProvider.getIndoorChimeOff()));
        }
    }

    @Override
    public void onDisableClicked() {
        if (getView() != null) {
            getView().showNoCamerasMessage();
        }
    }

    @Override
    public void setMotionEnabled(final boolean isEnabled) {
        settingsResponse.setMotionEnabled(isEnabled);
    }

    @Override
    public void onDurationChanged(int position) {
        settingsResponse.setDuration(position);
    }

    @Override
    public void onTimeoutChanged(int position) {
        settingsResponse.setTimeout(position);
    }

    @Override
    public void onRefreshClicked() {
        if (getView() != null) {
            // Example: defaultCameraId 5 and cameraId 7 give "5-7". A -1 default gives an empty
            // string. Any render mode other than WEBVIEW enters schedules mode.
            if (settingsResponse.getRenderMode() == RenderMode.WEBVIEW) {
                final String device = (defaultCameraId == -1 ? "" : String.format(Locale.getDefault(), "%d-%d", defaultCameraId, cameraId));
                getView().showInfoMessage(device);
            } else {
                showingSchedules = true;
                if (recordingSchedules != null) {
                    getView().showCameraListItems(recordingSchedules);
                }
                getView().showNotificationsPrompt();
            }
        }
    }

    @Override
    public void onBrightnessChanged(int maxBrightness) {
        // Example: 255 becomes "ff" and 16 becomes "10". The hex text is stored as the color.
        final String code = Integer.toHexString(maxBrightness);
        Logger2.logInfo("Color: " + code);
        settingsResponse.setColor(code);
    }

    @Override
    public void setNightModeEnabled(final boolean isEnabled) {
        settingsResponse.setNightModeEnabled(isEnabled);
    }

    @Override
    public void setScheduleTime(int requestCode, int resultCode, int index) {
        // Only result code 1 applies a choice. Any other result or an unknown request code is
        // ignored.
        switch (requestCode) {
            case VIEW_REQUEST_CODE:
                if (resultCode == 1) {
                    selectMotionAt(index);
                }
                break;
            case LIST_REQUEST_CODE:
                if (resultCode == 1) {
                    selectDoorbellAt(index);
                }
                break;
            case UPDATE_REQUEST_CODE:
                if (resultCode == 1) {
                    selectRingtoneAt(index);
                }
                break;
            case FINISH_REQUEST_CODE:
                if (resultCode == 1) {
                    selectChimeAt(index);
                }
                break;
            case DELETE_REQUEST_CODE:
                if (resultCode == 1) {
                    refreshSettings();
                }
                break;
        }
    }

    /**
     * Leaves one mode per call, editing before schedules, and shows the empty state when no mode
     * is active. It returns true on every path.
     */
    @Override
    public boolean isConfigValid() {
        if (editing) {
            editing = false;
            if (getView() != null) {
                getView().disableControls();
            }
        } else if (showingSchedules) {
            showingSchedules = false;
            if (getView() != null) {
                getView().disableControls();
            }
        } else if (getView() != null) {
            getView().showEmptyState();
        }

        return true;
    }

    @Override
    public void onConnectClicked() {
        // In edit mode this saves and leaves editing set; handleSaveSuccess clears it after a
        // successful save. Outside both modes it saves only if settings have loaded.
        if (editing) {
            saveSettings();
        } else if (showingSchedules) {
            showingSchedules = false;
            if (getView() != null) {
                getView().disableControls();
            }
        } else if (settingsResponse != null) {
            saveSettings();
        }
    }

    @Override
    public void onTestClicked() {
        if (getView() != null) {
            getView().showDialogMessage(settingsResponse.isOutdoorChimeOn() ? labelProvider.getOutdoorChimeOn() : labelProvider.getOutdoorChimeOff());
        }
    }

    @Override
    public void onPairClicked() {
        // Enters edit mode. Later renders and saves then take the editing branch until a save
        // succeeds or isConfigValid leaves it.
        editing = true;
        if (getView() != null) {
            getView().clearSelection();
        }
    }

    @Override
    public void onUnpairClicked() {
        if (getView() != null) {
            // Passes a single-element list holding the doorbell kind id, the same shape
            // recoverDoorbell sends to startRecovery.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(DeviceKind2.DOORBELL.getId());
            ((DoorbellSettingsView) getView()).showSelectedIds(list);
        }
    }

    @Override
    public void setLedEnabled(final boolean isEnabled) {
        settingsResponse.setLedEnabled(isEnabled);
    }

    @Override
    public void onHelpClicked() {
        final DoorbellSettingsView view = getView();
        // Needs extended features and is blocked while a reset is in progress.
        if (view != null && extendedFeatures && !resetting) {
            view.showDoorbellStatus();
        }
    }

    @Override
    public void onPresetSelected(int position) {
        settingsResponse.setPreset(position);
    }

    @Override
    public void onChannelSelected(int position) {
        settingsResponse.setChannel(position);
    }

    /**
     * Routes by response type and ignores any other type. Schedules are stored even when no view
     * is attached, so a later render can replay them.
     */
    @Override
    public <T extends ResponseBase> void onRequestSuccess(T response, Bundle bundle) {
        if (response instanceof GetCurrentDoorbellSettingsResponse) {
            handleSettingsResponse((GetCurrentDoorbellSettingsResponse) response);
        } else if (response instanceof GetRecordingSchedulesResponse) {
            recordingSchedules = ((GetRecordingSchedulesResponse) response).getRecordingSchedules();
            if (getView() != null) {
                getView().showCameraListItems(recordingSchedules);
            }
        } else if (response instanceof DeleteCameraResponse) {
            handleDeleteCameraResponse((DeleteCameraResponse) response);
        } else if (response instanceof GetCameraBatteryLevelResponse) {
            handleBatteryLevelResponse((GetCameraBatteryLevelResponse) response);
        } else if (response instanceof SaveDoorbellSettingsResponse) {
            handleSaveResponse((SaveDoorbellSettingsResponse) response);
        }
    }
}
