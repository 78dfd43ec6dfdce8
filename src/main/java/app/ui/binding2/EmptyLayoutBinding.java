/*
 * Wraps a LinearLayout that has no looked-up children and exposes it both as the root and as
 * container. bind only checks for null and casts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private EmptyLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull final View rootView) {
    // The explicit check is needed because no lookup would otherwise fail. A null root gives a
    // NullPointerException with the message rootView, and a non-LinearLayout root gives a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final LinearLayout linearLayout = (LinearLayout) rootView;
    return new EmptyLayoutBinding(linearLayout, linearLayout);
  }
}
