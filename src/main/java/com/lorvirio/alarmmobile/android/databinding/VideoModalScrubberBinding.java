/*
 * Binds video_modal_scrubber: a FrameLayout root that must contain the ScrubberSurface with ID
 * scrubber_surface. inflate creates the tree, optionally attaches it and calls bind, which either
 * wraps both views or throws naming scrubber_surface.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.ScrubberSurface;

/**
 * The recording timeline of the video modal.
 */
public final class VideoModalScrubberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrubberSurface scrubberSurface;

  private VideoModalScrubberBinding(@NonNull FrameLayout rootView, @NonNull ScrubberSurface scrubberSurface) {
    this.rootView = rootView;
    this.scrubberSurface = scrubberSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoModalScrubberBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoModalScrubberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so it happens at most once and
    // only on request; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.video_modal_scrubber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoModalScrubberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrubber_surface;
      // The generic lookup casts to ScrubberSurface, so a view with this ID of another class
      // throws ClassCastException instead of reaching the null check.
      ScrubberSurface scrubberSurface = ViewBindings.findChildViewById(rootView, id);
      if (scrubberSurface == null) {
        break missingId;
      }

      return new VideoModalScrubberBinding((FrameLayout) rootView, scrubberSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
