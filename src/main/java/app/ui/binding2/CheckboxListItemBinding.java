/*
 * Wraps a layout whose root view is itself a BrandedCheckBox, so the root and the checkBox field
 * point to the same object and no child lookup is needed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import app.resources2.LayoutIds;

public final class CheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final BrandedCheckBox rootView;

  @NonNull
  public final BrandedCheckBox checkBox;

  private CheckboxListItemBinding(@NonNull BrandedCheckBox rootView,
      @NonNull BrandedCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public BrandedCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, and casting null succeeds. Without this
    // test, a null argument would be stored silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a BrandedCheckBox.
    BrandedCheckBox checkBox = (BrandedCheckBox) rootView;

    return new CheckboxListItemBinding((BrandedCheckBox) rootView, checkBox);
  }
}
