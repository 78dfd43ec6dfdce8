/*
 * Binds the live_fullscreen_fragment layout: a video overlay, a RecyclerView pager, and a close
 * button held through a nested VideoFullscreenCloseButtonBinding. inflate creates and optionally
 * attaches the tree, then bind resolves the three children in order. bind throws naming the first
 * id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;

public final class LiveFullscreenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LazyVideoSpinner generalVideoOverlay;

  @NonNull
  public final RecyclerView recyclerViewPager;

  /**
   * Holds a second binding object rather than a view, built by bind from the view with id
   * video_close_fullscreen_button.
   */
  @NonNull
  public final VideoFullscreenCloseButtonBinding videoCloseFullscreenButton;

  private LiveFullscreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyVideoSpinner generalVideoOverlay, @NonNull RecyclerView recyclerViewPager,
      @NonNull VideoFullscreenCloseButtonBinding videoCloseFullscreenButton) {
    this.rootView = rootView;
    this.generalVideoOverlay = generalVideoOverlay;
    this.recyclerViewPager = recyclerViewPager;
    this.videoCloseFullscreenButton = videoCloseFullscreenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFullscreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but adding to it happens only through addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.live_fullscreen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFullscreenFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.video_close_fullscreen_button;
      // Found as a plain View; its specific type matters only to
      // VideoFullscreenCloseButtonBinding.bind, which receives it next.
      View videoCloseFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseFullscreenButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. Any exception it
      // throws is not caught here and reaches the caller of this bind.
      VideoFullscreenCloseButtonBinding binding_videoCloseFullscreenButton = VideoFullscreenCloseButtonBinding.bind(videoCloseFullscreenButton);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the nested
      // binding has already been built.
      return new LiveFullscreenFragmentBinding((ConstraintLayout) rootView, generalVideoOverlay,
          recyclerViewPager, binding_videoCloseFullscreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
