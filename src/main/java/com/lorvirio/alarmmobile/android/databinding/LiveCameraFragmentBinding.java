/*
 * Binds the live_camera_fragment layout, whose ConstraintLayout root holds a RecyclerView pager, a
 * LazyVideoSpinner overlay, a fullscreen button, and a button wrapper with an icon and text.
 * inflate creates the tree, optionally adds it to parent, and hands it to bind. bind finds the six
 * children by id in declaration order and returns a binding only when all are present. The first
 * missing child ends the search and is named in a NullPointerException.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout externalTwaButtonWrapper;

  @NonNull
  public final LazyVideoSpinner generalVideoOverlay;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final TintableImageView videoCameraFullscreenButton;

  /**
   * The icon and its text are looked up from the root, not from within externalTwaButtonWrapper,
   * and each is its own required field.
   */
  @NonNull
  public final ImageView videoCardTwaButtonIcon;

  @NonNull
  public final AlarmTextView videoCardTwaButtonText;

  private LiveCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout externalTwaButtonWrapper,
      @NonNull LazyVideoSpinner generalVideoOverlay, @NonNull RecyclerView recyclerViewPager,
      @NonNull TintableImageView videoCameraFullscreenButton,
      @NonNull ImageView videoCardTwaButtonIcon, @NonNull AlarmTextView videoCardTwaButtonText) {
    this.rootView = rootView;
    this.externalTwaButtonWrapper = externalTwaButtonWrapper;
    this.generalVideoOverlay = generalVideoOverlay;
    this.recyclerViewPager = recyclerViewPager;
    this.videoCameraFullscreenButton = videoCameraFullscreenButton;
    this.videoCardTwaButtonIcon = videoCardTwaButtonIcon;
    this.videoCardTwaButtonText = videoCardTwaButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view gets parent's layout params but is attached only by addView below.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.live_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCameraFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    // Order matters only for the message: with several children missing, the first in this
    // sequence, external_twa_button_wrapper, is the one reported.
    missingId: {
      id = R.id.external_twa_button_wrapper;
      LinearLayout externalTwaButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (externalTwaButtonWrapper == null) {
        break missingId;
      }

      id = R.id.general_video_overlay;
      LazyVideoSpinner generalVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.video_camera_fullscreen_button;
      // The assignment casts the found view to TintableImageView. A view of another class with
      // this id throws ClassCastException rather than breaking out.
      TintableImageView videoCameraFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraFullscreenButton == null) {
        break missingId;
      }

      id = R.id.video_card_twa_button_icon;
      ImageView videoCardTwaButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCardTwaButtonIcon == null) {
        break missingId;
      }

      id = R.id.video_card_twa_button_text;
      AlarmTextView videoCardTwaButtonText = ViewBindings.findChildViewById(rootView, id);
      if (videoCardTwaButtonText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups. A root of another
      // type throws ClassCastException at this point.
      return new LiveCameraFragmentBinding((ConstraintLayout) rootView, externalTwaButtonWrapper,
          generalVideoOverlay, recyclerViewPager, videoCameraFullscreenButton,
          videoCardTwaButtonIcon, videoCardTwaButtonText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
