/*
 * Holds the two children of the settings text-entry layout, a BrandedEditText and a
 * TextInputLayout, under a LinearLayout root. Callers either inflate R.layout.settings_edittext
 * through inflate, which hands the new view to bind, or call bind on a view they inflated
 * themselves. Both routes end in bind's id lookups, so a layout missing either child fails the
 * same way.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedEditText settingsEditText;

  @NonNull
  public final TextInputLayout settingsTextInputLayout;

  private SettingsEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText settingsEditText,
      @NonNull TextInputLayout settingsTextInputLayout) {
    this.rootView = rootView;
    this.settingsEditText = settingsEditText;
    this.settingsTextInputLayout = settingsTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view yet; the view is added afterwards only when the caller asks, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.settings_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEdittextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run edit text first, then input layout; if both were absent, the exception names
    // only the edit text id.
    missingId: {
      id = R.id.settings_edit_text;
      BrandedEditText settingsEditText = ViewBindings.findChildViewById(rootView, id);
      if (settingsEditText == null) {
        break missingId;
      }

      id = R.id.settings_text_input_layout;
      TextInputLayout settingsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextInputLayout == null) {
        break missingId;
      }

      return new SettingsEdittextBinding((LinearLayout) rootView, settingsEditText,
          settingsTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
