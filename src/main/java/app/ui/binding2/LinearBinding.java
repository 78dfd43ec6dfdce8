/*
 * Wraps a layout whose only bound view is its LinearLayout root: bind rejects a null root and
 * casts it, and getRoot hands it back.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LinearBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearBinding((LinearLayout) rootView);
  }
}
