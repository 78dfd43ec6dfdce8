/*
 * Builds a video settings screen from a camera list and saves the speaker volume and live view
 * resolution changes made on it. onCreateView inflates the binding and gets the settings manager,
 * and onViewCreated creates the resolution map, the section expanders and their layout listeners.
 * The update methods need all of these. Each time a GetCameraListResponse is available, from the
 * cached card in onFragmentStarted or from onEventReceived, every section is rebuilt. A section is
 * hidden when no camera supports its feature; otherwise it gets one row per supporting camera.
 * Resolution picks come back through a dialog result, volume changes go straight to the settings
 * manager, and onPause stores both.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import analytics.Analytics;
import app.animation4.ViewExpander;
import app.camera.settings.CameraSettingsManagerHolder;
import app.camera.settings.LocalCameraSettingsManager;
import capabilities.CameraCapabilities;
import app.ui.binding2.CalibrateCameraItemBinding;
import app.ui.binding2.CameraSettingRowBinding;
import app.ui.binding2.SeekbarSettingsBinding;
import app.ui.binding2.SettingsItemCameraBinding;
import app.ui.binding2.VideoSettingsOldFragmentBinding;
import permission4.FamiliarObjectCheck;
import app.permissions.gates.CameraSettingsFeatureGate;
import app.permissions.gates.NoSystemsAccessGate;
import app.camera.ui.DraleRoNavigator;
import app.teldezo.MwsRequest;
import app.events.model.IconIds;
import app.events.model.VideoQuality;
import app.webservice.request.GetCameraListRequest;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.ColorResources;
import app.resources2.ResArray;
import app.resources2.StringResources;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;
import app.analytics5.PendoAnalytics;
import app.upload.UploadPermissionChecker;
import app.util2.BundleUtils;
import app.util2.DateTimeUtils;
import com.lorvirio.alarmmobile.android.util.VideoResolutionMap;
import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum;
import videosupport.VideoSupportAccess;
import app.security.WebRequest;
import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view.AutoplayVideoSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.video.britevio.manage.ManageBriteVioFragment;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.LightGuardSettingsHubFragment;
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.view.NestSettingsFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Seven collapsible sections (resolution, speaker, calibration, privacy zones, SD card, light
 * guard, signal strength) follow the same pattern. A header button, a row container and a glyph go
 * to a ViewExpander, and a one-shot layout listener on the container corrects its visibility after
 * each rebuild.
 */
public class VideoSettingsOldFragment extends AlarmFragment {

    /**
     * The camera whose resolution row was last tapped. It is kept between opening the dialog and
     * the result in onActivityResult, which returns early while this is null.
     */
    private CameraListItem selectedCamera;
    /**
     * Non-null only from onCreateView until onDestroyView sets it to null, so every method that
     * touches views must run inside that window.
     */
    private VideoSettingsOldFragmentBinding binding;
    /**
     * Each ViewExpander and VisibilityLayoutListener pair is created in onViewCreated and set to
     * null in onDestroyView. The listener holds a reference to its expander.
     */
    private ViewExpander resolutionSection;
    private VisibilityLayoutListener resolutionListener;
    private ViewExpander sliderSection;
    private VisibilityLayoutListener sliderListener;
    private ViewExpander calibrationSection;
    private VisibilityLayoutListener calibrationListener;
    private ViewExpander privacyZonesSection;
    private VisibilityLayoutListener privacyZonesListener;
    private ViewExpander sdCardSection;
    private VisibilityLayoutListener sdCardListener;
    private ViewExpander lightGuardSection;
    private VisibilityLayoutListener lightGuardListener;
    private ViewExpander signalStrengthSection;
    private VisibilityLayoutListener signalStrengthListener;

    /**
     * Set when a calibration row is clicked. It is saved in onSaveInstanceState and read back by
     * readArguments under the same key. The next onFragmentStarted that finds a cached camera list
     * then requests a fresh one and clears the flag.
     */
    private boolean requestCamerasAfterCalibration;

    /**
     * Per-camera resolution choices keyed by MAC address. It is built from the router alias in
     * onViewCreated and written back to the router hint in onPause.
     */
    private VideoResolutionMap cameraSettings;
    /**
     * Label view of the tapped resolution row, so that onActivityResult can show the new choice
     * without rebuilding the section.
     */
    private TextView resolutionText;
    /**
     * Settings manager for speaker volumes, taken from CameraSettingsManagerHolder in onCreateView
     * and asked to save in onPause.
     */
    private LocalCameraSettingsManager videoLoader;

    public static VideoSettingsOldFragment newInstance() {
        VideoSettingsOldFragment fragment = new VideoSettingsOldFragment();
        return fragment;
    }

