/*
 * Binds a layout whose root is the edit text itself. The bind method throws on a null root, casts
 * the root to BrandedEditText, and stores the same object as both root and editText, so no child
 * lookup happens.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class BrandedEditTextBinding implements ViewBinding {
  @NonNull
  private final BrandedEditText root;

  @NonNull
  public final BrandedEditText editText;

  private BrandedEditTextBinding(@NonNull final BrandedEditText root,
      @NonNull final BrandedEditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  @NonNull
  public BrandedEditText getRoot() {
    return root;
  }

  @NonNull
  public static BrandedEditTextBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BrandedEditText fails here with ClassCastException.
    final BrandedEditText editText = (BrandedEditText) rootView;

    return new BrandedEditTextBinding((BrandedEditText) rootView, editText);
  }

}
