/*
 * Wraps a FrameLayout that has no child views referenced by id, so the binding carries only the
 * root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AudioPollingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AudioPollingOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPollingOverlayBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and it rejects
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AudioPollingOverlayBinding((FrameLayout) rootView);
  }
}
