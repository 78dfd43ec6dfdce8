/*
 * Binds the player overlay of the video activity modal: playback buttons, camera, speed and
 * settings spinners, date and time labels, a volume control, a loading indicator, a preview image
 * and the player container, all under one ConstraintLayout. bind runs twenty-seven child lookups
 * and also stores the root a second time as constraintLayout. icnCloseLandscape and
 * icnOpenCloseActivityHistory are looked up without a null check, so those two fields can be null,
 * while every other field of a built instance is non-null. inflateAndAttach inflates the layout
 * and then calls bind, while callers that already hold the view call bind directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.DownstreamAudioButton;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayPauseButton;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoModalPlayerBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayout; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout root;

  public final ImageView btnForward;

  public final ImageView btnForwardWrapper;

  /**
   * Resolved from the btn_play_pause id, so error messages about it use that resource name and not
   * this field name.
   */
  public final PlayPauseButton playPauseButton;

  public final ImageView btnRewind;

  public final ImageView btnRewindWrapper;

  public final LinearLayout btnToday;

  public final AlarmTextView cameraName;

  /**
   * A ConstraintLayout Group helper; bind finds it like any other child and requires it to exist.
   */
  public final Group controlsGroup;

  public final LinearLayout customOsdLayout;

  /**
   * Can be null: bind stores whatever the lookup returns for icn_close_landscape without testing
   * it, so callers must check before use.
   */
  public final ImageView icnCloseLandscape;

  public final ImageView icnFullscreen;

  /**
   * Can be null for the same reason as icnCloseLandscape: the icn_open_close_activity_history
   * lookup is not followed by a null test.
   */
  public final ImageView icnOpenCloseActivityHistory;

  public final ImageView icnToday;

  public final DownstreamAudioButton icnVolume;

  public final FrameLayout icnVolumeContainer;

  public final ProgressBar loadingView;

  public final AlarmTextView onScreenDateTime;

  /**
   * This is not a child view; bind sets it to the root itself, so it and getRoot() always refer to
   * the same view.
   */
  public final ConstraintLayout constraintLayout;

  public final StateAwareSpinner spinnerCameras;

  public final StateAwareSpinner spinnerPlaybackSpeed;

  public final StateAwareSpinner spinnerSettings;

  public final AlarmTextView txtDate;

  public final AlarmTextView txtScrubberSeekTime;

  public final AlarmTextView txtToday;

  public final DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout;

  public final VideoPlayerContainer videoPlayerContainer;

  public final ImageView videoPreview;

  public final View viewBottomShadowContainer;

  /**
   * Parameters follow the field declaration order, and bind passes root twice, once as root and
   * once as constraintLayout. Two of them may be null, as noted on their fields.
   */
  private VideoModalPlayerBinding(ConstraintLayout root, ImageView btnForward,
      ImageView btnForwardWrapper, PlayPauseButton playPauseButton, ImageView btnRewind,
      ImageView btnRewindWrapper, LinearLayout btnToday, AlarmTextView cameraName,
      Group controlsGroup, LinearLayout customOsdLayout, ImageView icnCloseLandscape,
      ImageView icnFullscreen, ImageView icnOpenCloseActivityHistory, ImageView icnToday,
      DownstreamAudioButton icnVolume, FrameLayout icnVolumeContainer, ProgressBar loadingView,
      AlarmTextView onScreenDateTime, ConstraintLayout constraintLayout,
      StateAwareSpinner spinnerCameras, StateAwareSpinner spinnerPlaybackSpeed,
      StateAwareSpinner spinnerSettings, AlarmTextView txtDate, AlarmTextView txtScrubberSeekTime,
      AlarmTextView txtToday, DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout,
      VideoPlayerContainer videoPlayerContainer, ImageView videoPreview,
      View viewBottomShadowContainer) {
    this.root = root;
    this.btnForward = btnForward;
    this.btnForwardWrapper = btnForwardWrapper;
    this.playPauseButton = playPauseButton;
    this.btnRewind = btnRewind;
    this.btnRewindWrapper = btnRewindWrapper;
    this.btnToday = btnToday;
    this.cameraName = cameraName;
    this.controlsGroup = controlsGroup;
    this.customOsdLayout = customOsdLayout;
    this.icnCloseLandscape = icnCloseLandscape;
    this.icnFullscreen = icnFullscreen;
    this.icnOpenCloseActivityHistory = icnOpenCloseActivityHistory;
    this.icnToday = icnToday;
    this.icnVolume = icnVolume;
    this.icnVolumeContainer = icnVolumeContainer;
    this.loadingView = loadingView;
    this.onScreenDateTime = onScreenDateTime;
    this.constraintLayout = constraintLayout;
    this.spinnerCameras = spinnerCameras;
    this.spinnerPlaybackSpeed = spinnerPlaybackSpeed;
    this.spinnerSettings = spinnerSettings;
    this.txtDate = txtDate;
    this.txtScrubberSeekTime = txtScrubberSeekTime;
    this.txtToday = txtToday;
    this.videoFixedAspectRatioLayout = videoFixedAspectRatioLayout;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPreview = videoPreview;
    this.viewBottomShadowContainer = viewBottomShadowContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Works like the other bindings, with id set before each lookup and a labeled block exited on
   * the first null, but two lookups have no test. Their ids are overwritten by the next
   * assignment, so a missing optional view never appears in the error message.
   */
  public static VideoModalPlayerBinding bind(View root) {
    int id;
    missingId:
    {
      id = ViewIds.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(root, id);
      if (btnForward != null) {
        id = ViewIds.btn_forward_wrapper;
        ImageView btnForwardWrapper = ViewBindings.findChildViewById(root, id);
        if (btnForwardWrapper != null) {
          id = ViewIds.btn_play_pause;
          PlayPauseButton playPauseButton = ViewBindings.findChildViewById(root, id);
          if (playPauseButton != null) {
            id = ViewIds.btn_rewind;
            ImageView btnRewind = ViewBindings.findChildViewById(root, id);
            if (btnRewind != null) {
              id = ViewIds.btn_rewind_wrapper;
              ImageView btnRewindWrapper = ViewBindings.findChildViewById(root, id);
              if (btnRewindWrapper != null) {
                id = ViewIds.btn_today;
                LinearLayout btnToday = ViewBindings.findChildViewById(root, id);
                if (btnToday != null) {
                  id = ViewIds.camera_name;
                  AlarmTextView cameraName = ViewBindings.findChildViewById(root, id);
                  if (cameraName != null) {
                    id = ViewIds.controls_group;
                    Group controlsGroup = ViewBindings.findChildViewById(root, id);
                    if (controlsGroup != null) {
                      id = ViewIds.custom_osd_layout;
                      LinearLayout customOsdLayout = ViewBindings.findChildViewById(root, id);
                      if (customOsdLayout != null) {
                        // No null check follows this lookup, so id moves on to icn_fullscreen
                        // right away and a null icnCloseLandscape goes into the binding unchanged.
                        id = ViewIds.icn_close_landscape;
                        ImageView icnCloseLandscape = ViewBindings.findChildViewById(root, id);
                        id = ViewIds.icn_fullscreen;
                        ImageView icnFullscreen = ViewBindings.findChildViewById(root, id);
                        if (icnFullscreen != null) {
                          // This is the second unchecked lookup; its result is kept even when
                          // null, and id is replaced by icn_today on the next line.
                          id = ViewIds.icn_open_close_activity_history;
                          ImageView icnOpenCloseActivityHistory = ViewBindings.findChildViewById(root, id);
                          id = ViewIds.icn_today;
                          ImageView icnToday = ViewBindings.findChildViewById(root, id);
                          if (icnToday != null) {
                            id = ViewIds.icn_volume;
                            DownstreamAudioButton icnVolume = ViewBindings.findChildViewById(root, id);
                            if (icnVolume != null) {
                              id = ViewIds.icn_volume_container;
                              FrameLayout icnVolumeContainer = ViewBindings.findChildViewById(root, id);
                              if (icnVolumeContainer != null) {
                                id = ViewIds.loading_view;
                                ProgressBar loadingView = ViewBindings.findChildViewById(root, id);
                                if (loadingView != null) {
                                  id = ViewIds.on_screen_date_time;
                                  AlarmTextView onScreenDateTime = ViewBindings.findChildViewById(root, id);
                                  if (onScreenDateTime != null) {
                                    // The root is cast here, between lookups, so a root that is
                                    // not a ConstraintLayout throws ClassCastException at this
                                    // point, before the three spinners are searched for. The
                                    // constructor call casts it again.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                    id = ViewIds.spinner_cameras;
                                    StateAwareSpinner spinnerCameras = ViewBindings.findChildViewById(root, id);
                                    if (spinnerCameras != null) {
                                      id = ViewIds.spinner_playback_speed;
                                      StateAwareSpinner spinnerPlaybackSpeed = ViewBindings.findChildViewById(root, id);
                                      if (spinnerPlaybackSpeed != null) {
                                        id = ViewIds.spinner_settings;
                                        StateAwareSpinner spinnerSettings = ViewBindings.findChildViewById(root, id);
                                        if (spinnerSettings != null) {
                                          id = ViewIds.txt_date;
                                          AlarmTextView txtDate = ViewBindings.findChildViewById(root, id);
                                          if (txtDate != null) {
                                            id = ViewIds.txt_scrubber_seek_time;
                                            AlarmTextView txtScrubberSeekTime = ViewBindings.findChildViewById(root, id);
                                            if (txtScrubberSeekTime != null) {
                                              id = ViewIds.txt_today;
                                              AlarmTextView txtToday = ViewBindings.findChildViewById(root, id);
                                              if (txtToday != null) {
                                                id = ViewIds.video_fixed_aspect_ratio_layout;
                                                DynamicAspectRatioFrameLayout videoFixedAspectRatioLayout = ViewBindings.findChildViewById(root, id);
                                                if (videoFixedAspectRatioLayout != null) {
                                                  id = ViewIds.video_player_container;
                                                  VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(root, id);
                                                  if (videoPlayerContainer != null) {
                                                    id = ViewIds.video_preview;
                                                    ImageView videoPreview = ViewBindings.findChildViewById(root, id);
                                                    if (videoPreview != null) {
                                                      id = ViewIds.view_bottom_shadow_container;
                                                      View viewBottomShadowContainer = ViewBindings.findChildViewById(root, id);
                                                      if (viewBottomShadowContainer != null) {
                                                        return new VideoModalPlayerBinding((ConstraintLayout) root, btnForward, btnForwardWrapper, playPauseButton, btnRewind, btnRewindWrapper, btnToday, cameraName, controlsGroup, customOsdLayout, icnCloseLandscape, icnFullscreen, icnOpenCloseActivityHistory, icnToday, icnVolume, icnVolumeContainer, loadingView, onScreenDateTime, constraintLayout, spinnerCameras, spinnerPlaybackSpeed, spinnerSettings, txtDate, txtScrubberSeekTime, txtToday, videoFixedAspectRatioLayout, videoPlayerContainer, videoPreview, viewBottomShadowContainer);
                                                      }
                                                      // Reached only when viewBottomShadowContainer is
                                                      // absent; it exits with id equal to
                                                      // ViewIds.view_bottom_shadow_container, the same
                                                      // result as falling out of the nested ifs.
                                                      break missingId;
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to loadingView resolves but on_screen_date_time is absent, id
    // still holds ViewIds.on_screen_date_time, and the message is the prefix followed by that id's
    // full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no one-argument inflate here; pass a null parent with attachToParent false to get a
   * detached view. A true flag needs a non-null parent because addView is called on it.
   */
  public static VideoModalPlayerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video_modal_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
