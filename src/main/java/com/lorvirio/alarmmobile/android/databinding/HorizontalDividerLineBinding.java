/*
 * Wraps an existing FrameLayout divider view and looks up no child views; there is no inflate
 * method, so callers supply a view they have already inflated.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HorizontalDividerLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HorizontalDividerLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalDividerLineBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. A non-null view that is not a FrameLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalDividerLineBinding((FrameLayout) rootView);
  }
}
