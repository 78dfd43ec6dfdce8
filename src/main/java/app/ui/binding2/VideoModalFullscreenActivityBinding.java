/*
 * Binds a ConstraintLayout root holding a fragment container and a search toolbar. The toolbar is
 * found as a plain view and wrapped by SearchToolbarBinding.bind, so the toolbar field is a child
 * binding whose views are reached through it. inflate comes in two forms, and the short one passes
 * a null parent and never attaches.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class VideoModalFullscreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SearchToolbarBinding toolbar;

  private VideoModalFullscreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SearchToolbarBinding toolbar) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoModalFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, nothing is added and the root
    // gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoModalFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.video_modal_fullscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoModalFullscreenActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.fullscreen_container;
      // The container is only located, not filled; this binding adds no fragment to it.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.video_modal_fullscreen_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after the container check, so SearchToolbarBinding.bind is reached only when both IDs
      // resolve in this layout.
      SearchToolbarBinding binding_toolbar = SearchToolbarBinding.bind(toolbar);

      return new VideoModalFullscreenActivityBinding((ConstraintLayout) rootView,
          fragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
