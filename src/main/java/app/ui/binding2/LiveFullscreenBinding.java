/*
 * Inflates or binds the live fullscreen layout: a ConstraintLayout with a LazyVideoSpinner, a
 * RecyclerView used as a pager, and a close button wrapped in its own TintableImageBinding.
 * inflate creates the tree unattached and ends in bind, which finds the three ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binding for the root ConstraintLayout element.
 */
public final class LiveFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TintableImageBinding closeFullscreenButton;

  @NonNull
  public final RecyclerView pagerRecycler;

  @NonNull
  public final LazyVideoSpinner spinner;

  /**
   * Parameter order is spinner, pagerRecycler, closeFullscreenButton, unlike the field order; bind
   * passes its arguments this way.
   */
  private LiveFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyVideoSpinner spinner, @NonNull RecyclerView pagerRecycler,
      @NonNull TintableImageBinding closeFullscreenButton) {
    this.rootView = rootView;
    this.closeFullscreenButton = closeFullscreenButton;
    this.pagerRecycler = pagerRecycler;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.live_fullscreen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.general_video_overlay;
      LazyVideoSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_pager;
      RecyclerView pagerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecycler == null) {
        break missingId;
      }

      id = ViewIds.video_close_fullscreen_button;
      // Found as a plain View and wrapped by TintableImageBinding.bind only after the null check.
      View closeFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFullscreenButton == null) {
        break missingId;
      }
      // Wrapped last, after every lookup here has succeeded, so it runs only when the whole tree
      // is present.
      TintableImageBinding binding_closeFullscreenButton = TintableImageBinding.bind(closeFullscreenButton);

      // Root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LiveFullscreenBinding((ConstraintLayout) rootView, spinner, pagerRecycler,
          binding_closeFullscreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
