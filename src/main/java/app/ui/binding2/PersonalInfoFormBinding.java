/*
 * Wraps an already inflated NestedScrollView form. It exposes AlarmTextViews paired with
 * BrandedEditText fields for first name, last name and company name, intercom-unit texts, an
 * enter-information heading and message, an or_divider text and an ActionButton. bind looks up all
 * twelve required children in alphabetical id order and builds the binding only when every one is
 * present. The first absent id is reported in a NullPointerException. There is no inflate method,
 * so callers pass in a root they inflated themselves.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class PersonalInfoFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AlarmTextView companyName;

  @NonNull
  public final BrandedEditText companyNameField;

  @NonNull
  public final AlarmTextView enterInfo;

  @NonNull
  public final AlarmTextView enterInfoMessage;

  @NonNull
  public final AlarmTextView firstName;

  @NonNull
  public final BrandedEditText firstNameField;

  @NonNull
  public final AlarmTextView intercomUnit;

  @NonNull
  public final AlarmTextView intercomUnitNumber;

  @NonNull
  public final AlarmTextView lastName;

  @NonNull
  public final BrandedEditText lastNameField;

  @NonNull
  public final ActionButton nextButton;

  @NonNull
  public final AlarmTextView orDivider;

  private PersonalInfoFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AlarmTextView companyName, @NonNull BrandedEditText companyNameField,
      @NonNull AlarmTextView enterInfo, @NonNull AlarmTextView enterInfoMessage,
      @NonNull AlarmTextView firstName, @NonNull BrandedEditText firstNameField,
      @NonNull AlarmTextView intercomUnit, @NonNull AlarmTextView intercomUnitNumber,
      @NonNull AlarmTextView lastName, @NonNull BrandedEditText lastNameField,
      @NonNull ActionButton nextButton, @NonNull AlarmTextView orDivider) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.companyNameField = companyNameField;
    this.enterInfo = enterInfo;
    this.enterInfoMessage = enterInfoMessage;
    this.firstName = firstName;
    this.firstNameField = firstNameField;
    this.intercomUnit = intercomUnit;
    this.intercomUnitNumber = intercomUnitNumber;
    this.lastName = lastName;
    this.lastNameField = lastNameField;
    this.nextButton = nextButton;
    this.orDivider = orDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoFormBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so each break leaves it holding the id of the view that
    // returned null.
    int id;
    missingId: {
      id = R.id.company_name;
      AlarmTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The label and its entry field have separate ids and are checked separately, so a layout
      // that has one without the other still fails.
      id = R.id.company_name_text_field;
      BrandedEditText companyNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyNameField == null) {
        break missingId;
      }

      id = R.id.enter_your_information;
      AlarmTextView enterInfo = ViewBindings.findChildViewById(rootView, id);
      if (enterInfo == null) {
        break missingId;
      }

      id = R.id.enter_your_information_message;
      AlarmTextView enterInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterInfoMessage == null) {
        break missingId;
      }

      id = R.id.first_name;
      AlarmTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_text_field;
      BrandedEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.intercom_unit;
      AlarmTextView intercomUnit = ViewBindings.findChildViewById(rootView, id);
      if (intercomUnit == null) {
        break missingId;
      }

      id = R.id.intercom_unit_number;
      AlarmTextView intercomUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (intercomUnitNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      AlarmTextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_text_field;
      BrandedEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      // The ActionButton is required like every text view. A layout without next_button fails even
      // if all eleven text lookups passed.
      id = R.id.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.or_divider;
      AlarmTextView orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all twelve lookups succeed. A root of another
      // type fails here with a ClassCastException.
      return new PersonalInfoFormBinding((NestedScrollView) rootView, companyName,
          companyNameField, enterInfo, enterInfoMessage, firstName, firstNameField, intercomUnit,
          intercomUnitNumber, lastName, lastNameField, nextButton, orDivider);
    }
    // Example: if first_name_text_field is absent, the five lookups from company_name to
    // first_name pass, id holds first_name_text_field, and the message names it. The later six
    // views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
