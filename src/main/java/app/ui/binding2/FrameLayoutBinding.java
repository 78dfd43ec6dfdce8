/*
 * Binds a view that is itself a FrameLayout with no required children: bind rejects null, casts
 * the root and stores it as both getRoot and frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a FrameLayout; frame and rootView are the
    // same object.
    FrameLayout frame = (FrameLayout) rootView;

    return new FrameLayoutBinding((FrameLayout) rootView, frame);
  }
}
