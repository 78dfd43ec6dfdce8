/*
 * Binds one existing-login row, a ConstraintLayout holding name and email texts and a radio
 * button, to typed fields. inflate turns the layout resource into a tree and delegates to bind.
 * bind resolves the three children by id and aborts with a NullPointerException that names the
 * first one it cannot find. The binding only keeps the root and children it was given, and each
 * inflate or bind call returns a new instance over its tree.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class AmbientExistingLoginItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView loginEmail;

  @NonNull
  public final AlarmTextView loginName;

  @NonNull
  public final BrandedRadioButton selectedLoginRadioButton;

  private AmbientExistingLoginItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView loginEmail, @NonNull AlarmTextView loginName,
      @NonNull BrandedRadioButton selectedLoginRadioButton) {
    this.rootView = rootView;
    this.loginEmail = loginEmail;
    this.loginName = loginName;
    this.selectedLoginRadioButton = selectedLoginRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientExistingLoginItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has layout parameters derived from parent but
    // is not yet a child of it. A true value needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ambient_existing_login_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientExistingLoginItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // Lookups go email, name, radio button. For example, a layout lacking login_name stops here
    // with id set to login_name, and the radio button is never looked up.
    missingId: {
      id = R.id.login_email;
      AlarmTextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_name;
      AlarmTextView loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.selected_login_radio_button;
      BrandedRadioButton selectedLoginRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedLoginRadioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientExistingLoginItemViewBinding((ConstraintLayout) rootView, loginEmail,
          loginName, selectedLoginRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
