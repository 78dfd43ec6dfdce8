/*
 * Declares the callbacks a DoorbellSettingsPresenter uses to drive its view, tied to that
 * presenter type through MvpView. The presenter pushes state into the view: dialogs, messages,
 * loading and save-button state, slider and range limits, selections and navigation. It also asks
 * the view questions such as checkAudioPermission. Members with empty default bodies are optional,
 * so calling one on an implementer that does not override it does nothing. The other members are
 * abstract and must be implemented.
 */
package com.lorvirio.alarmmobile.android.fragment;

import camera.CameraStatus;
import app.capability.MvpView;
import app.model4.ScanResult2;
import app.screen2.ScreenId;

import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

public interface DoorbellSettingsView extends MvpView<DoorbellSettingsPresenter> {

    void showAlertDialog();

    void showDeviceSelector(CameraStatus cameras);

    void dismissDialog();

    // No file calls this member or the others with an empty default body here.
    default void releaseViews() {}

    void showSettingsSavedToast();

    void hideAdvancedOptions();

    void showAdvancedOptions();

    void showNoNetwork();

    void showNotificationsPrompt();

    void setMotionEnabled(boolean isMotionEnabled);

    void clearSettingsList();

    void setSpinnerIndex(int index);

    /**
     * Takes two separate limits, a default length and a maximum, both in minutes.
     */
    void setTimeRange(
            int defaultMinutes,
            int maxMinutes
    );

    void showTitle(String title);

    void showRecordingOptions();

    void disableControls();

    void navigateBack();

    void showDisabledState();

    void showSaveSuccess();

    void enableSaveButton();

    void setPushEnabled(boolean isGcmEnabled);

    void showWarning(String message);

    /**
     * Both arguments are final, and the device id is passed as a String, not an int.
     */
    void navigateToWebView(final ScreenId screenId,
                           final String deviceId);

    /**
     * The only member here that returns a value, so the presenter can branch on the view's answer.
     */
    boolean checkAudioPermission();

    void showMessage(String message);

    void disableSaveButton();

    void setSelectedPosition(final int brightness);

    void showDeviceName(String cameraName);

    void showCameraListItems(final ArrayList<ScanResult2> items);

    void showConfirmDialog();

    void showNoCamerasMessage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showDeviceId(String deviceId);

    void setVideoQuality(int minQuality, int maxQuality);

    void showNoPermission();

    void showStreamUrl(String toStreamUrl);

    void showCameraName(String name);

    void showDeviceNameError(final String error);

    void finishWithResult();

    void showRecoverPrompt();

    void showSetupPrompt();

    void showSettingsSaved();

    void finish();

    void refreshSettings();

    void showMotionSettings();

    void showErrorMessage(
            final String errorMessage
    );

    void showInfoMessage(final String wifiSetup);

    /**
     * Takes the same arguments as showPermissionRationale, a permission name array and a request
     * code.
     */
    void requestPermissions(
            String[] permissionList,
            int requestCode
    );

    void showDoorbellStatus();

    void hideDoorbellStatus();

    /**
     * The default ignores both the index and the option list.
     */
    default void showOptionList(int selectedIndex, List<Integer> options) {}

    void clearSelection();

    void setSelectedTab(int index);

    void showEmptySettings();

    /**
     * Like setVideoQuality, this takes a minimum and a maximum bound as two ints.
     */
    void setBrightness(
            final int minValue,
            final int maxValue
    );

    void showSsid(final String ssid);

    void showPermissionRationale(
            String[] permissionList,
            int requestCode
    );

    default void showProgress() {}

    void showDialogMessage(final String message);

    void setNotificationsEnabled(boolean isEnabled);

    default void showNotice(String message) {}

    void removeAllViews();

    void hideProgress();

    void showDialogWithTitle(
            String title,
            String message
    );

    /**
     * Sets the switch state from a boolean result, while setNotificationsEnabled takes its own
     * flag.
     */
    void setSwitchChecked(final boolean result);

    default void updateView() {}

    default void resetView() {}

    void setRecordingLength(final int defaultRecordingLength);

    void showSelectedIds(ArrayList<Integer> selectedIds);

    default void showLoadError() {}

    default void showSaveError() {}

    void showDetailMessage(
            final String header,
            final String errorMessage
    );

    /**
     * A single boolean covers both states, while showLoadingDialog and hideLoadingDialog are
     * separate members.
     */
    void setLoading(final boolean isLoading);

    default void showConnectionError() {}

    /**
     * Optional, unlike setBrightness, which has the same parameter shape but must be implemented.
     */
    default void setSliderRange(int minValue, int maxValue) {}

    default void showSubtitle(String subtitle) {}

    // The members below are the ones DoorbellSettingsFragment implements under these names.
    void showAdvancedSettings();

    void showDeviceSettings();

    void showDeviceLabel(String string);

    void showEmptyState();

    void showDoorbellList();

    void refreshView();

    void showSingleChoiceDialog(String[] items, int selectedIndex);

    void updateCounter(int current, int total);

    /**
     * Receives both the current threshold and the full list of allowed thresholds.
     */
    void showMotionThresholdSeekBar(int threshold, List<Integer> thresholdOptions);

    void hideVideoOptions();

    void showTroubleMessage(String string1);

    void showMessage9(String string);

    void showRetryPrompt();

    void showProgressIndicator();
}
