/*
 * Holds the twelve required child views of the ambient_care_giver_add_login_location_fragment
 * layout: one Button, five EditText fields, five TextViews and a ScrollView, under a LinearLayout
 * root. Both inflate overloads end in bind. bind searches for each child by id in a fixed sequence
 * and builds the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find, so callers never see a partly
 * filled binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds ambient_care_giver_add_login_location_fragment: createLoginButton, gartaNiaAddressField, gartaNiaAddressFieldText, gartaNiaCityField, gartaNiaCityFieldText, gartaNiaLocationNameField, gartaNiaLocationNameFieldText, gartaNiaScrollView, gartaNiaStateField, gartaNiaStateFieldText, gartaNiaZipCodeField, gartaNiaZipFieldText. */
public final class AmbientCareGiverAddLoginLocationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is whatever view was passed to bind, narrowed to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createLoginButton;

  @NonNull
  public final EditText gartaNiaAddressField;

  @NonNull
  public final TextView gartaNiaAddressFieldText;

  @NonNull
  public final EditText gartaNiaCityField;

  @NonNull
  public final TextView gartaNiaCityFieldText;

  @NonNull
  public final EditText gartaNiaLocationNameField;

  @NonNull
  public final TextView gartaNiaLocationNameFieldText;

  @NonNull
  public final ScrollView gartaNiaScrollView;

  @NonNull
  public final EditText gartaNiaStateField;

  @NonNull
  public final TextView gartaNiaStateFieldText;

  @NonNull
  public final EditText gartaNiaZipCodeField;

  @NonNull
  public final TextView gartaNiaZipFieldText;

  /**
   * Argument order must match the call at the end of bind. Several neighbours share a type (five
   * EditText, five TextView), so swapping two of them would still compile but would bind the wrong
   * views to the fields.
   */
  private AmbientCareGiverAddLoginLocationFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button createLoginButton, @NonNull EditText gartaNiaAddressField, @NonNull TextView gartaNiaAddressFieldText, @NonNull EditText gartaNiaCityField, @NonNull TextView gartaNiaCityFieldText, @NonNull EditText gartaNiaLocationNameField, @NonNull TextView gartaNiaLocationNameFieldText, @NonNull ScrollView gartaNiaScrollView, @NonNull EditText gartaNiaStateField, @NonNull TextView gartaNiaStateFieldText, @NonNull EditText gartaNiaZipCodeField, @NonNull TextView gartaNiaZipFieldText) {
    this.rootView = rootView;
    this.createLoginButton = createLoginButton;
    this.gartaNiaAddressField = gartaNiaAddressField;
    this.gartaNiaAddressFieldText = gartaNiaAddressFieldText;
    this.gartaNiaCityField = gartaNiaCityField;
    this.gartaNiaCityFieldText = gartaNiaCityFieldText;
    this.gartaNiaLocationNameField = gartaNiaLocationNameField;
    this.gartaNiaLocationNameFieldText = gartaNiaLocationNameFieldText;
    this.gartaNiaScrollView = gartaNiaScrollView;
    this.gartaNiaStateField = gartaNiaStateField;
    this.gartaNiaStateFieldText = gartaNiaStateFieldText;
    this.gartaNiaZipCodeField = gartaNiaZipCodeField;
    this.gartaNiaZipFieldText = gartaNiaZipFieldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverAddLoginLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. The caller
    // is expected to add the returned root to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCareGiverAddLoginLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is left to the
    // explicit addView so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.ambient_care_giver_add_login_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverAddLoginLocationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the city field is found but its label text is not, id is
    // R.id.garta_nia_city_field_text when the break fires, and the later state and zip lookups
    // never run.
    missingId: {
      id = R.id.create_login_button;
      Button createLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (createLoginButton == null) {
        break missingId;
      }

      id = R.id.garta_nia_address_field;
      // findChildViewById is generic, so the expected type comes from this declaration. A view
      // with this id but of a class that is not an EditText fails here with ClassCastException
      // instead of the missing-id error below.
      EditText gartaNiaAddressField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaAddressField == null) {
        break missingId;
      }

      id = R.id.garta_nia_address_field_text;
      TextView gartaNiaAddressFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaAddressFieldText == null) {
        break missingId;
      }

      id = R.id.garta_nia_city_field;
      EditText gartaNiaCityField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaCityField == null) {
        break missingId;
      }

      id = R.id.garta_nia_city_field_text;
      TextView gartaNiaCityFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaCityFieldText == null) {
        break missingId;
      }

      id = R.id.garta_nia_location_name_field;
      EditText gartaNiaLocationNameField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaLocationNameField == null) {
        break missingId;
      }

      id = R.id.garta_nia_location_name_field_text;
      TextView gartaNiaLocationNameFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaLocationNameFieldText == null) {
        break missingId;
      }

      id = R.id.garta_nia_scroll_view;
      ScrollView gartaNiaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaScrollView == null) {
        break missingId;
      }

      id = R.id.garta_nia_state_field;
      EditText gartaNiaStateField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaStateField == null) {
        break missingId;
      }

      id = R.id.garta_nia_state_field_text;
      TextView gartaNiaStateFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaStateFieldText == null) {
        break missingId;
      }

      id = R.id.garta_nia_zip_code_field;
      EditText gartaNiaZipCodeField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaZipCodeField == null) {
        break missingId;
      }

      id = R.id.garta_nia_zip_field_text;
      TextView gartaNiaZipFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaZipFieldText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new AmbientCareGiverAddLoginLocationFragmentBinding((LinearLayout) rootView, createLoginButton, gartaNiaAddressField, gartaNiaAddressFieldText, gartaNiaCityField, gartaNiaCityFieldText, gartaNiaLocationNameField, gartaNiaLocationNameFieldText, gartaNiaScrollView, gartaNiaStateField, gartaNiaStateFieldText, gartaNiaZipCodeField, gartaNiaZipFieldText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
