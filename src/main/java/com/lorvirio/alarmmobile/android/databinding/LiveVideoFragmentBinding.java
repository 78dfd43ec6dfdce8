/*
 * Inflates or wraps the live video fragment layout and exposes its pager list, progress bar and
 * no-cameras text as typed fields. inflate builds the tree unattached, adds it to the parent if
 * asked, then hands the root to bind. bind looks up each child in turn and either builds the
 * binding or throws naming the first missing id.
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
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class LiveVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it with the root itself rather than with a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final BrandedProgressBar videoLiveProgressBar;

  @NonNull
  public final AlarmTextView videoLiveRootViewNoCamerasText;

  private LiveVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView recyclerViewPager,
      @NonNull BrandedProgressBar videoLiveProgressBar,
      @NonNull AlarmTextView videoLiveRootViewNoCamerasText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerViewPager = recyclerViewPager;
    this.videoLiveProgressBar = videoLiveProgressBar;
    this.videoLiveRootViewNoCamerasText = videoLiveRootViewNoCamerasText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.live_video_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.video_live_progress_bar;
      BrandedProgressBar videoLiveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoLiveProgressBar == null) {
        break missingId;
      }

      id = R.id.video_live_root_view_no_cameras_text;
      AlarmTextView videoLiveRootViewNoCamerasText = ViewBindings.findChildViewById(rootView, id);
      if (videoLiveRootViewNoCamerasText == null) {
        break missingId;
      }

      return new LiveVideoFragmentBinding((ConstraintLayout) rootView, containerLayout,
          recyclerViewPager, videoLiveProgressBar, videoLiveRootViewNoCamerasText);
    }
    // Only the first missing view is reported: if the progress bar is absent, id still holds
    // video_live_progress_bar and the no-cameras text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
