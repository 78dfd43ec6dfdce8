/*
 * Wraps a layout whose only bound view is its own root. bind casts the given view to
 * CustomArrangeTableLayout and exposes that one object both through getRoot and as container, with
 * no child lookups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.view.CustomArrangeTableLayout;

public final class ArrangeTableBinding implements ViewBinding {
  @NonNull
  private final CustomArrangeTableLayout rootView;

  @NonNull
  public final CustomArrangeTableLayout container;

  private ArrangeTableBinding(@NonNull CustomArrangeTableLayout rootView,
      @NonNull CustomArrangeTableLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public CustomArrangeTableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrangeTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing to this same object, and a root of any other type throws
    // ClassCastException here.
    CustomArrangeTableLayout container = (CustomArrangeTableLayout) rootView;

    return new ArrangeTableBinding((CustomArrangeTableLayout) rootView, container);
  }
}
