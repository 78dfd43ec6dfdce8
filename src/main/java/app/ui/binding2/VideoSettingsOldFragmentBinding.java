/*
 * Builds the view holder for the video_settings_old_fragment layout, whose root must be a
 * ScrollView. inflate creates the tree and passes its root to bind, which fetches 45 required
 * children by ID in a fixed order and hands them all to a private constructor. Each lookup writes
 * its ID into one shared variable before searching, so the first failed lookup leaves that ID in
 * place, and the code after the labeled block turns it into a NullPointerException message. One
 * child is wrapped in a nested DividerBinding, and the rest are stored as views typed by their
 * field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import app.ui.binding3.DividerBinding;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * Every field is final and is non-null once bind returns, so code holding an instance can use any
 * field without null checks. The views they refer to can still be changed by callers.
 */
public final class VideoSettingsOldFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type, so the layout's top element must
   * be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addCameraButton;

  /**
   * Declared as plain View, so any view class under add_camera_button_divider is accepted; bind
   * checks only that it is present.
   */
  @NonNull
  public final View addCameraButtonDivider;

  @NonNull
  public final View autoplaySeparatorLine;

  /**
   * Glyph and icon fields are ImageView, so the layout must place an ImageView or a subclass at
   * these IDs.
   */
  @NonNull
  public final ImageView autoplayVideoButtonGlyph;

  @NonNull
  public final LinearLayout nestSettingsButton;

  /**
   * Unlike the other divider fields, which are plain Views, this holds the nested binding returned
   * by DividerBinding.bind for the found view, not the view itself.
   */
  @NonNull
  public final DividerBinding nestSettingsButtonDivider;

  @NonNull
  public final ImageView nestSettingsButtonGlyph;

  @NonNull
  public final ImageView videoSettingsAddCameraAddIcon;

  /**
   * The element under video_settings_add_camera_progress_bar must be a BrandedProgressBar or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BrandedProgressBar videoSettingsAddCameraProgressBar;

  @NonNull
  public final LinearLayout videoSettingsAutoplay;

  /**
   * Four views carry the calibrate_cameras prefix: a button, its glyph, a divider and a layout.
   * All four are required, so a layout that lacks any of them fails bind.
   */
  @NonNull
  public final LinearLayout videoSettingsCalibrateCamerasButton;

  @NonNull
  public final ImageView videoSettingsCalibrateCamerasButtonGlyph;

  @NonNull
  public final View videoSettingsCalibrateCamerasDivider;

  @NonNull
  public final LinearLayout videoSettingsCalibrateCamerasLayout;

  /**
   * Filled from the view with ID video_settings_camera_groups, not from an ID matching this
   * field's name. Its divider and icon fields likewise come from camera_groups_divider and
   * camera_groups_icon.
   */
  @NonNull
  public final LinearLayout videoSettingsBriteVio;

  @NonNull
  public final View videoSettingsBriteVioDivider;

  @NonNull
  public final ImageView videoSettingsBriteVioIcon;

  @NonNull
  public final LinearLayout videoSettingsCameraSpeakerButton;

  @NonNull
  public final ImageView videoSettingsCameraSpeakerButtonGlyph;

  @NonNull
  public final View videoSettingsCameraSpeakerDivider;

  @NonNull
  public final LinearLayout videoSettingsCameraSpeakerLayout;

  /**
   * This row has only two views, a LinearLayout and its glyph, with no divider or layout field.
   * The schedules row below has the same shape.
   */
  @NonNull
  public final LinearLayout videoSettingsFamiliarVehicle;

  @NonNull
  public final ImageView videoSettingsFamiliarVehicleGlyph;

  @NonNull
  public final LinearLayout videoSettingsLightGuardButton;

  @NonNull
  public final ImageView videoSettingsLightGuardButtonGlyph;

  @NonNull
  public final View videoSettingsLightGuardDivider;

  @NonNull
  public final LinearLayout videoSettingsLightGuardLayout;

  @NonNull
  public final LinearLayout videoSettingsPrivacyZonesButton;

  @NonNull
  public final ImageView videoSettingsPrivacyZonesButtonGlyph;

  @NonNull
  public final View videoSettingsPrivacyZonesDivider;

  @NonNull
  public final LinearLayout videoSettingsPrivacyZonesLayout;

  @NonNull
  public final LinearLayout videoSettingsResolutionButton;

  @NonNull
  public final ImageView videoSettingsResolutionButtonGlyph;

  @NonNull
  public final LinearLayout videoSettingsResolutionLayout;

  @NonNull
  public final LinearLayout videoSettingsSchedulesButton;

  @NonNull
  public final ImageView videoSettingsSchedulesButtonGlyph;

  @NonNull
  public final LinearLayout videoSettingsSdCardInfoButton;

  @NonNull
  public final ImageView videoSettingsSdCardInfoButtonGlyph;

  @NonNull
  public final View videoSettingsSdCardInfoDivider;

  @NonNull
  public final LinearLayout videoSettingsSdCardInfoLayout;

  @NonNull
  public final LinearLayout videoSettingsSignalStrengthButton;

  @NonNull
  public final ImageView videoSettingsSignalStrengthButtonGlyph;

  @NonNull
  public final View videoSettingsSignalStrengthDivider;

  @NonNull
  public final LinearLayout videoSettingsSignalStrengthLayout;

  /**
   * Read under video_settings_video_resolution_divider, which is the last ID bind checks. The
   * resolution button, glyph and layout use resolution_ IDs found earlier in the sequence.
   */
  @NonNull
  public final View videoSettingsVideoResolutionDivider;

  /**
   * Private, so instances are made only by bind after every lookup has succeeded. It stores the
   * references as given, and bind passes no null because each lookup is checked first.
   */
  private VideoSettingsOldFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addCameraButton, @NonNull View addCameraButtonDivider,
      @NonNull View autoplaySeparatorLine, @NonNull ImageView autoplayVideoButtonGlyph,
      @NonNull LinearLayout nestSettingsButton, @NonNull DividerBinding nestSettingsButtonDivider,
      @NonNull ImageView nestSettingsButtonGlyph, @NonNull ImageView videoSettingsAddCameraAddIcon,
      @NonNull BrandedProgressBar videoSettingsAddCameraProgressBar,
      @NonNull LinearLayout videoSettingsAutoplay,
      @NonNull LinearLayout videoSettingsCalibrateCamerasButton,
      @NonNull ImageView videoSettingsCalibrateCamerasButtonGlyph,
      @NonNull View videoSettingsCalibrateCamerasDivider,
      @NonNull LinearLayout videoSettingsCalibrateCamerasLayout,
      @NonNull LinearLayout videoSettingsBriteVio,
      @NonNull View videoSettingsBriteVioDivider,
      @NonNull ImageView videoSettingsBriteVioIcon,
      @NonNull LinearLayout videoSettingsCameraSpeakerButton,
      @NonNull ImageView videoSettingsCameraSpeakerButtonGlyph,
      @NonNull View videoSettingsCameraSpeakerDivider,
      @NonNull LinearLayout videoSettingsCameraSpeakerLayout,
      @NonNull LinearLayout videoSettingsFamiliarVehicle,
      @NonNull ImageView videoSettingsFamiliarVehicleGlyph,
      @NonNull LinearLayout videoSettingsLightGuardButton,
      @NonNull ImageView videoSettingsLightGuardButtonGlyph,
      @NonNull View videoSettingsLightGuardDivider,
      @NonNull LinearLayout videoSettingsLightGuardLayout,
      @NonNull LinearLayout videoSettingsPrivacyZonesButton,
      @NonNull ImageView videoSettingsPrivacyZonesButtonGlyph,
      @NonNull View videoSettingsPrivacyZonesDivider,
      @NonNull LinearLayout videoSettingsPrivacyZonesLayout,
      @NonNull LinearLayout videoSettingsResolutionButton,
      @NonNull ImageView videoSettingsResolutionButtonGlyph,
      @NonNull LinearLayout videoSettingsResolutionLayout,
      @NonNull LinearLayout videoSettingsSchedulesButton,
      @NonNull ImageView videoSettingsSchedulesButtonGlyph,
      @NonNull LinearLayout videoSettingsSdCardInfoButton,
      @NonNull ImageView videoSettingsSdCardInfoButtonGlyph,
      @NonNull View videoSettingsSdCardInfoDivider,
      @NonNull LinearLayout videoSettingsSdCardInfoLayout,
      @NonNull LinearLayout videoSettingsSignalStrengthButton,
      @NonNull ImageView videoSettingsSignalStrengthButtonGlyph,
      @NonNull View videoSettingsSignalStrengthDivider,
      @NonNull LinearLayout videoSettingsSignalStrengthLayout,
      @NonNull View videoSettingsVideoResolutionDivider) {
    this.rootView = rootView;
    this.addCameraButton = addCameraButton;
    this.addCameraButtonDivider = addCameraButtonDivider;
    this.autoplaySeparatorLine = autoplaySeparatorLine;
    this.autoplayVideoButtonGlyph = autoplayVideoButtonGlyph;
    this.nestSettingsButton = nestSettingsButton;
    this.nestSettingsButtonDivider = nestSettingsButtonDivider;
    this.nestSettingsButtonGlyph = nestSettingsButtonGlyph;
    this.videoSettingsAddCameraAddIcon = videoSettingsAddCameraAddIcon;
    this.videoSettingsAddCameraProgressBar = videoSettingsAddCameraProgressBar;
    this.videoSettingsAutoplay = videoSettingsAutoplay;
    this.videoSettingsCalibrateCamerasButton = videoSettingsCalibrateCamerasButton;
    this.videoSettingsCalibrateCamerasButtonGlyph = videoSettingsCalibrateCamerasButtonGlyph;
    this.videoSettingsCalibrateCamerasDivider = videoSettingsCalibrateCamerasDivider;
    this.videoSettingsCalibrateCamerasLayout = videoSettingsCalibrateCamerasLayout;
    this.videoSettingsBriteVio = videoSettingsBriteVio;
    this.videoSettingsBriteVioDivider = videoSettingsBriteVioDivider;
    this.videoSettingsBriteVioIcon = videoSettingsBriteVioIcon;
    this.videoSettingsCameraSpeakerButton = videoSettingsCameraSpeakerButton;
    this.videoSettingsCameraSpeakerButtonGlyph = videoSettingsCameraSpeakerButtonGlyph;
    this.videoSettingsCameraSpeakerDivider = videoSettingsCameraSpeakerDivider;
    this.videoSettingsCameraSpeakerLayout = videoSettingsCameraSpeakerLayout;
    this.videoSettingsFamiliarVehicle = videoSettingsFamiliarVehicle;
    this.videoSettingsFamiliarVehicleGlyph = videoSettingsFamiliarVehicleGlyph;
    this.videoSettingsLightGuardButton = videoSettingsLightGuardButton;
    this.videoSettingsLightGuardButtonGlyph = videoSettingsLightGuardButtonGlyph;
    this.videoSettingsLightGuardDivider = videoSettingsLightGuardDivider;
    this.videoSettingsLightGuardLayout = videoSettingsLightGuardLayout;
    this.videoSettingsPrivacyZonesButton = videoSettingsPrivacyZonesButton;
    this.videoSettingsPrivacyZonesButtonGlyph = videoSettingsPrivacyZonesButtonGlyph;
    this.videoSettingsPrivacyZonesDivider = videoSettingsPrivacyZonesDivider;
    this.videoSettingsPrivacyZonesLayout = videoSettingsPrivacyZonesLayout;
    this.videoSettingsResolutionButton = videoSettingsResolutionButton;
    this.videoSettingsResolutionButtonGlyph = videoSettingsResolutionButtonGlyph;
    this.videoSettingsResolutionLayout = videoSettingsResolutionLayout;
    this.videoSettingsSchedulesButton = videoSettingsSchedulesButton;
    this.videoSettingsSchedulesButtonGlyph = videoSettingsSchedulesButtonGlyph;
    this.videoSettingsSdCardInfoButton = videoSettingsSdCardInfoButton;
    this.videoSettingsSdCardInfoButtonGlyph = videoSettingsSdCardInfoButtonGlyph;
    this.videoSettingsSdCardInfoDivider = videoSettingsSdCardInfoDivider;
    this.videoSettingsSdCardInfoLayout = videoSettingsSdCardInfoLayout;
    this.videoSettingsSignalStrengthButton = videoSettingsSignalStrengthButton;
    this.videoSettingsSignalStrengthButtonGlyph = videoSettingsSignalStrengthButtonGlyph;
    this.videoSettingsSignalStrengthDivider = videoSettingsSignalStrengthDivider;
    this.videoSettingsSignalStrengthLayout = videoSettingsSignalStrengthLayout;
    this.videoSettingsVideoResolutionDivider = videoSettingsVideoResolutionDivider;
  }

  /**
   * Satisfies ViewBinding with the exact root passed to bind, narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent. That root is what bind must cast to ScrollView.
    View root = inflater.inflate(R2.LayoutIds.video_settings_old_fragment, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException; the
    // @Nullable on parent holds only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ScrollView with all 45 IDs below it. It
   * does not inflate anything itself, so it can also be used on views created elsewhere.
   */
  @NonNull
  public static VideoSettingsOldFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first writes its ID into id, so when a check breaks out, id still holds the ID
    // that was just missing. For example, if video_settings_autoplay is absent, the break leaves
    // id equal to R2.ViewIds.video_settings_autoplay and no later lookup runs.
    missingId: {
      // Lookups run in alphabetical order of ID names, from add_camera_button to
      // video_settings_video_resolution_divider. That order decides which ID is reported when
      // several are absent.
      id = R2.ViewIds.add_camera_button;
      // findChildViewById is generic, so its result is cast to the declared LinearLayout at this
      // assignment. A different view class under this ID throws ClassCastException here instead of
      // reaching the null check.
      LinearLayout addCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (addCameraButton == null) {
        break missingId;
      }

      id = R2.ViewIds.add_camera_button_divider;
      // Divider views are bound as plain View, so only their presence is checked.
      View addCameraButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (addCameraButtonDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.autoplay_separator_line;
      View autoplaySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySeparatorLine == null) {
        break missingId;
      }

      id = R2.ViewIds.autoplay_video_button_glyph;
      ImageView autoplayVideoButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (autoplayVideoButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.nest_settings_button;
      LinearLayout nestSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButton == null) {
        break missingId;
      }

      id = R2.ViewIds.nest_settings_button_divider;
      View nestSettingsButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButtonDivider == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found and before the remaining lookups,
      // so DividerBinding.bind runs even when a later ID turns out to be missing.
      DividerBinding binding_nestSettingsButtonDivider = DividerBinding.bind(nestSettingsButtonDivider);

      id = R2.ViewIds.nest_settings_button_glyph;
      ImageView nestSettingsButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_add_camera_add_icon;
      ImageView videoSettingsAddCameraAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAddCameraAddIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_add_camera_progress_bar;
      // If the element under this ID is not a BrandedProgressBar, the cast at this assignment
      // throws ClassCastException instead of the missing-view error.
      BrandedProgressBar videoSettingsAddCameraProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAddCameraProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_autoplay;
      LinearLayout videoSettingsAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAutoplay == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_calibrate_cameras_button;
      LinearLayout videoSettingsCalibrateCamerasButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_calibrate_cameras_button_glyph;
      ImageView videoSettingsCalibrateCamerasButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_calibrate_cameras_divider;
      View videoSettingsCalibrateCamerasDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_calibrate_cameras_layout;
      LinearLayout videoSettingsCalibrateCamerasLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_groups;
      // Three lookups in a row read camera_groups, camera_groups_divider and camera_groups_icon.
      // They sort between calibrate_cameras and camera_speaker by ID name, which is why the
      // BriteVio fields are checked here and not where their field names would place them.
      LinearLayout videoSettingsBriteVio = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVio == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_groups_divider;
      View videoSettingsBriteVioDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVioDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_groups_icon;
      ImageView videoSettingsBriteVioIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVioIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_speaker_button;
      LinearLayout videoSettingsCameraSpeakerButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_speaker_button_glyph;
      ImageView videoSettingsCameraSpeakerButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_speaker_divider;
      View videoSettingsCameraSpeakerDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_camera_speaker_layout;
      LinearLayout videoSettingsCameraSpeakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_familiar_vehicle;
      LinearLayout videoSettingsFamiliarVehicle = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsFamiliarVehicle == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_familiar_vehicle_glyph;
      ImageView videoSettingsFamiliarVehicleGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsFamiliarVehicleGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_light_guard_button;
      LinearLayout videoSettingsLightGuardButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_light_guard_button_glyph;
      ImageView videoSettingsLightGuardButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_light_guard_divider;
      View videoSettingsLightGuardDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_light_guard_layout;
      LinearLayout videoSettingsLightGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_privacy_zones_button;
      LinearLayout videoSettingsPrivacyZonesButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_privacy_zones_button_glyph;
      ImageView videoSettingsPrivacyZonesButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_privacy_zones_divider;
      View videoSettingsPrivacyZonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_privacy_zones_layout;
      LinearLayout videoSettingsPrivacyZonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_resolution_button;
      LinearLayout videoSettingsResolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_resolution_button_glyph;
      ImageView videoSettingsResolutionButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_resolution_layout;
      LinearLayout videoSettingsResolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_schedules_button;
      LinearLayout videoSettingsSchedulesButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSchedulesButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_schedules_button_glyph;
      ImageView videoSettingsSchedulesButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSchedulesButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_sd_card_info_button;
      LinearLayout videoSettingsSdCardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSdCardInfoButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_sd_card_info_button_glyph;
      ImageView videoSettingsSdCardInfoButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSdCardInfoButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_sd_card_info_divider;
      View videoSettingsSdCardInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSdCardInfoDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_sd_card_info_layout;
      LinearLayout videoSettingsSdCardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSdCardInfoLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_signal_strength_button;
      LinearLayout videoSettingsSignalStrengthButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthButton == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_signal_strength_button_glyph;
      ImageView videoSettingsSignalStrengthButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthButtonGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_signal_strength_divider;
      View videoSettingsSignalStrengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthDivider == null) {
        break missingId;
      }

      id = R2.ViewIds.video_settings_signal_strength_layout;
      LinearLayout videoSettingsSignalStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthLayout == null) {
        break missingId;
      }

      // Control reaches the return below only when this last lookup succeeds, so reaching the
      // constructor means all 45 views were found.
      id = R2.ViewIds.video_settings_video_resolution_divider;
      View videoSettingsVideoResolutionDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsVideoResolutionDivider == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after all children were found. A tree with a different
      // root type but every child present fails here with ClassCastException, while a tree with a
      // missing child is reported by ID first.
      return new VideoSettingsOldFragmentBinding((ScrollView) rootView, addCameraButton,
          addCameraButtonDivider, autoplaySeparatorLine, autoplayVideoButtonGlyph,
          nestSettingsButton, binding_nestSettingsButtonDivider, nestSettingsButtonGlyph,
          videoSettingsAddCameraAddIcon, videoSettingsAddCameraProgressBar, videoSettingsAutoplay,
          videoSettingsCalibrateCamerasButton, videoSettingsCalibrateCamerasButtonGlyph,
          videoSettingsCalibrateCamerasDivider, videoSettingsCalibrateCamerasLayout,
          videoSettingsBriteVio, videoSettingsBriteVioDivider, videoSettingsBriteVioIcon,
          videoSettingsCameraSpeakerButton, videoSettingsCameraSpeakerButtonGlyph,
          videoSettingsCameraSpeakerDivider, videoSettingsCameraSpeakerLayout,
          videoSettingsFamiliarVehicle, videoSettingsFamiliarVehicleGlyph,
          videoSettingsLightGuardButton, videoSettingsLightGuardButtonGlyph,
          videoSettingsLightGuardDivider, videoSettingsLightGuardLayout,
          videoSettingsPrivacyZonesButton, videoSettingsPrivacyZonesButtonGlyph,
          videoSettingsPrivacyZonesDivider, videoSettingsPrivacyZonesLayout,
          videoSettingsResolutionButton, videoSettingsResolutionButtonGlyph,
          videoSettingsResolutionLayout, videoSettingsSchedulesButton,
          videoSettingsSchedulesButtonGlyph, videoSettingsSdCardInfoButton,
          videoSettingsSdCardInfoButtonGlyph, videoSettingsSdCardInfoDivider,
          videoSettingsSdCardInfoLayout, videoSettingsSignalStrengthButton,
          videoSettingsSignalStrengthButtonGlyph, videoSettingsSignalStrengthDivider,
          videoSettingsSignalStrengthLayout, videoSettingsVideoResolutionDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:type/entry, so the message names the view, such as an
    // id/video_settings_autoplay entry, rather than a bare integer. If the ID has no resource
    // name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. Catching it is the only
    // way to go on when a layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
