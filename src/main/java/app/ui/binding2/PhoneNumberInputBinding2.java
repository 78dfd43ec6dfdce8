/*
 * Binds the phone number input layout: a ConstraintLayout root holding the number field, its label
 * and error text, and a prefix spinner with its icon. inflate creates the tree from
 * phone_number_input_layout and optionally adds it to a parent before bind resolves the five
 * children in a fixed order. bind either returns a binding with every field set or throws naming
 * the first id it could not find. The binding then holds only view references and does no further
 * lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.StateAwareSpinner;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberInputBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once from bind's lookup results, so a binding's views
   * never change after construction.
   */
  @NonNull
  public final BrandedEditText enterPhoneNumberField;

  @NonNull
  public final AlarmTextView enterPhoneNumberLabel;

  @NonNull
  public final AlarmTextView phoneNumberError;

  /**
   * The lookup in bind takes its type from the local variable, so an id that points at a view of
   * another class fails with ClassCastException at that assignment rather than returning null.
   */
  @NonNull
  public final StateAwareSpinner prefixSpinner;

  @NonNull
  public final RtlImageView prefixSpinnerIcon;

  private PhoneNumberInputBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BrandedEditText enterPhoneNumberField,
      @NonNull AlarmTextView enterPhoneNumberLabel, @NonNull AlarmTextView phoneNumberError,
      @NonNull StateAwareSpinner prefixSpinner, @NonNull RtlImageView prefixSpinnerIcon) {
    this.rootView = rootView;
    this.enterPhoneNumberField = enterPhoneNumberField;
    this.enterPhoneNumberLabel = enterPhoneNumberLabel;
    this.phoneNumberError = phoneNumberError;
    this.prefixSpinner = prefixSpinner;
    this.prefixSpinnerIcon = prefixSpinnerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so bind always
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.phone_number_input_layout, parent, false);
    // Passing true needs a non-null parent to attach to; the new root is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberInputBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: the first id in this sequence that is not found is the
      // one reported.
      id = R.id.enter_phone_number_field;
      BrandedEditText enterPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberField == null) {
        break missingId;
      }

      id = R.id.enter_phone_number_label;
      AlarmTextView enterPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      AlarmTextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.prefix_spinner;
      StateAwareSpinner prefixSpinner = ViewBindings.findChildViewById(rootView, id);
      if (prefixSpinner == null) {
        break missingId;
      }

      id = R.id.prefix_spinner_icon;
      RtlImageView prefixSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixSpinnerIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast here, so a root of another
      // type throws ClassCastException at this point.
      return new PhoneNumberInputBinding2((ConstraintLayout) rootView, enterPhoneNumberField,
          enterPhoneNumberLabel, phoneNumberError, prefixSpinner, prefixSpinnerIcon);
    }
    // id holds the failed lookup; getResourceName turns it into a package:type/entry name, such as
    // one ending in id/prefix_spinner, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
