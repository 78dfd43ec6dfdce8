/*
 * Wraps the car_history_footer layout, which exposes no child views, so the binding holds only the
 * root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

public final class PriviRaFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PriviRaFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriviRaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent's layout params apply, then added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.car_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriviRaFooterBinding bind(@NonNull View rootView) {
    // The only failure bind can raise; with no children to look up there is no missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PriviRaFooterBinding(rootView);
  }
}
