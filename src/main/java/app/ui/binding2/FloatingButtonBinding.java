/*
 * Binds a layout that is a single MovableFloatingActionButton. There are no child lookups: bind
 * only rejects a null view and casts it, exposing the same object as both the root and button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.view.MovableFloatingActionButton;

public final class FloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MovableFloatingActionButton rootView;

  @NonNull
  public final MovableFloatingActionButton button;

  private FloatingButtonBinding(@NonNull MovableFloatingActionButton rootView,
      @NonNull MovableFloatingActionButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MovableFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts use the same view, so a view of any other type fails here with
    // ClassCastException.
    return new FloatingButtonBinding((MovableFloatingActionButton) rootView, (MovableFloatingActionButton) rootView);
  }
}
