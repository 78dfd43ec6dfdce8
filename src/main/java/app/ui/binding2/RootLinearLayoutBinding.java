/*
 * Wraps a view that is itself a LinearLayout and has no looked-up children, so bind only checks
 * the root for null and casts it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RootLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView"; a root that is not a
    // LinearLayout throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearLayoutBinding((LinearLayout) rootView);
  }
}
