/*
 * Wraps an inflated call screen layout rooted at a ConstraintLayout and exposes its buttons, debug
 * volume controls, error views and video views as typed, non-null fields. Callers either call
 * inflate, which inflates R.layout.doorbell_call_fragment and passes the result to bind, or call
 * bind on a view they already have. bind looks up every required child by id in a fixed order and
 * throws on the first one that is absent, so a returned instance never holds a null field. The two
 * included button layouts are stored as their own binding objects rather than as plain views.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.lorvirio.alarmmobile.android.view.TroubleshootButton;

public final class BrireVoFragmentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout. getRoot returns it, and
   * brireVoFragmentConstraintLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonHolderLayout;

  @NonNull
  public final View buttonHolderSpacer;

  @NonNull
  public final TextView debugDoorbellMicVolumeValue;

  /**
   * Filled from the child whose id is debug_doorbell_stream_type, so searching the layout for this
   * field's name will not find the view.
   */
  @NonNull
  public final TextView debugVelnoDexType;

  @NonNull
  public final LinearLayout debugDoorbellVolumeContainer;

  @NonNull
  public final BrandedSeekBar debugDoorbellVolumeSeekbar;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() always
   * return one and the same object.
   */
  @NonNull
  public final ConstraintLayout brireVoFragmentConstraintLayout;

  @NonNull
  public final FragmentContainerView doorbellFragmentContainer;

  @NonNull
  public final VideoPlayerContainer doorbellVideoContainer;

  @NonNull
  public final AlarmTextView errorText;

  /**
   * Holds the binding built from the included landscape view, not the view itself, and its child
   * views are reached through that binding. The portrait field below is built the same way.
   */
  @NonNull
  public final LandscapeBrireVoButtonsLayoutBinding landscapeBrireVoButtonsLayout;

  @NonNull
  public final LinearLayout portraitCallButtonsLinearLayout;

  @NonNull
  public final PortraitBrireVoButtonsLayoutBinding portraitBrireVoButtonsLayout;

  @NonNull
  public final AlarmButton refreshButton;

  @NonNull
  public final AlarmButton retryButton;

  @NonNull
  public final LinearLayout streamErrorLayout;

  @NonNull
  public final TroubleshootButton troubleshootButton;

  @NonNull
  public final TintableImageView videoCameraRecordNowButton;

  @NonNull
  public final TintableImageView videoTwaMuteButton;

  @NonNull
  public final SynchronousSurfaceView videoView;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private BrireVoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonHolderLayout, @NonNull View buttonHolderSpacer,
      @NonNull TextView debugDoorbellMicVolumeValue, @NonNull TextView debugVelnoDexType,
      @NonNull LinearLayout debugDoorbellVolumeContainer,
      @NonNull BrandedSeekBar debugDoorbellVolumeSeekbar,
      @NonNull ConstraintLayout brireVoFragmentConstraintLayout,
      @NonNull FragmentContainerView doorbellFragmentContainer,
      @NonNull VideoPlayerContainer doorbellVideoContainer, @NonNull AlarmTextView errorText,
      @NonNull LandscapeBrireVoButtonsLayoutBinding landscapeBrireVoButtonsLayout,
      @NonNull LinearLayout portraitCallButtonsLinearLayout,
      @NonNull PortraitBrireVoButtonsLayoutBinding portraitBrireVoButtonsLayout,
      @NonNull AlarmButton refreshButton, @NonNull AlarmButton retryButton,
      @NonNull LinearLayout streamErrorLayout, @NonNull TroubleshootButton troubleshootButton,
      @NonNull TintableImageView videoCameraRecordNowButton,
      @NonNull TintableImageView videoTwaMuteButton, @NonNull SynchronousSurfaceView videoView) {
    this.rootView = rootView;
    this.buttonHolderLayout = buttonHolderLayout;
    this.buttonHolderSpacer = buttonHolderSpacer;
    this.debugDoorbellMicVolumeValue = debugDoorbellMicVolumeValue;
    this.debugVelnoDexType = debugVelnoDexType;
    this.debugDoorbellVolumeContainer = debugDoorbellVolumeContainer;
    this.debugDoorbellVolumeSeekbar = debugDoorbellVolumeSeekbar;
    this.brireVoFragmentConstraintLayout = brireVoFragmentConstraintLayout;
    this.doorbellFragmentContainer = doorbellFragmentContainer;
    this.doorbellVideoContainer = doorbellVideoContainer;
    this.errorText = errorText;
    this.landscapeBrireVoButtonsLayout = landscapeBrireVoButtonsLayout;
    this.portraitCallButtonsLinearLayout = portraitCallButtonsLinearLayout;
    this.portraitBrireVoButtonsLayout = portraitBrireVoButtonsLayout;
    this.refreshButton = refreshButton;
    this.retryButton = retryButton;
    this.streamErrorLayout = streamErrorLayout;
    this.troubleshootButton = troubleshootButton;
    this.videoCameraRecordNowButton = videoCameraRecordNowButton;
    this.videoTwaMuteButton = videoTwaMuteButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrireVoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to derive layout
    // params from and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrireVoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent is still
    // used to build the root's layout params, but the call then returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.doorbell_call_fragment, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be a ConstraintLayout and must contain every
   * required id among its descendants, or this throws.
   */
  @NonNull
  public static BrireVoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id still holds the id that was
    // not found.
    missingId: {
      id = R.id.button_holder_layout;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is typed by the variable it is assigned to.
      LinearLayout buttonHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderLayout == null) {
        break missingId;
      }

      id = R.id.button_holder_spacer;
      View buttonHolderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderSpacer == null) {
        break missingId;
      }

      id = R.id.debug_doorbell_mic_volume_value;
      TextView debugDoorbellMicVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (debugDoorbellMicVolumeValue == null) {
        break missingId;
      }

      // The id here is debug_doorbell_stream_type, while the variable and field use the name
      // debugVelnoDexType.
      id = R.id.debug_doorbell_stream_type;
      TextView debugVelnoDexType = ViewBindings.findChildViewById(rootView, id);
      if (debugVelnoDexType == null) {
        break missingId;
      }

      id = R.id.debug_doorbell_volume_container;
      LinearLayout debugDoorbellVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugDoorbellVolumeContainer == null) {
        break missingId;
      }

      id = R.id.debug_doorbell_volume_seekbar;
      BrandedSeekBar debugDoorbellVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (debugDoorbellVolumeSeekbar == null) {
        break missingId;
      }

      // This is the root itself, not a search result, so no null check is needed. If rootView is
      // not a ConstraintLayout, the cast throws ClassCastException here, before any later id is
      // checked.
      ConstraintLayout brireVoFragmentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.doorbell_fragment_container;
      FragmentContainerView doorbellFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (doorbellFragmentContainer == null) {
        break missingId;
      }

      id = R.id.doorbell_video_container;
      VideoPlayerContainer doorbellVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVideoContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      AlarmTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.landscape_doorbell_call_buttons_layout;
      View landscapeBrireVoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeBrireVoButtonsLayout == null) {
        break missingId;
      }
      // The found view is passed to the landscape binding's bind, and the resulting binding object
      // is what the constructor receives.
      LandscapeBrireVoButtonsLayoutBinding binding_landscapeBrireVoButtonsLayout = LandscapeBrireVoButtonsLayoutBinding.bind(landscapeBrireVoButtonsLayout);

      id = R.id.portrait_call_buttons_linear_layout;
      LinearLayout portraitCallButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitCallButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.portrait_doorbell_call_buttons_layout;
      View portraitBrireVoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitBrireVoButtonsLayout == null) {
        break missingId;
      }
      // Same pattern as the landscape layout: the included portrait view becomes its own binding
      // before the remaining ids are checked.
      PortraitBrireVoButtonsLayoutBinding binding_portraitBrireVoButtonsLayout = PortraitBrireVoButtonsLayoutBinding.bind(portraitBrireVoButtonsLayout);

      id = R.id.refresh_button;
      AlarmButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AlarmButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.stream_error_layout;
      LinearLayout streamErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamErrorLayout == null) {
        break missingId;
      }

      id = R.id.troubleshoot_button;
      TroubleshootButton troubleshootButton = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootButton == null) {
        break missingId;
      }

      id = R.id.video_camera_record_now_button;
      TintableImageView videoCameraRecordNowButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraRecordNowButton == null) {
        break missingId;
      }

      id = R.id.video_twa_mute_button;
      TintableImageView videoTwaMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoTwaMuteButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      SynchronousSurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new BrireVoFragmentBinding((ConstraintLayout) rootView, buttonHolderLayout,
          buttonHolderSpacer, debugDoorbellMicVolumeValue, debugVelnoDexType,
          debugDoorbellVolumeContainer, debugDoorbellVolumeSeekbar,
          brireVoFragmentConstraintLayout, doorbellFragmentContainer, doorbellVideoContainer,
          errorText, binding_landscapeBrireVoButtonsLayout, portraitCallButtonsLinearLayout,
          binding_portraitBrireVoButtonsLayout, refreshButton, retryButton, streamErrorLayout,
          troubleshootButton, videoCameraRecordNowButton, videoTwaMuteButton, videoView);
    }
    // Turns the failing id into its full resource name. For example, a missing retry button gives
    // a message ending in ":id/retry_button" after the package name. If several views are missing,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
