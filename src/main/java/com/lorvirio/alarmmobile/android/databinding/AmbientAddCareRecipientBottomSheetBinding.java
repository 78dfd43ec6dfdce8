/*
 * Binds a LinearLayout-rooted layout holding three AlarmTextView actions (cancelButton,
 * createNewButton, existingLoginButton) and two divider views. Both inflate overloads end in bind,
 * which resolves the five ids in a fixed order. It either returns a binding with every reference
 * set or throws, naming the first missing id. The class attaches no listeners and shows nothing;
 * callers reach the views through the public fields.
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
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientAddCareRecipientBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView cancelButton;

  @NonNull
  public final AlarmTextView createNewButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AlarmTextView existingLoginButton;

  private AmbientAddCareRecipientBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView cancelButton, @NonNull AlarmTextView createNewButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull AlarmTextView existingLoginButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createNewButton = createNewButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.existingLoginButton = existingLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientAddCareRecipientBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout_ attributes are not
    // applied; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientAddCareRecipientBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the inflated root for bind. Attaching is a
    // separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ambient_add_care_recipient_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientAddCareRecipientBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both cancel_button and divider_2 are absent, only
      // cancel_button is reported.
      id = R.id.cancel_button;
      AlarmTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_new_button;
      AlarmTextView createNewButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewButton == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.existing_login_button;
      AlarmTextView existingLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (existingLoginButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-LinearLayout root therefore
      // throws ClassCastException here rather than the missing-id exception.
      return new AmbientAddCareRecipientBottomSheetBinding((LinearLayout) rootView, cancelButton,
          createNewButton, divider1, divider2, existingLoginButton);
    }
    // Only reached through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
