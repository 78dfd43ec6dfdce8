/*
 * Binds the check-in request form layout: date and time values, a notes field with a length label,
 * a switch to include contacts, save and cancel controls, and an included toolbar. inflate creates
 * R.layout.safety_button_check_in_request_fragment and passes its root to bind, which is the only
 * path to the private constructor. bind checks the eight lookups in a fixed order and stops at the
 * first null, so a returned binding never holds a null field.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelCheckInRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Wraps the view with id toolbar_binding; its own bind checks the toolbar's children before this
   * binding is built.
   */
  @NonNull
  public final PelreRelToolbarBinding toolbarBinding;

  @NonNull
  public final TextView requestDateValue;

  @NonNull
  public final TextView requestTimeValue;

  @NonNull
  public final EditText notesInput;

  /**
   * Typed as TextView, so the view carrying save_button must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final SwitchCompat includeContactsSwitch;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView notesLength;

  private PelreRelCheckInRequestFragmentBinding(@NonNull View rootView, @NonNull PelreRelToolbarBinding toolbarBinding, @NonNull TextView requestDateValue, @NonNull TextView requestTimeValue, @NonNull EditText notesInput, @NonNull TextView saveButton, @NonNull SwitchCompat includeContactsSwitch, @NonNull View cancelButton, @NonNull TextView notesLength) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.requestDateValue = requestDateValue;
    this.requestTimeValue = requestTimeValue;
    this.notesInput = notesInput;
    this.saveButton = saveButton;
    this.includeContactsSwitch = includeContactsSwitch;
    this.cancelButton = cancelButton;
    this.notesLength = notesLength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelCheckInRequestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelCheckInRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only lends layout params; attaching is done by hand
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.safety_button_check_in_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelCheckInRequestFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can report exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // A missing toolbar child throws from inside this call, before any of the form's own views
      // are looked up.
      PelreRelToolbarBinding toolbarBinding = PelreRelToolbarBinding.bind(toolbarBindingView);

      id = R.id.request_date_value;
      TextView requestDateValue = ViewBindings.findChildViewById(rootView, id);
      if (requestDateValue == null) {
        break missingId;
      }

      id = R.id.request_time_value;
      TextView requestTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeValue == null) {
        break missingId;
      }

      id = R.id.notes_input;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.include_contacts_switch;
      SwitchCompat includeContactsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includeContactsSwitch == null) {
        break missingId;
      }

      // Looked up from this layout's root, not through toolbarBinding, which has a cancelButton
      // field of its own.
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.notes_length;
      TextView notesLength = ViewBindings.findChildViewById(rootView, id);
      if (notesLength == null) {
        break missingId;
      }

      return new PelreRelCheckInRequestFragmentBinding((View) rootView, toolbarBinding, requestDateValue, requestTimeValue, notesInput, saveButton, includeContactsSwitch, cancelButton, notesLength);
    }
    // Example: with notes_input absent, the three earlier lookups succeed, the block breaks with
    // id set to notes_input, and the message ends in that id's full resource name (package, type
    // and entry).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
