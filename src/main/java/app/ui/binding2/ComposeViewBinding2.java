/*
 * Wraps a root that is itself a ComposeView, with no child lookups; bind rejects null and casts
 * the root, so any other view type fails.
 */
package app.ui.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding2 implements ViewBinding {

  private final ComposeView rootView;

  public final ComposeView composeView;

  private ComposeViewBinding2(ComposeView rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  public static ComposeViewBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    // Both fields hold the same view, since the root is the only view bound.
    return new ComposeViewBinding2(composeView, composeView);
  }
}
