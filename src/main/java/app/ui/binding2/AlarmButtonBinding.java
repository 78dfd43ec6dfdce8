/*
 * Binds a layout whose root is itself the button. The bind method rejects null, casts the root to
 * AlarmButton and stores that one view in both fields, so root and button always refer to the same
 * object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class AlarmButtonBinding implements ViewBinding {
  @NonNull
  private final AlarmButton root;

  @NonNull
  public final AlarmButton button;

  private AlarmButtonBinding(@NonNull final AlarmButton root, @NonNull final AlarmButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public AlarmButton getRoot() {
    return root;
  }

  @NonNull
  public static AlarmButtonBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    final AlarmButton button = (AlarmButton) rootView;

    return new AlarmButtonBinding((AlarmButton) rootView, button);
  }

}
