/*
 * Binds a layout whose root is a ConstraintLayout holding one required edit text. With just one
 * view to find, bind skips the labeled block used by larger bindings and throws directly when the
 * lookup returns null.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class EditTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BrandedEditText editText;

  private EditTextBinding2(@NonNull final ConstraintLayout root, @NonNull final BrandedEditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditTextBinding2 bind(@NonNull final View rootView) {
    final int id = ViewIds.edit_text;
    final BrandedEditText editText = ViewBindings.findChildViewById(rootView, id);
    // Null means no descendant of rootView carries edit_text. The resource name, not the raw
    // number, goes into the message.
    if (editText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child was found, so a root of another type fails here with
    // ClassCastException.
    return new EditTextBinding2((ConstraintLayout) rootView, editText);
  }

}