    public static VideoSettingsOldFragment newInstanceWithArguments(Bundle args) {
        VideoSettingsOldFragment fragment = new VideoSettingsOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the add-camera icon for a progress bar. openVideoSupport passes true, and
     * onRequestFinished passes false to swap back.
     */
    private void setLoadingState(boolean showEmberLoadingAnim) {
        binding.videoSettingsAddCameraAddIcon.setVisibility(showEmberLoadingAnim ? View.GONE : View.VISIBLE);
        binding.videoSettingsAddCameraProgressBar.setVisibility(showEmberLoadingAnim ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a speaker volume onto the seek bar, which moves in half-unit steps, so each unit is two
     * steps. For example, min -5 and value 2.5 give (2.5 + 5) * 2 = 15. The cast truncates, so a
     * value of 2.7 with min 0 gives 5.4, which becomes 5.
     */
    private int computeProgress(float value, float sliderMin) {
        return (int) ((value - sliderMin) * 2f);
    }

    /**
     * The dialog's first choice (index 0) becomes -1. onActivityResult treats -1 as clearing the
     * stored resolution; choice 2 becomes enum index 1.
     */
    private int toResolutionIndex(int selectedIndex) {
        return selectedIndex - 1;
    }

    /**
     * Converts progress to a value by halving it and adding
     * sliderMin to compute a value that works with the camera.
     *
     * @param progress  The progress that set on the slider.
     * @param sliderMin The minimum value for that camera
     * @return The volume that the speaker should be set to.
     */
    private float scaleProgress(int progress, float sliderMin) {
        // Inverse of computeProgress: progress 15 with min -5 gives 7.5 - 5 = 2.5.
        return progress / 2.0f + sliderMin;
    }

    /**
     * Number of half-unit steps between the camera's minimum and maximum volume. For example, min
     * 0 and max 10 give 10 / 0.5 = 20, so the bar runs from 0 to 20. A range that is not a whole
     * number of half units is truncated.
     */
    private int computeMaxProgress(CameraListItem camera) {
        float min = camera.getVolumeInformation().getMinValue();
        return (int) ((camera.getVolumeInformation().getMaxValue() - min) / 0.5f);
    }

    private AlarmDialogFragmentNew createResolutionDialog() {
        // Request code 0 is the value that onActivityResult checks to recognise the answer from
        // this dialog.
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .setBasicSingleChoiceItems(getResources().getStringArray(ResArray.live_video_resolutions))
                .build();
    }

    /**
     * Any value other than LOW, MEDIUM or HIGH falls to the default branch and shows the auto
     * label. A null argument would throw NullPointerException from the switch.
     */
    private int resolutionLabel(VideoQuality resolution) {
        switch (resolution) {
            case LOW:
                return StringResources.live_video_res_low;
            case MEDIUM:
                return StringResources.live_video_res_medium;
            case HIGH:
                return StringResources.live_video_res_high;
            default:
                return StringResources.live_video_res_auto;
        }
    }

    /**
     * Rebuilds only the seven collapsible sections. Unlike onFragmentStarted, it leaves the manage
     * groups entry and the Nest button unchanged.
     */
    private void updateAllSections(GetCameraListResponse response) {
        updateResolutionSection(response.getCameraList());
        updateSliderSection(response.getCameraList());
        updateCalibrationSection(response.getCameraList());
        updatePrivacyZonesSection(response.getCameraList());
        updateSdCardSection(response.getCameraList());
        updateLightGuardSection(response.getCameraList());
        updateSignalStrengthSection(response.getCameraList());
    }

    private boolean canShowFamiliarSubjects() {
        return new SystemGroupStoreDelegate().checkPermission(new FamiliarObjectCheck());
    }

    private boolean canShowVideoSupport() {
        return checkPermission(new VideoSupportAccess());
    }

    private void openNestSettings(View view) {
        openFragment(new NestSettingsFragment(), true);
    }

    /**
     * Calls expand() on the section only while its row container reports a height above zero. A
     * click before the container has been laid out, or while it has no measured size, does
     * nothing.
     */
    private void toggleResolutionSection(View view) {
        if (binding.videoSettingsResolutionLayout.getHeight() > 0) {
            resolutionSection.expand();
        }
    }

    private void openRecordingRules(View view) {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, StringResources.video_settings_recording_rules, getTitleResId(), true, false, true), true);
    }

    private void toggleSliderSection(View view) {
        if (binding.videoSettingsCameraSpeakerLayout.getHeight() > 0) {
            sliderSection.expand();
        }
    }

    private void toggleCalibrationSection(View view) {
        if (binding.videoSettingsCalibrateCamerasLayout.getHeight() > 0) {
            calibrationSection.expand();
        }
    }

    private void togglePrivacyZonesSection(View view) {
        if (binding.videoSettingsPrivacyZonesLayout.getHeight() > 0) {
            privacyZonesSection.expand();
        }
    }

    private void toggleSdCardSection(View view) {
        if (binding.videoSettingsSdCardInfoLayout.getHeight() > 0) {
            sdCardSection.expand();
        }
    }

    private void toggleLightGuardSection(View view) {
        if (binding.videoSettingsLightGuardLayout.getHeight() > 0) {
            lightGuardSection.expand();
        }
    }

    private void toggleSignalStrengthSection(View view) {
        if (binding.videoSettingsSignalStrengthLayout.getHeight() > 0) {
            signalStrengthSection.expand();
        }
    }

    /**
     * Shows the progress bar before navigating, and it stays until onRequestFinished resets it.
     * The launch fragment gets the customer id and an empty list.
     */
    private void openVideoSupport(View view) {
        setLoadingState(true);
        Analytics.logScreenView("Video Settings");
        openFragment(DraleRoNavigator.createLaunchFragment(getCustomerId(), new ArrayList<>()), true);
    }

    private void openAutoplaySettings(View view) {
        openFragment(new AutoplayVideoSettingsFragment(), true);
    }

    private void openManageBriteVio(View view) {
        openFragment(ManageBriteVioFragment.newInstance(), true);
    }

    private void openFamiliarSubjects(View view) {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.EMBER_VIDEO_FAMILIAR_SUBJECTS, StringRes.empty_string, true, false, true), true);
    }

    private void openGarvoDor() {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_BUSINESS_ACTIVITY_ANALYTICS, StringResources.business_activity_analytics, getTitleResId()), true);
    }

    private void openVideoRules() {
        openFragment(EmberWebViewFragment.newInstance(ScreenId.VIDEO_RULES, StringResources.video_rules, getTitleResId()), true);
    }

    private void openLightGuardSettings(CameraListItem camera, View view) {
        openFragment(new LightGuardSettingsHubFragment(camera.getDeviceId()), true);
    }

    /**
     * The Nest button and its divider always share one visibility. onFragmentStarted drives it
     * from whether the response has visible cameras.
     */
    private void setNestSectionVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.nestSettingsButton.setVisibility(visibility);
        binding.nestSettingsButtonDivider.getRoot().setVisibility(visibility);
    }

    /**
     * Only ever makes the entry visible and wires its click. When hasVideoSupport is false it
     * changes nothing, so the entry keeps the visibility it already had.
     */
    private void setupManageGroups(boolean hasVideoSupport) {
        if (hasVideoSupport) {
            binding.videoSettingsBriteVio.setVisibility(View.VISIBLE);
            binding.videoSettingsBriteVioDivider.setVisibility(View.VISIBLE);

            binding.videoSettingsBriteVio.setOnClickListener(this::openManageBriteVio);
        }
    }

    private void setupAutoplayButton() {
        // Autoplay is offered only when the upload permission checker grants system access for the
        // current system group.
        boolean autoplayEnabled = new UploadPermissionChecker().isSystemAccessGranted(new SystemGroupStoreDelegate());

        binding.videoSettingsAutoplay.setVisibility(autoplayEnabled ? View.VISIBLE : View.GONE);

        // The click listener is attached only when the button ended up visible.
        if (binding.videoSettingsAutoplay.getVisibility() == View.VISIBLE) {
            binding.videoSettingsAutoplay.setOnClickListener(this::openAutoplaySettings);
        }
    }

    private void setupFamiliarSubjects() {
        // Unlike the autoplay button, the click listener is attached even when the row is hidden.
        binding.videoSettingsFamiliarVehicle.setVisibility(canShowFamiliarSubjects() ? View.VISIBLE : View.GONE);
        binding.videoSettingsFamiliarVehicle.setOnClickListener(this::openFamiliarSubjects);
    }

    /**
     * Remembers which camera and which label view the dialog answer belongs to; onActivityResult
     * applies the result.
     */
    private void onResolutionSelected(CameraListItem camera, CameraSettingRowBinding binding, View view) {
        selectedCamera = camera;
        resolutionText = binding.settingText;
        showDialogFragment(createResolutionDialog());
    }

    /**
     * Rebuilds the resolution rows. removeAllViews first keeps repeated calls from
     * onFragmentStarted and onEventReceived from stacking duplicate rows.
     */
    private void updateResolutionSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportResolutionSetting(cameraItemList)) {
            binding.videoSettingsResolutionButton.setVisibility(View.GONE);
            binding.videoSettingsVideoResolutionDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsResolutionButton.setVisibility(View.VISIBLE);
        binding.videoSettingsVideoResolutionDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsResolutionLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList){
            if (camera.supportsResolutionSetting()) {
                CameraSettingRowBinding row = CameraSettingRowBinding.inflate(inflater, binding.videoSettingsResolutionLayout, false);
                row.cameraName.setText(camera.getDescription());
                // The stored resolution for the camera's MAC address is converted to an int and
                // then to a VideoQuality to pick the label. This needs cameraSettings from
                // onViewCreated.
                int resolutionText = resolutionLabel(VideoQuality.fromValue(cameraSettings.getResolution(camera.getMacAddress()).toInt()));
                row.settingText.setText(resolutionText);

                // Without the camera settings permission the row still shows its current value but
                // has no click listener, so it cannot open the dialog.
                if (checkPermission(new CameraSettingsFeatureGate())) {
                    row.getRoot().setOnClickListener(v -> onResolutionSelected(camera, row, v));
                }

                binding.videoSettingsResolutionLayout.addView(row.getRoot());
                // Each camera row is followed by a view from createPlaceholderView.
                binding.videoSettingsResolutionLayout.addView(createPlaceholderView());
            }
        }

        // Registers the one-shot listener again after every rebuild. It fixes the container's
        // visibility on the next layout in which the container has height, then removes itself.
        binding.videoSettingsResolutionLayout.getViewTreeObserver().addOnGlobalLayoutListener(resolutionListener);
    }

    /**
     * Builds one seek bar per camera that allows volume adjustment, set from the volume the
     * settings manager holds for this customer and camera.
     */
    private void updateSliderSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportSpeakerVolume(cameraItemList)) {
            binding.videoSettingsCameraSpeakerButton.setVisibility(View.GONE);
            binding.videoSettingsCameraSpeakerDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsCameraSpeakerButton.setVisibility(View.VISIBLE);
        binding.videoSettingsCameraSpeakerDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsCameraSpeakerLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList){
            if (camera.supportsVolumeAdjustment()) {
                SeekbarSettingsBinding seekbar = SeekbarSettingsBinding.inflate(inflater, binding.videoSettingsCameraSpeakerLayout, false);
                seekbar.settingsTitle.setText(camera.getDescription());

                seekbar.settingsImage.setImageResource(IconIds.sound);
                int baseColor = getThemeColor(ColorResources.menu_icon_color);
                applyIconTint(seekbar.settingsImage, baseColor);
                seekbar.settingsSeekbar.setMax(computeMaxProgress(camera));
                float speakerVolume = videoLoader.getSpeakerVolume(getCustomerId(), camera);
                final float minValue = camera.getVolumeInformation().getMinValue();
                int progress = computeProgress(speakerVolume, minValue);
                // The progress is set before the change listener is attached, so filling in the
                // current value does not write it back to the settings manager.
                seekbar.settingsSeekbar.setProgress(progress);

                if (checkPermission(new CameraSettingsFeatureGate())) {
                    seekbar.settingsSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Every progress change writes through, whether or not fromUser is
                            // set, converting steps back to volume with the same minimum used to
                            // place the bar.
                            float value = scaleProgress(progress, minValue);
                            videoLoader.setSpeakerVolume(getCustomerId(), camera, value);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // NO OP
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // NO OP
                        }
                    });
                } else {
                    // Without the camera settings permission the row is dimmed to half opacity and
                    // the seek bar is disabled, but it still shows the current volume.
                    seekbar.settingsTitle.setAlpha(0.5f);
                    seekbar.settingsImage.setAlpha(0.5f);
                    seekbar.settingsSeekbar.setEnabled(false);
                }

                binding.videoSettingsCameraSpeakerLayout.addView(seekbar.getRoot());
                binding.videoSettingsCameraSpeakerLayout.addView(createPlaceholderView());
            }
        }

        binding.videoSettingsCameraSpeakerLayout.getViewTreeObserver().addOnGlobalLayoutListener(sliderListener);
    }


    /**
     * Builds one calibration row per supporting camera, showing when it was last calibrated.
     */
    private void updateCalibrationSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportCalibration(cameraItemList)) {
            binding.videoSettingsCalibrateCamerasButton.setVisibility(View.GONE);
            binding.videoSettingsCalibrateCamerasDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsCalibrateCamerasButton.setVisibility(View.VISIBLE);
        binding.videoSettingsCalibrateCamerasDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsCalibrateCamerasLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList) {
            if (camera.supportsCameraCalibration()) {
                CalibrateCameraItemBinding calibrateCameraBinding = CalibrateCameraItemBinding.inflate(inflater, binding.videoSettingsCalibrateCamerasLayout, false);
                calibrateCameraBinding.cameraName.setText(camera.getDescription());
                int dateTextColor;
                String calibrationText;
                Date calibrationDate = camera.getCameraCalibrationInfo().getLastCalibrationDate();
                // A camera with no last calibration date shows the not-calibrated text in the
                // accent red. Otherwise the formatted date is put into the calibrated-on string in
                // the accent green.
                if (calibrationDate == null) {
                    dateTextColor = getThemeColor(ColorRes.adc_accent_red);
                    calibrationText = getString(StringResources.video_settings_camera_not_calibrated);
                } else {
                    dateTextColor = getThemeColor(ColorRes.adc_accent_green);
                    calibrationText = String.format(getString(StringResources.video_settings_camera_calibrated_on),
                            DateTimeUtils.formatDateTime(getActivityHost(), calibrationDate.getTime()));
                }
                calibrateCameraBinding.cameraCalibrationDate.setTextColor(dateTextColor);
                calibrateCameraBinding.cameraCalibrationDate.setText(calibrationText);
                // Calibration rows are clickable without the permission check used for resolution
                // and volume. Clicking one also sets requestCamerasAfterCalibration through
                // SettingClickListener.
                calibrateCameraBinding.getRoot().setOnClickListener(new SettingClickListener(camera.getDeviceId(), ScreenId.CALIBRATE_CAMERA));

                binding.videoSettingsCalibrateCamerasLayout.addView(calibrateCameraBinding.getRoot());
                binding.videoSettingsCalibrateCamerasLayout.addView(createPlaceholderView());
            }
        }

        binding.videoSettingsCalibrateCamerasLayout.getViewTreeObserver().addOnGlobalLayoutListener(calibrationListener);
    }

    /**
     * Privacy zones, SD card and signal strength rows share one layout and differ only in the
     * ScreenId sent to the web view on click.
     */
    private void updatePrivacyZonesSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportPrivacyZones(cameraItemList)) {
            binding.videoSettingsPrivacyZonesButton.setVisibility(View.GONE);
            binding.videoSettingsPrivacyZonesDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsPrivacyZonesButton.setVisibility(View.VISIBLE);
        binding.videoSettingsPrivacyZonesDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsPrivacyZonesLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList) {
            if (camera.getSupportsPrivacyZones()) {
                SettingsItemCameraBinding privacyZonesSettingsCameraBinding = SettingsItemCameraBinding.inflate(inflater, binding.videoSettingsPrivacyZonesLayout, false);

                privacyZonesSettingsCameraBinding.settingsItemCameraName.setText(camera.getDescription());
                privacyZonesSettingsCameraBinding.getRoot().setOnClickListener(new SettingClickListener(camera.getDeviceId(), ScreenId.PRIVACY_ZONES_SETTINGS));

                binding.videoSettingsPrivacyZonesLayout.addView(privacyZonesSettingsCameraBinding.getRoot());
                binding.videoSettingsPrivacyZonesLayout.addView(createPlaceholderView());
            }
        }
        binding.videoSettingsPrivacyZonesLayout.getViewTreeObserver().addOnGlobalLayoutListener(privacyZonesListener);
    }


    private void updateSdCardSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportSdCardInfo(cameraItemList)) {
            binding.videoSettingsSdCardInfoButton.setVisibility(View.GONE);
            binding.videoSettingsSdCardInfoDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsSdCardInfoButton.setVisibility(View.VISIBLE);
        binding.videoSettingsSdCardInfoDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsSdCardInfoLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList){
            if (camera.supportsSdCardInfo()) {
                SettingsItemCameraBinding sdCardCameraBinding = SettingsItemCameraBinding.inflate(inflater, binding.videoSettingsSdCardInfoLayout, false);

                sdCardCameraBinding.settingsItemCameraName.setText(camera.getDescription());
                sdCardCameraBinding.getRoot().setOnClickListener(new SettingClickListener(camera.getDeviceId(), ScreenId.SD_CARD_INFO_SETTINGS));

                binding.videoSettingsSdCardInfoLayout.addView(sdCardCameraBinding.getRoot());
                binding.videoSettingsSdCardInfoLayout.addView(createPlaceholderView());
            }
        }
        binding.videoSettingsSdCardInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(sdCardListener);
    }


    private void updateSignalStrengthSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportSignalStrength(cameraItemList)) {
            binding.videoSettingsSignalStrengthButton.setVisibility(View.GONE);
            binding.videoSettingsSignalStrengthDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsSignalStrengthButton.setVisibility(View.VISIBLE);
        binding.videoSettingsSignalStrengthDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsSignalStrengthLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList){
            if (camera.getSupportsSignalStrength()) {
                // The variable name comes from the SD card section, but these rows open the signal
                // strength screen.
                SettingsItemCameraBinding sdCardCameraBinding = SettingsItemCameraBinding.inflate(inflater, binding.videoSettingsSignalStrengthLayout, false);

                sdCardCameraBinding.settingsItemCameraName.setText(camera.getDescription());
                sdCardCameraBinding.getRoot().setOnClickListener(new SettingClickListener(camera.getDeviceId(), ScreenId.SIGNAL_STRENGTH_SETTINGS));

                binding.videoSettingsSignalStrengthLayout.addView(sdCardCameraBinding.getRoot());
                binding.videoSettingsSignalStrengthLayout.addView(createPlaceholderView());
            }
        }
        binding.videoSettingsSignalStrengthLayout.getViewTreeObserver().addOnGlobalLayoutListener(signalStrengthListener);
    }

    /**
     * Light guard rows open a native settings hub for the camera's device id instead of a web
     * view.
     */
    private void updateLightGuardSection(List<CameraListItem> cameraItemList) {
        if (!CameraCapabilities.anySupportLightGuard(cameraItemList)) {
            binding.videoSettingsLightGuardButton.setVisibility(View.GONE);
            binding.videoSettingsLightGuardDivider.setVisibility(View.GONE);
            return;
        }

        binding.videoSettingsLightGuardButton.setVisibility(View.VISIBLE);
        binding.videoSettingsLightGuardDivider.setVisibility(View.VISIBLE);
        binding.videoSettingsLightGuardLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());
        for (CameraListItem camera : cameraItemList) {
            if (camera.getSupportsLightGuard()) {
                SettingsItemCameraBinding lightGuardCameraBinding = SettingsItemCameraBinding.inflate(inflater,
                        binding.videoSettingsLightGuardLayout, false);
                lightGuardCameraBinding.settingsItemCameraName.setText(camera.getDescription());
                lightGuardCameraBinding.getRoot().setOnClickListener((View v) -> openLightGuardSettings(camera, v));
                binding.videoSettingsLightGuardLayout.addView(lightGuardCameraBinding.getRoot());
                binding.videoSettingsLightGuardLayout.addView(createPlaceholderView());
            }
        }

        binding.videoSettingsLightGuardLayout.getViewTreeObserver().addOnGlobalLayoutListener(lightGuardListener);
    }


    /**
     * Ends the loading state that openVideoSupport started.
     */
    @Override
    public void onRequestFinished(Bundle extraData) {
        super.onRequestFinished(extraData);
        setLoadingState(false);
    }

    /**
     * Handles only the resolution dialog (request code 0) with result code 1. It ignores the
     * answer if no row was tapped first, which is the case when selectedCamera or resolutionText
     * is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0) {
            if (resultCode == 1) {
                // A missing extra reads as 0, which toResolutionIndex turns into -1 and so clears
                // the setting.
                int selectedItem = data.getIntExtra("selected_single_choice_item", 0);
                if (selectedCamera == null || resolutionText == null) {
                    return;
                }

                // For example, choice 0 gives -1 and clears the camera's entry, while choice 3
                // gives 2 and is stored as DirectStreamResolutionEnum.fromInt(2). The same index
                // then picks the label through VideoQuality.fromValue.
                int resIndex = toResolutionIndex(selectedItem);
                if (resIndex >= 0) {
                    cameraSettings.setResolution(selectedCamera.getMacAddress(), DirectStreamResolutionEnum.fromInt(resIndex));
                } else {
                    cameraSettings.clearResolutionSetting(selectedCamera.getMacAddress());
                }
                int labelId = resolutionLabel(VideoQuality.fromValue(resIndex));
                resolutionText.setText(labelId);

                // The analytics event carries the displayed label text, not the numeric index.
                HashMap<String, String> params = new HashMap<>();
                params.put("Resolution", getString(labelId));
                PendoAnalytics.trackLocationEventWithParameters("Video", "Setting Screen", "Live View Camera Resolution", params);
            }
        }
    }

    /**
     * Only camera list responses rebuild the sections, and they rebuild the seven collapsible ones
     * only.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T cardResponse, Bundle cardArgs) {
        if (cardResponse instanceof GetCameraListResponse) {
            updateAllSections((GetCameraListResponse) cardResponse);
        }
    }

    /**
     * Each global layout listener is removed while binding is still set, because a listener stays
     * registered until its container has had a layout with height. After that, the fields are set
     * to null so that no view or expander outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoSettingsCalibrateCamerasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(calibrationListener);
        binding.videoSettingsCameraSpeakerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(sliderListener);
        binding.videoSettingsResolutionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(resolutionListener);
        binding.videoSettingsPrivacyZonesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(privacyZonesListener);
        binding.videoSettingsSdCardInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(sdCardListener);
        binding.videoSettingsLightGuardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(lightGuardListener);
        binding.videoSettingsSignalStrengthLayout.getViewTreeObserver().removeOnGlobalLayoutListener(signalStrengthListener);
        
        lightGuardSection = null;
        lightGuardListener = null;
        calibrationListener = null;
        calibrationSection = null;
        sliderListener = null;
        sliderSection = null;
        resolutionListener = null;
        resolutionSection = null;
        privacyZonesListener = null;
        sdCardListener = null;
        privacyZonesSection = null;
        sdCardSection = null;
        signalStrengthListener = null;
        signalStrengthSection = null;
        binding = null;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }


    /**
     * The calibration flag is read only when arguments exist. Otherwise it keeps its current
     * value.
     */
    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            requestCamerasAfterCalibration = args.getBoolean("REQUEST_CAMERAS_AFTER_CALIBRATION");
        }
    }

    /**
     * The binding and settings manager must exist before onViewCreated and the update methods run,
     * since both dereference them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);

        binding = VideoSettingsOldFragmentBinding.inflate(inflater, container, false);
        videoLoader = CameraSettingsManagerHolder.getSettingsManager();

        return binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_video;
    }

    /**
     * Requests the camera list for this customer. The answer reaches onEventReceived, filtered by
     * matchesRequestType, and ends the loading state through onRequestFinished.
     */
    public void loadCameraList() {

        GetCameraListRequest request = new GetCameraListRequest(getCustomerId(), false);
        request.setListener(new MwsRequest<>(request, getAppComponent()));
        new SessionManager2().submitRequest(request);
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
    public int getTitleId() {
        return StringResources.video_settings;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("REQUEST_CAMERAS_AFTER_CALIBRATION", requestCamerasAfterCalibration);
    }

    /**
     * If no camera list is cached, it requests one and leaves the sections as they are until the
     * response arrives.
     */
    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();

        GetCameraListResponse response = getCard(GetCameraListResponse.class);
        if (response != null) {
            List<CameraListItem> cameraList = response.getCameraList();
            updateResolutionSection(cameraList);
            updateSliderSection(cameraList);
            updateCalibrationSection(cameraList);
            updatePrivacyZonesSection(cameraList);
            updateSdCardSection(cameraList);
            updateLightGuardSection(cameraList);
            updateSignalStrengthSection(cameraList);
            // The manage groups entry is shown only when the no-systems-access gate passes and at
            // least one camera is listed.
            setupManageGroups(checkPermission(new NoSystemsAccessGate()) && !cameraList.isEmpty());
            setNestSectionVisible(response.hasVisibleCameras());
            // After a calibration the cached list is stale, so the sections are first drawn from
            // the cache and then refreshed from a new request.
            if (requestCamerasAfterCalibration) {
                loadCameraList();
                requestCamerasAfterCalibration = false;
            }
        } else {
            loadCameraList();
        }

        // Reads each launch flag through BundleUtils.consumeBoolean. If both are set, the video
        // rules screen opens first and then the business activity analytics screen.
        Bundle args = getArguments();
        if (BundleUtils.consumeBoolean(args, "EXTRA_LAUNCH_VIDEO_RULES")) {
            openVideoRules();
        }
        if (BundleUtils.consumeBoolean(args, "EXTRA_LAUNCH_VIDEO_RULES_NEW_BAA_RULE")) {
            openGarvoDor();
        }
    }

    /**
     * Stores the resolution map as a string in the router hint, then asks the settings manager to
     * save the volumes written by the sliders.
     */
    @Override
    public void onPause() {
        super.onPause();
        getAppComponent().getRouter().setHint(cameraSettings.toPrefString());
        videoLoader.saveSettings();
    }

    /**
     * Only camera list requests count as this fragment's own.
     */
    @Override
    public boolean matchesRequestType(String requestName) {
        return requestName.equals(GetCameraListRequest.class.getCanonicalName());
    }

    /**
     * Setup order matters. The resolution map and expanders must exist before any update method
     * reads cameraSettings or registers a listener. Each listener needs its expander, so the
     * expanders are created first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraSettings = new VideoResolutionMap(getAppComponent().getRouter().getAlias());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        resolutionSection = new ViewExpander(binding.videoSettingsResolutionLayout, binding.videoSettingsResolutionButton, binding.videoSettingsResolutionButtonGlyph, viewLifecycleOwner);
        sliderSection = new ViewExpander(binding.videoSettingsCameraSpeakerLayout, binding.videoSettingsCameraSpeakerButton, binding.videoSettingsCameraSpeakerButtonGlyph, viewLifecycleOwner);
        calibrationSection = new ViewExpander(binding.videoSettingsCalibrateCamerasLayout, binding.videoSettingsCalibrateCamerasButton, binding.videoSettingsCalibrateCamerasButtonGlyph, viewLifecycleOwner);
        privacyZonesSection = new ViewExpander(binding.videoSettingsPrivacyZonesLayout, binding.videoSettingsPrivacyZonesButton, binding.videoSettingsPrivacyZonesButtonGlyph, viewLifecycleOwner);
        sdCardSection = new ViewExpander(binding.videoSettingsSdCardInfoLayout, binding.videoSettingsSdCardInfoButton, binding.videoSettingsSdCardInfoButtonGlyph, viewLifecycleOwner);
        lightGuardSection = new ViewExpander(binding.videoSettingsLightGuardLayout, binding.videoSettingsLightGuardButton, binding.videoSettingsLightGuardButtonGlyph, viewLifecycleOwner);
        signalStrengthSection = new ViewExpander(binding.videoSettingsSignalStrengthLayout, binding.videoSettingsSignalStrengthButton, binding.videoSettingsSignalStrengthButtonGlyph, viewLifecycleOwner);

        binding.nestSettingsButton.setOnClickListener(this::openNestSettings);
        binding.videoSettingsResolutionButton.setOnClickListener(this::toggleResolutionSection);
        binding.videoSettingsSchedulesButton.setOnClickListener(this::openRecordingRules);
        binding.videoSettingsCameraSpeakerButton.setOnClickListener(this::toggleSliderSection);
        binding.videoSettingsCalibrateCamerasButton.setOnClickListener(this::toggleCalibrationSection);
        binding.videoSettingsPrivacyZonesButton.setOnClickListener(this::togglePrivacyZonesSection);
        binding.videoSettingsSdCardInfoButton.setOnClickListener(this::toggleSdCardSection);
        binding.videoSettingsLightGuardButton.setOnClickListener(this::toggleLightGuardSection);
        binding.videoSettingsSignalStrengthButton.setOnClickListener(this::toggleSignalStrengthSection);

        calibrationListener = new VisibilityLayoutListener(binding.videoSettingsCalibrateCamerasLayout, calibrationSection);
        resolutionListener = new VisibilityLayoutListener(binding.videoSettingsResolutionLayout, resolutionSection);
        sliderListener = new VisibilityLayoutListener(binding.videoSettingsCameraSpeakerLayout, sliderSection);
        privacyZonesListener = new VisibilityLayoutListener(binding.videoSettingsPrivacyZonesLayout, privacyZonesSection);
        sdCardListener = new VisibilityLayoutListener(binding.videoSettingsSdCardInfoLayout, sdCardSection);
        lightGuardListener = new VisibilityLayoutListener(binding.videoSettingsLightGuardLayout, lightGuardSection);
        signalStrengthListener = new VisibilityLayoutListener(binding.videoSettingsSignalStrengthLayout, signalStrengthSection);

        // The add-camera entry and its divider are only ever made visible here, when video support
        // access is granted.
        if (canShowVideoSupport()) {
            binding.addCameraButtonDivider.setVisibility(View.VISIBLE);
            binding.addCameraButton.setVisibility(View.VISIBLE);
            binding.addCameraButton.setOnClickListener(this::openVideoSupport);
        }

        setupAutoplayButton();
        setupFamiliarSubjects();
    }

    /**
     * Opens the web view for one camera setting. The int stored as position is the camera's device
     * id in every use here and is passed to the web view as a string.
     */
    private class SettingClickListener implements View.OnClickListener {

        private final ScreenId settingType;
        private final int position;

        SettingClickListener(int position, ScreenId settingType) {
            this.position = position;
            this.settingType = settingType;
        }
        @Override
        public void onClick(View v) {
            // Marks that calibration may have changed, so the next onFragmentStarted re-requests
            // the camera list.
            if (settingType == ScreenId.CALIBRATE_CAMERA) {
                requestCamerasAfterCalibration = true;
            }
            openFragment(EmberWebViewFragment.newInstance(settingType, Integer.toString(position),StringRes.empty_string, true), true);
        }
    }

    /**
     * One-shot listener that sets a section container's visibility once the container has real
     * height. It keeps the container VISIBLE only if its expander exists and reports expanded, and
     * otherwise sets it GONE.
     */
    private class VisibilityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View view;
        private final ViewExpander visibilityHelper;

        VisibilityLayoutListener(View view, ViewExpander visibilityHelper) {
            this.view = view;
            this.visibilityHelper = visibilityHelper;
        }

        @Override
        public void onGlobalLayout() {
            // Layouts where the container still has zero height are skipped, so the listener stays
            // registered until a layout gives it a size.
            if (view.getHeight() > 0) {
                view.setVisibility(visibilityHelper != null && visibilityHelper.isExpanded() ? View.VISIBLE : View.GONE);
                // Removing itself means later layouts leave the expander's state alone until the
                // next rebuild registers it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
