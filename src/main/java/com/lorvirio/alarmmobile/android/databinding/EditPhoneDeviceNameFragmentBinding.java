/*
 * Binds an already inflated layout whose root is a ConstraintLayout. bind looks up a
 * BrandedEditText and a Material TextInputLayout by id and keeps both with the root in a new
 * instance. getRoot returns that root. If either view is absent, bind throws a
 * NullPointerException naming it.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditPhoneDeviceNameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id anywhere under the root, separately from deviceNameTextInputLayout; bind
   * does not check that one contains the other.
   */
  @NonNull
  public final BrandedEditText deviceNameEditText;

  @NonNull
  public final TextInputLayout deviceNameTextInputLayout;

  private EditPhoneDeviceNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedEditText deviceNameEditText,
      @NonNull TextInputLayout deviceNameTextInputLayout) {
    this.rootView = rootView;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceNameTextInputLayout = deviceNameTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhoneDeviceNameFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.device_name_edit_text;
      BrandedEditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.device_name_text_input_layout;
      TextInputLayout deviceNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new EditPhoneDeviceNameFragmentBinding((ConstraintLayout) rootView, deviceNameEditText,
          deviceNameTextInputLayout);
    }
    // Only the first missing id is reported; if both views are absent, the message names
    // device_name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
