/*
 * Wraps a layout that consists of a single tintable image view with no children. bind just checks
 * for null and casts the given view, so the binding offers only getRoot().
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class TintableImageBinding implements ViewBinding {
  @NonNull
  private final TintableImageView rootView;

  private TintableImageBinding(@NonNull TintableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TintableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TintableImageBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null guard, and it reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new TintableImageBinding((TintableImageView) rootView);
  }
}
