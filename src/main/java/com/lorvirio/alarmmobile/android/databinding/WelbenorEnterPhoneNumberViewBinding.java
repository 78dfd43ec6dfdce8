/*
 * Wraps a layout whose root is itself a PhoneNumberInputView and has no child views to look up.
 * bind just casts the given view, so it never reports a missing id, and a root of any other type
 * fails with a ClassCastException.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.PhoneNumberInputView;

/** Binds welbenor_enter_phone_number_view: . */
public final class WelbenorEnterPhoneNumberViewBinding implements ViewBinding {
  @NonNull
  private final PhoneNumberInputView rootView;

  private WelbenorEnterPhoneNumberViewBinding(@NonNull PhoneNumberInputView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhoneNumberInputView getRoot() {
    // Returns the PhoneNumberInputView type itself, so callers reach its methods without a cast.
    return rootView;
  }

  @NonNull
  public static WelbenorEnterPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelbenorEnterPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the PhoneNumberInputView, not the parent.
    View root = inflater.inflate(R.layout.welbenor_enter_phone_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorEnterPhoneNumberViewBinding bind(@NonNull View rootView) {
    return new WelbenorEnterPhoneNumberViewBinding((PhoneNumberInputView) rootView);
  }
}
