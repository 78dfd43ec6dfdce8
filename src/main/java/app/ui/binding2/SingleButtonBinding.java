/*
 * Wraps a layout whose root is itself an AlarmButton. bind checks for null and casts, with no
 * child lookups, and getRoot returns that same button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  private final AlarmButton rootView;

  private SingleButtonBinding(@NonNull AlarmButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AlarmButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard before the cast; a root that is not an
    // AlarmButton fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleButtonBinding((AlarmButton) rootView);
  }
}
