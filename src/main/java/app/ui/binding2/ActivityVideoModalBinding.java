/*
 * Binds the video modal activity layout. It finds a fragment container and a toolbar view under a
 * ConstraintLayout root, wraps the toolbar in its own SearchToolbarBinding, and exposes the
 * results. inflate and inflateAndAttach build the layout and then pass the new root to bind, so
 * every way of creating an instance runs the same lookups and can raise the same missing-view
 * error.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityVideoModalBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FragmentContainerView fragmentActivityModal;

  public final SearchToolbarBinding videoModalToolbar;

  private ActivityVideoModalBinding(ConstraintLayout root,
      FragmentContainerView fragmentActivityModal, SearchToolbarBinding videoModalToolbar) {
    this.root = root;
    this.fragmentActivityModal = fragmentActivityModal;
    this.videoModalToolbar = videoModalToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Views are looked up in a fixed order, and id is set just before each lookup. When a lookup
   * returns null, control falls out of the labeled block with id naming that view, so the message
   * reports the first view not found. The root is cast to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  public static ActivityVideoModalBinding bind(View root) {
    int id;
    missingId:
    {
      id = ViewIds.fragment_activity_modal;
      FragmentContainerView fragmentActivityModal = ViewBindings.findChildViewById(root, id);
      if (fragmentActivityModal != null) {
        id = ViewIds.video_modal_toolbar;
        View videoModalToolbar = ViewBindings.findChildViewById(root, id);
        if (videoModalToolbar != null) {
          // The toolbar view is handed to SearchToolbarBinding.bind, which resolves its own inner
          // views and can throw its own missing-view error before this binding is built.
          SearchToolbarBinding binding_videoModalToolbar = SearchToolbarBinding.bind(videoModalToolbar);
          return new ActivityVideoModalBinding((ConstraintLayout) root, fragmentActivityModal, binding_videoModalToolbar);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityVideoModalBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ActivityVideoModalBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Adding happens only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(LayoutIds.activity_video_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
