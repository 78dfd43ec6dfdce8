/*
 * Binds the svr_fragment layout, whose root must be a FrameLayout, to typed references for its
 * nineteen child views. Two of these references are nested bindings for included layouts. inflate
 * inflates the layout without attaching it, optionally adds the root to the given parent and calls
 * bind. bind looks up each id in a fixed order. For the fullscreen video button and the
 * troubleshoot button, it finds a plain View and passes it to that layout's own bind. If any
 * lookup here fails, binding stops with a NullPointerException that names the missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRControlsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SvrFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmTextView cameraName;

  /**
   * Holds the nested binding object, not the view found under fullscreen_video_button. Callers
   * reach that layout's children through this object.
   */
  @NonNull
  public final FullScreenVideoButtonBinding fullscreenVideoButton;

  @NonNull
  public final AlarmTextView onScreenDateTime;

  @NonNull
  public final LinearLayout onvifOsd;

  @NonNull
  public final ImageView svrCameraStartGlyph;

  @NonNull
  public final DynamicAspectRatioFrameLayout svrFixedAspectRatioLayout;

  @NonNull
  public final FrameLayout svrFrame;

  @NonNull
  public final FrameLayout svrFrameLayout;

  @NonNull
  public final BrandedProgressBar svrFrameProgressBar;

  @NonNull
  public final AlarmTextView svrMessageText;

  @NonNull
  public final AlarmTextView svrNoCamerasText;

  @NonNull
  public final AlarmTextView svrNotRespondingRestartButton;

  @NonNull
  public final ImageView svrPreview;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View svrShadowOverlay;

  @NonNull
  public final TextView svrStreamTypeDebug;

  /**
   * Also a nested binding, built from the view found under svr_troubleshoot.
   */
  @NonNull
  public final TroubleshootButtonBinding svrTroubleshoot;

  @NonNull
  public final VideoPlayerContainer svrVideoPlayerContainer;

  @NonNull
  public final SVRControlsView videoSvrControlsLayout;

  @NonNull
  public final BrandedProgressBar videoSvrViewProgressBar;

  /**
   * Takes the nested bindings rather than the included root views, so the fields expose those
   * bindings directly.
   */
  private SvrFragmentBinding(@NonNull FrameLayout rootView, @NonNull AlarmTextView cameraName,
      @NonNull FullScreenVideoButtonBinding fullscreenVideoButton,
      @NonNull AlarmTextView onScreenDateTime, @NonNull LinearLayout onvifOsd,
      @NonNull ImageView svrCameraStartGlyph,
      @NonNull DynamicAspectRatioFrameLayout svrFixedAspectRatioLayout,
      @NonNull FrameLayout svrFrame, @NonNull FrameLayout svrFrameLayout,
      @NonNull BrandedProgressBar svrFrameProgressBar, @NonNull AlarmTextView svrMessageText,
      @NonNull AlarmTextView svrNoCamerasText,
      @NonNull AlarmTextView svrNotRespondingRestartButton, @NonNull ImageView svrPreview,
      @NonNull View svrShadowOverlay, @NonNull TextView svrStreamTypeDebug,
      @NonNull TroubleshootButtonBinding svrTroubleshoot,
      @NonNull VideoPlayerContainer svrVideoPlayerContainer,
      @NonNull SVRControlsView videoSvrControlsLayout,
      @NonNull BrandedProgressBar videoSvrViewProgressBar) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.fullscreenVideoButton = fullscreenVideoButton;
    this.onScreenDateTime = onScreenDateTime;
    this.onvifOsd = onvifOsd;
    this.svrCameraStartGlyph = svrCameraStartGlyph;
    this.svrFixedAspectRatioLayout = svrFixedAspectRatioLayout;
    this.svrFrame = svrFrame;
    this.svrFrameLayout = svrFrameLayout;
    this.svrFrameProgressBar = svrFrameProgressBar;
    this.svrMessageText = svrMessageText;
    this.svrNoCamerasText = svrNoCamerasText;
    this.svrNotRespondingRestartButton = svrNotRespondingRestartButton;
    this.svrPreview = svrPreview;
    this.svrShadowOverlay = svrShadowOverlay;
    this.svrStreamTypeDebug = svrStreamTypeDebug;
    this.svrTroubleshoot = svrTroubleshoot;
    this.svrVideoPlayerContainer = svrVideoPlayerContainer;
    this.videoSvrControlsLayout = videoSvrControlsLayout;
    this.videoSvrViewProgressBar = videoSvrViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. In either case the binding
    // wraps the inflated FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.svr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvrFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error path names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Control reaches the
    // constructor call only when all nineteen lookups succeed.
    missingId: {
      id = R.id.camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_button;
      // Looked up as a plain View because this id marks an included layout. Typed access comes
      // from the nested bind on the next line.
      View fullscreenVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces before a
      // missing view further down the list would be reported.
      FullScreenVideoButtonBinding binding_fullscreenVideoButton = FullScreenVideoButtonBinding.bind(fullscreenVideoButton);

      id = R.id.on_screen_date_time;
      AlarmTextView onScreenDateTime = ViewBindings.findChildViewById(rootView, id);
      if (onScreenDateTime == null) {
        break missingId;
      }

      id = R.id.onvif_osd;
      LinearLayout onvifOsd = ViewBindings.findChildViewById(rootView, id);
      if (onvifOsd == null) {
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

      id = R.id.svr_frame_layout;
      FrameLayout svrFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (svrFrameLayout == null) {
        break missingId;
      }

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

      id = R.id.svr_no_cameras_text;
      AlarmTextView svrNoCamerasText = ViewBindings.findChildViewById(rootView, id);
      if (svrNoCamerasText == null) {
        break missingId;
      }

      id = R.id.svr_not_responding_restart_button;
      AlarmTextView svrNotRespondingRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (svrNotRespondingRestartButton == null) {
        break missingId;
      }

      id = R.id.svr_preview;
      ImageView svrPreview = ViewBindings.findChildViewById(rootView, id);
      if (svrPreview == null) {
        break missingId;
      }

      id = R.id.svr_shadow_overlay;
      // The result is inferred as View, so a view of any class with this id binds here without a
      // ClassCastException.
      View svrShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (svrShadowOverlay == null) {
        break missingId;
      }

      id = R.id.svr_stream_type_debug;
      TextView svrStreamTypeDebug = ViewBindings.findChildViewById(rootView, id);
      if (svrStreamTypeDebug == null) {
        break missingId;
      }

      id = R.id.svr_troubleshoot;
      View svrTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (svrTroubleshoot == null) {
        break missingId;
      }
      // Same pattern as the fullscreen button: the bare include root is wrapped in its own binding
      // before the lookups continue.
      TroubleshootButtonBinding binding_svrTroubleshoot = TroubleshootButtonBinding.bind(svrTroubleshoot);

      id = R.id.svr_video_player_container;
      VideoPlayerContainer svrVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (svrVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_svr_controls_layout;
      SVRControlsView videoSvrControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSvrControlsLayout == null) {
        break missingId;
      }

      id = R.id.video_svr_view_progress_bar;
      BrandedProgressBar videoSvrViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSvrViewProgressBar == null) {
        break missingId;
      }

      // Passes the nested bindings, not the views found for their ids. The FrameLayout cast runs
      // only after every lookup has succeeded.
      return new SvrFragmentBinding((FrameLayout) rootView, cameraName, binding_fullscreenVideoButton, onScreenDateTime, onvifOsd, svrCameraStartGlyph, svrFixedAspectRatioLayout, svrFrame, svrFrameLayout, svrFrameProgressBar, svrMessageText, svrNoCamerasText, svrNotRespondingRestartButton, svrPreview, svrShadowOverlay, svrStreamTypeDebug, binding_svrTroubleshoot, svrVideoPlayerContainer, videoSvrControlsLayout, videoSvrViewProgressBar);
    }
    // id still holds the lookup that broke out of the block. For example, if the svr_troubleshoot
    // view is absent, getResourceName turns that id into the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
