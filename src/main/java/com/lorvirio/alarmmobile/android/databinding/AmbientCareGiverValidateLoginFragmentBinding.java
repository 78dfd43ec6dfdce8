/*
 * Binds the ambient_care_giver_validate_login_fragment layout, whose root is a ScrollView. inflate
 * creates the layout and passes the root to bind. bind casts the root to ScrollView for one field
 * and looks up four more views by id, throwing on the first that is missing. Unlike the other
 * fields, gartaNiaScrollView needs no lookup, because it is the root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

/**
 * Instances come only from bind. All five public fields are non-null once built.
 */
public final class AmbientCareGiverValidateLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ScrollView gartaNiaScrollView;

  /**
   * Looked up under the id care_receiver_username_field. The field name and the id differ, so
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final BrandedEditText gartaNiaUsernameField;

  /**
   * Looked up under care_receiver_username_field_text, which likewise differs from the field name.
   */
  @NonNull
  public final AlarmTextView gartaNiaUsernameFieldText;

  @NonNull
  public final AlarmTextView existingEmailText;

  @NonNull
  public final AlarmButton nextButton;

  /**
   * Receives the root twice, once as rootView and once as gartaNiaScrollView.
   */
  private AmbientCareGiverValidateLoginFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView gartaNiaScrollView,
      @NonNull BrandedEditText gartaNiaUsernameField,
      @NonNull AlarmTextView gartaNiaUsernameFieldText,
      @NonNull AlarmTextView existingEmailText, @NonNull AlarmButton nextButton) {
    this.rootView = rootView;
    this.gartaNiaScrollView = gartaNiaScrollView;
    this.gartaNiaUsernameField = gartaNiaUsernameField;
    this.gartaNiaUsernameFieldText = gartaNiaUsernameFieldText;
    this.existingEmailText = existingEmailText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverValidateLoginFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ScrollView as the return value; parent, when non-null, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.ambient_care_giver_validate_login_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverValidateLoginFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The root itself is the care receiver scroll view, and findChildViewById never matches the
      // root, so it is cast directly. rootView and gartaNiaScrollView are the same object. The
      // cast runs before any lookup, so a non-ScrollView root fails with ClassCastException first.
      ScrollView gartaNiaScrollView = (ScrollView) rootView;

      id = R.id.care_receiver_username_field;
      BrandedEditText gartaNiaUsernameField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaUsernameField == null) {
        break missingId;
      }

      id = R.id.care_receiver_username_field_text;
      AlarmTextView gartaNiaUsernameFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaUsernameFieldText == null) {
        break missingId;
      }

      id = R.id.existing_email_text;
      AlarmTextView existingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (existingEmailText == null) {
        break missingId;
      }

      // The last lookup; if it fails, the message names next_button.
      id = R.id.next_button;
      AlarmButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This cast repeats the one done before the lookups, so it cannot fail at this point.
      return new AmbientCareGiverValidateLoginFragmentBinding((ScrollView) rootView,
          gartaNiaScrollView, gartaNiaUsernameField, gartaNiaUsernameFieldText,
          existingEmailText, nextButton);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
