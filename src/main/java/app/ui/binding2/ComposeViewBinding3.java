/*
 * Holds a ComposeView as the whole binding. There are no child views to find, so bind only checks
 * the root and casts it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding3 implements ViewBinding {
  @NonNull
  private final ComposeView root;

  private ComposeViewBinding3(@NonNull final ComposeView root) {
    this.root = root;
  }


  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static ComposeViewBinding3 bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from being
    // stored. A root of another type throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComposeViewBinding3((ComposeView) rootView);
  }
}
