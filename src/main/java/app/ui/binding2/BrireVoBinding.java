/*
 * Binds the doorbell call screen built from the doorbell_call_fragment layout: inflate builds the
 * view tree and hands its root to bind, which resolves every named child into a final field. bind
 * walks the ids in a fixed order, casting the root to ConstraintLayout and turning four included
 * sub-layouts into their own nested bindings as it goes. A missing id stops the walk and throws
 * with that id's resource name, so a failed lookup never yields a partly filled binding. Once
 * built, the object holds only references and does no further lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.android.view.TroubleshootButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrireVoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the same object that
   * brireVoContentLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from bind's lookup results, so
   * callers read views straight off the binding and they never change afterwards.
   */
  @NonNull
  public final TextView debugDoorbellMicVolumeValue;

  /**
   * Filled from the debug_doorbell_stream_type id, so the field name and the layout id differ;
   * search the layout by that id, not by this name.
   */
  @NonNull
  public final TextView debugVelnoDexType;

  @NonNull
  public final LinearLayout debugDoorbellVolumeContainer;

  @NonNull
  public final BrandedSeekBar debugDoorbellVolumeSeekbar;

  /**
   * Set in bind by casting the root, with no id lookup, so this field can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout brireVoContentLayout;

  @NonNull
  public final FragmentContainerView doorbellFragmentContainer;

  @NonNull
  public final VideoPlayerContainer doorbellVideoContainer;

  @NonNull
  public final AlarmTextView errorText;

  @NonNull
  public final AlarmButton intercomCloseCallButton;

  /**
   * A nested binding, not a view: it wraps the included view found under
   * landscape_doorbell_buttons_layout, and that view's own children are reached through it.
   */
  @NonNull
  public final VideoButtonsBinding landscapeDoorbellButtonsLayout;

  /**
   * Built by BrireVoBinding2.bind from the view with id landscape_doorbell_call_buttons_layout.
   */
  @NonNull
  public final BrireVoBinding2 landscapeBrireVoButtonsLayout;

  @NonNull
  public final LinearLayout portraitCallButtonsLinearLayout;

  /**
   * Built by VideoCameraControlsBinding.bind from the view with id
   * portrait_doorbell_buttons_layout.
   */
  @NonNull
  public final VideoCameraControlsBinding portraitDoorbellButtonsLayout;

  /**
   * Built by DoorbellSystemStatusBinding.bind from the view with id
   * portrait_doorbell_call_buttons_layout.
   */
  @NonNull
  public final DoorbellSystemStatusBinding portraitBrireVoButtonsLayout;

  @NonNull
  public final AlarmButton refreshButton;

  @NonNull
  public final AlarmButton retryButton;

  @NonNull
  public final LinearLayout streamErrorLayout;

  @NonNull
  public final TroubleshootButton troubleshootButton;

  @NonNull
  public final SynchronousSurfaceView videoView;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * passes only views that a lookup has already found.
   */
  private BrireVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debugDoorbellMicVolumeValue, @NonNull TextView debugVelnoDexType,
      @NonNull LinearLayout debugDoorbellVolumeContainer,
      @NonNull BrandedSeekBar debugDoorbellVolumeSeekbar,
      @NonNull ConstraintLayout brireVoContentLayout,
      @NonNull FragmentContainerView doorbellFragmentContainer,
      @NonNull VideoPlayerContainer doorbellVideoContainer, @NonNull AlarmTextView errorText,
      @NonNull AlarmButton intercomCloseCallButton,
      @NonNull VideoButtonsBinding landscapeDoorbellButtonsLayout,
      @NonNull BrireVoBinding2 landscapeBrireVoButtonsLayout,
      @NonNull LinearLayout portraitCallButtonsLinearLayout,
      @NonNull VideoCameraControlsBinding portraitDoorbellButtonsLayout,
      @NonNull DoorbellSystemStatusBinding portraitBrireVoButtonsLayout,
      @NonNull AlarmButton refreshButton, @NonNull AlarmButton retryButton,
      @NonNull LinearLayout streamErrorLayout, @NonNull TroubleshootButton troubleshootButton,
      @NonNull SynchronousSurfaceView videoView) {
    this.rootView = rootView;
    this.debugDoorbellMicVolumeValue = debugDoorbellMicVolumeValue;
    this.debugVelnoDexType = debugVelnoDexType;
    this.debugDoorbellVolumeContainer = debugDoorbellVolumeContainer;
    this.debugDoorbellVolumeSeekbar = debugDoorbellVolumeSeekbar;
    this.brireVoContentLayout = brireVoContentLayout;
    this.doorbellFragmentContainer = doorbellFragmentContainer;
    this.doorbellVideoContainer = doorbellVideoContainer;
    this.errorText = errorText;
    this.intercomCloseCallButton = intercomCloseCallButton;
    this.landscapeDoorbellButtonsLayout = landscapeDoorbellButtonsLayout;
    this.landscapeBrireVoButtonsLayout = landscapeBrireVoButtonsLayout;
    this.portraitCallButtonsLinearLayout = portraitCallButtonsLinearLayout;
    this.portraitDoorbellButtonsLayout = portraitDoorbellButtonsLayout;
    this.portraitBrireVoButtonsLayout = portraitBrireVoButtonsLayout;
    this.refreshButton = refreshButton;
    this.retryButton = retryButton;
    this.streamErrorLayout = streamErrorLayout;
    this.troubleshootButton = troubleshootButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root view is created without a parent's layout params and is not
   * attached to anything; the caller adds it where needed.
   */
  @NonNull
  public static BrireVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrireVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, so the parent only supplies
    // the root's layout params and the returned view is the new root, not the parent; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.doorbell_call_fragment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; the view is appended
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BrireVoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; with two ids missing, the exception names whichever comes
      // first in this sequence, for example error_text before retry_button.
      id = R.id.debug_doorbell_mic_volume_value;
      TextView debugDoorbellMicVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (debugDoorbellMicVolumeValue == null) {
        break missingId;
      }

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

      // The root itself, cast without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the four debug views have already been found.
      ConstraintLayout brireVoContentLayout = (ConstraintLayout) rootView;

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

      id = R.id.intercom_close_call_button;
      AlarmButton intercomCloseCallButton = ViewBindings.findChildViewById(rootView, id);
      if (intercomCloseCallButton == null) {
        break missingId;
      }

      id = R.id.landscape_doorbell_buttons_layout;
      // Included layouts are found as plain View and then handed to their own binding's bind,
      // which does the lookups inside that sub-tree.
      View landscapeDoorbellButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeDoorbellButtonsLayout == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates from this line, before the later ids in
      // this method are checked.
      VideoButtonsBinding binding_landscapeDoorbellButtonsLayout = VideoButtonsBinding.bind(landscapeDoorbellButtonsLayout);

      id = R.id.landscape_doorbell_call_buttons_layout;
      View landscapeBrireVoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeBrireVoButtonsLayout == null) {
        break missingId;
      }
      BrireVoBinding2 binding_landscapeBrireVoButtonsLayout = BrireVoBinding2.bind(landscapeBrireVoButtonsLayout);

      id = R.id.portrait_call_buttons_linear_layout;
      LinearLayout portraitCallButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitCallButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.portrait_doorbell_buttons_layout;
      View portraitDoorbellButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitDoorbellButtonsLayout == null) {
        break missingId;
      }
      VideoCameraControlsBinding binding_portraitDoorbellButtonsLayout = VideoCameraControlsBinding.bind(portraitDoorbellButtonsLayout);

      id = R.id.portrait_doorbell_call_buttons_layout;
      View portraitBrireVoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitBrireVoButtonsLayout == null) {
        break missingId;
      }
      DoorbellSystemStatusBinding binding_portraitBrireVoButtonsLayout = DoorbellSystemStatusBinding.bind(portraitBrireVoButtonsLayout);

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

      id = R.id.video_view;
      SynchronousSurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts act on one object, so
      // rootView and brireVoContentLayout hold the same instance.
      return new BrireVoBinding((ConstraintLayout) rootView, debugDoorbellMicVolumeValue,
          debugVelnoDexType, debugDoorbellVolumeContainer, debugDoorbellVolumeSeekbar,
          brireVoContentLayout, doorbellFragmentContainer, doorbellVideoContainer, errorText,
          intercomCloseCallButton, binding_landscapeDoorbellButtonsLayout,
          binding_landscapeBrireVoButtonsLayout, portraitCallButtonsLinearLayout,
          binding_portraitDoorbellButtonsLayout, binding_portraitBrireVoButtonsLayout,
          refreshButton, retryButton, streamErrorLayout, troubleshootButton, videoView);
    }
    // Only a break reaches this line, with id left at the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
