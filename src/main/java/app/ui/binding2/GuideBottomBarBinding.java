/*
 * Wraps the bottom bar's root and its retry button, found by id under that root. There is no
 * inflate, so callers hand in a view that is already inflated. bind fails at once with a
 * NullPointerException naming the id when the button is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;

/**
 * Binding of an included layout that its parent binding binds by id: the bottom bar and its retry
 * button.
 */
public final class GuideBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionButton retryButton;

  private GuideBottomBarBinding(@NonNull View rootView, @NonNull ActionButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBottomBarBinding bind(@NonNull View rootView) {
    int id = ViewIds.retry_button;
    ActionButton retryButton = ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is kept as a plain View, so any layout type works as the bar's root.
    return new GuideBottomBarBinding(rootView, retryButton);
  }
}
