/*
 * Wraps a layout made of one toolbar text view. The view is exposed both as the root and as the
 * text field. bind performs no child lookups: it only rejects a null view and casts the one it is
 * given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  private final ToolbarTextView rootView;

  /**
   * text refers to the same object as rootView, so it is simply a typed alias for the root.
   */
  @NonNull
  public final ToolbarTextView text;

  private ToolbarTextBinding(@NonNull ToolbarTextView rootView, @NonNull ToolbarTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ToolbarTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the cast, and it reports the parameter name instead of
    // a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is applied again for the root argument below, so both fields receive one
    // instance.
    ToolbarTextView text = (ToolbarTextView) rootView;

    return new ToolbarTextBinding((ToolbarTextView) rootView, text);
  }
}
