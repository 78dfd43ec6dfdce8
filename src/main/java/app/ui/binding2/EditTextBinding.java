/*
 * Wraps a layout whose root is itself the BrandedEditText, so editText and the root are the same
 * view and no child lookup is done.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final BrandedEditText rootView;

  @NonNull
  public final BrandedEditText editText;

  private EditTextBinding(@NonNull BrandedEditText rootView, @NonNull BrandedEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public BrandedEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, a null root is rejected here; a root of another class fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BrandedEditText editText = (BrandedEditText) rootView;

    return new EditTextBinding((BrandedEditText) rootView, editText);
  }
}
