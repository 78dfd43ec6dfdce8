/*
 * Binds a layout whose CoordinatorLayout root holds a fragment container and a ViewStub. inflate
 * creates the tree and passes it to bind. bind requires both children and throws a
 * NullPointerException naming the first missing id. The binding is built, and the root cast, only
 * once both lookups succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LandscapeFullscreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView landscapeFullscreenContainer;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this final field keeps pointing at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub livechatButtonLayout;

  private LandscapeFullscreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView landscapeFullscreenContainer,
      @NonNull ViewStub livechatButtonLayout) {
    this.rootView = rootView;
    this.landscapeFullscreenContainer = landscapeFullscreenContainer;
    this.livechatButtonLayout = livechatButtonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: nothing is attached, and the root gets no layout params from a parent.
   */
  @NonNull
  public static LandscapeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.landscape_fullscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeFullscreenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    missingId: {
      id = R2.ViewIds.landscape_fullscreen_container;
      FragmentContainerView landscapeFullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapeFullscreenContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.livechat_button_layout;
      ViewStub livechatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (livechatButtonLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last. A root of another type therefore fails with
      // ClassCastException only after both children were found.
      return new LandscapeFullscreenBinding((CoordinatorLayout) rootView,
          landscapeFullscreenContainer, livechatButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
