/*
 * Wraps a FrameLayout root and the single ComposeView inside it, so Jetpack Compose content can be
 * hosted in this view-based layout. The binding is built only through bind, on a root the caller
 * has already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class TripInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView tripInfoComposeView;

  private TripInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView tripInfoComposeView) {
    this.rootView = rootView;
    this.tripInfoComposeView = tripInfoComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripInfoBinding bind(@NonNull View view) {
    // With only one child to check there is no labeled block. A missing trip_info_compose_view
    // throws immediately with its resource name.
    int id = ViewIds.trip_info_compose_view;
    ComposeView tripInfoComposeView = ViewBindings.findChildViewById(view, id);
    if (tripInfoComposeView == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout.
    return new TripInfoBinding((FrameLayout) view, tripInfoComposeView);
  }
}
