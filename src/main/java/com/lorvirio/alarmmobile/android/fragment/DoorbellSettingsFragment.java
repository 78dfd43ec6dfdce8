/*
 * Builds a doorbell camera settings screen as the view half of an MVP pair. newInstance packs a
 * DoorbellSettingsConfig into arguments, onCreateView reads them back into fields, and
 * onFragmentStarted passes them to the presenter's applyConfig, after which the presenter drives
 * the screen by calling the view methods. Most view methods append a row to settingsLinearLayout
 * through addToContainer and keep some rows in fields; later calls then set subtitles or attach
 * listeners on those rows, so a row's creating method must run before the methods that use it.
 * User input travels back to the presenter through small private handlers.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import analytics.Analytics;

import camera.CameraStatus;

import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.view.BasicVideoSettingLayout;
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.view.NestSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsPresenter;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsPresenterImpl;
import com.lorvirio.alarmmobile.android.view.BasicSettingToggleLayout;
import com.lorvirio.alarmmobile.android.view.GradientView;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.res.ColorRes;
import app.res.StringRes;

import app.ambient.data.SystemGroupStoreDelegate;

import app.ui.binding2.BasicRefreshableSettingsBinding;
import app.ui.binding2.BasicSettingsLayoutBinding;
import app.ui.binding2.DoorbellSettingsBinding;
import app.ui.binding2.SeekbarSettingsBinding;
import app.ui.binding2.SettingsEditTextBinding;

import app.doorbell.DoorbellSettingsFragmentStrings;

import app.doorbell.events.DoorbellSettingsEvents;

import app.util3.CollectionKt;

import app.util4.ColorUtils;

import app.events.model.IconIds;

import app.camera.ui.DraleRoNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model4.ScanResult2;

import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioPermissionChecker;
import app.permissions.gates.CameraSettingsFeatureGate;
import app.permissions.gates.NotificationPermissionGate;

import app.resources2.ColorResources;
import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.ambient.data2.SessionManager2;

import dialogs.DialogFactory;
import app.util2.RecordingListBinder;

/**
 * Implements ScheduleConfigureListener so that the recording schedule rows bound in
 * showCameraListItems report their configure taps to onConfigureClicked.
 */
