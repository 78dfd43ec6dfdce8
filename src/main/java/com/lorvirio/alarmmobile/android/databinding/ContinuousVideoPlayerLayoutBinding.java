/*
 * Binds the continuous video player layout, rooted at a ConstraintLayout, to typed fields for its
 * playback buttons, date and timescale controls, spinners, video frame and loading views. bind
 * looks up each required child by id in a fixed order and stops at the first one missing, throwing
 * with its resource name. Otherwise it hands all references to the private constructor. One view,
 * icn_close_landscape, is looked up without a check and may be null, matching its @Nullable field.
 * All fields are final and set once.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ContinuousVideoPlayerLayoutBinding implements ViewBinding {
  /**
   * Same object as parentLayout; both are the ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final PlayPauseButton btnPlayPause;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final LinearLayout btnTimescale;

  @NonNull
  public final LinearLayout btnToday;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references, not
   * a container. Group is a View subclass, so it is looked up like the other views.
   */
  @NonNull
  public final Group controlsGroup;

  /**
   * The only nullable field. Callers must check it, because bind stores null whenever the inflated
   * layout has no icn_close_landscape.
   */
  @Nullable
  public final ImageView icnCloseLandscape;

  @NonNull
  public final ImageView icnFullscreen;

  @NonNull
  public final ImageView icnToday;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Not a separate child: bind sets it to the root itself.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final StateAwareSpinner spinnerCameras;

  @NonNull
  public final StateAwareSpinner spinnerSettings;

  @NonNull
  public final AlarmTextView txtDate;

  @NonNull
  public final AlarmTextView txtTimescale;

  @NonNull
  public final AlarmTextView txtToday;

  @NonNull
  public final DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoPlayerContainer videoPlayerContainer;

  @NonNull
  public final ImageView videoPreview;

  @NonNull
  public final View viewBottomShadowContainer;

  private ContinuousVideoPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnForward, @NonNull PlayPauseButton btnPlayPause,
      @NonNull ImageView btnRewind, @NonNull LinearLayout btnTimescale,
      @NonNull LinearLayout btnToday, @NonNull Group controlsGroup,
      @Nullable ImageView icnCloseLandscape, @NonNull ImageView icnFullscreen,
      @NonNull ImageView icnToday, @NonNull ProgressBar loadingView,
      @NonNull ConstraintLayout parentLayout, @NonNull StateAwareSpinner spinnerCameras,
      @NonNull StateAwareSpinner spinnerSettings, @NonNull AlarmTextView txtDate,
      @NonNull AlarmTextView txtTimescale, @NonNull AlarmTextView txtToday,
      @NonNull DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout,
      @NonNull FrameLayout videoFrame, @NonNull VideoPlayerContainer videoPlayerContainer,
      @NonNull ImageView videoPreview, @NonNull View viewBottomShadowContainer) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnTimescale = btnTimescale;
    this.btnToday = btnToday;
    this.controlsGroup = controlsGroup;
    this.icnCloseLandscape = icnCloseLandscape;
    this.icnFullscreen = icnFullscreen;
    this.icnToday = icnToday;
    this.loadingView = loadingView;
    this.parentLayout = parentLayout;
    this.spinnerCameras = spinnerCameras;
    this.spinnerSettings = spinnerSettings;
    this.txtDate = txtDate;
    this.txtTimescale = txtTimescale;
    this.txtToday = txtToday;
    this.videoFixedAspectRatioLayout = videoFixedAspectRatioLayout;
    this.videoFrame = videoFrame;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPreview = videoPreview;
    this.viewBottomShadowContainer = viewBottomShadowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets a failed check jump past the return to the throw below, with id
    // naming the failing view. If both btn_rewind and txt_date were absent, the message would name
    // btn_rewind because it is checked first.
    missingId: {
      id = R.id.btn_forward;
      // The found view is cast to the declared type. A view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      PlayPauseButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_timescale;
      LinearLayout btnTimescale = ViewBindings.findChildViewById(rootView, id);
      if (btnTimescale == null) {
        break missingId;
      }

      id = R.id.btn_today;
      LinearLayout btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.controls_group;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      // Optional view, present only in some layout variants.
      ImageView icnCloseLandscape = ViewBindings.findChildViewById(rootView, R.id.icn_close_landscape);

      // id is not reassigned for the optional lookup above, so an absent icn_close_landscape can
      // never become the reported id.
      id = R.id.icn_fullscreen;
      ImageView icnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (icnFullscreen == null) {
        break missingId;
      }

      id = R.id.icn_today;
      ImageView icnToday = ViewBindings.findChildViewById(rootView, id);
      if (icnToday == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.spinner_cameras;
      StateAwareSpinner spinnerCameras = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCameras == null) {
        break missingId;
      }

      id = R.id.spinner_settings;
      StateAwareSpinner spinnerSettings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettings == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AlarmTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_timescale;
      AlarmTextView txtTimescale = ViewBindings.findChildViewById(rootView, id);
      if (txtTimescale == null) {
        break missingId;
      }

      id = R.id.txt_today;
      AlarmTextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.video_fixed_aspect_ratio_layout;
      DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFixedAspectRatioLayout == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_preview;
      ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.view_bottom_shadow_container;
      // Typed as plain View, so any view class with this id passes the check.
      View viewBottomShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadowContainer == null) {
        break missingId;
      }

      // Every required lookup has passed. The root is cast once more and is the same object passed
      // as parentLayout.
      return new ContinuousVideoPlayerLayoutBinding((ConstraintLayout) rootView, btnForward,
          btnPlayPause, btnRewind, btnTimescale, btnToday, controlsGroup, icnCloseLandscape,
          icnFullscreen, icnToday, loadingView, parentLayout, spinnerCameras, spinnerSettings,
          txtDate, txtTimescale, txtToday, videoFixedAspectRatioLayout, videoFrame,
          videoPlayerContainer, videoPreview, viewBottomShadowContainer);
    }
    // Runs only after a break, with id naming the first missing required view, never the optional
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
