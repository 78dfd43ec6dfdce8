/*
 * Binds the check-in confirmation layout: a done control, an included toolbar, a date text and a
 * second description text. inflate builds R.layout.safety_button_checkin_confirmation_fragment and
 * passes it to bind. bind finds the four ids in order, wraps the toolbar in PelreRelToolbarBinding
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelCheckinConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class may carry done_button, and callers get only View
   * methods such as click listeners.
   */
  @NonNull
  public final View doneButton;

  @NonNull
  public final PelreRelToolbarBinding toolbarBinding;

  @NonNull
  public final TextView confirmationDate;

  @NonNull
  public final TextView confirmationDescription2;

  private PelreRelCheckinConfirmationFragmentBinding(@NonNull View rootView, @NonNull View doneButton, @NonNull PelreRelToolbarBinding toolbarBinding, @NonNull TextView confirmationDate, @NonNull TextView confirmationDescription2) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.toolbarBinding = toolbarBinding;
    this.confirmationDate = confirmationDate;
    this.confirmationDescription2 = confirmationDescription2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelCheckinConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelCheckinConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attaching to the check below while parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.safety_button_checkin_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelCheckinConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done_button;
      View doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar's own five ids are checked here; a failure throws with the inner id, before
      // confirmation_date is looked up.
      PelreRelToolbarBinding toolbarBinding = PelreRelToolbarBinding.bind(toolbarBindingView);

      id = R.id.confirmation_date;
      TextView confirmationDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDate == null) {
        break missingId;
      }

      id = R.id.confirmation_description2;
      TextView confirmationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription2 == null) {
        break missingId;
      }

      return new PelreRelCheckinConfirmationFragmentBinding((View) rootView, doneButton, toolbarBinding, confirmationDate, confirmationDescription2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only confirmation_description2 is missing, the first three lookups succeed and
    // the message names confirmation_description2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
