/*
 * Binds a ConstraintLayout-rooted video player layout to typed fields for its playback buttons,
 * overlay icons, spinners, text views and player containers. bind looks up twenty-five child views
 * in a fixed order. It stops at the first missing one and throws with that view's resource name;
 * otherwise it passes the views and the root to the private constructor, which only stores them.
 * The root is passed twice: once as the private rootView that getRoot returns and once as the
 * public rootLayout, so both refer to the same object. The caller supplies an already inflated
 * root.
 */
package app.ui.binding2;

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

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.DownstreamAudioButton;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnForwardWrapper;

  @NonNull
  public final PlayPauseButton btnPlayPause;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnRewindWrapper;

  @NonNull
  public final LinearLayout btnToday;

  @NonNull
  public final AlarmTextView cameraName;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
   * whole set of controls can be shown or hidden with one call.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final LinearLayout customOsdLayout;

  @NonNull
  public final ImageView iconCloseFullscreen;

  @NonNull
  public final ImageView iconMinimiseFullscreen;

  @NonNull
  public final ImageView iconToday;

  @NonNull
  public final DownstreamAudioButton iconVolume;

  @NonNull
  public final FrameLayout iconVolumeContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AlarmTextView onScreenDateTime;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StateAwareSpinner spinnerCameras;

  @NonNull
  public final StateAwareSpinner spinnerPlaybackSpeed;

  @NonNull
  public final StateAwareSpinner spinnerSettings;

  @NonNull
  public final AlarmTextView txtDate;

  @NonNull
  public final AlarmTextView txtToday;

  @NonNull
  public final DynamicAspectRatioFrameLayout videoAspectRatioLayout;

  @NonNull
  public final VideoPlayerContainer videoPlayerContainer;

  @NonNull
  public final ImageView videoPreview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomShadowContainer;

  /**
   * Takes the root twice, as rootView and as rootView2; the second copy is what ends up in
   * rootLayout.
   */
  private VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnForward,
      @NonNull ImageView btnForwardWrapper, @NonNull PlayPauseButton btnPlayPause,
      @NonNull ImageView btnRewind, @NonNull ImageView btnRewindWrapper,
      @NonNull LinearLayout btnToday, @NonNull AlarmTextView cameraName,
      @NonNull Group controlsGroup, @NonNull LinearLayout customOsdLayout,
      @NonNull ImageView iconCloseFullscreen, @NonNull ImageView iconMinimiseFullscreen,
      @NonNull ImageView iconToday, @NonNull DownstreamAudioButton iconVolume,
      @NonNull FrameLayout iconVolumeContainer, @NonNull ProgressBar loadingView,
      @NonNull AlarmTextView onScreenDateTime, @NonNull ConstraintLayout rootView2,
      @NonNull StateAwareSpinner spinnerCameras,
      @NonNull StateAwareSpinner spinnerPlaybackSpeed,
      @NonNull StateAwareSpinner spinnerSettings, @NonNull AlarmTextView txtDate,
      @NonNull AlarmTextView txtToday,
      @NonNull DynamicAspectRatioFrameLayout videoAspectRatioLayout,
      @NonNull VideoPlayerContainer videoPlayerContainer, @NonNull ImageView videoPreview,
      @NonNull View viewBottomShadowContainer) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnForwardWrapper = btnForwardWrapper;
    this.btnPlayPause = btnPlayPause;
    this.btnRewind = btnRewind;
    this.btnRewindWrapper = btnRewindWrapper;
    this.btnToday = btnToday;
    this.cameraName = cameraName;
    this.controlsGroup = controlsGroup;
    this.customOsdLayout = customOsdLayout;
    this.iconCloseFullscreen = iconCloseFullscreen;
    this.iconMinimiseFullscreen = iconMinimiseFullscreen;
    this.iconToday = iconToday;
    this.iconVolume = iconVolume;
    this.iconVolumeContainer = iconVolumeContainer;
    this.loadingView = loadingView;
    this.onScreenDateTime = onScreenDateTime;
    this.rootLayout = rootView2;
    this.spinnerCameras = spinnerCameras;
    this.spinnerPlaybackSpeed = spinnerPlaybackSpeed;
    this.spinnerSettings = spinnerSettings;
    this.txtDate = txtDate;
    this.txtToday = txtToday;
    this.videoAspectRatioLayout = videoAspectRatioLayout;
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
   * Only the first missing id is reported. For example, if both the loading view and the date text
   * are absent, the message names the loading view, because it is checked earlier.
   */
  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIds.btn_forward;
      // Each typed lookup assigns the generic result to a concrete type, so a view of the wrong
      // class that has a matching id throws ClassCastException at that assignment rather than
      // reaching the missing-view path.
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = ViewIds.btn_forward_wrapper;
      ImageView btnForwardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnForwardWrapper == null) {
        break missingId;
      }

      id = ViewIds.btn_play_pause;
      PlayPauseButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = ViewIds.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = ViewIds.btn_rewind_wrapper;
      ImageView btnRewindWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnRewindWrapper == null) {
        break missingId;
      }

      id = ViewIds.btn_today;
      LinearLayout btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = ViewIds.camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = ViewIds.controls_group;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      id = ViewIds.custom_osd_layout;
      LinearLayout customOsdLayout = ViewBindings.findChildViewById(rootView, id);
      if (customOsdLayout == null) {
        break missingId;
      }

      id = ViewIds.icn_close_fullscreen;
      ImageView iconCloseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseFullscreen == null) {
        break missingId;
      }

      id = ViewIds.icn_minimise_fullscreen;
      ImageView iconMinimiseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (iconMinimiseFullscreen == null) {
        break missingId;
      }

      id = ViewIds.icn_today;
      ImageView iconToday = ViewBindings.findChildViewById(rootView, id);
      if (iconToday == null) {
        break missingId;
      }

      id = ViewIds.icn_volume;
      DownstreamAudioButton iconVolume = ViewBindings.findChildViewById(rootView, id);
      if (iconVolume == null) {
        break missingId;
      }

      id = ViewIds.icn_volume_container;
      FrameLayout iconVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconVolumeContainer == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.on_screen_date_time;
      AlarmTextView onScreenDateTime = ViewBindings.findChildViewById(rootView, id);
      if (onScreenDateTime == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before the spinners and later views are
      // checked. A missing spinner is then never reported. The cast value becomes rootLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = ViewIds.spinner_cameras;
      StateAwareSpinner spinnerCameras = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCameras == null) {
        break missingId;
      }

      id = ViewIds.spinner_playback_speed;
      StateAwareSpinner spinnerPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlaybackSpeed == null) {
        break missingId;
      }

      id = ViewIds.spinner_settings;
      StateAwareSpinner spinnerSettings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSettings == null) {
        break missingId;
      }

      id = ViewIds.txt_date;
      AlarmTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txt_today;
      AlarmTextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = ViewIds.video_fixed_aspect_ratio_layout;
      DynamicAspectRatioFrameLayout videoAspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAspectRatioLayout == null) {
        break missingId;
      }

      id = ViewIds.video_player_container;
      VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = ViewIds.video_preview;
      ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = ViewIds.view_bottom_shadow_container;
      // Assigned to a plain View, so any view type with this id passes the check.
      View viewBottomShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadowContainer == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as rootView2, so getRoot and rootLayout return
      // the same object.
      return new VideoPlayerBinding((ConstraintLayout) rootView, btnForward, btnForwardWrapper,
          btnPlayPause, btnRewind, btnRewindWrapper, btnToday, cameraName, controlsGroup,
          customOsdLayout, iconCloseFullscreen, iconMinimiseFullscreen, iconToday, iconVolume,
          iconVolumeContainer, loadingView, onScreenDateTime, rootView2, spinnerCameras,
          spinnerPlaybackSpeed, spinnerSettings, txtDate, txtToday, videoAspectRatioLayout,
          videoPlayerContainer, videoPreview, viewBottomShadowContainer);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
