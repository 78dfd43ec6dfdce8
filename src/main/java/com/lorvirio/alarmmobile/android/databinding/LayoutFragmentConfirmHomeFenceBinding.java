/*
 * Wraps a layout whose root is itself a ConfirmHomeFenceCustomView and looks up no child views.
 * inflate builds it detached, optionally adds it to parent, and calls bind. bind exposes the same
 * object both as the root and as confirmHomeFence.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceCustomView;

public final class LayoutFragmentConfirmHomeFenceBinding implements ViewBinding {
  @NonNull
  private final ConfirmHomeFenceCustomView rootView;

  /**
   * This is always the same instance that getRoot returns.
   */
  @NonNull
  public final ConfirmHomeFenceCustomView confirmHomeFence;

  private LayoutFragmentConfirmHomeFenceBinding(@NonNull ConfirmHomeFenceCustomView rootView,
      @NonNull ConfirmHomeFenceCustomView confirmHomeFence) {
    this.rootView = rootView;
    this.confirmHomeFence = confirmHomeFence;
  }

  @Override
  @NonNull
  public ConfirmHomeFenceCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentConfirmHomeFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated custom view as the return value; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_confirm_home_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentConfirmHomeFenceBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a ConfirmHomeFenceCustomView, this cast throws ClassCastException; both
    // constructor arguments are this one object.
    ConfirmHomeFenceCustomView confirmHomeFence = (ConfirmHomeFenceCustomView) rootView;
    return new LayoutFragmentConfirmHomeFenceBinding((ConfirmHomeFenceCustomView) rootView, confirmHomeFence);
  }
}
