/*
 * Wraps an already inflated NestedScrollView and exposes its FrameLayout child, found by id. bind
 * either builds the binding or throws a NullPointerException naming the id if the child is
 * missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ViewContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout viewContainer;

  private ViewContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after the child lookup succeeds.
      return new ViewContainerBinding((NestedScrollView) rootView, viewContainer);
    }
    // Reached only when view_container was not found. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
