/*
 * Binds a ConstraintLayout-rooted set of camera controls, exposing containers, image buttons, a
 * progress bar and two nested bindings for included layouts. bind walks seventeen child ids in a
 * fixed order. Plain views are kept as found, while the two included roots are found as generic
 * Views and wrapped by CameraSirenViewBinding.bind and VideoCameraOverlayEnhanceBinding.bind. The
 * first id that cannot be found stops the walk and is reported by its resource name in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCameraControlsContainer;

  @NonNull
  public final LinearLayout bottomControlsContainer;

  /**
   * Holds a binding built from the view found under R.id.camera_siren_view, not that view itself.
   */
  @NonNull
  public final CameraSirenViewBinding cameraSirenView;

  @NonNull
  public final LinearLayout containerRecordAndPresets;

  /**
   * Declared as a plain ImageView while its neighbours are TintableImageView; bind casts the
   * search result to this declared type, so the view in the layout must be at least an ImageView.
   */
  @NonNull
  public final ImageView doorbellButton;

  @NonNull
  public final LinearLayout topCameraControlsContainer;

  @NonNull
  public final TintableImageView videoCameraFullscreenButton;

  @NonNull
  public final TintableImageView videoCameraGridViewToggle;

  @NonNull
  public final VideoCameraOverlayEnhanceBinding videoCameraOverlayEnhance;

  @NonNull
  public final TintableImageView videoCameraPresetsButton;

  @NonNull
  public final TintableImageView videoCameraRecordNowButton;

  @NonNull
  public final TintableImageView videoCameraRecordedButton;

  @NonNull
  public final TintableImageView videoCameraSeasonalButton;

  @NonNull
  public final TintableImageView videoTwaMicIndicator;

  @NonNull
  public final TintableImageView videoTwaMuteButtonIcon;

  /**
   * Filled from R.id.view_camera_seasonal_overlay_container, not from an id matching the field
   * name, so searching layout files for the field's name will not find it.
   */
  @NonNull
  public final FrameLayout viewCameraLordaNixContainer;

  @NonNull
  public final BrandedProgressBar viewCameraSeasonalProgressBar;

  /**
   * Private and called only from bind once every lookup has passed; the argument order at that
   * call must match this list exactly, because many neighbouring parameters share the type
   * TintableImageView and a swap would still compile.
   */
  private CameraButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCameraControlsContainer,
      @NonNull LinearLayout bottomControlsContainer, @NonNull CameraSirenViewBinding cameraSirenView,
      @NonNull LinearLayout containerRecordAndPresets, @NonNull ImageView doorbellButton,
      @NonNull LinearLayout topCameraControlsContainer,
      @NonNull TintableImageView videoCameraFullscreenButton,
      @NonNull TintableImageView videoCameraGridViewToggle,
      @NonNull VideoCameraOverlayEnhanceBinding videoCameraOverlayEnhance,
      @NonNull TintableImageView videoCameraPresetsButton,
      @NonNull TintableImageView videoCameraRecordNowButton,
      @NonNull TintableImageView videoCameraRecordedButton,
      @NonNull TintableImageView videoCameraSeasonalButton,
      @NonNull TintableImageView videoTwaMicIndicator,
      @NonNull TintableImageView videoTwaMuteButtonIcon,
      @NonNull FrameLayout viewCameraLordaNixContainer,
      @NonNull BrandedProgressBar viewCameraSeasonalProgressBar) {
    this.rootView = rootView;
    this.bottomCameraControlsContainer = bottomCameraControlsContainer;
    this.bottomControlsContainer = bottomControlsContainer;
    this.cameraSirenView = cameraSirenView;
    this.containerRecordAndPresets = containerRecordAndPresets;
    this.doorbellButton = doorbellButton;
    this.topCameraControlsContainer = topCameraControlsContainer;
    this.videoCameraFullscreenButton = videoCameraFullscreenButton;
    this.videoCameraGridViewToggle = videoCameraGridViewToggle;
    this.videoCameraOverlayEnhance = videoCameraOverlayEnhance;
    this.videoCameraPresetsButton = videoCameraPresetsButton;
    this.videoCameraRecordNowButton = videoCameraRecordNowButton;
    this.videoCameraRecordedButton = videoCameraRecordedButton;
    this.videoCameraSeasonalButton = videoCameraSeasonalButton;
    this.videoTwaMicIndicator = videoTwaMicIndicator;
    this.videoTwaMuteButtonIcon = videoTwaMuteButtonIcon;
    this.viewCameraLordaNixContainer = viewCameraLordaNixContainer;
    this.viewCameraSeasonalProgressBar = viewCameraSeasonalProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view tree that already exists; this binding offers no inflate, so the caller must have
   * inflated or found the layout first.
   */
  @NonNull
  public static CameraButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, so control reaches the
    // exception below only with the id that failed, and views after it are never searched.
    missingId: {
      id = R.id.bottom_camera_controls_container;
      // findChildViewById is generic, so its result is cast to the variable's declared type; a
      // view of the wrong class gives ClassCastException at this assignment rather than null.
      LinearLayout bottomCameraControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCameraControlsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_controls_container;
      LinearLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsContainer == null) {
        break missingId;
      }

      id = R.id.camera_siren_view;
      // Found as a plain View because only its binding is kept; a null here breaks out before the
      // nested bind is attempted.
      View cameraSirenView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSirenView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children; any exception it throws
      // passes out of this method unchanged, since nothing here catches it.
      CameraSirenViewBinding binding_cameraSirenView = CameraSirenViewBinding.bind(cameraSirenView);

      id = R.id.container_record_and_presets;
      LinearLayout containerRecordAndPresets = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordAndPresets == null) {
        break missingId;
      }

      id = R.id.doorbell_button;
      ImageView doorbellButton = ViewBindings.findChildViewById(rootView, id);
      if (doorbellButton == null) {
        break missingId;
      }

      id = R.id.top_camera_controls_container;
      LinearLayout topCameraControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topCameraControlsContainer == null) {
        break missingId;
      }

      id = R.id.video_camera_fullscreen_button;
      TintableImageView videoCameraFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraFullscreenButton == null) {
        break missingId;
      }

      id = R.id.video_camera_grid_view_toggle;
      TintableImageView videoCameraGridViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraGridViewToggle == null) {
        break missingId;
      }

      id = R.id.video_camera_overlay_enhance;
      View videoCameraOverlayEnhance = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraOverlayEnhance == null) {
        break missingId;
      }
      // Same pattern as the siren view: the found view is wrapped by
      // VideoCameraOverlayEnhanceBinding.bind, and the raw view is not stored.
      VideoCameraOverlayEnhanceBinding binding_videoCameraOverlayEnhance = VideoCameraOverlayEnhanceBinding.bind(videoCameraOverlayEnhance);

      id = R.id.video_camera_presets_button;
      TintableImageView videoCameraPresetsButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraPresetsButton == null) {
        break missingId;
      }

      id = R.id.video_camera_record_now_button;
      TintableImageView videoCameraRecordNowButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraRecordNowButton == null) {
        break missingId;
      }

      id = R.id.video_camera_recorded_button;
      TintableImageView videoCameraRecordedButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraRecordedButton == null) {
        break missingId;
      }

      id = R.id.video_camera_seasonal_button;
      TintableImageView videoCameraSeasonalButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraSeasonalButton == null) {
        break missingId;
      }

      id = R.id.video_twa_mic_indicator;
      TintableImageView videoTwaMicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoTwaMicIndicator == null) {
        break missingId;
      }

      id = R.id.video_twa_mute_button_icon;
      TintableImageView videoTwaMuteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoTwaMuteButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_camera_seasonal_overlay_container;
      FrameLayout viewCameraLordaNixContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraLordaNixContainer == null) {
        break missingId;
      }

      id = R.id.view_camera_seasonal_progress_bar;
      BrandedProgressBar viewCameraSeasonalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSeasonalProgressBar == null) {
        break missingId;
      }

      // The root cast assumes the bound tree is rooted at a ConstraintLayout; a different root
      // fails here with ClassCastException, after every child has already been found.
      return new CameraButtonsBinding((ConstraintLayout) rootView, bottomCameraControlsContainer,
          bottomControlsContainer, binding_cameraSirenView, containerRecordAndPresets,
          doorbellButton, topCameraControlsContainer, videoCameraFullscreenButton,
          videoCameraGridViewToggle, binding_videoCameraOverlayEnhance, videoCameraPresetsButton,
          videoCameraRecordNowButton, videoCameraRecordedButton, videoCameraSeasonalButton,
          videoTwaMicIndicator, videoTwaMuteButtonIcon, viewCameraLordaNixContainer,
          viewCameraSeasonalProgressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
