/*
 * Binds the continuous streaming fragment layout to typed fields, so callers can reach each child
 * view without looking up ids again. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id in a fixed order and wraps each
 * included sub-layout in that sub-layout's own binding. It then hands every reference to the
 * private constructor. If any required view is not found, bind throws instead of returning, so
 * every view it looked up is non-null in a returned binding, and the final fields never change
 * after construction.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ContinuousStreamingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind stores this same object in svrFrameLayout, so both fields
   * refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetParent;

  @NonNull
  public final RelativeLayout ccrEndOfLatestRecordingView;

  @NonNull
  public final AlarmButton ccrRestartStreamButton;

  @NonNull
  public final AlarmButton ccrViewLiveButton;

  /**
   * Holds a nested binding object rather than a view. It is built from the view found under
   * continuous_calendar_layout, and its own fields give access to that included layout's children.
   */
  @NonNull
  public final ContinuousStreamingCalendarLayoutBinding continuousCalendarLayout;

  @NonNull
  public final ContinuousStreamingTimelineScrubberLayoutBinding continuousScrubberLayout;

  @NonNull
  public final View emptyView;

  /**
   * Another nested binding, like continuousCalendarLayout, wrapping the view found under
   * full_screen_video_button; generalVideoOverlay, svrTroubleshoot and videoCloseFullscreenButton
   * work the same way.
   */
  @NonNull
  public final FullScreenVideoButtonBinding fullScreenVideoButton;

  @NonNull
  public final GeneralVideoOverlayBinding generalVideoOverlay;

  @NonNull
  public final FrameLayout generalVideoOverlayContainer;

  @NonNull
  public final DynamicAspectRatioFrameLayout onScreenVideoControls;

  @NonNull
  public final ImageView svrCameraStartGlyph;

  @NonNull
  public final DynamicAspectRatioFrameLayout svrFixedAspectRatioLayout;

  @NonNull
  public final FrameLayout svrFrame;

  /**
   * Not a separate child view: it is the layout root itself, the same instance that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout svrFrameLayout;

  @NonNull
  public final BrandedProgressBar svrFrameProgressBar;

  @NonNull
  public final AlarmTextView svrMessageText;

  @NonNull
  public final ImageView svrPreview;

  @NonNull
  public final TroubleshootButtonBinding svrTroubleshoot;

  @NonNull
  public final VideoPlayerContainer svrVideoPlayerContainer;

  @NonNull
  public final VideoFullscreenCloseButtonBinding videoCloseFullscreenButton;

  @NonNull
  public final BrandedProgressBar videoSvrViewProgressBar;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view. The
   * constructor only stores references and does no checking of its own.
   */
  private ContinuousStreamingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout bottomSheetParent,
      @NonNull RelativeLayout ccrEndOfLatestRecordingView,
      @NonNull AlarmButton ccrRestartStreamButton, @NonNull AlarmButton ccrViewLiveButton,
      @NonNull ContinuousStreamingCalendarLayoutBinding continuousCalendarLayout,
      @NonNull ContinuousStreamingTimelineScrubberLayoutBinding continuousScrubberLayout,
      @NonNull View emptyView, @NonNull FullScreenVideoButtonBinding fullScreenVideoButton,
      @NonNull GeneralVideoOverlayBinding generalVideoOverlay,
      @NonNull FrameLayout generalVideoOverlayContainer,
      @NonNull DynamicAspectRatioFrameLayout onScreenVideoControls,
      @NonNull ImageView svrCameraStartGlyph,
      @NonNull DynamicAspectRatioFrameLayout svrFixedAspectRatioLayout,
      @NonNull FrameLayout svrFrame, @NonNull FrameLayout svrFrameLayout,
      @NonNull BrandedProgressBar svrFrameProgressBar, @NonNull AlarmTextView svrMessageText,
      @NonNull ImageView svrPreview, @NonNull TroubleshootButtonBinding svrTroubleshoot,
      @NonNull VideoPlayerContainer svrVideoPlayerContainer,
      @NonNull VideoFullscreenCloseButtonBinding videoCloseFullscreenButton,
      @NonNull BrandedProgressBar videoSvrViewProgressBar) {
    this.rootView = rootView;
    this.bottomSheetParent = bottomSheetParent;
    this.ccrEndOfLatestRecordingView = ccrEndOfLatestRecordingView;
    this.ccrRestartStreamButton = ccrRestartStreamButton;
    this.ccrViewLiveButton = ccrViewLiveButton;
    this.continuousCalendarLayout = continuousCalendarLayout;
    this.continuousScrubberLayout = continuousScrubberLayout;
    this.emptyView = emptyView;
    this.fullScreenVideoButton = fullScreenVideoButton;
    this.generalVideoOverlay = generalVideoOverlay;
    this.generalVideoOverlayContainer = generalVideoOverlayContainer;
    this.onScreenVideoControls = onScreenVideoControls;
    this.svrCameraStartGlyph = svrCameraStartGlyph;
    this.svrFixedAspectRatioLayout = svrFixedAspectRatioLayout;
    this.svrFrame = svrFrame;
    this.svrFrameLayout = svrFrameLayout;
    this.svrFrameProgressBar = svrFrameProgressBar;
    this.svrMessageText = svrMessageText;
    this.svrPreview = svrPreview;
    this.svrTroubleshoot = svrTroubleshoot;
    this.svrVideoPlayerContainer = svrVideoPlayerContainer;
    this.videoCloseFullscreenButton = videoCloseFullscreenButton;
    this.videoSvrViewProgressBar = videoSvrViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousStreamingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent. Passing parent still lets the root's layout params be generated from it, and
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.continuous_streaming_fragment, parent, false);
    // A caller that passes true must also pass a non-null parent, since parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so whether root was attached to parent does not change the
    // lookup.
    return bind(root);
  }

  @NonNull
  public static ContinuousStreamingFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below,
    // with id still holding the failing id. Because lookups run in this order, if both
    // ccr_view_live_button and empty_view were absent, the message would name
    // ccr_view_live_button.
    missingId: {
      id = R.id.bottom_sheet_parent;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.ccr_end_of_latest_recording_view;
      RelativeLayout ccrEndOfLatestRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (ccrEndOfLatestRecordingView == null) {
        break missingId;
      }

      id = R.id.ccr_restart_stream_button;
      AlarmButton ccrRestartStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (ccrRestartStreamButton == null) {
        break missingId;
      }

      id = R.id.ccr_view_live_button;
      AlarmButton ccrViewLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (ccrViewLiveButton == null) {
        break missingId;
      }

      id = R.id.continuous_calendar_layout;
      // An included layout is fetched as a plain View and null-checked first, so a missing include
      // is reported under its own id before its nested bind runs.
      View continuousCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (continuousCalendarLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before any later lookup, so if the nested
      // bind throws, the views further down are never checked.
      ContinuousStreamingCalendarLayoutBinding binding_continuousCalendarLayout = ContinuousStreamingCalendarLayoutBinding.bind(continuousCalendarLayout);

      id = R.id.continuous_scrubber_layout;
      View continuousScrubberLayout = ViewBindings.findChildViewById(rootView, id);
      if (continuousScrubberLayout == null) {
        break missingId;
      }
      ContinuousStreamingTimelineScrubberLayoutBinding binding_continuousScrubberLayout = ContinuousStreamingTimelineScrubberLayoutBinding.bind(continuousScrubberLayout);

      id = R.id.empty_view;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.full_screen_video_button;
      View fullScreenVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoButton == null) {
        break missingId;
      }
      FullScreenVideoButtonBinding binding_fullScreenVideoButton = FullScreenVideoButtonBinding.bind(fullScreenVideoButton);

      id = R.id.general_video_overlay;
      View generalVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlay == null) {
        break missingId;
      }
      GeneralVideoOverlayBinding binding_generalVideoOverlay = GeneralVideoOverlayBinding.bind(generalVideoOverlay);

      id = R.id.general_video_overlay_container;
      FrameLayout generalVideoOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlayContainer == null) {
        break missingId;
      }

      id = R.id.on_screen_video_controls;
      DynamicAspectRatioFrameLayout onScreenVideoControls = ViewBindings.findChildViewById(rootView, id);
      if (onScreenVideoControls == null) {
        break missingId;
      }

      id = R.id.svr_camera_start_glyph;
      ImageView svrCameraStartGlyph = ViewBindings.findChildViewById(rootView, id);
      if (svrCameraStartGlyph == null) {
        break missingId;
      }

      id = R.id.svr_fixed_aspect_ratio_layout;
      DynamicAspectRatioFrameLayout svrFixedAspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (svrFixedAspectRatioLayout == null) {
        break missingId;
      }

      id = R.id.svr_frame;
      FrameLayout svrFrame = ViewBindings.findChildViewById(rootView, id);
      if (svrFrame == null) {
        break missingId;
      }

      // svrFrameLayout is not looked up by id; it is the root cast to FrameLayout. A root of any
      // other class throws ClassCastException here.
      FrameLayout svrFrameLayout = (FrameLayout) rootView;

      id = R.id.svr_frame_progress_bar;
      BrandedProgressBar svrFrameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (svrFrameProgressBar == null) {
        break missingId;
      }

      id = R.id.svr_message_text;
      AlarmTextView svrMessageText = ViewBindings.findChildViewById(rootView, id);
      if (svrMessageText == null) {
        break missingId;
      }

      id = R.id.svr_preview;
      ImageView svrPreview = ViewBindings.findChildViewById(rootView, id);
      if (svrPreview == null) {
        break missingId;
      }

      id = R.id.svr_troubleshoot;
      View svrTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (svrTroubleshoot == null) {
        break missingId;
      }
      TroubleshootButtonBinding binding_svrTroubleshoot = TroubleshootButtonBinding.bind(svrTroubleshoot);

      id = R.id.svr_video_player_container;
      VideoPlayerContainer svrVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (svrVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_close_fullscreen_button;
      View videoCloseFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseFullscreenButton == null) {
        break missingId;
      }
      VideoFullscreenCloseButtonBinding binding_videoCloseFullscreenButton = VideoFullscreenCloseButtonBinding.bind(videoCloseFullscreenButton);

      id = R.id.video_svr_view_progress_bar;
      BrandedProgressBar videoSvrViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSvrViewProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded. The root is cast again for the
      // constructor and is the same object as svrFrameLayout.
      return new ContinuousStreamingFragmentBinding((FrameLayout) rootView, bottomSheetParent,
          ccrEndOfLatestRecordingView, ccrRestartStreamButton, ccrViewLiveButton,
          binding_continuousCalendarLayout, binding_continuousScrubberLayout, emptyView,
          binding_fullScreenVideoButton, binding_generalVideoOverlay, generalVideoOverlayContainer,
          onScreenVideoControls, svrCameraStartGlyph, svrFixedAspectRatioLayout, svrFrame,
          svrFrameLayout, svrFrameProgressBar, svrMessageText, svrPreview,
          binding_svrTroubleshoot, svrVideoPlayerContainer, binding_videoCloseFullscreenButton,
          videoSvrViewProgressBar);
    }
    // id holds the identifier of the first missing view. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking a required child fails here rather than later, when
    // a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
