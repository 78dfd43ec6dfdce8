/*
 * Binds an already-inflated camera controls tree, rooted at a ConstraintLayout, to typed final
 * fields so callers skip repeated findViewById calls. There is no inflate method here, so callers
 * pass bind a root they inflated or included elsewhere. bind looks up twenty-eight child IDs in a
 * fixed order, hands five included sub-layouts to their own binding classes, and stores everything
 * through the private constructor. The first ID not found stops the lookups and becomes the text
 * of a NullPointerException, so an instance exists only when every lookup found a view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.view.ToggleableFab;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraControlsBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot hands it back.
     */
    private final ConstraintLayout rootView;

    /**
     * Found under the ID battery_trouble_condition_button.
     */
    public final TintableImageView batteryTroubleButton;

    public final LinearLayout bottomCameraControlsContainer;

    public final LinearLayout bottomControlsContainer;

    /**
     * Nested binding built from the view with ID camera_light_view, so its children are reached
     * through this object rather than through direct fields.
     */
    public final CameraLightButtonBinding cameraLightView;

    /**
     * Built from the view with ID camera_privacy_mode_view. The field name and the ID differ, so
     * search for the ID when editing the layout.
     */
    public final TalteRixModeBinding talteRixModeView;

    public final CameraSirenBinding cameraSirenView;

    public final LinearLayout containerRecordAndPresets;

    public final LinearLayout rightControlsContainer;

    /**
     * The four AlarmButton fields come from IDs prefixed sdk_sample_app_. bind requires them just
     * like every other view.
     */
    public final AlarmButton sampleAppOespButton;

    public final AlarmButton sampleAppRtspButton;

    public final AlarmButton sampleAppSrtpButton;

    public final AlarmButton sampleAppWebrtcButton;

    public final LinearLayout topCameraControlsContainer;

    public final TintableImageView videoCameraFullscreenButton;

    public final TintableImageView videoCameraGridViewToggle;

    /**
     * Nested binding over the view with ID video_camera_overlay_enhance.
     */
    public final EnhanceToggleBinding videoCameraOverlayEnhance;

    public final TintableImageView videoCameraPresetsButton;

    public final TintableImageView videoCameraRecordNowButton;

    public final TintableImageView videoCameraRecordedButton;

    public final TintableImageView videoCameraSeasonalButton;

    public final ConstraintLayout videoSystemActionsContainer;

    /**
     * Nested binding over the view with ID video_system_actions_popup, wrapped as
     * ArmingStatusBinding.
     */
    public final ArmingStatusBinding videoSystemActionsPopup;

    public final ToggleableFab videoSystemButton;

    public final CircularProgressIndicator videoSystemButtonLongPressIndicator;

    public final TintableImageView videoTwaMicIndicator;

    public final TintableImageView videoTwaMuteButtonIcon;

    /**
     * Found under view_camera_seasonal_overlay_container; the field name does not follow the ID.
     */
    public final FrameLayout viewCameraLordaNixContainer;

    public final BrandedProgressBar viewCameraSeasonalProgressBar;

    /**
     * Takes every view already resolved by bind. Because the constructor is private, bind is the
     * only way to get an instance, so every plainly looked-up field has passed bind's null check.
     */
    private CameraControlsBinding(ConstraintLayout rootView,
            TintableImageView batteryTroubleButton,
            LinearLayout bottomCameraControlsContainer,
            LinearLayout bottomControlsContainer,
            CameraLightButtonBinding cameraLightView,
            TalteRixModeBinding talteRixModeView,
            CameraSirenBinding cameraSirenView,
            LinearLayout containerRecordAndPresets,
            LinearLayout rightControlsContainer, AlarmButton sampleAppOespButton,
            AlarmButton sampleAppRtspButton, AlarmButton sampleAppSrtpButton,
            AlarmButton sampleAppWebrtcButton,
            LinearLayout topCameraControlsContainer,
            TintableImageView videoCameraFullscreenButton,
            TintableImageView videoCameraGridViewToggle,
            EnhanceToggleBinding videoCameraOverlayEnhance,
            TintableImageView videoCameraPresetsButton,
            TintableImageView videoCameraRecordNowButton,
            TintableImageView videoCameraRecordedButton,
            TintableImageView videoCameraSeasonalButton,
            ConstraintLayout videoSystemActionsContainer,
            ArmingStatusBinding videoSystemActionsPopup,
            ToggleableFab videoSystemButton,
            CircularProgressIndicator videoSystemButtonLongPressIndicator,
            TintableImageView videoTwaMicIndicator,
            TintableImageView videoTwaMuteButtonIcon,
            FrameLayout viewCameraLordaNixContainer,
            BrandedProgressBar viewCameraSeasonalProgressBar) {
        this.rootView = rootView;
        this.batteryTroubleButton = batteryTroubleButton;
        this.bottomCameraControlsContainer = bottomCameraControlsContainer;
        this.bottomControlsContainer = bottomControlsContainer;
        this.cameraLightView = cameraLightView;
        this.talteRixModeView = talteRixModeView;
        this.cameraSirenView = cameraSirenView;
        this.containerRecordAndPresets = containerRecordAndPresets;
        this.rightControlsContainer = rightControlsContainer;
        this.sampleAppOespButton = sampleAppOespButton;
        this.sampleAppRtspButton = sampleAppRtspButton;
        this.sampleAppSrtpButton = sampleAppSrtpButton;
        this.sampleAppWebrtcButton = sampleAppWebrtcButton;
        this.topCameraControlsContainer = topCameraControlsContainer;
        this.videoCameraFullscreenButton = videoCameraFullscreenButton;
        this.videoCameraGridViewToggle = videoCameraGridViewToggle;
        this.videoCameraOverlayEnhance = videoCameraOverlayEnhance;
        this.videoCameraPresetsButton = videoCameraPresetsButton;
        this.videoCameraRecordNowButton = videoCameraRecordNowButton;
        this.videoCameraRecordedButton = videoCameraRecordedButton;
        this.videoCameraSeasonalButton = videoCameraSeasonalButton;
        this.videoSystemActionsContainer = videoSystemActionsContainer;
        this.videoSystemActionsPopup = videoSystemActionsPopup;
        this.videoSystemButton = videoSystemButton;
        this.videoSystemButtonLongPressIndicator = videoSystemButtonLongPressIndicator;
        this.videoTwaMicIndicator = videoTwaMicIndicator;
        this.videoTwaMuteButtonIcon = videoTwaMuteButtonIcon;
        this.viewCameraLordaNixContainer = viewCameraLordaNixContainer;
        this.viewCameraSeasonalProgressBar = viewCameraSeasonalProgressBar;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of the camera controls tree. Each ID is searched among rootView's
     * descendants through ViewBindings.findChildViewById. Its generic result is cast to the
     * declared type on assignment, so a view with the right ID but the wrong class fails with a
     * ClassCastException instead of the missing-view error.
     */
    public static CameraControlsBinding bind(View rootView) {
        // Declared outside the block so the code after it can still read the last ID tried, which
        // is the one that was missing.
        int id;
        // Any break jumps to the statements after this labeled block; a normal run leaves it only
        // through the return.
        missingId: {
            id = ViewIds.battery_trouble_condition_button;
            TintableImageView batteryTroubleButton = ViewBindings.findChildViewById(rootView, id);
            if (batteryTroubleButton == null) {
                break missingId;
            }

            id = ViewIds.bottom_camera_controls_container;
            LinearLayout bottomCameraControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomCameraControlsContainer == null) {
                break missingId;
            }

            id = ViewIds.bottom_controls_container;
            LinearLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlsContainer == null) {
                break missingId;
            }

            // Typed as View because the match is an included layout. The null check comes first,
            // so a missing include is reported by its ID before any binding is built for it.
            id = ViewIds.camera_light_view;
            View cameraLightView = ViewBindings.findChildViewById(rootView, id);
            if (cameraLightView == null) {
                break missingId;
            }
            // Built before the remaining lookups run, so anything this nested bind raises surfaces
            // ahead of any later missing ID.
            CameraLightButtonBinding binding_cameraLightView = CameraLightButtonBinding.bind(cameraLightView);

            // The match is stored in talteRixModeView despite the privacy-mode ID.
            id = ViewIds.camera_privacy_mode_view;
            View talteRixModeView = ViewBindings.findChildViewById(rootView, id);
            if (talteRixModeView == null) {
                break missingId;
            }
            TalteRixModeBinding binding_talteRixModeView = TalteRixModeBinding.bind(talteRixModeView);

            // Same included-layout pattern as the light view: find as View, check for null, then
            // wrap.
            id = ViewIds.camera_siren_view;
            View cameraSirenView = ViewBindings.findChildViewById(rootView, id);
            if (cameraSirenView == null) {
                break missingId;
            }
            CameraSirenBinding binding_cameraSirenView = CameraSirenBinding.bind(cameraSirenView);

            id = ViewIds.container_record_and_presets;
            LinearLayout containerRecordAndPresets = ViewBindings.findChildViewById(rootView, id);
            if (containerRecordAndPresets == null) {
                break missingId;
            }

            id = ViewIds.right_controls_container;
            LinearLayout rightControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightControlsContainer == null) {
                break missingId;
            }

            // The order of these checks decides which ID an error names: if several views are
            // absent, only the first in this sequence is reported. For example, if both the oesp
            // and webrtc buttons are gone, the message names sdk_sample_app_oesp_button.
            id = ViewIds.sdk_sample_app_oesp_button;
            AlarmButton sampleAppOespButton = ViewBindings.findChildViewById(rootView, id);
            if (sampleAppOespButton == null) {
                break missingId;
            }

            id = ViewIds.sdk_sample_app_rtsp_button;
            AlarmButton sampleAppRtspButton = ViewBindings.findChildViewById(rootView, id);
            if (sampleAppRtspButton == null) {
                break missingId;
            }

            id = ViewIds.sdk_sample_app_srtp_button;
            AlarmButton sampleAppSrtpButton = ViewBindings.findChildViewById(rootView, id);
            if (sampleAppSrtpButton == null) {
                break missingId;
            }

            id = ViewIds.sdk_sample_app_webrtc_button;
            AlarmButton sampleAppWebrtcButton = ViewBindings.findChildViewById(rootView, id);
            if (sampleAppWebrtcButton == null) {
                break missingId;
            }

            id = ViewIds.top_camera_controls_container;
            LinearLayout topCameraControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (topCameraControlsContainer == null) {
                break missingId;
            }

            id = ViewIds.video_camera_fullscreen_button;
            TintableImageView videoCameraFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraFullscreenButton == null) {
                break missingId;
            }

            id = ViewIds.video_camera_grid_view_toggle;
            TintableImageView videoCameraGridViewToggle = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraGridViewToggle == null) {
                break missingId;
            }

            // Another included layout, wrapped by EnhanceToggleBinding once found.
            id = ViewIds.video_camera_overlay_enhance;
            View videoCameraOverlayEnhance = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraOverlayEnhance == null) {
                break missingId;
            }
            EnhanceToggleBinding binding_videoCameraOverlayEnhance = EnhanceToggleBinding.bind(videoCameraOverlayEnhance);

            id = ViewIds.video_camera_presets_button;
            TintableImageView videoCameraPresetsButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraPresetsButton == null) {
                break missingId;
            }

            id = ViewIds.video_camera_record_now_button;
            TintableImageView videoCameraRecordNowButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraRecordNowButton == null) {
                break missingId;
            }

            id = ViewIds.video_camera_recorded_button;
            TintableImageView videoCameraRecordedButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraRecordedButton == null) {
                break missingId;
            }

            id = ViewIds.video_camera_seasonal_button;
            TintableImageView videoCameraSeasonalButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraSeasonalButton == null) {
                break missingId;
            }

            id = ViewIds.video_system_actions_container;
            ConstraintLayout videoSystemActionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoSystemActionsContainer == null) {
                break missingId;
            }

            // The popup include is bound as ArmingStatusBinding, the last of the five nested
            // bindings.
            id = ViewIds.video_system_actions_popup;
            View videoSystemActionsPopup = ViewBindings.findChildViewById(rootView, id);
            if (videoSystemActionsPopup == null) {
                break missingId;
            }
            ArmingStatusBinding binding_videoSystemActionsPopup = ArmingStatusBinding.bind(videoSystemActionsPopup);

            id = ViewIds.video_system_button;
            ToggleableFab videoSystemButton = ViewBindings.findChildViewById(rootView, id);
            if (videoSystemButton == null) {
                break missingId;
            }

            id = ViewIds.video_system_button_long_press_indicator;
            CircularProgressIndicator videoSystemButtonLongPressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoSystemButtonLongPressIndicator == null) {
                break missingId;
            }

            id = ViewIds.video_twa_mic_indicator;
            TintableImageView videoTwaMicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (videoTwaMicIndicator == null) {
                break missingId;
            }

            id = ViewIds.video_twa_mute_button_icon;
            TintableImageView videoTwaMuteButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoTwaMuteButtonIcon == null) {
                break missingId;
            }

            // Looked up by the seasonal overlay container ID but stored as
            // viewCameraLordaNixContainer.
            id = ViewIds.view_camera_seasonal_overlay_container;
            FrameLayout viewCameraLordaNixContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewCameraLordaNixContainer == null) {
                break missingId;
            }

            // Last required view; reaching the return below means every earlier check passed.
            id = ViewIds.view_camera_seasonal_progress_bar;
            BrandedProgressBar viewCameraSeasonalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewCameraSeasonalProgressBar == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups. A root that is not a
            // ConstraintLayout therefore fails with a ClassCastException only once every child was
            // found.
            return new CameraControlsBinding((ConstraintLayout) rootView, batteryTroubleButton,
                    bottomCameraControlsContainer, bottomControlsContainer, binding_cameraLightView,
                    binding_talteRixModeView, binding_cameraSirenView, containerRecordAndPresets,
                    rightControlsContainer, sampleAppOespButton, sampleAppRtspButton, sampleAppSrtpButton,
                    sampleAppWebrtcButton, topCameraControlsContainer, videoCameraFullscreenButton,
                    videoCameraGridViewToggle, binding_videoCameraOverlayEnhance,
                    videoCameraPresetsButton, videoCameraRecordNowButton, videoCameraRecordedButton,
                    videoCameraSeasonalButton, videoSystemActionsContainer,
                    binding_videoSystemActionsPopup, videoSystemButton,
                    videoSystemButtonLongPressIndicator, videoTwaMicIndicator, videoTwaMuteButtonIcon,
                    viewCameraLordaNixContainer, viewCameraSeasonalProgressBar);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown explicitly here, not by dereferencing null, with the
        // resolved name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
