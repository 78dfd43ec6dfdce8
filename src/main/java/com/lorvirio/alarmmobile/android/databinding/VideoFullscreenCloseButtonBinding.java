/*
 * Wraps a layout whose root is itself the close button, a TintableImageView, so the binding holds
 * no child views and exposes just that root. No inflate is offered, so the view must already
 * exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class VideoFullscreenCloseButtonBinding implements ViewBinding {
  @NonNull
  private final TintableImageView rootView;

  private VideoFullscreenCloseButtonBinding(@NonNull TintableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TintableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFullscreenCloseButtonBinding bind(@NonNull View rootView) {
    // Null is rejected here by name; a non-null view of another type instead fails on the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoFullscreenCloseButtonBinding((TintableImageView) rootView);
  }
}
