/*
 * Binds a layout whose root is itself the single checkbox. The root and the checkbox field refer
 * to the same BrandedCheckBox, and no child lookup is done.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class CheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final BrandedCheckBox rootView;

  @NonNull
  public final BrandedCheckBox checkbox;

  private CheckboxListItemBinding(@NonNull BrandedCheckBox rootView,
      @NonNull BrandedCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public BrandedCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; if attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens; a root that is not a BrandedCheckBox fails with ClassCastException.
    BrandedCheckBox checkbox = (BrandedCheckBox) rootView;

    return new CheckboxListItemBinding((BrandedCheckBox) rootView, checkbox);
  }
}
