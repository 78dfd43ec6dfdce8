package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout that its parent binding binds by id. No code looks up a view
 * inside it, so only its root is bound.
 */
public final class StatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StatusViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusViewBinding bind(@NonNull View rootView) {
    return new StatusViewBinding(rootView);
  }
}
