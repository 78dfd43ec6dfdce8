/*
 * Inflates or wraps the live video overlay layout, whose binding exposes only its ConstraintLayout
 * root and no child views. inflate creates the tree unattached, adds it to the parent if asked,
 * and passes it to bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

public final class LiveVideoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LiveVideoOverlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoOverlayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test gives a named
    // exception for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails here with ClassCastException.
    return new LiveVideoOverlayBinding((ConstraintLayout) rootView);
  }
}