public class DoorbellSettingsFragment
        extends AlarmMvpFragment<DoorbellSettingsEvents, DoorbellSettingsView, DoorbellSettingsPresenter>
        implements DoorbellSettingsView, RecordingListBinder.ScheduleConfigureListener {

    /**
     * Seek bars built from discrete options are scaled so that each option spans 25 progress
     * units; 4 steps give a maximum of 100, and step 2 sits at progress 50.
     */
    private static final int VOLUME_PROGRESS_STEP = 25;

    /**
     * Set in hideDoorbellStatus, and used by showDoorbellList and showSettingsSavedToast.
     */
    private BasicVideoSettingLayout ledLayout;
    /**
     * Set in showDetailMessage, and used by showProgressIndicator and showTroubleMessage.
     */
    private BasicVideoSettingLayout deviceNameLayout;
    /**
     * Set in hideLoadingDialog. showRecordingOptions attaches its click listener, so it must run
     * after hideLoadingDialog.
     */
    private BasicVideoSettingLayout deleteDeviceLayout;
    /**
     * Set in showDialogWithTitle, and read by showConfirmDialog and showMessage9.
     */
    private BasicVideoSettingLayout wedgeTypeLayout;
    /**
     * Set in showDeviceLabel, and read by showCameraName and finishWithResult.
     */
    private BasicVideoSettingLayout motionDetectionLayout;
    /**
     * Set in showDeviceNameError, and read by dismissDialog and showSsid.
     */
    private BasicVideoSettingLayout chimeTypeLayout;

    /**
     * Set in setSwitchChecked. showAdvancedOptions, clearSettingsList, hideAdvancedOptions and
     * showWarning all dereference it.
     */
    private BasicSettingToggleLayout indoorChimeToggle;
    /**
     * Set in setNotificationsEnabled. hideVideoOptions and showDialogMessage depend on it.
     */
    private BasicSettingToggleLayout outdoorToneToggle;
    private BasicRefreshableSettingsBinding batteryLevelLayout;
    /**
     * Set in setTimeRange. setSelectedTab, disableSaveButton and showSettingsSaved all operate on
     * it.
     */
    private BasicSettingSeekBarLayout volumeSeekBarLayout;
    /**
     * Set in setVideoQuality. showLoadingDialog attaches its listener.
     */
    private SeekBar motionSensitivitySeekBar;
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Any view method that touches binding
     * or adds a row must run between those two calls.
     */
    private DoorbellSettingsBinding binding;
    /**
     * Boxed, and stays null unless the fragment has arguments. refreshSettings unboxes it, so that
     * method needs the arguments written by newInstance.
     */
    private Boolean supportsSignalStrength;
    private String deviceName;
    private boolean isNestCamera;
    private String macAddress;
    private int deviceId;
    private int unitId;
    /**
     * Kept from inflateMenu so that showDoorbellStatus can add its item later.
     */
    private Menu optionsMenu;

    /**
     * Re-evaluated at every call rather than cached. Controls built while the gate fails are
     * disabled or drawn at half alpha.
     */
    private boolean isEditable() {
        return checkPermission(new CameraSettingsFeatureGate());
    }

    /**
     * Resolves the string resource for the title, then takes the same path as setTitleAndSubtitle.
     */
    private void setResourceTitleAndSubtitle(BasicVideoSettingLayout pushLayout, int stringId, String text) {
        setTitleAndSubtitle(pushLayout, getResources().getString(stringId), text);
    }

    /**
     * Every call appends another row, so calling it twice for the same layout adds the view to the
     * container twice.
     */
    private void setTitleAndSubtitle(BasicVideoSettingLayout pushLayout, String stringId, String text) {
        pushLayout.setTitle(stringId);
        pushLayout.setSubtitle(text);
        addToContainer(pushLayout);
    }

    /**
     * Shows only the title. Callers attach their click listener after the row is already in the
     * container.
     */
    private void setResourceTitle(BasicVideoSettingLayout pushLayout, int stringId) {
        pushLayout.setTitle(getResources().getString(stringId));
        pushLayout.showTitle();
        addToContainer(pushLayout);
    }

    /**
     * Sorts the caller's list in place and maps position to value, so index 0 holds the smallest
     * option. For example, [30, 10, 20] becomes {0:10, 1:20, 2:30}. A null or empty list gives an
     * empty array.
     */
    private SparseIntArray toSparseArray(List<Integer> listInteger) {
        SparseIntArray arrInt = new SparseIntArray();
        if (!CollectionKt.isNullOrEmpty(listInteger)) {
            Collections.sort(listInteger);
            int i = 0;
            for (Integer current : listInteger) {
                arrInt.put(i++, current);
            }
        }
        return arrInt;
    }

    /**
     * The maximum is set before the progress so that the progress is checked against the new
     * maximum and not the old one.
     */
    private SeekBar setupSeekBar(SeekbarSettingsBinding binding, int max, int progress, boolean enabled){
        binding.settingsSeekbar.setMax(max);
        binding.settingsSeekbar.setProgress(progress);
        binding.settingsSeekbar.setEnabled(enabled);
        return binding.settingsSeekbar;
    }

    /**
     * IconIds.colorPickerPointerGone serves as the "no icon" value. For it the image is hidden and
     * neither tinted nor dimmed; any other id is shown, tinted with the menu icon colour, and
     * halved in alpha when not editable.
     */
    private void setupIcon(SeekbarSettingsBinding binding, int id, boolean isEditable){
        binding.settingsImage.setVisibility(id == IconIds.colorPickerPointerGone ? View.GONE : View.VISIBLE);
        if(id != IconIds.colorPickerPointerGone) {
            binding.settingsImage.setImageResource(id);
            ColorUtils.setDrawableTint(binding.settingsImage, getThemeColor(ColorResources.menu_icon_color));
            binding.settingsImage.setAlpha(isEditable ? 1.0f : 0.5f);
        }
    }

    /**
     * Dims the label to half alpha when editing is not allowed, matching the icon.
     */
    private void setupLabel(SeekbarSettingsBinding binding, int string_id, boolean isEditable) {
        binding.settingsTitle.setText(string_id);
        binding.settingsTitle.setAlpha(isEditable ? 1.0f :0.5f);
    }

    /**
     * The checked state goes to setAudioEnabled, while the LED page's device LED toggle is wired
     * to this handler in setLoading.
     */
    private void onLedToggled(CompoundButton button, boolean checked) {
        // handle this action in the presenter
        getPresenter().setAudioEnabled(checked);
    }

    private void onIrLedToggled(CompoundButton button, boolean checked) {
        // handle this action in the presenter
        getPresenter().setLedEnabled(checked);
    }

    private void onAddCameraClicked(View view) {
        // handle this action in the presenter
        getPresenter().onUnpairClicked();
    }


    /**
     * The GradientView step is passed on unchanged as the brightness value.
     */
    private void onColorSelected(GradientView view, int step) {
        // handle this action in the presenter
        getPresenter().onBrightnessChanged(step);
    }

    private void onSaveClicked(View view) {
        // handle this action in the presenter
        getPresenter().onConnectClicked();
    }

    private void onPushNotificationsClicked(View view) {
        // handle this action in the presenter
        getPresenter().onRebootClicked();
    }

    private void onPirLedToggled(CompoundButton button, boolean checked) {
        // handle this action in the presenter
        getPresenter().setMotionEnabled(checked);
    }

    private void onRecordingRulesClicked(View view) {
        // handle this action in the presenter
        getPresenter().onRefreshClicked();
    }

    private void onSignalStrengthClicked(View view) {
        // handle this action in the presenter
        getPresenter().onDisableClicked();
    }

    private void onEmberWebViewClicked(ScreenId screenId, String url, View view) {
        openEmberWebView(screenId, url);
    }

    /**
     * Only the item's error code reaches the presenter, not the item itself.
     */
    private void onItemClicked(CameraStatus item, View view) {
        // handle this action in the presenter
        getPresenter().onVolumeChanged(item.getErrorCode());
    }

    private void onBatteryActionClicked(View view) {
        // handle this action in the presenter
        getPresenter().onResetClicked();
    }

    private void onChimeTypeClicked(View view) {
        // handle this action in the presenter
        getPresenter().onAlarmAccepted();
    }

    private void onDeleteDeviceClicked(View view) {
        // handle this action in the presenter
        getPresenter().onDeleteClicked();
    }

    private void onIndoorChimeToggled(CompoundButton button, boolean checked) {
        // handle this action in the presenter
        getPresenter().setRecordingEnabled(checked);
        // Called second, after setRecordingEnabled has already received the new checked state.
        getPresenter().onEnableClicked();
    }

    private void onLedSettingsClicked(View view) {
        // handle this action in the presenter
        getPresenter().onPairClicked();
    }

    private void onMotionDetectionClicked(View view) {
        // handle this action in the presenter
        getPresenter().onDismissClicked();
    }

    private void onOutdoorToneToggled(CompoundButton button, boolean checked) {
        // handle this action in the presenter
        getPresenter().setNightModeEnabled(checked);
        // Follows setNightModeEnabled, so the presenter gets the toggle state before
        // onTestClicked.
        getPresenter().onTestClicked();
    }

    private void onDeviceNameClicked(View view) {
        // handle this action in the presenter
        getPresenter().onBackClicked();
    }

    private void onWedgeTypeClicked(View view) {
        // handle this action in the presenter
        getPresenter().onSaveClicked();
    }

    private void showMessage10(String message) {
        showMessage(message);
    }

    /**
     * The prefix is the format argument of the string resource. For example, the device name goes
     * into the delete success or failure toast.
     */
    private void showMessageResource(String prefix, int stringId) {
        showMessage(getString(stringId, prefix));
    }

    /**
     * Opens the web view titled with the chime settings string for the given screen and URL.
     */
    private void openEmberWebView(ScreenId screenId, String url) {
        openFragment(EmberWebViewFragment.newInstance(screenId, url, StringResources.chime_settings, true), true);
    }

    /**
     * A string id of -1 means "no text", and the subtitle view is hidden instead of being left
     * empty.
     */
    private void setTextOrHide(TextView videoSettingLayout, int stringId) {
        if (stringId != -1) {
            videoSettingLayout.setText(stringId);
        } else {
            videoSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated with attachToRoot false so that addToContainer does the single attach and adds the
     * spacer after it. The root is returned so that callers can add a click listener or disable
     * it.
     */
    private ViewGroup addRow(final int titleResource, final int descriptResource) {

        final BasicSettingsLayoutBinding binding = BasicSettingsLayoutBinding.inflate(LayoutInflater.from(getActivityHost()), this.binding.settingsLinearLayout, false);
        binding.settingsTitle.setText(titleResource);
        setTextOrHide(binding.settingsSubtitle, descriptResource);

        addToContainer(binding.getRoot());

        return binding.getRoot();
    }

    /**
     * The percentage text is red for values up to and including 20. A level of 20 is red and 21
     * keeps the default colour. The binding is returned so that later battery methods can reach
     * its subtitle, refresh button and loading icon.
     */
    private BasicRefreshableSettingsBinding addBatteryRow(final int titleResource, final int value) {

        final BasicRefreshableSettingsBinding binding = BasicRefreshableSettingsBinding.inflate(LayoutInflater.from(getActivityHost()), this.binding.settingsLinearLayout, false);
        binding.title.setText(titleResource);
        String valueString = formatPercentage(value);
        binding.subtitle.setText(valueString);
        if (value <= 20) {
            binding.subtitle.setTextColor(getThemeColor(ColorRes.adc_accent_red));
        }

        addToContainer(binding.getRoot());
        return binding;
    }

    /**
     * Label, icon and bar all share the same isEditable flag. The bar is returned because each
     * caller attaches its own change listener.
     */
    private SeekBar addSeekBarRow(final int titleResource, int iconId, final int max, final int progress, boolean isEditable) {

        final SeekbarSettingsBinding binding = SeekbarSettingsBinding.inflate(LayoutInflater.from(getActivityHost()), this.binding.settingsLinearLayout, false);
        setupLabel(binding, titleResource, isEditable);
        setupIcon(binding, iconId, isEditable);
        SeekBar seekBar = setupSeekBar(binding, max, progress, isEditable);

        addToContainer(binding.getRoot());

        return seekBar;
    }

    private SeekBar addDefaultSeekBarRow(final int titleResource, final int max, final int progress, boolean isEditable) {

        return addSeekBarRow(titleResource, IconIds.colorPickerPointerGone, max, progress, isEditable);
    }

    /**
     * Each row is followed by a placeholder view, so every row takes two child slots in the list.
     */
    private void addToContainer(View view) {
        binding.settingsLinearLayout.addView(view);
        binding.settingsLinearLayout.addView(createPlaceholderView());
    }

    /**
     * Linear scan by value. When the value is absent, or the array is empty, it returns 0, which
     * selects the first, smallest option.
     */
    private int indexOfValue(SparseIntArray array, int value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i) == value) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Factory constructor for DoorbellSettingsFragment.
     */
    public static DoorbellSettingsFragment newInstance(final DoorbellSettingsConfig config) {
        final DoorbellSettingsFragment fragment = new DoorbellSettingsFragment();
        // The keys written below are the same strings onCreateView reads back. A key renamed on
        // only one side leaves that field at its default.
        final Bundle args = new Bundle();

        args.putInt("UNIT_ID", config.getUnitId() != -1 ? config.getUnitId() : -1);
        args.putInt("DEVICE_ID", config.getCameraId());
        args.putString("MAC_ADDRESS", config.getMac());
        args.putBoolean("IS_NEST_CAMERA", config.isNestCamera());
        args.putString("DEVICE_NAME", config.getDeviceDescription());
        args.putBoolean("SUPPORTS_SIGNAL_STRENGTH", config.getSupportsSignalStrength());

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Formats through the x_percentage resource with the number as text. For example, 45 is passed
     * as "45".
     */
    private String formatPercentage(final int value) {
        return getString(StringResources.x_percentage, Integer.toString(value));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The arguments are read after the layout is inflated. Without arguments, every config
        // field keeps its Java default, such as 0, null or false.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout from its XML file
        binding = DoorbellSettingsBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            unitId = getArguments().getInt("UNIT_ID");
            deviceId = getArguments().getInt("DEVICE_ID");
            macAddress = getArguments().getString("MAC_ADDRESS");
            isNestCamera = getArguments().getBoolean("IS_NEST_CAMERA");
            deviceName = getArguments().getString("DEVICE_NAME");
            supportsSignalStrength = getArguments().getBoolean("SUPPORTS_SIGNAL_STRENGTH");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding. Presenter callbacks that arrive after this point would
        // dereference null.
        binding = null;
    }

    @Override
    public boolean isHomeEnabled() {
        // The home button and the panel (isPanelVisible) both follow the presenter's config
        // validity, so they change together.
        return getPresenter().isConfigValid();
    }

    @Override
    public boolean isPanelVisible() {
        return getPresenter().isConfigValid();
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        // Runs on every start, re-applying the values read in onCreateView. This is the call that
        // makes the presenter begin calling back into this view.
        getPresenter().applyConfig(unitId, deviceId, macAddress, isNestCamera);
    }


    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return StringResources.doorbell;
    }

    @Override
    public void onConfigureClicked(int tag) {
        // The integer tag from the schedule row is converted to a ScreenId, and the MAC address is
        // passed where the other web views pass a URL.
        openFragment(EmberWebViewFragment.newInstance(ScreenId.fromValue(tag), macAddress, StringResources.recording_schedules_configure, false), true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The Intent is read without a null check, so a result must come with one. A missing extra
        // gives 0.
        final int timeOfDay = data.getIntExtra("selected_single_choice_item", 0);
        getPresenter().setScheduleTime(requestCode, resultCode, timeOfDay);
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // The menu is stored before the presenter is told. showDoorbellStatus (the save menu item), which the presenter
        // may call in response, needs it.
        optionsMenu = menu;
        getPresenter().onHelpClicked();
    }

    @Override
    public DoorbellSettingsPresenter createPresenter() {
        // The four chime on/off strings are resolved here from resources and handed to the
        // presenter as plain text.
        return new DoorbellSettingsPresenterImpl(
                getAppComponent(),
                new SystemGroupStoreDelegate(),
                new SessionManager2(),
                new DoorbellSettingsFragmentStrings(
                        getString(StringResources.indoor_chime_on),
                        getString(StringResources.indoor_chime_off),
                        getString(StringResources.outdoor_chime_on),
                        getString(StringResources.outdoor_chime_off)
                )
        );
    }

    @Override
    public void refreshSettings() {
        // Each call with support enabled appends another signal strength row, and nothing removes
        // the earlier one.
        if (supportsSignalStrength) {
            addSignalStrengthLayout();
        }
    }

    @Override
    public void setSelectedPosition(int position) {
        batteryLevelLayout.subtitle.setText(formatPercentage(position));
        // Resets the colour to the default first, so a level that moves from 15 (red) to 50 goes
        // back to normal. A level of 20 or below is then turned red again.
        batteryLevelLayout.subtitle.setTextColor(getThemeColor(ColorResources.settings_value_text_color));
        if (position <= 20) {
            batteryLevelLayout.subtitle.setTextColor(getThemeColor(ColorRes.adc_accent_red));
        }
    }

    /**
     * The row is not kept in a field. Its click listener is attached right away and leads to the
     * presenter's onDisableClicked.
     */
    private void addSignalStrengthLayout() {
        BasicVideoSettingLayout signalStrengthLayout = new BasicVideoSettingLayout(getViewContext());
        setResourceTitle(signalStrengthLayout, StringResources.video_settings_signal_strength_label);
        signalStrengthLayout.setOnClickListener(view -> onSignalStrengthClicked(view));
    }

    @Override
    public void showDeviceId(String id) {
        // Gives the LED page the id along with a callback that sends each selected step to
        // onColorSelected.
        binding.ledSettingsPage.setColor(id, (view, aFloat) -> onColorSelected(view, aFloat));
    }

    @Override
    public void showDoorbellStatus() {
        // Needs optionsMenu from inflateMenu. The save item's click reaches the presenter through
        // onSaveClicked.
        addDefaultMenuItemWithIcon(optionsMenu, 101, StringResources.save, StringResources.save, IconIds.saveIcon, view -> onSaveClicked(view));
    }

    @Override
    public void hideDoorbellStatus() {
        // Creates ledLayout. showDoorbellList and showSettingsSavedToast fail until this has run.
        ledLayout = new BasicVideoSettingLayout(getViewContext());
        setResourceTitleAndSubtitle(ledLayout, StringResources.led, getString(StringResources.led_settings));
    }

    @Override
    public void navigateToWebView(ScreenId screenId, String url) {
        // Adds a smart chime row whose click opens the given screen and URL through
        // openEmberWebView.
        BasicVideoSettingLayout smartChimeLayout = new BasicVideoSettingLayout(getViewContext());
        setResourceTitle(smartChimeLayout, StringResources.smart_chime_settings);
        smartChimeLayout.setOnClickListener(view -> onEmberWebViewClicked(screenId, url, view));
    }

    @Override
    public void setRecordingLength(int length) {
        // Passes the device id and the length to the troubleshooting web view.
        attachFragment(TroubleshootWebViewFragment.newInstanceWithBackArrow(deviceId, length, true), true, true);
    }

    @Override
    public void showDeviceSelector(CameraStatus item) {
        // batteryLevelLayout is created in setSpinnerIndex. Every battery method that follows
        // depends on it.
        batteryLevelLayout.getRoot().setOnClickListener(view -> onItemClicked(item, view));
    }

    @Override
    public void showAdvancedSettings() {
        // Shows the refresh control and hides the spinner. showMotionSettings performs the
        // opposite switch.
        batteryLevelLayout.refreshLayout.setVisibility(View.VISIBLE);
        batteryLevelLayout.loadingIcon.setVisibility(View.GONE);
    }

    @Override
    public void showSaveSuccess() {
        // Reuses the refresh-visible state and then makes the refresh control send onResetClicked.
        showAdvancedSettings();
        batteryLevelLayout.refreshLayout.setOnClickListener(view -> onBatteryActionClicked(view));
    }

    @Override
    public void dismissDialog() {
        // Needs chimeTypeLayout from showDeviceNameError.
        chimeTypeLayout.setOnClickListener(view -> onChimeTypeClicked(view));
    }

    @Override
    public void showDeviceSettings() {
        binding.progressBar.setVisibility(View.GONE);
        // The name comes from the fragment arguments, and the presenter itself is given to the
        // Nest layout as its click handler.
        binding.nestSettingsLayout.setDeviceName(deviceName);
        binding.nestSettingsLayout.setupDeviceSettingsLayoutClickListener(getPresenter());
        binding.nestSettingsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceLabel(String string) {
        // Creates motionDetectionLayout with its initial subtitle. showCameraName can replace the
        // subtitle later.
        motionDetectionLayout = new BasicVideoSettingLayout(getViewContext());
        setResourceTitleAndSubtitle(motionDetectionLayout, StringResources.motion_detection, string);
    }

    @Override
    public void showSsid(String string) {
        // Needs chimeTypeLayout from showDeviceNameError.
        chimeTypeLayout.setSubtitle(string);
    }

    @Override
    public void showEmptyState() {
        final Bundle result = new Bundle();
        // The result flag is handed to restoreState before finish runs, so it is set up before the
        // screen closes.
        result.putBoolean("UPDATE_DOORBELL_LIST", true);
        restoreState(result);

        finish();
    }

    @Override
    public void showProgressIndicator() {
        // Needs deviceNameLayout from showDetailMessage.
        deviceNameLayout.setOnClickListener(v -> onDeviceNameClicked(v));

    }

    @Override
    public void navigateBack() {
        // When the notification gate fails, no push notification row is added at all.
        if(!checkPermission(new NotificationPermissionGate())) {
            return;
        }

        // The row always appears once the gate passes. isEditable only decides whether it can be
        // tapped or is shown dimmed.
        final View pushLayout = addRow(StringResources.push_notifications, StringResources.setup_doorbell_notifications);
        if (isEditable()) {
            pushLayout.setOnClickListener(view -> onPushNotificationsClicked(view));
        } else {
            pushLayout.setEnabled(false);
            pushLayout.setAlpha(0.5f);
        }
    }

    @Override
    public void showDoorbellList() {
        // ledLayout is created in hideDoorbellStatus. This method and showSettingsSavedToast both
        // depend on it.
        ledLayout.disable();
    }

    @Override
    public void showDetailMessage(String string1, String string2) {
        // Creates deviceNameLayout from text that is already resolved, not from resource ids.
        deviceNameLayout = new BasicVideoSettingLayout(getViewContext());
        setTitleAndSubtitle(deviceNameLayout, string1, string2);
    }

    @Override
    public void clearSettingsList() {
        // Needs indoorChimeToggle from setSwitchChecked. hideAdvancedOptions enables the toggle
        // again.
        indoorChimeToggle.disableToggle();
    }

    @Override
    public void refreshView() {
        // refreshView, disableControls, clearSelection and showNotificationsPrompt each show one
        // of these four panels and hide the other three. This one shows the progress bar.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.ledSettingsPage.setVisibility(View.GONE);
        binding.settingsLinearLayout.setVisibility(View.GONE);
        binding.recordingSchedulesFrame.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetwork() {
        // Needs batteryLevelLayout from setSpinnerIndex.
        batteryLevelLayout.batteryTroubleWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSetupPrompt() {
        final View view = addRow(StringResources.add_camera, StringResources.install_another_camera);
        // Unlike the other rows, this one is gated by the audio permission and not by isEditable.
        if (checkAudioPermission()) {
            view.setOnClickListener(view1 -> onAddCameraClicked(view1));
        } else {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
    }

    @Override
    public int getTitleId() {
        // A different title resource from getTitleResId, which returns the plain doorbell string.
        return StringResources.doorbell_camera_settings_title;
    }

    @Override
    public void showWarning(String string1) {
        indoorChimeToggle.setSubtitleText(string1);
    }

    @Override
    public void disableControls() {
        // Shows the settings list panel.
        binding.progressBar.setVisibility(View.GONE);
        binding.ledSettingsPage.setVisibility(View.GONE);
        binding.settingsLinearLayout.setVisibility(View.VISIBLE);
        binding.recordingSchedulesFrame.setVisibility(View.GONE);
    }

    @Override
    public void setSwitchChecked(boolean indoorChimeSettingEnabled) {
        // Adds the toggle with its initial checked state. Its listener is attached separately in
        // showAdvancedOptions.
        indoorChimeToggle = new BasicSettingToggleLayout(getViewContext(), null, 0, indoorChimeSettingEnabled, StringResources.indoor_chime);
        addToContainer(indoorChimeToggle);
    }

    @Override
    public void setNotificationsEnabled(boolean outdoorToneEnabled) {
        // Adds the toggle with its initial state. hideVideoOptions attaches its listener later.
        outdoorToneToggle = new BasicSettingToggleLayout(getViewContext(), null, 0, outdoorToneEnabled, StringResources.outdoor_tone);
        addToContainer(outdoorToneToggle);
    }

    @Override
    public void showAdvancedOptions() {
        // Needs indoorChimeToggle from setSwitchChecked.
        indoorChimeToggle.setToggleListener((button, isChecked) -> onIndoorChimeToggled(button, isChecked));
    }

    @Override
    public void showSettingsSavedToast() {
        // Needs ledLayout from hideDoorbellStatus.
        ledLayout.setOnClickListener(view -> onLedSettingsClicked(view));
    }

    @Override
    public void showConfirmDialog() {
        // wedgeTypeLayout is created in showDialogWithTitle, and showMessage9 depends on it too.
        wedgeTypeLayout.setOnClickListener(view -> onWedgeTypeClicked(view));
    }

    @Override
    public void showRecordingOptions() {
        // Needs deleteDeviceLayout from hideLoadingDialog.
        deleteDeviceLayout.setOnClickListener(view -> onDeleteDeviceClicked(view));
    }

    @Override
    public void setSpinnerIndex(int level) {
        // Each call adds a new battery row and points the field at it, so later battery methods
        // act only on the latest row.
        batteryLevelLayout = addBatteryRow(StringResources.battery_level, level);
    }

    @Override
    public void showDialogWithTitle(String title, String subtitle) {
        wedgeTypeLayout = new BasicVideoSettingLayout(getViewContext());
        // A null title falls back to the wedge type string, while the subtitle is used as given.
        setTitleAndSubtitle(wedgeTypeLayout, title == null ? getString(StringResources.wedge_type) : title, subtitle);
    }

    @Override
    public void showErrorMessage(String string) {
        // The string is inserted into the failure toast text.
        showMessageResource(string, StringResources.failed_delete_camera_toast_message);
    }

    @Override
    public void showSingleChoiceDialog(String[] items, int selectedIndex) {
        // The fragment itself is passed to the dialog factory along with the preselected index.
        onDialogDismissed(DialogFactory.createChoiceDialog(items, this, selectedIndex));
    }

    @Override
    public void showTitle(String string) {
        showMessage10(string);
    }

    @Override
    public void updateCounter(int current, int total) {
        // Scaled by 25. With current 2 and total 4, the bar runs to 100 and starts at 50.
        // Editability is checked once for building the row and again for attaching the listener.
        final SeekBar seekBar = addSeekBarRow(StringResources.outdoor_tone, IconIds.soundAlias,  total * VOLUME_PROGRESS_STEP, current * VOLUME_PROGRESS_STEP, isEditable());
        if (isEditable()) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                    // Snap user drags to a step of 25; the snapped update then reports the step index
                    if (fromUser) {
                        // Adding 13 before the integer division rounds to the nearest step. A drag
                        // to 37 gives 50 / 25 = 2, so the bar moves to 50; a drag to 36 gives 49 /
                        // 25 = 1, so it moves to 25.
                        seekBar.setProgress(((progress + (VOLUME_PROGRESS_STEP / 2 + 1)) / VOLUME_PROGRESS_STEP) * VOLUME_PROGRESS_STEP);
                    }
                    else {
                        // Programmatic changes report the step index. Progress 50 is sent as 2.
                        getPresenter().onSensitivityChanged(progress / VOLUME_PROGRESS_STEP);
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {

                }
            });
        }
    }

    @Override
    public void showMotionThresholdSeekBar(int threshold, List<Integer> thresholdOptions) {
        // The options are sorted and indexed, and the current threshold is turned into its index.
        // For example, options [10, 20, 30] with threshold 20 give index 1.
        final SparseIntArray thresholds = toSparseArray(thresholdOptions);
        int selectedIndex = indexOfValue(thresholds, threshold);
        int maxIndex;
        if (thresholds.size() > 0) {
            maxIndex = thresholds.size() - 1;
        } else {
            maxIndex = 0;
        }
        // With fewer than two options the maximum index is 0, and no row is added. For [10, 20,
        // 30] the bar runs to 50 and starts at 25.
        if (maxIndex != 0) {
            final SeekBar seekBar = addDefaultSeekBarRow(StringResources.motion_sensitity_threshold, maxIndex * VOLUME_PROGRESS_STEP, selectedIndex * VOLUME_PROGRESS_STEP, isEditable());
            if (isEditable()) {
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                        // Snap user drags to a step of 25; the snapped update then reports the matching threshold
                        if (fromUser) {
                            // Uses the same rounding as the volume bar. Returning here leaves only
                            // the programmatic update to report.
                            seekBar.setProgress(((progress + (VOLUME_PROGRESS_STEP / 2 + 1)) / VOLUME_PROGRESS_STEP) * VOLUME_PROGRESS_STEP);
                            return;
                        }
                        // The progress is turned back into an index and then into the actual
                        // option value. Progress 50 gives index 2, which gives 30.
                        getPresenter().onDurationChanged(thresholds.get(progress / VOLUME_PROGRESS_STEP));
                    }

                    @Override
                    public void onStartTrackingTouch(final SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(final SeekBar seekBar) {

                    }
                });
            }
        }
    }

    @Override
    public void hideVideoOptions() {
        // outdoorToneToggle is created in setNotificationsEnabled, and showDialogMessage depends on
        // it as well.
        outdoorToneToggle.setToggleListener((button, isChecked) -> onOutdoorToneToggled(button, isChecked));
    }

    @Override
    public void showCameraName(String string1) {
        // motionDetectionLayout is created in showDeviceLabel. finishWithResult depends on it
        // too.
        motionDetectionLayout.setSubtitle(string1);
    }

    @Override
    public void disableSaveButton() {
        // Needs volumeSeekBarLayout from setTimeRange. showSettingsSaved makes the opposite
        // disable call.
        volumeSeekBarLayout.enable();
    }

    @Override
    public void enableSaveButton() {
        String message = getString(StringResources.doorbell_camera_successful_saved_settings_snackbar_message);
        showMessage10(message);
    }

    @Override
    public void showSelectedIds(ArrayList<Integer> scanResults) {
        // The screen is logged before the camera launch fragment opens with the customer id and
        // the given ids.
        Analytics.logScreen("Doorbell Settings");
        openFragment(DraleRoNavigator.createLaunchFragment(getCustomerId(), scanResults), true);
    }

    @Override
    public void showPermissionRationale(String[] permissions, int requestCode) {
        // Gives the permission strings to a titled choice dialog, with the request code passed
        // through.
        onDialogDismissed(DialogFactory.createTitledChoiceDialog(StringResources.motion_detection_description, permissions, DoorbellSettingsFragment.this, requestCode));
    }

    @Override
    public void clearSelection() {
        binding.progressBar.setVisibility(View.GONE);
        // Shows the LED settings page panel.
        binding.ledSettingsPage.setVisibility(View.VISIBLE);
        binding.settingsLinearLayout.setVisibility(View.GONE);
        binding.recordingSchedulesFrame.setVisibility(View.GONE);
    }

    @Override
    public void showMotionSettings() {
        // Swaps the refresh control for the loading icon on the current battery row.
        batteryLevelLayout.loadingIcon.setVisibility(View.VISIBLE);
        batteryLevelLayout.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMotionEnabled(boolean value) {
        // setMotionEnabled, setPushEnabled and setLoading each set one LED page toggle and its
        // listener in a single call.
        binding.ledSettingsPage.setPirLedToggle(value, StringResources.pir_led, (buttonView, isChecked) -> onPirLedToggled(buttonView, isChecked));
    }

    @Override
    public void setPushEnabled(final boolean enabled) {
        binding.ledSettingsPage.setIrLedToggle(enabled, StringResources.ir_led, (buttonView, isChecked) -> onIrLedToggled(buttonView, isChecked));
    }

    @Override
    public void setLoading(boolean checked) {
        binding.ledSettingsPage.setDeviceLedToggle(checked, StringResources.led, (buttonView, isChecked) -> onLedToggled(buttonView, isChecked));
    }

    @Override
    public void showTroubleMessage(String string1) {
        // Needs deviceNameLayout from showDetailMessage.
        deviceNameLayout.setSubtitle(string1);
    }

    @Override
    public void showNoCamerasMessage() {
        // The device id, turned into a string, is passed in the URL position, with an empty title.
        openFragment(EmberWebViewFragment.newInstance(ScreenId.SIGNAL_STRENGTH_SETTINGS, Integer.toString(deviceId), StringRes.empty_string, true), true);
    }

    @Override
    public void showNotificationsPrompt() {
        binding.progressBar.setVisibility(View.GONE);
        binding.ledSettingsPage.setVisibility(View.GONE);
        binding.settingsLinearLayout.setVisibility(View.GONE);
        // Shows the recording schedules panel.
        binding.recordingSchedulesFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishWithResult() {
        // Needs motionDetectionLayout from showDeviceLabel.
        motionDetectionLayout.setOnClickListener(v -> onMotionDetectionClicked(v));
    }

    @Override
    public void setSelectedTab(int position) {
        // Here position is the step size, and both user and programmatic changes are snapped and
        // reported.
        volumeSeekBarLayout.getBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Rounds to the nearest multiple: progress 37 with step 10 gives round(3.7) × 10 =
                // 40. A step of 0 gives NaN or infinity in the division, and multiplying by 0
                // yields 0.
                final int step = Math.round((float)progress / position) * position;
                // This setProgress can re-enter the listener. A value that is already snapped
                // rounds to itself, so the re-entry reports the same step again.
                seekBar.setProgress(step);
                getPresenter().onPresetSelected(step);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

            }
        });
    }

    @Override
    public void finish() {
        // Also reached from showEmptyState after the result bundle has been handed over.
        onFenceUpdated();
        clearFilters();
    }

    @Override
    public void showDisabledState() {
        openFragment(new NestSettingsFragment(), true);
    }

    @Override
    public void showLoadingDialog() {
        // Needs motionSensitivitySeekBar from setVideoQuality. No snapping is done here; every raw
        // progress value goes to the presenter.
        motionSensitivitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.setProgress(progress);
                getPresenter().onTimeoutChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void hideLoadingDialog() {
        // Two rows are added: a red, arrow-less title that becomes clickable in
        // showRecordingOptions, and a row with only a description. Each row is followed by its own
        // spacer.
        deleteDeviceLayout = new BasicVideoSettingLayout(getViewContext());
        deleteDeviceLayout.setTitle(StringResources.delete_this_device);
        deleteDeviceLayout.hideArrow();
        deleteDeviceLayout.setTitleColor(getThemeColor(ColorRes.adc_accent_red));
        deleteDeviceLayout.showTitle();
        final BasicVideoSettingLayout descriptorLayout = new BasicVideoSettingLayout(getViewContext());
        descriptorLayout.setSubtitle(StringResources.delete_this_device_description);
        descriptorLayout.showSubtitle();
        descriptorLayout.hideArrow();
        addToContainer(deleteDeviceLayout);
        addToContainer(descriptorLayout);
    }

    @Override
    public void showDeviceNameError(String string1) {
        // Creates chimeTypeLayout. dismissDialog and showSsid depend on it.
        chimeTypeLayout = new BasicVideoSettingLayout(getViewContext());
        setResourceTitleAndSubtitle(chimeTypeLayout, StringResources.chime_type, string1);
    }

    @Override
    public void showAlertDialog() {
        binding.ledSettingsPage.hideSection();
    }

    @Override
    public void showNoPermission() {
        // The row always appears. Without editing rights it is disabled and dimmed instead of
        // being hidden.
        final View resultsView = addRow(StringResources.video_settings_recording_rules, StringResources.pause_resume_recording_schedules);
        if (isEditable()) {
            resultsView.setOnClickListener(view -> onRecordingRulesClicked(view));
        } else {
            resultsView.setEnabled(false);
            resultsView.setAlpha(0.5f);
        }
    }

    @Override
    public void showDeviceName(String string) {
        // The name is inserted into the delete success toast.
        showMessageResource(string, StringResources.successful_delete_camera_toast_message);
    }

    @Override
    public void showStreamUrl(String string) {

        SettingsEditTextBinding deviceNameSetting;

        // A view that eats the initial focus.
        final View dummyView = new View(getActivityHost());
        dummyView.setFocusable(true);
        dummyView.setFocusableInTouchMode(true);
        // Added with addView directly rather than addToContainer, so no spacer follows it.
        binding.settingsLinearLayout.addView(dummyView);

        deviceNameSetting = SettingsEditTextBinding.inflate(LayoutInflater.from(getActivityHost()), binding.settingsLinearLayout, false);
        deviceNameSetting.textInputLayout.setHint(getString(StringResources.device_name));
        // The initial text is set before the watcher is added, so the existing name is not
        // reported to the presenter as a change.
        deviceNameSetting.editText.setText(string);
        if (isEditable()) {
            deviceNameSetting.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

                }

                @Override
                public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                    // Every edit sends the whole current text, not just the part that changed.
                    getPresenter().onNameChanged(charSequence.toString());
                }

                @Override
                public void afterTextChanged(final Editable editable) {

                }
            });
        }
        else {
            deviceNameSetting.editText.setEnabled(false);
        }
        addToContainer(deviceNameSetting.getRoot());
    }

    @Override
    public void showSettingsSaved() {
        // Needs volumeSeekBarLayout from setTimeRange.
        volumeSeekBarLayout.disable();
    }

    @Override
    public void showMessage9(String string) {
        // Needs wedgeTypeLayout from showDialogWithTitle.
        wedgeTypeLayout.setSubtitle(string);
    }

    @Override
    public void showRetryPrompt() {
        openFragment(new WebViewDoorbellNotificationsFragment(), true);
    }

    @Override
    public void showDialogMessage(String string) {
        // Needs outdoorToneToggle from setNotificationsEnabled.
        outdoorToneToggle.setSubtitleText(string);
    }

    @Override
    public void showInfoMessage(String string) {
        // The string goes in as the URL of the video rules web view.
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, string, StringResources.video_rules, true), true);
    }

    @Override
    public void hideAdvancedOptions() {
        // Needs indoorChimeToggle from setSwitchChecked.
        indoorChimeToggle.enableToggle();
    }

    @Override
    public void showEmptySettings() {
        binding.ledSettingsPage.showSection();
    }

    @Override
    public boolean checkAudioPermission() {
        return checkPermission(new AudioPermissionChecker());
    }

    @Override
    public void showCameraListItems(ArrayList<ScanResult2> arrayList) {
        binding.recordingSchedulesProgressBar.setVisibility(View.GONE);
        binding.recordingSchedules.getRoot().setVisibility(View.VISIBLE);
        // Old schedule rows are removed before binding, so repeated calls replace the list instead
        // of adding to it.
        binding.recordingSchedules.recordingSchedulesLayout.removeAllViews();
        RecordingListBinder.bindRecordingSchedules(getActivityHost(), binding.recordingSchedules.recordingSchedulesLayout, arrayList, this);
    }

    @Override
    public void showRecoverPrompt() {
        // Opens a delete confirmation with the fragment as target.
        onDialogDismissed(DialogFactory.createDeleteConfirmDialog(this, StringResources.delete_device, getString(StringResources.delete_dialog_description), 35));
    }

    @Override
    public void setVideoQuality(int skipCount, int maxSkipCount) {
        // Unlike the threshold bar, the values are used as given, without step scaling.
        // showLoadingDialog attaches this bar's listener.
        motionSensitivitySeekBar = addDefaultSeekBarRow(StringResources.motion_sensitity_threshold, maxSkipCount, skipCount, isEditable());
    }

    @Override
    public void removeAllViews() {
        // Removes every row and spacer, but the row fields still point at the detached views until
        // they are created again.
        binding.settingsLinearLayout.removeAllViews();
    }

    @Override
    public void setBrightness(int level, int maxLevel) {
        binding.ledSettingsPage.setBrightness(level, maxLevel, getThemeColor(ColorResources.menu_icon_color), new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reports every raw progress value, whether it comes from the user or from code.
                getPresenter().onChannelSelected(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void setTimeRange(int timeoutDuration, int maxTimeoutDuration) {
        // The duration and its maximum become the progress and maximum of the call volume bar.
        // setSelectedTab attaches its listener later.
        volumeSeekBarLayout = new BasicSettingSeekBarLayout(new BasicSettingSeekBarParams(getViewContext(), null,
                0, StringResources.call_volume, IconIds.soundAlias,
                getThemeColor(ColorResources.menu_icon_color), timeoutDuration, maxTimeoutDuration));
        addToContainer(volumeSeekBarLayout);
    }
}
