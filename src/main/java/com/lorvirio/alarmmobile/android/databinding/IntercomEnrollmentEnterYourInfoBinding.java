/*
 * Holds direct references to the views of the intercom_enrollment_enter_your_info layout, so
 * callers can reach the next button, the three name EditTexts, their companion views and the unit
 * number TextView without repeated lookups. The inflate overloads create the layout and hand its
 * root to bind, which is the only caller of the private constructor. bind looks up nine ids in a
 * fixed order. It either returns a binding with every field set or throws naming the first id it
 * could not find, so a returned instance never carries a null view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class IntercomEnrollmentEnterYourInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View nextButton;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText companyNameField;

  @NonNull
  public final View firstName;

  @NonNull
  public final View lastName;

  @NonNull
  public final View companyName;

  @NonNull
  public final TextView intercomUnitNumber;

  @NonNull
  public final View intercomUnit;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the fields are final and never reassigned afterwards.
   */
  private IntercomEnrollmentEnterYourInfoBinding(@NonNull View rootView, @NonNull View nextButton, @NonNull EditText firstNameField, @NonNull EditText lastNameField, @NonNull EditText companyNameField, @NonNull View firstName, @NonNull View lastName, @NonNull View companyName, @NonNull TextView intercomUnitNumber, @NonNull View intercomUnit) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.companyNameField = companyNameField;
    this.firstName = firstName;
    this.lastName = lastName;
    this.companyName = companyName;
    this.intercomUnitNumber = intercomUnitNumber;
    this.intercomUnit = intercomUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomEnrollmentEnterYourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout params for the
    // root and callers must add it to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomEnrollmentEnterYourInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is always told not to attach so that it returns the layout's own root rather than
    // parent, which is the view bind needs; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.intercom_enrollment_enter_your_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomEnrollmentEnterYourInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found; a found view of the wrong class instead fails
    // with ClassCastException at its assignment, because findChildViewById returns a generic View
    // subtype.
    missingId: {
      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.company_name_field;
      EditText companyNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyNameField == null) {
        break missingId;
      }

      id = R.id.first_name;
      View firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      View lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.company_name;
      View companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.intercom_unit_number;
      TextView intercomUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (intercomUnitNumber == null) {
        break missingId;
      }

      id = R.id.intercom_unit;
      View intercomUnit = ViewBindings.findChildViewById(rootView, id);
      if (intercomUnit == null) {
        break missingId;
      }

      return new IntercomEnrollmentEnterYourInfoBinding((View) rootView, nextButton, firstNameField, lastNameField, companyNameField, firstName, lastName, companyName, intercomUnitNumber, intercomUnit);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. a
    // missing first_name_field gives a message ending in :id/first_name_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
