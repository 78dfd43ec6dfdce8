/*
 * Holds typed references to the views of a fullscreen continuous video player layout whose root is
 * a ConstraintLayout, so callers reach its buttons, spinners, text views and video containers
 * without repeated id lookups. The only way to get an instance is the static bind method. It takes
 * an already inflated root view, resolves each child by id in a fixed order and passes them all to
 * the private constructor. If a required child is absent, bind stops at the first missing one and
 * throws a NullPointerException naming its resource, so a returned binding never holds a null
 * field.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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

public final class ContinuousVideoPlayerLayoutFullscreenBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; bind stores the same object in
   * parentLayout.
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
   * A ConstraintLayout Group, so a visibility change on it applies to the views it references in
   * the layout, not to a view of its own.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ImageView icnCloseFullscreen;

  @NonNull
  public final ImageView icnMinimiseFullscreen;

  @NonNull
  public final ImageView icnToday;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView are
   * one object.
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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor just stores them and does no checks of its own.
   */
  private ContinuousVideoPlayerLayoutFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnForward, @NonNull PlayPauseButton btnPlayPause,
      @NonNull ImageView btnRewind, @NonNull LinearLayout btnTimescale,
      @NonNull LinearLayout btnToday, @NonNull Group controlsGroup,
      @NonNull ImageView icnCloseFullscreen, @NonNull ImageView icnMinimiseFullscreen,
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
    this.icnCloseFullscreen = icnCloseFullscreen;
    this.icnMinimiseFullscreen = icnMinimiseFullscreen;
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

  /**
   * Looks up one id per field except parentLayout, from btn_forward to
   * view_bottom_shadow_container. The order matters for reporting. If btn_forward resolves but
   * btn_play_pause does not, id still holds R.id.btn_play_pause when the block is left, so that
   * name is reported and no later ids are checked. A root that is not a ConstraintLayout fails
   * with a ClassCastException at the parentLayout cast, and only after the first ten lookups have
   * succeeded.
   */
  @NonNull
  public static ContinuousVideoPlayerLayoutFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // A break out of this labelled block skips the constructor call, so the error code after it
    // runs only when a lookup returned null; the success path returns from inside the block.
    missingId: {
      id = R.id.btn_forward;
      // The result type is inferred from the declared variable, so a view with this id but of
      // another class fails with a ClassCastException here, while a missing id gives null.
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

      id = R.id.icn_close_fullscreen;
      ImageView icnCloseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (icnCloseFullscreen == null) {
        break missingId;
      }

      id = R.id.icn_minimise_fullscreen;
      ImageView icnMinimiseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (icnMinimiseFullscreen == null) {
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

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root; a root of the wrong type throws at this line.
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
      // Declared as a plain View, so a view of any class with this id is accepted.
      View viewBottomShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadowContainer == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root is cast again for rootView, which
      // gives the same object as parentLayout.
      return new ContinuousVideoPlayerLayoutFullscreenBinding((ConstraintLayout) rootView,
          btnForward, btnPlayPause, btnRewind, btnTimescale, btnToday, controlsGroup,
          icnCloseFullscreen, icnMinimiseFullscreen, icnToday, loadingView, parentLayout,
          spinnerCameras, spinnerSettings, txtDate, txtTimescale, txtToday,
          videoFixedAspectRatioLayout, videoFrame, videoPlayerContainer, videoPreview,
          viewBottomShadowContainer);
    }
    // The label and this String share a name, which Java allows because labels have their own
    // namespace. getResourceName turns the last stored id into a full name of the form
    // package:id/entry, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any one required view fails here when it is bound, instead of later when
    // that view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
