/*
 * Wraps an existing FrameLayout root around a single ComposeView found by
 * ViewIds.welbenor_button_compose_view; bind throws with that id's resource name if the view is
 * absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class WelbenorButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ComposeView, so its content is set from code rather than through child views declared in the
   * layout.
   */
  @NonNull
  public final ComposeView composeView;

  private WelbenorButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.welbenor_button_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the ComposeView is looked up beneath it, not taken from
      // the root.
      return new WelbenorButtonBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
