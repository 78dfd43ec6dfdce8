/*
 * Holds a TroubleshootButton that is itself the whole layout, so bind makes no child lookups and
 * only checks for null and casts.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.view.TroubleshootButton;

public final class TroubleshootButtonBinding implements ViewBinding {
  @NonNull
  private final TroubleshootButton rootView;

  private TroubleshootButtonBinding(@NonNull TroubleshootButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TroubleshootButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labeled "rootView", since the @NonNull
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TroubleshootButtonBinding((TroubleshootButton) rootView);
  }
}
