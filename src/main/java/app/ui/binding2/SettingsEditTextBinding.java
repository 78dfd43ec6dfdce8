/*
 * Inflates or binds a layout whose LinearLayout root holds a text input layout and a branded edit
 * text. inflate hands the new root to bind. bind resolves the edit text and then the input layout
 * by id, and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.R;

public final class SettingsEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private SettingsEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only a three-argument inflate exists here, so callers without a parent pass null and false.
    // The inflater still receives parent so layout params match it, and attaching is done by hand.
    View root = inflater.inflate(R.layout.settings_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_edit_text;
      // The edit text is looked up before the input layout; if both are missing, the message names
      // the edit text's id.
      BrandedEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.settings_text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new SettingsEditTextBinding((LinearLayout) rootView, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
