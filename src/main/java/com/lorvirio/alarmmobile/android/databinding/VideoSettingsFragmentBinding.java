/*
 * Holds typed references to the views of the video settings layout, so callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates
 * R.layout.video_settings_fragment, can attach it to a parent, and ends by calling bind, or from
 * bind directly on a view that is already inflated. bind looks up each required view by id in a
 * fixed order and passes them all to the private constructor, so a returned binding has every
 * field set. If any id is not found, bind throws instead of returning a partial binding, and the
 * message names the first missing id. The root must be a ScrollView, which getRoot returns, and
 * the nest settings divider is held as a nested HorizontalDividerLineBinding rather than as a
 * plain view.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree that was passed to bind; a fresh inflation needs a fresh binding.
 */
public final class VideoSettingsFragmentBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private and reached only through getRoot. It is the same
   * object bind received, cast to ScrollView, so the layout's outermost element has to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are marked non-null because bind builds an instance only after every lookup
   * has returned a view, so callers can read them without null checks.
   */
  @NonNull
  public final LinearLayout addCameraButton;

  @NonNull
  public final View addCameraButtonDivider;

  @NonNull
  public final View autoplaySeparatorLine;

  @NonNull
  public final ImageView autoplayVideoButtonGlyph;

  @NonNull
  public final LinearLayout communityWatchSettingsButton;

  @NonNull
  public final ImageView communityWatchSettingsButtonGlyph;

  @NonNull
  public final View communityWatchSettingsDivider;

  @NonNull
  public final LinearLayout nestSettingsButton;

  /**
   * Unlike its neighbours this field holds a nested binding, built by
   * HorizontalDividerLineBinding.bind from the view found under id nest_settings_button_divider,
   * so code here gets that divider through the binding type and not as a View.
   */
  @NonNull
  public final HorizontalDividerLineBinding nestSettingsButtonDivider;

  @NonNull
  public final ImageView nestSettingsButtonGlyph;

  @NonNull
  public final ImageView videoSettingsAddCameraAddIcon;

  /**
   * Declared with the BrandedProgressBar class, so the view under id
   * video_settings_add_camera_progress_bar in the layout has to be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BrandedProgressBar videoSettingsAddCameraProgressBar;

  @NonNull
  public final LinearLayout videoSettingsAutoplay;

  @NonNull
  public final LinearLayout videoSettingsCalibrateCamerasButton;

  @NonNull
  public final ImageView videoSettingsCalibrateCamerasButtonGlyph;

  @NonNull
  public final View videoSettingsCalibrateCamerasDivider;

  @NonNull
  public final LinearLayout videoSettingsCalibrateCamerasLayout;

  /**
   * Filled from id video_settings_camera_groups, not from an id that matches the field name; the
   * two fields after it come from video_settings_camera_groups_divider and
   * video_settings_camera_groups_icon. Search the layout by those ids when changing these views.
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
  public final LinearLayout videoSettingsSignalStrengthButton;

  @NonNull
  public final ImageView videoSettingsSignalStrengthButtonGlyph;

  @NonNull
  public final View videoSettingsSignalStrengthDivider;

  @NonNull
  public final LinearLayout videoSettingsSignalStrengthLayout;

  @NonNull
  public final View videoSettingsVideoResolutionDivider;

  /**
   * Private, so bind is the only way to obtain an instance. Each argument is stored as given
   * without a check, which leaves the fields' non-null promise resting entirely on the lookups in
   * bind. The parameter order must match the argument order in bind's return, because many
   * parameters share a type and a swap would still compile.
   */
  private VideoSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addCameraButton, @NonNull View addCameraButtonDivider,
      @NonNull View autoplaySeparatorLine, @NonNull ImageView autoplayVideoButtonGlyph,
      @NonNull LinearLayout communityWatchSettingsButton,
      @NonNull ImageView communityWatchSettingsButtonGlyph,
      @NonNull View communityWatchSettingsDivider, @NonNull LinearLayout nestSettingsButton,
      @NonNull HorizontalDividerLineBinding nestSettingsButtonDivider,
      @NonNull ImageView nestSettingsButtonGlyph,
      @NonNull ImageView videoSettingsAddCameraAddIcon,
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
    this.communityWatchSettingsButton = communityWatchSettingsButton;
    this.communityWatchSettingsButtonGlyph = communityWatchSettingsButtonGlyph;
    this.communityWatchSettingsDivider = communityWatchSettingsDivider;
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
    this.videoSettingsSignalStrengthButton = videoSettingsSignalStrengthButton;
    this.videoSettingsSignalStrengthButtonGlyph = videoSettingsSignalStrengthButtonGlyph;
    this.videoSettingsSignalStrengthDivider = videoSettingsSignalStrengthDivider;
    this.videoSettingsSignalStrengthLayout = videoSettingsSignalStrengthLayout;
    this.videoSettingsVideoResolutionDivider = videoSettingsVideoResolutionDivider;
  }

  /**
   * Returns the outermost view of the bound layout, which is the view to place in a window or
   * parent; the public fields point at views inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Combines inflation and binding; getRoot on the result is the inflated ScrollView whether or
   * not it was attached.
   */
  @NonNull
  public static VideoSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. Passing parent lets the
    // inflater build layout params suited to that parent, and the explicit addView below attaches
    // the view. Inflating with true would return the parent instead, and bind would then get the
    // wrong root.
    View root = inflater.inflate(R.layout.video_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because the next line dereferences it.
    // With false, parent may be null, and the root then takes no layout params from a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's ids, including one inflated elsewhere.
   * rootView itself must be a ScrollView, or the cast at the end throws ClassCastException, which
   * can happen only after all lookups have succeeded.
   */
  @NonNull
  public static VideoSettingsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; the code after the block turns that id into a name for the error
    // message.
    int id;
    // Each lookup sets id first, then searches, and breaks out on null, so the first absent view
    // stops the method. Views found before it are dropped, because their locals end with the
    // block. The only way out of the block other than a break is the final constructor call.
    missingId: {
      id = R.id.add_camera_button;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view carries the id. The generic result is checked only at this assignment,
      // so a view of another class under this id gives ClassCastException rather than the
      // missing-id error.
      LinearLayout addCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (addCameraButton == null) {
        break missingId;
      }

      id = R.id.add_camera_button_divider;
      View addCameraButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (addCameraButtonDivider == null) {
        break missingId;
      }

      // Locals declared as plain View, such as this one and the dividers, accept any view class,
      // so only their presence is checked.
      id = R.id.autoplay_separator_line;
      View autoplaySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySeparatorLine == null) {
        break missingId;
      }

      id = R.id.autoplay_video_button_glyph;
      ImageView autoplayVideoButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (autoplayVideoButtonGlyph == null) {
        break missingId;
      }

      id = R.id.community_watch_settings_button;
      LinearLayout communityWatchSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (communityWatchSettingsButton == null) {
        break missingId;
      }

      id = R.id.community_watch_settings_button_glyph;
      ImageView communityWatchSettingsButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (communityWatchSettingsButtonGlyph == null) {
        break missingId;
      }

      id = R.id.community_watch_settings_divider;
      View communityWatchSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (communityWatchSettingsDivider == null) {
        break missingId;
      }

      id = R.id.nest_settings_button;
      LinearLayout nestSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButton == null) {
        break missingId;
      }

      // The divider is first found as a plain View so that a missing id still goes through the
      // same break and error path as every other lookup.
      id = R.id.nest_settings_button_divider;
      View nestSettingsButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButtonDivider == null) {
        break missingId;
      }
      // Built right away, before the later lookups; if a later lookup fails, this nested binding
      // is discarded with the rest. Any exception thrown by HorizontalDividerLineBinding.bind
      // passes straight out of this method, not through the missing-id path.
      HorizontalDividerLineBinding binding_nestSettingsButtonDivider = HorizontalDividerLineBinding.bind(nestSettingsButtonDivider);

      id = R.id.nest_settings_button_glyph;
      ImageView nestSettingsButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_add_camera_add_icon;
      ImageView videoSettingsAddCameraAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAddCameraAddIcon == null) {
        break missingId;
      }

      id = R.id.video_settings_add_camera_progress_bar;
      BrandedProgressBar videoSettingsAddCameraProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAddCameraProgressBar == null) {
        break missingId;
      }

      id = R.id.video_settings_autoplay;
      LinearLayout videoSettingsAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsAutoplay == null) {
        break missingId;
      }

      // The calibrate cameras entries are looked up in the order button, glyph, divider, then
      // layout. This order decides which id is reported when several are missing at once, since
      // only the first is named.
      id = R.id.video_settings_calibrate_cameras_button;
      LinearLayout videoSettingsCalibrateCamerasButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasButton == null) {
        break missingId;
      }

      id = R.id.video_settings_calibrate_cameras_button_glyph;
      ImageView videoSettingsCalibrateCamerasButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_calibrate_cameras_divider;
      View videoSettingsCalibrateCamerasDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_calibrate_cameras_layout;
      LinearLayout videoSettingsCalibrateCamerasLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCalibrateCamerasLayout == null) {
        break missingId;
      }

      // This lookup uses id video_settings_camera_groups while the local is named
      // videoSettingsBriteVio, so an error for this entry shows the camera_groups name.
      id = R.id.video_settings_camera_groups;
      LinearLayout videoSettingsBriteVio = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVio == null) {
        break missingId;
      }

      id = R.id.video_settings_camera_groups_divider;
      View videoSettingsBriteVioDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVioDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_camera_groups_icon;
      ImageView videoSettingsBriteVioIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsBriteVioIcon == null) {
        break missingId;
      }

      // For a group such as camera speaker, the button, glyph, divider and layout are looked up
      // separately and each is required. Removing any one of them from the layout makes bind
      // throw, even if the others remain.
      id = R.id.video_settings_camera_speaker_button;
      LinearLayout videoSettingsCameraSpeakerButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerButton == null) {
        break missingId;
      }

      id = R.id.video_settings_camera_speaker_button_glyph;
      ImageView videoSettingsCameraSpeakerButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_camera_speaker_divider;
      View videoSettingsCameraSpeakerDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_camera_speaker_layout;
      LinearLayout videoSettingsCameraSpeakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsCameraSpeakerLayout == null) {
        break missingId;
      }

      id = R.id.video_settings_familiar_vehicle;
      LinearLayout videoSettingsFamiliarVehicle = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsFamiliarVehicle == null) {
        break missingId;
      }

      id = R.id.video_settings_familiar_vehicle_glyph;
      ImageView videoSettingsFamiliarVehicleGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsFamiliarVehicleGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_light_guard_button;
      LinearLayout videoSettingsLightGuardButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardButton == null) {
        break missingId;
      }

      id = R.id.video_settings_light_guard_button_glyph;
      ImageView videoSettingsLightGuardButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardButtonGlyph == null) {
        break missingId;
      }

      // Example: if the layout lacks this divider, every lookup above succeeds, id is left as
      // R.id.video_settings_light_guard_divider at the break, and the exception reads "Missing
      // required view with ID: " followed by a name of the form
      // package:id/video_settings_light_guard_divider.
      id = R.id.video_settings_light_guard_divider;
      View videoSettingsLightGuardDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_light_guard_layout;
      LinearLayout videoSettingsLightGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsLightGuardLayout == null) {
        break missingId;
      }

      id = R.id.video_settings_privacy_zones_button;
      LinearLayout videoSettingsPrivacyZonesButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesButton == null) {
        break missingId;
      }

      id = R.id.video_settings_privacy_zones_button_glyph;
      ImageView videoSettingsPrivacyZonesButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_privacy_zones_divider;
      View videoSettingsPrivacyZonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_privacy_zones_layout;
      LinearLayout videoSettingsPrivacyZonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsPrivacyZonesLayout == null) {
        break missingId;
      }

      id = R.id.video_settings_resolution_button;
      LinearLayout videoSettingsResolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionButton == null) {
        break missingId;
      }

      id = R.id.video_settings_resolution_button_glyph;
      ImageView videoSettingsResolutionButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_resolution_layout;
      LinearLayout videoSettingsResolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsResolutionLayout == null) {
        break missingId;
      }

      id = R.id.video_settings_schedules_button;
      LinearLayout videoSettingsSchedulesButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSchedulesButton == null) {
        break missingId;
      }

      id = R.id.video_settings_schedules_button_glyph;
      ImageView videoSettingsSchedulesButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSchedulesButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_signal_strength_button;
      LinearLayout videoSettingsSignalStrengthButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthButton == null) {
        break missingId;
      }

      id = R.id.video_settings_signal_strength_button_glyph;
      ImageView videoSettingsSignalStrengthButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthButtonGlyph == null) {
        break missingId;
      }

      id = R.id.video_settings_signal_strength_divider;
      View videoSettingsSignalStrengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthDivider == null) {
        break missingId;
      }

      id = R.id.video_settings_signal_strength_layout;
      LinearLayout videoSettingsSignalStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsSignalStrengthLayout == null) {
        break missingId;
      }

      // This is the last lookup, and the constructor is reached only when it also succeeds.
      id = R.id.video_settings_video_resolution_divider;
      View videoSettingsVideoResolutionDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsVideoResolutionDivider == null) {
        break missingId;
      }

      // The cast to ScrollView happens here, after every lookup. The nested divider binding, not
      // the raw divider view, is what gets passed, and the argument order must line up with the
      // constructor's parameters.
      return new VideoSettingsFragmentBinding((ScrollView) rootView, addCameraButton,
          addCameraButtonDivider, autoplaySeparatorLine, autoplayVideoButtonGlyph,
          communityWatchSettingsButton, communityWatchSettingsButtonGlyph,
          communityWatchSettingsDivider, nestSettingsButton, binding_nestSettingsButtonDivider,
          nestSettingsButtonGlyph, videoSettingsAddCameraAddIcon,
          videoSettingsAddCameraProgressBar, videoSettingsAutoplay,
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
          videoSettingsSchedulesButtonGlyph, videoSettingsSignalStrengthButton,
          videoSettingsSignalStrengthButtonGlyph, videoSettingsSignalStrengthDivider,
          videoSettingsSignalStrengthLayout, videoSettingsVideoResolutionDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example package:id/add_camera_button when the first lookup fails, so the message
    // names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type. No binding is produced and nothing is undone, including an addView already done
    // by inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
